/*
 * Building the object shows the dialog immediately. It has a commons_backup title, OK and Cancel
 * buttons, and closes on a touch outside.
 */
package core.app.commons.dialogs;

import android.app.Activity;

import com.smart.clock.big.alarm.timer.max.flip.clock.R;

import kotlin.jvm.functions.Function0;

/**
 * Asks before a backup of the app's data; OK runs callback, which starts the backup.
 */
public final class BackupDialog {
    public BackupDialog(Activity activity, Function0 callback) {
        // The empty message makes ConfirmationDialog fall back to the messageId text.
        new ConfirmationDialog(activity, "", R.string.commons_backup_question, R.string.ok, R.string.cancel, true,
                activity.getString(R.string.commons_backup), callback);
    }
}
