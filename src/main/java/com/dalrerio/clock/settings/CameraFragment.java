/*
 * Screen with one button that opens the system content picker filtered to images, returning the
 * choice to this fragment under request code 10. The button text turns white when the theme
 * background is dark. Views are looked up once by id and cached in viewCache until the view
 * hierarchy is destroyed.
 */
package com.dalrerio.clock.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;

import app.ui.tint.AppUtils;
import app.ui.commons.extensions.ColorUtils;
import app.ui.tint.ThemeColors;

import com.dalrerio.clock.ViewIds;
import com.smart.clock.big.alarm.timer.max.flip.clock.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class CameraFragment extends BaseFragment {
    /**
     * Keyed by view id; filled only by findCachedView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    private static final void openImagePicker(CameraFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Asks for read access to the chosen URI and allows that access to be made persistable.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        intent.setType("image/*");
        // ActivityNotFoundException must be caught before the general Exception, since it is a
        // subclass; with no app that handles image picks the user sees no_app_found, and any other
        // failure is passed to showErrorToast.
        try {
            fragment.startActivityForResult(intent, 10);
        } catch (ActivityNotFoundException e) {
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            AppUtils.showToast(activity, R.string.no_app_found, Toast.LENGTH_SHORT);
        } catch (Exception e) {
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            AppUtils.showErrorToast(activity, e, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // Below 180 the button text becomes white.
        if (ColorUtils.getBrightnessColor(ThemeColors.getBackgroundColor(context)) < 180) {
            ((AppCompatButton) findCachedView(ViewIds.cameraButton)).setTextColor(Color.WHITE);
        }
        CameraFragment fragment = this;
        // The click handler ignores the clicked view and always opens the picker.
        findCachedView(ViewIds.cameraButton).setOnClickListener(clicked -> openImagePicker(fragment, clicked));
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public int getLayoutId() {
        // fragment_camera must contain the view with id ViewIds.cameraButton, which onViewCreated
        // casts to AppCompatButton.
        return R.layout.fragment_camera;
    }

    /**
     * Returns a cached view, else finds it in getView() and caches it; null when getView() is
     * null or the id is not found; misses are not cached.
     */
    public View findCachedView(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(i);
        if (view != null) {
            return view;
        }
        View root = getView();
        if (root != null) {
            view = root.findViewById(i);
            if (view != null) {
                map.put(i, view);
            } else {
                return null;
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied so a recreated view never gets views from the old, destroyed hierarchy.
        clearViewCache();
    }
}
