/*
 * Concrete list screen that shows eight fixed sample items and never reads stored data. A swipe
 * refresh only hides the spinner after one second, a RefreshEvent redraws the adapter, and
 * load-more requests and adapter events are ignored.
 */
package com.dalrerio.clock.settings;

import android.os.Handler;

import app.ui.recycler.AdapterEvent;

import com.dalrerio.clock.items.BaseTypedAdapter;
import com.dalrerio.clock.items.SampleKotlinItem;
import com.dalrerio.clock.items.SampleListItem;
import com.dalrerio.commons.models.Event;
import com.dalrerio.commons.models.RefreshEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TimerListFragment extends BaseRecycleFragment {
    private static final void reloadItems(TimerListFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.stopRefreshing();
    }

    @Override
    public void loadItems() {
        // Ids 1 to 4 use VIEW_TYPE_0 items and ids 5 to 8 use VIEW_TYPE_3 items; addItems appends
        // all eight with one notify.
        List items = new ArrayList();
        items.add(new SampleListItem(1, BaseTypedAdapter.VIEW_TYPE_0));
        items.add(new SampleListItem(2, BaseTypedAdapter.VIEW_TYPE_0));
        items.add(new SampleListItem(3, BaseTypedAdapter.VIEW_TYPE_0));
        items.add(new SampleListItem(4, BaseTypedAdapter.VIEW_TYPE_0));
        items.add(new SampleKotlinItem(5, BaseTypedAdapter.VIEW_TYPE_3));
        items.add(new SampleKotlinItem(6, BaseTypedAdapter.VIEW_TYPE_3));
        items.add(new SampleKotlinItem(7, BaseTypedAdapter.VIEW_TYPE_3));
        items.add(new SampleKotlinItem(8, BaseTypedAdapter.VIEW_TYPE_3));
        addItems(items);
    }

    @Override
    public void onRefresh() {
        final Handler handler = new Handler();
        TimerListFragment fragment = this;
        // After 1000 ms the spinner stops; the items are left unchanged.
        handler.postDelayed(() -> reloadItems(fragment), 1000L);
    }

    @Override
    public void onEvent(Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        super.onEvent(event);
        if (event instanceof RefreshEvent) {
            notifyAdapterChanged();
        }
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onAdapterEvent(AdapterEvent adapterEvent) {
        // Skips super, so adapter events never reach the RecycleAdapter on this screen.
        Intrinsics.checkNotNullParameter(adapterEvent, "event");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // super.onDestroyView already calls clearViewCache, so this second call finds the map
        // empty.
        clearViewCache();
    }
}
