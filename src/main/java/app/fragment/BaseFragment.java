/*
 * Gives fragments a base that inflates the layout a subclass picks and tints it with theme colors.
 * Tinting happens once at view creation and again on each ThemeChangedEvent from the default
 * EventBus. The fragment is registered from onCreate to onDestroy, so events can arrive before a
 * view exists, and applyTheme checks for that. A public view cache map is emptied whenever the
 * view is destroyed.
 */
package app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.tint.ThemeColors;

import com.dalrerio.commons.models.Event;
import com.dalrerio.commons.models.ThemeChangedEvent;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment {
    private View viewRoot;
    
    /**
     * Keyed by Integer and cleared by clearViewCache in onDestroyView.
     */
    public Map<Integer, View> viewCache;

    
    public BaseFragment() {
        viewCache = new LinkedHashMap<>();
    }

    /**
     * Resource id inflated in onCreateView; subclasses must return a valid layout id.
     */
    public abstract int getLayoutId();

    /**
     * Subclasses return false to skip tinting both at creation and on later theme events.
     */
    public boolean shouldApplyTheme() {
        return true;
    }

    /**
     * viewRoot is null until onCreateView runs, so a theme event before then does nothing. Only a
     * ViewGroup root is tinted, and a null context skips it.
     */
    private final void applyTheme() {
        if (shouldApplyTheme() && viewRoot instanceof ViewGroup){
            Context context = getContext();
            if (context != null){
                ThemeColors.applyColors(context, (ViewGroup) viewRoot);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    /**
     * MAIN thread mode delivers on the UI thread even when the event is posted elsewhere, so
     * tinting views here is allowed; other Event subtypes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event instanceof ThemeChangedEvent){
            applyTheme();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // attachToRoot is false: the container only supplies layout params, and the fragment
        // manager adds the returned view itself.
        viewRoot = inflater.inflate(getLayoutId(), container, false);
        applyTheme();
        return viewRoot;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void clearViewCache(){
        viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the map's contents are dropped; the same map instance is reused when the view is
        // created again.
        clearViewCache();
    }
}
