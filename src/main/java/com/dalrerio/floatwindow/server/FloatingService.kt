/*
 * Shows two overlay windows through WindowManager: a draggable control window and a full-width
 * container window, each inflated from a layout resource and holding one hosted view inside a
 * FrameLayout. A bound client drives them through FloatingBinder, which swaps the hosted view,
 * toggles visibility and rewrites the container's height and flags. Touches on the control window
 * go to a gesture detector. A drag past the touch slop moves the window, a single tap toggles the
 * container or launches targetClass, and a double tap launches targetClass. onCreate must run
 * initLayoutParams before addWindows, and if adding the control window fails, windowsPending makes
 * the next addToControl or addToContainer retry.
 */
package com.dalrerio.floatwindow.server

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.view.GestureDetectorCompat
import app.floating.WindowLayoutIds
import app.floating.WindowViewIds
import app.floating.util.ActivityLauncher
import app.floating.util.PermissionChecker

@SuppressLint("NewApi")
internal class FloatingService() : Service() {
    private lateinit var mContainer: FrameLayout
    private lateinit var mControl: FrameLayout

    private lateinit var containerWindowView: View
    private lateinit var controlWindowView: View

    private lateinit var mWindowManager: WindowManager

    private lateinit var wmContainerParams: WindowManager.LayoutParams
    private lateinit var wmControlParams: WindowManager.LayoutParams

    /**
     * Set to true when adding the control window fails in addWindows. addToControl and
     * addToContainer then re-run addWindows and setupTouchListener before touching the views, and
     * a successful add clears it.
     */
    private var windowsPending: Boolean = false

    private var gestureDetector: GestureDetectorCompat? = null

    private var binder: FloatingBinder? = null
    /**
     * downX and downY hold the raw screen position of ACTION_DOWN, and lastX and lastY hold the
     * latest ACTION_MOVE. isDragging compares the two pairs against the touch slop.
     */
    private var downX: Int = 0
    private var downY: Int = 0
    private var lastX: Int = 0
    private var lastY: Int = 0
    private var downTime: Long = 0
    /**
     * Class handed to ActivityLauncher on a double tap, or on a single tap when the container
     * holds no view. It stays null until setTargetClass is called.
     */
    private var targetClass: Class<out Any>? = null

    /**
     * Handle returned by onBind. Its methods write the service's lateinit views and params
     * directly, so they rely on onCreate having initialised them.
     */
    inner class FloatingBinder : Binder() {
        fun setTargetClass(targetClass: Class<out Any>?) {
            this@FloatingService.targetClass = targetClass
        }

        fun showControl(view: View) {
            mControl.visibility = View.VISIBLE
            this@FloatingService.addToControl(view)
        }

        fun hideControl() {
            hideControlView()
        }

        /**
         * large chooses MATCH_PARENT or WRAP_CONTENT height. modal replaces the flags with
         * FLAG_WATCH_OUTSIDE_TOUCH plus FLAG_NOT_TOUCH_MODAL, otherwise the flags are
         * FLAG_NOT_FOCUSABLE, and nofocus adds the in-screen layout flags on top of either. For
         * example, (v, true, false, true) gives MATCH_PARENT height with NOT_FOCUSABLE,
         * LAYOUT_INSET_DECOR and LAYOUT_IN_SCREEN. The new params reach the window through
         * updateViewLayout in addToContainer.
         */
        fun showContainer(view: View, large: Boolean, modal: Boolean, nofocus: Boolean) {
            mContainer.visibility = View.VISIBLE

            wmContainerParams.height =
                if (large) WindowManager.LayoutParams.MATCH_PARENT else WindowManager.LayoutParams.WRAP_CONTENT

            wmContainerParams.flags =
                if (modal) WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL else WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE

            if (nofocus) {
                wmContainerParams.flags =
                    wmContainerParams.flags or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            }

            this@FloatingService.addToContainer(view)
        }

        fun hideContainer() {
            hideContainerView()
        }

        /**
         * Unlike hideContainer, this keeps the hosted view and leaves the window params alone, so
         * a single tap on the control can show the container again.
         */
        fun hideContainerOnly() {
            mContainer.visibility = View.GONE
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Order matters: addWindows reads mWindowManager and both param sets from
        // initLayoutParams, and setupTouchListener needs the controlWindowView that addWindows
        // inflates.
        initLayoutParams()
        addWindows()
        setupTouchListener()

        binder = FloatingBinder()

        Log.e("FloatingServer", "override fun onCreate() {")
    }

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        // Returning true here lets the detector keep tracking the gesture, which tap and
        // double-tap detection depend on.
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            ActivityLauncher.instance.launchActivity(this@FloatingService, targetClass)
            return super.onDoubleTap(e)
        }

        // Fires only once a double tap is ruled out. With a hosted view present it flips the
        // container between VISIBLE and GONE without removing the view; with an empty container it
        // launches targetClass instead.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (mContainer.childCount > 0) {
                if (mContainer.visibility == View.VISIBLE)
                    mContainer.visibility = View.GONE
                else
                    mContainer.visibility = View.VISIBLE
            } else
                ActivityLauncher.instance.launchActivity(this@FloatingService, targetClass)
            return super.onSingleTapConfirmed(e)
        }

        // Neither onFling nor onScroll moves the window; dragging is done in the touch listener in
        // setupTouchListener.
        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            return true
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            return false
        }

        override fun onContextClick(e: MotionEvent): Boolean {
            return super.onContextClick(e)
        }

        override fun onDoubleTapEvent(e: MotionEvent): Boolean {
            return super.onDoubleTapEvent(e)
        }

        override fun onLongPress(e: MotionEvent) {
            super.onLongPress(e)
        }

        override fun onShowPress(e: MotionEvent) {
            super.onShowPress(e)
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return super.onSingleTapUp(e)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        // Recreated on every call because addWindows inflates a new control view each time.
        gestureDetector = GestureDetectorCompat(controlWindowView.context, gestureListener)

        // ACTION_DOWN, ACTION_UP and ACTION_CANCEL always reach the detector. ACTION_MOVE reaches
        // it only once isDragging is true, so moves within the slop are not passed to it.
        controlWindowView.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downTime = System.currentTimeMillis()
                    downX = event.rawX.toInt()
                    downY = event.rawY.toInt()
                    animateScaleUp()
                    return@setOnTouchListener gestureDetector!!.onTouchEvent(event)

                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    animateScaleDown()
                    return@setOnTouchListener gestureDetector!!.onTouchEvent(event)
                }
                MotionEvent.ACTION_MOVE -> {

                    lastX = event.rawX.toInt()
                    lastY = event.rawY.toInt()

                    // Example: down at (500, 800), slop 16, control measured 120 by 120. A move to
                    // (520, 805) gives dx 20 > 16, so x = 520 - 60 = 460 and y = 805 - 120 = 685.
                    if (isDragging()) {
                        // Centre the control horizontally on the finger, keeping it above the touch point
                        wmControlParams.x = event.rawX.toInt() - (controlWindowView.measuredWidth / 2)
                        wmControlParams.y = event.rawY.toInt() - controlWindowView.measuredHeight
                        mWindowManager.updateViewLayout(controlWindowView, wmControlParams)
                        return@setOnTouchListener gestureDetector!!.onTouchEvent(event)
                    }
                    return@setOnTouchListener false
                }
                else -> {
                    return@setOnTouchListener false
                }
            }
        }
    }

    /**
     * Either axis alone past the scaled touch slop counts, measured from the ACTION_DOWN point. A
     * move that comes back within the slop of that point counts as not dragging again.
     */
    private fun isDragging(): Boolean {
        val touchSlop = ViewConfiguration.get(this).scaledTouchSlop
        val dx = Math.abs(downX - lastX)
        val dy = Math.abs(downY - lastY)
        return dx > touchSlop || dy > touchSlop
    }

    /**
     * Detaches the view from any earlier parent, gives it MATCH_PARENT params, replaces whatever
     * the frame held, then pushes the window params. If any step throws, the control window is
     * removed from the WindowManager.
     */
    private fun addToControl(view: View) {
        if (windowsPending) {
            addWindows()
            setupTouchListener()
        }

        try {
            // addView throws IllegalStateException for a view that still has a parent, so the view
            // is detached first.
            detachFromParent(view)

            view.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )

            mControl.removeAllViews()
            mControl.addView(view)

            mControl.visibility = View.VISIBLE

            // updateViewLayout throws when the window is not attached to the WindowManager, which
            // leads to the catch below.
            mWindowManager.updateViewLayout(controlWindowView, wmControlParams)

        } catch (e: Exception) {
            try {
                mWindowManager.removeView(controlWindowView)
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
    }

    /**
     * Same steps as addToControl, but for the container window, so the height and flags that
     * showContainer just wrote into wmContainerParams take effect here.
     */
    private fun addToContainer(view: View) {
        if (windowsPending) {
            addWindows()
            setupTouchListener()
        }

        try {
            detachFromParent(view)

            view.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )

            mContainer.removeAllViews()
            mContainer.addView(view)

            mContainer.visibility = View.VISIBLE

            mWindowManager.updateViewLayout(containerWindowView, wmContainerParams)
        } catch (e: Exception) {
            try {
                mWindowManager.removeView(containerWindowView)
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
    }

    /**
     * Removing the hosted view leaves childCount at 0, so the next single tap on the control
     * launches targetClass rather than re-showing the container.
     */
    private fun hideContainerView() {
        try {
            mContainer.removeAllViews()
            mContainer.visibility = View.GONE

            mWindowManager.updateViewLayout(containerWindowView, wmContainerParams)
        } catch (e: Exception) {
            try {
                mWindowManager.removeView(containerWindowView)
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
    }

    /**
     * Empties and hides the control frame while its window stays added, so a later showControl can
     * fill it again.
     */
    private fun hideControlView() {
        try {
            mControl.removeAllViews()
            mControl.visibility = View.GONE

            mWindowManager.updateViewLayout(controlWindowView, wmControlParams)
        } catch (e: Exception) {
            try {
                mWindowManager.removeView(controlWindowView)
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
    }

    private fun detachFromParent(view: View) {
        val parent = view.parent
        if (parent != null && parent is ViewGroup)
            parent.removeView(view)
    }

    /**
     * Inflates new container and control views on every call and reassigns the lateinit fields, so
     * the touch listener must be set up again on the new control view.
     */
    private fun addWindows() {
        val inflater = LayoutInflater.from(application)
        // Inflated with a null root, so the window's size comes from wmContainerParams.
        containerWindowView = inflater.inflate(WindowLayoutIds.layoutPrimaryId, null)
        mContainer = containerWindowView.findViewById<View>(WindowViewIds.primaryViewId) as FrameLayout

        try {
            mWindowManager.addView(containerWindowView, wmContainerParams)
            mWindowManager.updateViewLayout(containerWindowView, wmContainerParams)
        } catch (e: Exception) {
            try {
                mWindowManager.removeView(containerWindowView)
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
        controlWindowView = LayoutInflater.from(application).inflate(WindowLayoutIds.layoutSecondaryId, null)
        mControl = controlWindowView.findViewById<View>(WindowViewIds.secondaryViewId) as FrameLayout

        try {
            // The control starts at the right edge, halfway down. On a 1080 by 2340 display, x =
            // 1080 and y = 1170, measured from the top-left corner because of the START|TOP
            // gravity.
            val width = mWindowManager.defaultDisplay.width
            val height = mWindowManager.defaultDisplay.height

            wmControlParams.x = width
            wmControlParams.y = height / 2

            mWindowManager.addView(controlWindowView, wmControlParams)
            mWindowManager.updateViewLayout(controlWindowView, wmControlParams)
            windowsPending = false
        } catch (e: Exception) {
            try {
                mWindowManager.removeView(controlWindowView)
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
            // Only a failed control add sets this flag; a failed container add above leaves it as
            // it was.
            windowsPending = true
        }
    }

    /**
     * Returns TYPE_APPLICATION_OVERLAY from O onward and TYPE_PHONE on N_MR1. Below N_MR1 it
     * returns TYPE_PHONE when PermissionChecker reports overlay permission, else TYPE_TOAST.
     */
    private fun getWindowType(): Int {

        val type: Int

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else WindowManager.LayoutParams.TYPE_PHONE
        } else if (PermissionChecker.hasOverlayPermission()) {
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                else WindowManager.LayoutParams.TYPE_PHONE
            } else {
                WindowManager.LayoutParams.TYPE_PHONE
            }
        } else {
            type = WindowManager.LayoutParams.TYPE_TOAST
        }

        return type
    }

    /**
     * Both param sets share the window type, RGBA_8888 format and START|TOP gravity, so x and y
     * are offsets from the top-left corner. The control wraps its content, while the container
     * spans the full width.
     */
    private fun initLayoutParams() {
        this.mWindowManager = application.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        this.wmControlParams = WindowManager.LayoutParams().apply {
            type = getWindowType()
            format = PixelFormat.RGBA_8888

            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            gravity = Gravity.START or Gravity.TOP

            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }

        this.wmContainerParams = WindowManager.LayoutParams().apply {
            type = getWindowType()
            format = PixelFormat.RGBA_8888

            // showContainer replaces these flags
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            gravity = Gravity.START or Gravity.TOP

            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
    }
    /**
     * Grows the control view to 1.5 times its size over 100 ms on touch down. Separate animators
     * drive each axis, and only the Y animator carries a listener.
     */
    private fun animateScaleUp() {
        ObjectAnimator.ofFloat(
            controlWindowView,
            View.SCALE_X,
            1.0f, 1.5f
        ).apply {
            repeatCount = 0
            duration = 100
            interpolator = DecelerateInterpolator()
        }.start()
        ObjectAnimator.ofFloat(
            controlWindowView,
            View.SCALE_Y,
            1.0f, 1.5f
        ).apply {
            repeatCount = 0
            duration = 100
            interpolator = DecelerateInterpolator()
            addListener(ShowAnimatorListener())
        }.start()
    }

    /**
     * Returns the control view from 1.5 to 1.0 over 100 ms on ACTION_UP or ACTION_CANCEL, starting
     * slowly and speeding up.
     */
    private fun animateScaleDown() {
        ObjectAnimator.ofFloat(
            controlWindowView,
            View.SCALE_X,
            1.5f, 1.0f
        ).apply {
            repeatCount = 0
            duration = 100
            interpolator = AccelerateInterpolator()
        }.start()
        ObjectAnimator.ofFloat(
            controlWindowView,
            View.SCALE_Y,
            1.5f, 1.0f
        ).apply {
            repeatCount = 0
            duration = 100
            interpolator = AccelerateInterpolator()
            addListener(HideAnimatorListener())
        }.start()
    }

    /**
     * Every client receives the same FloatingBinder created in onCreate.
     */
    override fun onBind(intent: Intent): IBinder? {
        return binder
    }

    /**
     * Each removal has its own try block, so a window that was never added, or was already removed
     * in a catch, does not stop the other from being removed.
     */
    override fun onDestroy() {
        super.onDestroy()

        try {
            mWindowManager.removeView(controlWindowView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            mWindowManager.removeView(containerWindowView)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        Log.e("FloatingServer", "override fun onDestroy() {")
    }
}
