/*
 * Abstract list screen that subclasses fill through loadItems, onRefresh and onLoadMore. Items are
 * appended to itemList, the same list object handed to the RecycleAdapter, and the adapter is then
 * told to redraw. A swipe gesture reaches onRefresh and shows a spinner until stopRefreshing;
 * scrolling while the adapter holds exactly one entry schedules onLoadMore a second later. Adapter
 * events arriving over EventBus are handed to the adapter on the main thread.
 */
package com.dalrerio.clock.settings;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.adapter.RecycleAdapter;
import app.ui.recycler.AdapterEvent;
import app.ui.recycler.BaseItem;

import com.smart.clock.big.alarm.timer.max.flip.clock.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base list screen: onViewCreated builds the list, adapter, scroll listener and refresh layout,
 * then calls loadItems. The getters throw an uninitialized-property exception if used before
 * onViewCreated has set their field.
 */
public abstract class BaseRecycleFragment extends BaseFragment {
    /**
     * Set true when a delayed load is queued; nothing in this class sets it back, so no further
     * load is queued until a subclass calls setLoadingMore(false).
     */
    private boolean loadingMore;
    /**
     * Emptied in onDestroyView through clearViewCache.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    protected List<BaseItem<?, ?>> itemList;
    protected RecycleAdapter<?> recycleAdapter;
    protected SwipeRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;

    private static final void onSwipeRefresh(BaseRecycleFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.onRefresh();
    }

    /**
     * Null or empty input does nothing; otherwise the items are appended and the whole adapter
     * refreshes rather than just the new range.
     */
    public void addItems(List<? extends BaseItem<?, ?>> items) {
        if (!(items == null || items.isEmpty())) {
            getItemList().addAll(items);
            getRecycleAdapter().notifyDataSetChanged();
        }
    }

    protected final List<BaseItem<?, ?>> getItemList() {
        List<BaseItem<?, ?>> list = this.itemList;
        if (list != null) {
            return list;
        }
        Intrinsics.throwUninitializedPropertyAccessException("itemList");
        // Never reached, since the call above always throws; it only tells the compiler this path
        // ends.
        throw null;
    }

    protected final RecycleAdapter<?> getRecycleAdapter() {
        RecycleAdapter<?> adapter = this.recycleAdapter;
        if (adapter != null) {
            return adapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("recycleAdapter");
        throw null;
    }

    protected final SwipeRefreshLayout getRefreshLayout() {
        SwipeRefreshLayout swipeRefreshLayout = this.refreshLayout;
        if (swipeRefreshLayout != null) {
            return swipeRefreshLayout;
        }
        // The reported property name is the view id name, not the field name.
        Intrinsics.throwUninitializedPropertyAccessException("refresh_layout");
        throw null;
    }

    protected final RecyclerView getRecyclerView() {
        RecyclerView list = this.recyclerView;
        if (list != null) {
            return list;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rv_RecycleList");
        throw null;
    }

    protected final boolean isLoadingMore() {
        return this.loadingMore;
    }

    public abstract void loadItems();

    public abstract void onLoadMore();

    public abstract void onRefresh();

    public void notifyAdapterChanged() {
        getRecycleAdapter().notifyDataSetChanged();
    }

    protected final void setItemList(List<BaseItem<?, ?>> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.itemList = list;
    }

    protected final void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    protected final void setRecycleAdapter(RecycleAdapter<?> adapter) {
        Intrinsics.checkNotNullParameter(adapter, "<set-?>");
        this.recycleAdapter = adapter;
    }

    protected final void setRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        Intrinsics.checkNotNullParameter(swipeRefreshLayout, "<set-?>");
        this.refreshLayout = swipeRefreshLayout;
    }

    protected final void setRecyclerView(RecyclerView list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.recyclerView = list;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdapterEvent(AdapterEvent adapterEvent) {
        Intrinsics.checkNotNullParameter(adapterEvent, "event");
        getRecycleAdapter().handleEvent(adapterEvent);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The list must exist before the adapter is built, since the adapter constructor reads it
        // through getItemList.
        setItemList(new ArrayList());
        View listView = view.findViewById(R.id.rv_RecycleList);
        Intrinsics.checkNotNullExpressionValue(listView, "view.findViewById(R.id.rv_RecycleList)");
        // The RecyclerView must be set before the adapter is created, since the layout manager
        // call and the adapter constructor both read it.
        setRecyclerView((RecyclerView) listView);
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        setRecycleAdapter(new RecycleAdapter<>(getContext(), getItemList(), getRecyclerView()));
        getRecyclerView().setAdapter(getRecycleAdapter());
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            private static final void loadMore(BaseRecycleFragment fragment) {
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                fragment.onLoadMore();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrolled(recyclerView, dx, dy);
                // With a single entry left, drop it while refreshing, otherwise load more after a delay
                if (1 == BaseRecycleFragment.this.getRecycleAdapter().getItemCount()) {
                    boolean refreshing = BaseRecycleFragment.this.getRefreshLayout().isRefreshing();
                    boolean isLoadingMore = BaseRecycleFragment.this.isLoadingMore();
                    if (refreshing) {
                        BaseRecycleFragment.this.getRecycleAdapter().notifyItemRemoved(BaseRecycleFragment.this.getRecycleAdapter().getItemCount());
                    } else if (!isLoadingMore) {
                        // Set before posting so scroll callbacks during the next second see a
                        // pending load and queue no more.
                        BaseRecycleFragment.this.setLoadingMore(true);
                        // The Handler binds to the calling thread's Looper, here the main thread
                        // that delivers scroll callbacks, so onLoadMore runs there after 1000 ms.
                        Handler handler = new Handler();
                        BaseRecycleFragment fragment = BaseRecycleFragment.this;
                        handler.postDelayed(() -> loadMore(fragment), 1000L);
                    }
                }
            }
        });
        View refreshView = view.findViewById(R.id.refresh_layout);
        Intrinsics.checkNotNullExpressionValue(refreshView, "view.findViewById(R.id.refresh_layout)");
        // Set here, before loadItems, so subclass loading code and the scroll listener find it;
        // the listener reads isRefreshing on every qualifying scroll.
        setRefreshLayout((SwipeRefreshLayout) refreshView);
        BaseRecycleFragment fragment = this;
        getRefreshLayout().setOnRefreshListener(() -> onSwipeRefresh(fragment));
        // Called last, once the list, adapter and refresh layout all exist.
        loadItems();
    }

    public void stopRefreshing() {
        // Subclasses call this when a refresh finishes; until then the swipe spinner stays
        // visible.
        getRefreshLayout().setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroy comes after onDestroyView in the fragment lifecycle, so the adapter is
        // released only once the view is gone.
        getRecycleAdapter().release();
    }

    @Override
    public int getLayoutId() {
        // This layout must hold views with ids rv_RecycleList and refresh_layout, or onViewCreated
        // fails its non-null checks.
        return R.layout.fragment_base_recycle;
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
