/*
 * Public contract for a floating overlay: request permission, show, pause and dismiss.
 */
package app.floating;

public interface FloatWindow {
    void requestOverlayPermission();

    void checkAndShow();

    void pause();

    void dismiss();
}
