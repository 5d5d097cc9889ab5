/*
 * Base of the rows RecycleAdapter shows: a data value and a view type fixed at construction, plus
 * three hooks a subclass fills in. createViewHolder chains them: it inflates getLayoutId() against
 * the parent and hands the root to onCreateViewHolder.
 */
package app.ui.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One row of a RecycleAdapter: its data, its view type, its layout getLayoutId(), its holder
 * onCreateViewHolder(root) and its binding bind(holder, active), where active is true for the row
 * the last AdapterEvent marked.
 */
public abstract class BaseItem<D, VH extends ItemViewHolder> {
    private final D data;
    private final int viewType;

    public BaseItem(D data, int viewType) {
        this.data = data;
        this.viewType = viewType;
    }

    public abstract void bind(VH holder, boolean active);

    protected abstract VH onCreateViewHolder(View root);

    protected abstract int getLayoutId();

    public final D getData() {
        return data;
    }

    public final int getViewType() {
        return viewType;
    }

    public final VH createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row view itself. The parent is
        // passed only for its layout params.
        return onCreateViewHolder(inflater.inflate(getLayoutId(), parent, false));
    }
}
