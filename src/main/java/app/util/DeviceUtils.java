/*
 * Static device helpers: platform-version checks against Build.VERSION.SDK_INT, a main-thread test
 * that compares loopers, a way to run a Kotlin callback off the UI thread, and shared lists plus a
 * diacritics regex.
 */
package app.util;

import android.os.Build;
import android.os.Looper;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class DeviceUtils {
    /**
     * getColors returns this same mutable list, so a change made by one caller is seen by all.
     */
    private static final ArrayList<String> colors = CollectionsKt.arrayListOf(".Red", ".Pink", ".Purple", ".Deep_purple",
            ".Indigo", ".Blue", ".Light_blue", ".Cyan", ".Teal", ".Green", ".Light_green", ".Lime",
            ".Yellow", ".Amber", ".Orange", ".Deep_orange", ".Brown", ".Blue_grey", ".Grey_black");
    private static final ArrayList<Long> colorValues = CollectionsKt.arrayListOf(3436392239L, 3435272283L, 3424220882L, 3422718161L, 3422590887L, 3422583147L, 3426258492L,
            3429408568L, 3438640128L, 3437644313L);

    /**
     * Matches runs of Unicode combining marks; on decomposed text, removing the matches leaves
     * base letters, e.g. "e" followed by U+0301 becomes "e".
     */
    private static final Regex diacriticsPattern = new Regex("\\p{InCombiningDiacriticalMarks}+");
    

    private static final ArrayList<String> featureNames = CollectionsKt.arrayListOf("draw", "gallery", "filemanager", "contacts",
            "notes", "calendar");

    // Moves the callback off the main thread; elsewhere it runs right away
    public static final void runInBackground(Function0<Unit> callback){
        // Each call from the main thread starts a new thread; no handle is returned, so callers
        // cannot join or cancel it.
        if (isMainThread()){
            new Thread(() -> runCallback(callback)).start();
        }else {
            // Off the main thread the callback runs synchronously, so the caller blocks until it
            // returns.
            callback.invoke();
        }
    }

    private static final void runCallback(Function0 callback) {
        callback.invoke();
    }

    public static final ArrayList<String> getColors() {
        return colors;
    }

    public static final Regex getDiacriticsPattern() {
        return diacriticsPattern;
    }

    /**
     * Each isAtLeast check is true on its release and every later one, e.g. isAtLeastO holds on
     * API 26 and up.
     */
    public static final boolean isAtLeastM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static final boolean isAtLeastN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static final boolean isMainThread(){
        // myLooper is null on a thread without a looper; areEqual handles null, so such threads
        // count as not main.
        return Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper());
    }

    public static final boolean isAtLeastO_MR1() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
    }

    public static final boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static final boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static final boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static final boolean isAtLeastS() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    public static final boolean isAtLeastT() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
