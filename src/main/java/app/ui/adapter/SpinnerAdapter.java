/*
 * Wraps ArrayAdapter so that every view it returns is recoloured and re-padded before the spinner
 * shows it. getView serves the closed spinner and getDropDownView the open list. Both go through
 * paint, which keeps the view's own top and bottom padding.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Spinner entries drawn in the theme's colours: the chosen entry in the text colour, the drop-down
 * entries in the secondary text colour, both with the given left and right padding.
 */
public class SpinnerAdapter extends ArrayAdapter<Object> {
    private final int textColor;
    private final int secondaryTextColor;
    private final int lrPadding;

    public SpinnerAdapter(Context context, int layoutRes, Object[] items, int textColor, int secondaryTextColor, int lrPadding) {
        super(context, layoutRes, items);
        this.textColor = textColor;
        this.secondaryTextColor = secondaryTextColor;
        this.lrPadding = lrPadding;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout root must be a TextView, both for ArrayAdapter's default text binding and for
        // this cast.
        return paint((TextView) super.getView(position, convertView, parent), textColor);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return paint((TextView) super.getDropDownView(position, convertView, parent), secondaryTextColor);
    }

    /**
     * Runs on every returned view, recycled ones included, so a reused view always ends up with
     * these values.
     */
    private TextView paint(TextView view, int color) {
        view.setTextColor(color);
        view.setPadding(lrPadding, view.getPaddingTop(), lrPadding, view.getPaddingBottom());
        return view;
    }
}
