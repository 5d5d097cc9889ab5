/*
 * Forwards each WindowController call unchanged to a ServiceWindowController created in the
 * constructor. Because that constructor binds the floating service, creating a proxy starts the
 * bind at once.
 */
package app.floating;

import kotlin.jvm.internal.Intrinsics;

public final class WindowControllerProxy implements WindowController {
    private ServiceWindowController controller;

    public WindowControllerProxy(FloatWindowImpl.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        controller = new ServiceWindowController(builder);
    }

    @Override
    public void requestOverlayPermission() {
        controller.requestOverlayPermission();
    }

    @Override
    public void hide() {
        controller.hide();
    }

    @Override
    public void pause() {
        controller.pause();
    }

    @Override
    public void checkAndShow() {
        controller.checkAndShow();
    }
}
