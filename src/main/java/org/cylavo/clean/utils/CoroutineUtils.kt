/*
 * Turns view animations into suspend functions: each one builds and starts the animator, then
 * suspends the caller until the animation ends.
 */
package org.cylavo.clean.utils

import android.animation.Animator
import android.view.ViewPropertyAnimator
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal suspend fun suspendAnimateProperty(animation: () -> ViewPropertyAnimator) =
    suspendCoroutine<Unit> { continuation ->
        animation().withEndAction { continuation.resume(Unit) }.start()
    }


internal suspend fun suspendAnimate(animation: () -> Animator) = suspendCoroutine<Unit> {
    with(animation()) {
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) = Unit
            // Animator also calls onAnimationEnd after a cancel, so a cancelled animation still
            // resumes the caller; cancelling the coroutine does not end the wait.
            override fun onAnimationEnd(animator: Animator) = it.resume(Unit)
            override fun onAnimationCancel(animator: Animator) = Unit
            override fun onAnimationStart(animator: Animator) = Unit
        })
        start()
    }
}
