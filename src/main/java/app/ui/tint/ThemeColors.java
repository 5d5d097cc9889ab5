/*
 * Reads the app's named colours from resources and walks a view tree applying them. applyColors
 * reads the text, accent and secondary text colours, then picks a tint function from ViewTint.kt
 * for each child by the first class test that matches. Any other ViewGroup is walked recursively
 * with the same colours, so a whole screen can be tinted from its root.
 */
package app.ui.tint;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.smart.clock.big.alarm.timer.max.flip.clock.R;

/**
 * The app's theme colours, read from resources, and the tinting of a view tree with them.
 */
public final class ThemeColors {

    /**
     * AppUtils.setTabSelected uses this colour for unselected tabs.
     */
    public static int getIconColor(Context context) {
        return ContextCompat.getColor(context, R.color.ui_icon_color);
    }

    public static int getBackgroundColor(Context context) {
        return ContextCompat.getColor(context, R.color.ui_background_color);
    }

    /**
     * Also the selected-tab colour, and the accent handed to every tint function.
     */
    public static int getAccentColor(Context context) {
        return ContextCompat.getColor(context, R.color.ui_accent_color);
    }

    public static int getLabelColor(Context context) {
        return ContextCompat.getColor(context, R.color.ui_label_color);
    }

    public static int getTabBarColor(Context context) {
        return ContextCompat.getColor(context, R.color.ui_tab_bar_color);
    }

    /**
     * Tints every view under group with the text, accent and secondary text colours, each kind
     * through its function in ViewTintKt. The most specific kind is matched first (a switch is also
     * a button and a text view); other groups are walked into.
     */
    public static void applyColors(Context context, ViewGroup group) {
        // The colours are read on every call, so each nested group reads them again.
        int text = ContextCompat.getColor(context, R.color.ui_text_color);
        int accent = getAccentColor(context);
        int secondary = ContextCompat.getColor(context, R.color.ui_secondary_text_color);
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            // Order matters. SwitchCompat, AppCompatCheckBox and AppCompatRadioButton are Buttons,
            // AutoCompleteTextView is an EditText, and both EditText and Button are TextViews.
            // Moving a test below its parent type would send the view to the plainer tint.
            if (view instanceof SwitchCompat) {
                ViewTintKt.tintSwitch((SwitchCompat) view, text, accent, secondary);
            } else if (view instanceof AppCompatCheckBox) {
                ViewTintKt.tintCheckBox((AppCompatCheckBox) view, text, accent, secondary);
            } else if (view instanceof AppCompatRadioButton) {
                ViewTintKt.tintRadioButton((AppCompatRadioButton) view, text, accent, secondary);
            } else if (view instanceof AutoCompleteTextView) {
                ViewTintKt.tintAutoCompleteTextView((AutoCompleteTextView) view, text, accent, secondary);
            } else if (view instanceof EditText) {
                ViewTintKt.tintEditText((EditText) view, text, accent, secondary);
            } else if (view instanceof Button) {
                ViewTintKt.tintButton((Button) view, text, accent, secondary);
            } else if (view instanceof TextView) {
                ViewTintKt.tintTextView((TextView) view, text, accent, secondary);
            } else if (view instanceof SeekBar) {
                ViewTintKt.tintSeekBar((SeekBar) view, text, accent, secondary);
            } else if (view instanceof AppCompatSpinner) {
                // Spinners and TextInputLayouts are ViewGroups, so they must be tested before the
                // recursive branch; their children are then not walked.
                ViewTintKt.tintSpinner((AppCompatSpinner) view, text, accent, secondary);
            } else if (view instanceof FloatingActionButton) {
                ViewTintKt.tintFloatingActionButton((FloatingActionButton) view, text, accent, secondary);
            } else if (view instanceof TextInputLayout) {
                ViewTintKt.tintTextInputLayout((TextInputLayout) view, text, accent, secondary);
            } else if (view instanceof ViewGroup) {
                applyColors(context, (ViewGroup) view);
            }
        }
    }
}
