package app.ui.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One row of a RecycleAdapter: its data, its view type, its layout c(), its holder h(root) and its
 * binding a(holder, active), where active is true for the row the last AdapterEvent marked.
 */
public abstract class BaseItem<D, VH extends ItemViewHolder> {
    private final D data;
    private final int viewType;

    public BaseItem(D data, int viewType) {
        this.data = data;
        this.viewType = viewType;
    }

    public abstract void a(VH holder, boolean active);

    protected abstract VH h(View root);

    protected abstract int c();

    public final D e() {
        return data;
    }

    public final int getViewType() {
        return viewType;
    }

    public final VH createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return h(inflater.inflate(c(), parent, false));
    }
}
