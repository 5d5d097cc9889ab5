package app.floating;

/**
 * Receives true after the window state is applied, or false when overlay permission is missing.
 */
public interface ShowCallback {
    void onResult(boolean isSuccess);
}
