/*
 * Shows a frameless, transparent dialog with a looping loading animation that the user cannot
 * dismiss. On setup it tears down any animator the loading view already holds, then builds a new
 * one and passes the view to update and lifecycle listeners.
 */
package com.bratevex.master.ui.common

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.DialogFragment
import base.BaseBindingDialog
import com.bratevex.master.databinding.DialogLoadingBinding
import com.flashmax.proxy.R
import ghost.GhostAnimatorListener
import ghost.GhostUpdateListener

class LoadingDialog : BaseBindingDialog<DialogLoadingBinding>() {
    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> DialogLoadingBinding =
        DialogLoadingBinding::inflate

    init {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_BrateVex_Dialog_Transparent)
        // Back presses and outside touches do nothing, so whoever shows the dialog must also
        // dismiss it.
        isCancelable = false
    }

    override fun setupView(binding: DialogLoadingBinding) {
        val ghost = binding.loadingView
        // Stop and reset any animation that is still attached before starting a new one
        if (ghost.valueAnimator != null) {
            ghost.clearAnimation()
            ghost.valueAnimator.repeatCount = 0
            ghost.valueAnimator.cancel()
            ghost.valueAnimator.end()
            ghost.resetAnim()
        }
        ghost.valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
        ghost.valueAnimator.duration = 500L
        ghost.valueAnimator.interpolator = LinearInterpolator()
        // With REVERSE, one 500 ms pass runs from 0 to 1 and the next runs back from 1 to 0. A
        // full swing therefore takes 1000 ms, and the animation never stops on its own.
        ghost.valueAnimator.repeatCount = ValueAnimator.INFINITE
        ghost.valueAnimator.repeatMode = ValueAnimator.REVERSE
        ghost.valueAnimator.addUpdateListener(GhostUpdateListener(ghost))
        ghost.valueAnimator.addListener(GhostAnimatorListener(ghost))
        if (!ghost.valueAnimator.isRunning) {
            ghost.animatedValue = -2.0f
            ghost.valueAnimator.start()
        }
    }
}
