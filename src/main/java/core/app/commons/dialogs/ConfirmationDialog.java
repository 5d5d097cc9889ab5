/*
 * Builds, configures and shows an AlertDialog in one constructor call. No reference is kept, so
 * the caller gets no handle to dismiss it later.
 */
package core.app.commons.dialogs;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function0;

/**
 * Shows a message with a positive button that runs callback. message wins over messageId when it
 * is not empty; negativeId 0 leaves out the negative button; an empty title shows none.
 */
public final class ConfirmationDialog {
    public ConfirmationDialog(Activity activity, String message, int messageId, int positiveId, int negativeId,
                              boolean cancelOnTouchOutside, String title, Function0 callback) {
        // Neither message nor title may be null, because isEmpty is called on both.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message.isEmpty() ? activity.getString(messageId) : message)
                .setPositiveButton(positiveId, (d, which) -> callback.invoke());
        if (negativeId != 0) {
            // A null listener means the negative button just closes the dialog.
            builder.setNegativeButton(negativeId, null);
        }
        if (!title.isEmpty()) {
            builder.setTitle(title);
        }
        AlertDialog dialog = builder.create();
        // Set on the created dialog because the builder offers only setCancelable, which also
        // governs the back key.
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
    }
}
