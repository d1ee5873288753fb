/*
 * Shows a one-button dialog whose ok button is handed to a OneHourClickListener together with this
 * dialog and 0.
 */
package com.bratevex.master.ui.getcoin.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import base.BaseBindingDialog
import com.bratevex.master.databinding.DialogOneHourBinding
import listener.OneHourClickListener

class OneHourDialog : BaseBindingDialog<DialogOneHourBinding>() {
    companion object {
        const val DEFAULT_ARG: Int = 0
    }

    override fun getBindingFactory(): (LayoutInflater, ViewGroup?, Boolean) -> DialogOneHourBinding {
        return DialogOneHourBinding::inflate
    }

    override fun bindView(binding: ViewBinding?) {
        // An unchecked cast: a null binding or a binding of another type throws here.
        binding as DialogOneHourBinding
        binding.ok.setOnClickListener(OneHourClickListener(this, 0))
    }
}
