/*
 * Builds and shows a single-choice dialog in its constructor from a list of RadioItems. Each item
 * gets a radio button whose view id is its list index plus one, so the OK handler can map the
 * group's checked id back to its item. A tap and OK both end in pick, which dismisses the dialog
 * and then calls back. The dialog field is assigned in the constructor's last step, before any
 * click can reach pick.
 */
package app.ui.dialogs;

import android.app.Activity;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.dalrerio.commons.models.RadioItem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Single-choice list of RadioItems, shown at once. Tapping an item picks it; with the OK button
 * shown, OK picks the checked item. The callback gets the item's value, or its id when the item
 * has no value. Cancelling calls cancelCallback, when there is one.
 */
public final class RadioDialog {
    private final AlertDialog dialog;

    public RadioDialog(Activity activity, ArrayList<RadioItem> items, int checkedItemId, int titleId, boolean showOKButton,
                       Function0<Unit> cancelCallback, Function1<Object, Unit> callback) {
        RadioGroup group = new RadioGroup(activity);
        // 16 dp in pixels, for example 32 px at density 2.
        int padding = Math.round(16 * activity.getResources().getDisplayMetrics().density);
        group.setPadding(padding, padding, padding, 0);
        for (int i = 0; i < items.size(); i++) {
            RadioItem item = items.get(i);
            AppCompatRadioButton button = new AppCompatRadioButton(activity);
            // Ids start at 1 because RadioGroup reports -1 when no button is checked. The item
            // index is recovered as id - 1.
            button.setId(i + 1);
            button.setText(item.getTitle());
            // When no item has checkedItemId, no button starts checked.
            button.setChecked(item.getId() == checkedItemId);
            // A tap picks at once, even when the OK button is shown.
            button.setOnClickListener(v -> pick(item, callback));
            group.addView(button);
        }
        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(group);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setView(scrollView)
                .setOnCancelListener(d -> {
                    if (cancelCallback != null) {
                        cancelCallback.invoke();
                    }
                });
        if (titleId != 0) {
            builder.setTitle(titleId);
        }
        if (showOKButton) {
            builder.setPositiveButton(android.R.string.ok, (d, which) -> {
                int checked = group.getCheckedRadioButtonId();
                // With nothing checked, OK closes the dialog and calls neither callback.
                if (checked > 0) {
                    pick(items.get(checked - 1), callback);
                }
            });
        }
        dialog = builder.show();
    }

    /**
     * Dismissing, rather than cancelling, keeps cancelCallback from firing when a real choice is
     * made.
     */
    private void pick(RadioItem item, Function1<Object, Unit> callback) {
        dialog.dismiss();
        // An item with a null value reports its id boxed as an Integer, for example id 7 gives 7.
        callback.invoke(item.getValue() != null ? item.getValue() : Integer.valueOf(item.getId()));
    }
}
