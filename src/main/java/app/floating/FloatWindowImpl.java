/*
 * Builds a floating overlay window from a fluent Builder and exposes it through FloatWindow.
 * Callers set the context, views, target class, callback and flags on the Builder, then call
 * build(). The constructor copies those values and then creates a WindowControllerProxy around the
 * same Builder, so the controller reads its settings from the Builder rather than from this
 * object's copies. Each FloatWindow method forwards to that controller, and dismiss maps to hide.
 */
package app.floating;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FloatWindowImpl implements FloatWindow {
    /**
     * The controller holds this same Builder instance, so setter calls made after build() are
     * still seen by it.
     */
    private final Builder builder;
    private Context context;
    private View view;
    private View anchorView;
    private Class<?> targetClass;
    private ShowCallback callback;
    private boolean closeOnOutside;
    private boolean autoShow;
    private boolean draggable;
    private boolean clickable;
    private boolean touchable;
    /**
     * Assigned once in initController; a missing context makes construction throw instead of
     * leaving it null.
     */
    private WindowController controller;

    /**
     * Mutable builder whose setters return this for chaining. Unset booleans default to false and
     * unset references to null; setTargetClass accepts null, while the other reference setters
     * reject null.
     */
    public static final class Builder {
        private ShowCallback callback;
        private Class<?> targetClass;
        private boolean closeOnOutside;
        private boolean autoShow;
        private boolean draggable;
        private boolean clickable;
        private boolean touchable;
        private Context context;
        private View view;
        private View anchorView;

        public final Builder setContext(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
            return this;
        }

        public final Builder setView(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            this.view = view;
            return this;
        }

        public final Builder setAnchorView(View anchorView) {
            Intrinsics.checkNotNullParameter(anchorView, "anchorView");
            this.anchorView = anchorView;
            return this;
        }

        public final Builder setCallback(ShowCallback callback) {
            Intrinsics.checkNotNullParameter(callback, "callback");
            this.callback = callback;
            return this;
        }

        /**
         * A null value here is passed on to the service's setTargetClass as null.
         */
        public final Builder setTargetClass(Class<?> targetClass) {
            this.targetClass = targetClass;
            return this;
        }

        /**
         * In ServiceWindowController.checkAndShow, this flag decides whether the permission dialog
         * appears when permission is missing and no callback is set.
         */
        public final Builder setCloseOnOutside(boolean closeOnOutside) {
            this.closeOnOutside = closeOnOutside;
            return this;
        }

        /**
         * When true and a view is set, hideContainerOnly is called after the control and container
         * are shown.
         */
        public final Builder setAutoShow(boolean autoShow) {
            this.autoShow = autoShow;
            return this;
        }

        /**
         * Draggable, clickable and touchable are passed together with the anchor view to
         * showContainer.
         */
        public final Builder setDraggable(boolean draggable) {
            this.draggable = draggable;
            return this;
        }

        public final Builder setClickable(boolean clickable) {
            this.clickable = clickable;
            return this;
        }

        public final Builder setTouchable(boolean touchable) {
            this.touchable = touchable;
            return this;
        }

        public final Context getContext() {
            return this.context;
        }

        public final View getView() {
            return this.view;
        }

        public final View getAnchorView() {
            return this.anchorView;
        }

        public final ShowCallback getCallback() {
            return this.callback;
        }

        public final boolean isCloseOnOutside() {
            return this.closeOnOutside;
        }

        public final boolean isAutoShow() {
            return this.autoShow;
        }

        public final boolean isDraggable() {
            return this.draggable;
        }

        public final boolean isClickable() {
            return this.clickable;
        }

        public final boolean isTouchable() {
            return this.touchable;
        }

        public final Class<?> getTargetClass() {
            return this.targetClass;
        }

        /**
         * Each call creates a new window and a new controller, and so a new service binding. It
         * throws IllegalArgumentException if no context was set.
         */
        public final FloatWindow build() {
            return new FloatWindowImpl(this);
        }
    }

    private FloatWindowImpl(Builder builder) {
        this.builder = builder;
        this.closeOnOutside = true;
        this.view = builder.getView();
        this.anchorView = builder.getAnchorView();
        this.targetClass = builder.getTargetClass();
        this.context = builder.getContext();
        this.callback = builder.getCallback();
        this.closeOnOutside = builder.isCloseOnOutside();
        this.autoShow = builder.isAutoShow();
        this.draggable = builder.isDraggable();
        this.clickable = builder.isClickable();
        this.touchable = builder.isTouchable();
        initController();
    }

    /**
     * Only the context is validated, because binding the service and checking permission both need
     * it; missing views are tolerated.
     */
    private final void initController() {
        if (this.context == null) {
            throw new IllegalArgumentException("context should not be null....");
        }
        this.controller = new WindowControllerProxy(this.builder);
    }

    @Override
    public void requestOverlayPermission() {
        WindowController windowController = this.controller;
        if (windowController != null) {
            windowController.requestOverlayPermission();
        }
    }

    @Override
    public void checkAndShow() {
        WindowController windowController = this.controller;
        if (windowController != null) {
            windowController.checkAndShow();
        }
    }

    @Override
    public void pause() {
        WindowController windowController = this.controller;
        if (windowController != null) {
            windowController.pause();
        }
    }

    /**
     * Maps to hide, which hides the control and the container and stops any pending permission
     * polling.
     */
    @Override
    public void dismiss() {
        WindowController windowController = this.controller;
        if (windowController != null) {
            windowController.hide();
        }
    }
}
