/*
 * Builds the dialog's view from a binding factory in onCreateView, then passes the new binding to
 * setupView, whose default hands it on to bindView, an empty hook.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/** A dialog whose content is the binding made by [viewBindingFactory] (or [getBindingFactory]), set up in [setupView]. */
abstract class BaseBindingDialog<VB : ViewBinding> : DialogFragment() {
    open val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> VB
        get() = getBindingFactory()

    open fun getBindingFactory(): (LayoutInflater, ViewGroup?, Boolean) -> VB = viewBindingFactory

    open fun setupView(binding: VB) = bindView(binding)

    open fun bindView(binding: ViewBinding?) {}

    /**
     * Inflated with attachToParent false, since the returned root is attached by the fragment
     * machinery.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        viewBindingFactory(inflater, container, false).also { setupView(it) }.root
}
