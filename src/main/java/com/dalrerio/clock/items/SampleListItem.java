/*
 * Integer-backed sample row laid out with sample_list_item; its package-private ViewHolder caches
 * the name text and drag handle views, and bind fills in the name text.
 */
package com.dalrerio.clock.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.clock.big.alarm.timer.max.flip.clock.R;

public class SampleListItem extends BaseTypedAdapter<Integer, SampleListItem.ViewHolder> {
    public SampleListItem(Integer data, int viewType) {
        super(data, viewType);
    }

    @Override
    public void bind(ViewHolder holder, boolean active) {
        // The label is "An item " followed by the result of getData().
        holder.nameText.setText("An item " + getData());
    }

    @Override
    protected ViewHolder onCreateViewHolder(View root) {
        return new ViewHolder(root);
    }

    @Override
    protected int getLayoutId() { return R.layout.sample_list_item; }

    /**
     * bind reads nameText directly, which works because the enclosing class can reach a nested
     * class's private fields.
     */
    static class ViewHolder extends app.ui.recycler.ItemViewHolder {
        private ImageView dragHandle;
        private TextView nameText;
        public ViewHolder(View view) {
            super(view);
            // The generic findViewById needs no casts here, and the lookups happen once per holder
            // rather than on each bind.
            nameText =  view.findViewById(R.id.item_name);
            dragHandle =  view.findViewById(R.id.drag_handle);
        }
    }
}
