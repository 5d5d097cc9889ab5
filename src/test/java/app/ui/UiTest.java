/*
 * Robolectric tests of the shared UI helpers, each run inside a fresh AppCompatActivity from
 * host(). Dialog tests take the latest dialog from ShadowDialog, search its view tree with find
 * and act on its widgets. They then idle the main looper so posted work and dismissals finish
 * before the asserts. The tests cover RadioDialog's result rules, ThemeColors.applyColors over a
 * nested tree, AppSetup hiding and showing the bars, and the seconds picker's custom entry.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import app.ui.adapter.SpinnerAdapter;
import app.ui.dialogs.RadioDialog;
import app.ui.tint.AppSetup;
import app.ui.tint.ThemeColors;

import com.dalrerio.commons.models.RadioItem;
import com.google.android.material.textfield.TextInputLayout;
import com.smart.clock.big.alarm.timer.max.flip.clock.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UiTest {

    private static AppCompatActivity host() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup so the activity is created with a Material theme, which
        // TextInputLayout requires.
        controller.get().setTheme(R.style.Theme_MaterialComponents);
        return controller.setup().get();
    }

    /**
     * Searches depth first, children in index order, so the first match in layout order wins. It
     * returns null when nothing matches, root included.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View latestDialogView() {
        // Idling first lets the dialog finish showing before its decor view is read.
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void radioDialogReportsATappedValueOrTheIdCheckedAtOk() {
        AppCompatActivity activity = host();
        List<Object> picked = new ArrayList<>();
        ArrayList<RadioItem> items = new ArrayList<>(Arrays.asList(new RadioItem(1, "one", "first"), new RadioItem(2, "two", null)));
        // Two rounds on fresh dialogs. Round 0 taps an item; round 1 checks an item and presses
        // OK, and is the only round where the fifth argument is true.
        for (int row = 0; row < 2; row++) {
            new RadioDialog(activity, items, 1, R.string.ui_custom, row == 1, null, value -> {
                picked.add(value);
                return Unit.INSTANCE;
            });
            // Captured before any interaction, so the final check looks at this round's dialog.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            RadioGroup group = find(latestDialogView(), RadioGroup.class);
            if (row == 0) {
                // A tap picks at once, and the first item's value "first" is reported.
                group.getChildAt(0).performClick();
            } else {
                // check() selects without a click, so only OK reports. The second item's value is
                // null, so its id 2 is reported.
                group.check(group.getChildAt(1).getId());
                dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
                ShadowLooper.idleMainLooper();
            }
            // Both a tap and OK must close the dialog.
            assertFalse(dialog.isShowing());
        }
        assertEquals(Arrays.asList("first", 2), picked);
    }

    @Test
    public void applyColorsTintsEveryViewOfTheTree() {
        AppCompatActivity activity = host();
        LinearLayout root = new LinearLayout(activity);
        LinearLayout nested = new LinearLayout(activity);
        TextView text = new TextView(activity);
        AppCompatCheckBox checkBox = new AppCompatCheckBox(activity);
        SwitchCompat switchView = new SwitchCompat(activity);
        EditText edit = new EditText(activity);
        Button button = new Button(activity);
        TextInputLayout input = new TextInputLayout(activity);
        input.addView(new EditText(activity));
        AppCompatSpinner spinner = new AppCompatSpinner(activity);
        spinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, new String[]{"a", "b"}));
        spinner.setSelection(1);
        root.addView(input);
        root.addView(spinner);
        root.addView(text);
        root.addView(checkBox);
        root.addView(nested);
        nested.addView(switchView);
        nested.addView(edit);
        nested.addView(button);

        // One call on the root must reach views two levels down, such as switchView inside nested.
        ThemeColors.applyColors(activity, root);

        int textColor = ContextCompat.getColor(activity, R.color.ui_text_color);
        int accent = ThemeColors.getAccentColor(activity);
        assertEquals(textColor, text.getCurrentTextColor());
        assertEquals(textColor, switchView.getCurrentTextColor());
        ColorStateList boxTint = checkBox.getSupportButtonTintList();
        assertEquals(accent, boxTint.getColorForState(new int[]{android.R.attr.state_checked}, 0));
        // Hints keep the text colour's RGB with a new alpha: 0x80 here, and 0xBF for the
        // TextInputLayout below. For example, 0xFF202020 becomes 0x80202020.
        assertEquals(textColor & 0xFFFFFF | 0x80000000, edit.getCurrentHintTextColor());
        assertTrue(button.getBackground() instanceof RippleDrawable);
        assertEquals(textColor & 0xFFFFFF | 0xBF000000, input.getDefaultHintTextColor().getDefaultColor());
        // The spinner's adapter is replaced by a SpinnerAdapter, yet the selection must stay at 1
        // and the rows must use the text colour.
        assertTrue(spinner.getAdapter() instanceof SpinnerAdapter);
        assertEquals(1, spinner.getSelectedItemPosition());
        assertEquals(textColor, ((TextView) spinner.getAdapter().getView(0, null, spinner)).getCurrentTextColor());
    }

    @Test
    public void systemBarsHideAndShowTogetherWithTheActionBar() {
        AppCompatActivity activity = host();
        View decor = activity.getWindow().getDecorView();
        // The looper is idled after each call so any posted work finishes before the flags are
        // read.
        AppSetup.hideSystemUi(activity, true);
        ShadowLooper.idleMainLooper();
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
        assertFalse(activity.getSupportActionBar().isShowing());
        AppSetup.showSystemUi(activity, true);
        ShadowLooper.idleMainLooper();
        // Both flags must be cleared, not just fullscreen.
        assertEquals(0, decor.getSystemUiVisibility() & (View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION));
        assertTrue(activity.getSupportActionBar().isShowing());
    }

    @Test
    public void secondsPickerTakesACustomTimeInMinutesAndSeconds() {
        AppCompatActivity activity = host();
        List<Integer> picked = new ArrayList<>();
        // Starting at 300 seconds, the option at index 3 must be the one checked.
        AppSetup.showPickSecondsDialog(activity, 300, false, true, false, null, seconds -> {
            picked.add(seconds);
            return Unit.INSTANCE;
        });
        RadioGroup group = find(latestDialogView(), RadioGroup.class);
        assertTrue(((android.widget.RadioButton) group.getChildAt(3)).isChecked());
        // The last row opens the custom entry. Its two EditTexts share a parent, minutes first,
        // then seconds.
        group.getChildAt(group.getChildCount() - 1).performClick();
        ViewGroup fields = (ViewGroup) find(latestDialogView(), EditText.class).getParent();
        ((EditText) fields.getChildAt(0)).setText("2");
        ((EditText) fields.getChildAt(1)).setText("5");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // 2 minutes and 5 seconds give 2 * 60 + 5 = 125 seconds.
        assertEquals(Arrays.asList(125), picked);
    }
}
