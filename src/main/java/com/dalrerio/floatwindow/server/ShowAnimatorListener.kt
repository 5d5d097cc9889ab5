/*
 * Animator listener attached to the control's grow animation on touch down; every callback is
 * empty, so it adds no behaviour.
 */
package com.dalrerio.floatwindow.server

import android.animation.Animator

class ShowAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {

    }
}
