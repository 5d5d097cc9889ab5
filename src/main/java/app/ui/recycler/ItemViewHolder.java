/*
 * Gives all BaseItem rows a common holder type, so RecycleAdapter can hold any row's holder while
 * each item binds its own subclass.
 */
package app.ui.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder of a BaseItem's row; subclasses look their views up in the constructor.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View view) {
        super(view);
    }
}
