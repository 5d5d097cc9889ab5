/*
 * Stand-in for the Play billing client behind "remove ads", which Maven Central does not serve.
 * There is no store to ask here, so every purchase answers unpaid; only a test's own call to
 * setPaid may change that answer.
 */
package billing;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BillingStandIn {
    private static boolean paid;

    /** For tests only. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    public static void purchase(Activity activity, String productId, Function1<? super Boolean, Unit> result) {
        result.invoke(paid);
    }
}
