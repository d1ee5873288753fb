package ghost

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

/** Moves the ghost to the animator's value and redraws it. */
class GhostUpdateListener(private val view: GhostView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.animatedValue = animation.animatedValue as Float
        view.invalidate()
    }
}

/** Puts the ghost back at rest when its animation ends or is cancelled. */
class GhostAnimatorListener(private val view: GhostView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) = view.resetAnim()
}
