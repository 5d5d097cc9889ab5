package app.floating;

public interface WindowController {
    void requestOverlayPermission();

    void hide();

    void pause();

    void checkAndShow();
}
