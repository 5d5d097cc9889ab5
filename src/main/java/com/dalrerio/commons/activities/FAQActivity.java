/*
 * Builds the FAQ screen when the activity is created. The list of FAQItem objects from the
 * launching intent becomes pairs of TextViews appended in order to the faq_holder layout. text()
 * turns each title and answer into characters that can be shown.
 */
package com.dalrerio.commons.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrerio.commons.models.FAQItem;
import com.smart.clock.big.alarm.timer.max.flip.clock.R;

import java.util.List;

/**
 * Lists the FAQ items passed in the "app_faq" extra: each title in bold above its text.
 */
public class FAQActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        LinearLayout holder = findViewById(R.id.faq_holder);
        // The caller must put a serializable List of FAQItem under this key. Without it, items is
        // null and the loop cannot run.
        List<FAQItem> items = (List<FAQItem>) getIntent().getSerializableExtra("app_faq");
        for (FAQItem item : items) {
            TextView title = new TextView(this);
            title.setText(text(item.getTitle()));
            title.setTypeface(Typeface.DEFAULT_BOLD);
            // Padding is in raw pixels. The 32 above separates each question from the previous
            // answer, and the 8 below keeps it close to its own answer.
            title.setPadding(0, 32, 0, 8);
            holder.addView(title);
            TextView text = new TextView(this);
            text.setText(text(item.getText()));
            holder.addView(text);
        }
    }

    /** A string resource id is looked up; anything else is shown as it is. */
    private CharSequence text(Object value) {
        // An Integer goes to getText as a resource id, which keeps styled text. Any other value,
        // null included, is shown as its String.valueOf form.
        return value instanceof Integer ? getText((Integer) value) : String.valueOf(value);
    }
}
