/*
 * Only onOptionsItemSelected is overridden, so the layout and behaviour are
 * ComplexClockActivity's. Returning true for the settings item keeps the parent from handling it
 * as well.
 */
package com.dalrerio.clock.activities;

import android.content.Intent;
import android.view.MenuItem;

import com.smart.clock.big.alarm.timer.max.flip.clock.R;

/**
 * The basic clock (ClockType.BASIC_CLOCK): the complex clock screen, whose settings item opens the
 * basic clock settings instead. Its lock variant is ComplexClockLockActivity.
 */
public class MainActivity extends ComplexClockActivity {
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.settings) {
            startActivity(new Intent(this, BasicClockSettingsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
