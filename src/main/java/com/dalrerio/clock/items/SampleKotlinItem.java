/*
 * Sample list row for an integer: getLayoutId names the sample_list_item layout,
 * onCreateViewHolder wraps a root view in a ViewHolder that looks up the name text and the drag
 * handle, and bind writes "An item " plus the number into the name text.
 */
package com.dalrerio.clock.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.clock.big.alarm.timer.max.flip.clock.R;

public final class SampleKotlinItem
        extends BaseTypedAdapter<Integer, SampleKotlinItem.ViewHolder> {
    public SampleKotlinItem(int data, int viewType) {
        super(data, viewType);
    }

    @Override
    public void bind(ViewHolder holder, boolean active) {
        holder.getNameText().setText("An item " + this.getData());
    }

    @Override
    protected ViewHolder onCreateViewHolder(View root) {
        return new ViewHolder(root);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sample_list_item;
    }

    public static final class ViewHolder extends app.ui.recycler.ItemViewHolder {
        private final ImageView dragHandle;
        private final TextView nameText;

        public TextView getNameText() {return this.nameText;}

        public ViewHolder(View view) {
            super(view);
            // Both views are looked up once per holder, so bind itself does no view lookups.
            this.dragHandle = (ImageView) view.findViewById(R.id.drag_handle);
            this.nameText = (TextView) view.findViewById(R.id.item_name);
        }
    }
}
