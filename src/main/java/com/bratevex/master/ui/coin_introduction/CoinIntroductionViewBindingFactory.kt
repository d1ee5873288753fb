/*
 * Builds ActivityCoinIntroductionBinding by inflating activity_coin_introduction and looking up
 * button, header and message in turn, each only if the one before was found. A null lookup falls
 * through to a NullPointerException that names the missing view.
 */
package com.bratevex.master.ui.coin_introduction

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.bratevex.master.databinding.ActivityCoinIntroductionBinding
import com.flashmax.proxy.R

internal object CoinIntroductionViewBindingFactory : Function1<LayoutInflater,
        ActivityCoinIntroductionBinding> {

    override fun invoke(inflater: LayoutInflater): ActivityCoinIntroductionBinding {
        val root: View = inflater.inflate(R.layout.activity_coin_introduction, null, false)
        // i is reassigned before each lookup, so after a failure it holds the missing view's ID.
        // For example, it holds R.id.header when button exists but header does not.
        var i: Int = R.id.button
        val button: Button? = ViewBindings.findChildViewById(root, i)
        if (button != null) {
            i = R.id.header
            val header: ImageView? = ViewBindings.findChildViewById(root, i)
            if (header != null) {
                i = R.id.message
                val message: TextView? = ViewBindings.findChildViewById(root, i)
                if (message != null) {
                    // The cast assumes the layout's root is a ConstraintLayout and throws
                    // ClassCastException otherwise.
                    return ActivityCoinIntroductionBinding(root as ConstraintLayout,
                        button,
                        header,
                        message)
                }
            }
        }
        val name: String = root.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: ".plus(name))
    }

}
