/*
 * Animates Conductor controller changes by sliding views horizontally. On push, the old view
 * drifts a quarter of its width left while the new one slides in from the right, raised above it;
 * on pop, the movements run in reverse. getAnimator builds the animators, and resetFromView clears
 * the offsets and elevation it set.
 */
package com.mellania.QKSMS.common

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.changehandler.AnimatorChangeHandler
import com.mellania.QKSMS.common.util.sorting5.dpToPx

/**
 * A horizontal slide transition.
 */
class SlideTransition : AnimatorChangeHandler(animationDuration, true) {

    companion object {
        /**
         * Milliseconds, passed to the superclass constructor for every transition.
         */
        const val animationDuration = 250L
    }

    protected override fun getAnimator(
        container: ViewGroup,
        from: View?,
        to: View?,
        isPush: Boolean,
        forward: Boolean
    ): Animator {
        val animatorSet = AnimatorSet().apply {
            interpolator = DecelerateInterpolator()
        }

        if (isPush) {
            if (from != null) {
                // Float division by four, so a 1080-pixel view moves to -270.
                val animRight = from.width.toFloat() / 2 / 2
                val animLeft = -animRight
                animatorSet.play(ObjectAnimator.ofFloat(from, View.TRANSLATION_X, animLeft))
            }

            if (to != null) {
                // Raise the new controller above the "from" view
                to.translationZ = dpToPx(8, to.context).toFloat()
                animatorSet.play(ObjectAnimator.ofFloat(to, View.TRANSLATION_X, to.width.toFloat(), 0f))
            }
        } else {
            if (from != null) {
                // Move the old controller above the "to" view
                from.translationZ = dpToPx(8, from.context).toFloat()
                animatorSet.play(ObjectAnimator.ofFloat(from, View.TRANSLATION_X, from.width.toFloat()))
            }

            if (to != null) {
                val toBase = from?.translationX ?: 0f
                // The incoming view starts a quarter of its own width left of the outgoing view's
                // current offset. That quarter uses integer division, so a 1081-pixel width gives
                // 270.
                animatorSet.play(ObjectAnimator.ofFloat(to, View.TRANSLATION_X, toBase - to.width / 2 / 2, 0f))
            }
        }

        return animatorSet
    }

    override fun copy(): ControllerChangeHandler {
        // The handler keeps no state of its own, so a fresh instance is an equivalent copy.
        return SlideTransition()
    }

    protected override fun resetFromView(from: View) {
        // Undoes the translation and elevation set in getAnimator, so the view carries no offset
        // when it is shown again.
        from.translationX = 0f
        from.translationZ = 0f
    }
}
