/*
 * Adapts a caller-owned list of BaseItems to a RecyclerView: each item reports its view type,
 * builds its holder and binds itself. The adapter keeps one piece of state, the active position,
 * which handleEvent moves to the row an AdapterEvent names. Binding tells each row whether it is
 * that position, so a move only has to rebind the old row and the new one.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.recycler.AdapterEvent;
import app.ui.recycler.BaseItem;
import app.ui.recycler.ItemViewHolder;

import java.util.List;

/**
 * Shows a list of BaseItems, each with its own layout and holder. The list stays the caller's:
 * after changing it the caller notifies. release() drops the context and list view once the
 * screen is gone.
 */
public class RecycleAdapter<T extends BaseItem<?, ?>> extends RecyclerView.Adapter<ItemViewHolder> {
    private final List<T> items;
    private Context context;
    private RecyclerView recyclerView;
    /**
     * -1 means no row is active. Any other out-of-range value also marks no row, because binding
     * only compares positions.
     */
    private int activePosition = -1;

    public RecycleAdapter(Context context, List<T> items, RecyclerView recyclerView) {
        this.context = context;
        this.items = items;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is built from the first item found with the requested type, so all items of
        // one view type must share a layout and a holder class. If no item in the list has that
        // type, the adapter throws.
        for (T item : items) {
            if (item.getViewType() == viewType) {
                return item.createViewHolder(LayoutInflater.from(context), parent);
            }
        }
        throw new IllegalStateException("No item of view type " + viewType);
    }

    /**
     * The raw cast hands the holder to bind without knowing the item's own holder type. It relies
     * on RecyclerView giving each position a holder created for that position's view type.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ((BaseItem) items.get(position)).bind(holder, position == activePosition);
    }

    /**
     * Moves the active mark to the event's row, rebinds the rows that changed and scrolls to the
     * new one.
     */
    public void handleEvent(AdapterEvent event) {
        int old = activePosition;
        activePosition = event.getPosition();
        // The bounds check keeps notifyItemChanged from getting an index past the end, for example
        // after the list shrank.
        if (old >= 0 && old < items.size()) {
            notifyItemChanged(old);
        }
        // For example, moving from row 2 to -1 rebinds row 2 only and scrolls nowhere.
        if (activePosition >= 0 && activePosition < items.size()) {
            notifyItemChanged(activePosition);
            // After release() this view is null, so the mark still moves but nothing scrolls.
            if (recyclerView != null) {
                recyclerView.scrollToPosition(activePosition);
            }
        }
    }

    public void release() {
        context = null;
        recyclerView = null;
    }
}
