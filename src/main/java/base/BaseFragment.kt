package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** A fragment whose view is the binding made by [viewBindingFactory], handed to [initView] once the view exists. */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    abstract val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> VB

    private var binding: VB? = null

    abstract fun initView(viewBinding: ViewBinding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        viewBindingFactory(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = initView(binding!!)
}
