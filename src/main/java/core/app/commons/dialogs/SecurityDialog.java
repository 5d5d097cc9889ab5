/*
 * One object runs the whole flow. The constructor inflates the layout, registers itself as the
 * pattern listener, shows the AlertDialog and opens the starting tab. A drawn pattern arrives in
 * onComplete, fingerprint success in the prompt callback, and any dismissal in the dismiss
 * listener. All three paths end in report, where the reported flag lets only the first outcome
 * reach callback. The type field is shared state: showTab sets it and report sends its current
 * value.
 */
package core.app.commons.dialogs;

import android.app.Activity;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.smart.clock.big.alarm.timer.max.flip.clock.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Sets up or verifies app protection. showTabIndex -1 sets up: the user picks pattern (type 0,
 * drawn twice, stored as the SHA-1 of its dots) or fingerprint (type 2). 0 or 2 verifies against
 * requiredHash or the fingerprint. The callback gets (hash, type, success) once: a wrong pattern
 * or a cancel reports failure.
 */
public final class SecurityDialog implements PatternLockViewListener {
    private final String requiredHash;
    /**
     * True only when showTabIndex is -1. It decides whether the tabs show, which hint appears and
     * how onComplete treats a drawing.
     */
    private final boolean settingUp;
    private final Function3<? super String, ? super Integer, ? super Boolean, Unit> callback;
    private final Activity activity;
    private final AlertDialog dialog;
    private final PatternLockView patternView;
    private final TextView hint;
    private int type;
    /**
     * Hash of the first set-up drawing; empty means the next drawing counts as the first.
     */
    private String firstHash = "";
    /**
     * Set on the first report, so a later dismissal, prompt success or drawing cannot report
     * again.
     */
    private boolean reported;

    public SecurityDialog(Activity activity, String requiredHash, int showTabIndex,
                          Function3<? super String, ? super Integer, ? super Boolean, Unit> callback) {
        this.activity = activity;
        this.requiredHash = requiredHash;
        this.settingUp = showTabIndex == -1;
        this.callback = callback;
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_security, null);
        patternView = view.findViewById(R.id.security_pattern);
        patternView.addPatternLockListener(this);
        hint = view.findViewById(R.id.security_hint);
        RadioGroup tabs = view.findViewById(R.id.security_tabs);
        tabs.setVisibility(settingUp ? View.VISIBLE : View.GONE);
        // Any checked button other than the fingerprint one opens the pattern tab (type 0).
        tabs.setOnCheckedChangeListener((group, id) -> showTab(id == R.id.security_tab_fingerprint ? 2 : 0));
        // Cancel, back or a touch outside all report failure with requiredHash. When report itself
        // dismisses, reported is already true, so this call does nothing.
        dialog = new AlertDialog.Builder(activity)
                .setView(view)
                .setNegativeButton(R.string.cancel, null)
                .setOnDismissListener(d -> report(this.requiredHash, false))
                .show();
        // Any value except 2, including -1, opens the pattern tab first.
        showTab(showTabIndex == 2 ? 2 : 0);
    }

    private void showTab(int type) {
        this.type = type;
        patternView.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        if (type == 0) {
            // Clearing firstHash restarts set-up, so switching tabs and back means drawing the
            // pattern twice again.
            firstHash = "";
            hint.setText(settingUp ? R.string.commons_draw_new_pattern : R.string.commons_draw_pattern);
        } else if (BiometricManager.from(activity).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) != BiometricManager.BIOMETRIC_SUCCESS) {
            // Without a usable biometric, only this hint shows and the dialog waits for Cancel.
            hint.setText(R.string.commons_fingerprint_unavailable);
        } else {
            hint.setText(R.string.commons_touch_sensor);
            BiometricPrompt.PromptInfo info = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle(activity.getString(R.string.commons_fingerprint))
                    .setNegativeButtonText(activity.getString(R.string.cancel))
                    .build();
            // The host must be a FragmentActivity. Only success is handled, so a failed or
            // cancelled prompt leaves the dialog open.
            new BiometricPrompt((FragmentActivity) activity, ContextCompat.getMainExecutor(activity), new BiometricPrompt.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                    // Success hands back requiredHash unchanged, since no pattern hash exists on
                    // this path.
                    report(requiredHash, true);
                }
            }).authenticate(info);
        }
    }

    /** Reports once and closes the dialog. */
    private void report(String hash, boolean success) {
        if (!reported) {
            reported = true;
            // Runs before dismiss, using the type of the tab showing at that moment. The dismiss
            // listener that follows finds reported already set.
            callback.invoke(hash, type, success);
            dialog.dismiss();
        }
    }

    /**
     * Intermediate drawing events are not used; only onComplete acts on a pattern.
     */
    @Override
    public void onStarted() {
    }

    @Override
    public void onCleared() {
    }

    @Override
    public void onProgress(List<PatternLockView.Dot> progressPattern) {
    }

    /** A pattern was drawn: set-up asks for it twice, verify compares it with requiredHash. */
    @Override
    public void onComplete(List<PatternLockView.Dot> pattern) {
        String hash = PatternLockUtils.patternToSha1(patternView, pattern);
        if (!settingUp) {
            // Verification gets one try: a mismatch reports failure and closes the dialog.
            report(hash, hash.equals(requiredHash));
        } else if (firstHash.isEmpty()) {
            // The first set-up drawing is kept and the grid cleared for the repeat.
            firstHash = hash;
            hint.setText(R.string.commons_repeat_pattern);
            patternView.clearPattern();
        } else if (hash.equals(firstHash)) {
            report(hash, true);
        } else {
            // A mismatch discards the first drawing too, so the user starts over with two fresh
            // drawings.
            firstHash = "";
            hint.setText(R.string.commons_patterns_differ);
            patternView.clearPattern();
        }
    }
}
