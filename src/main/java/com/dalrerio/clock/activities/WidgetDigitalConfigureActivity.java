/*
 * The two colours live in fields loaded from the settings store. Each dialog pick changes only
 * those fields and the preview. Nothing is written to the store until Save, so leaving any other
 * way keeps the stored colours, and Save reports RESULT_OK to the caller before finishing.
 */
package com.dalrerio.clock.activities;

import android.os.Bundle;
import android.widget.TextView;

import app.ui.dialogs.RadioDialog;
import app.ui.common.tint.ColorHelper;

import com.dalrerio.clock.extensions.AppDatabase;
import com.dalrerio.clock.helpers.PreferenceStore;
import com.dalrerio.commons.activities.BaseActivity;
import com.dalrerio.commons.models.RadioItem;
import com.smart.clock.big.alarm.timer.max.flip.clock.R;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * Picks the digital widget's text and background colours from a small palette, shows them on a
 * preview and saves both on Save.
 */
public final class WidgetDigitalConfigureActivity extends BaseActivity {
    /**
     * Opaque ARGB values. A stored colour outside this list still loads and previews, but no
     * dialog entry equals it.
     */
    private static final int[] PALETTE = {0xFFFFFFFF, 0xFF000000, 0xFFF44336, 0xFF4CAF50, 0xFF2196F3, 0xFFFFEB3B};
    private int textColor;
    private int backgroundColor;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_widget_config);
        PreferenceStore config = AppDatabase.getConfig(this);
        textColor = config.getWidgetTextColor();
        backgroundColor = config.getWidgetBgColor();
        // Runs before any click can happen, so the preview opens with the stored colours.
        showColors();
        findViewById(R.id.config_text_color).setOnClickListener(v -> pickColor(R.string.text_color, textColor, true));
        findViewById(R.id.config_bg_color).setOnClickListener(v -> pickColor(R.string.background_color, backgroundColor, false));
        findViewById(R.id.config_save).setOnClickListener(v -> {
            config.setWidgetTextColor(textColor);
            config.setWidgetBgColor(backgroundColor);
            setResult(RESULT_OK);
            finish();
        });
    }

    // The palette entries are offered by their hex names; the dialog hands back the colour value
    private void pickColor(int titleId, int current, boolean isText) {
        ArrayList<RadioItem> items = new ArrayList<>();
        for (int color : PALETTE) {
            items.add(new RadioItem(color, ColorHelper.toHex(color), color));
        }
        // current marks the present choice. The callback returns Unit because the dialog takes a
        // Kotlin function.
        new RadioDialog(this, items, current, titleId, true, null, picked -> {
            if (isText) {
                // The pick arrives as an Object and is unboxed; this works because each item's
                // value is a boxed int taken from PALETTE.
                textColor = (Integer) picked;
            } else {
                backgroundColor = (Integer) picked;
            }
            showColors();
            return Unit.INSTANCE;
        });
    }

    private void showColors() {
        TextView preview = findViewById(R.id.config_preview);
        preview.setTextColor(textColor);
        preview.setBackgroundColor(backgroundColor);
    }
}
