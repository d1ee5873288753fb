/*
 * Shows a dialog whose message is a string resource template filled with the count given at
 * construction; its ok button is wired to a GettingBesttiesClickListener that receives the dialog
 * itself.
 */
package com.bratevex.master.ui.getcoin.dialog

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import base.BaseBindingDialog
import com.bratevex.master.databinding.DialogGettingBesttiesBinding
import com.flashmax.proxy.R
import listener.GettingBesttiesClickListener

class GettingBesttiesDialog(private val count: Int) : BaseBindingDialog<DialogGettingBesttiesBinding>() {

    override fun getBindingFactory(): (LayoutInflater, ViewGroup?, Boolean) -> DialogGettingBesttiesBinding {
        return DialogGettingBesttiesBinding::inflate
    }

    override fun bindView(binding: ViewBinding?) {
        binding as DialogGettingBesttiesBinding

        binding.ok.setOnClickListener(GettingBesttiesClickListener(this))
        val str = requireContext().getText(R.string.getting_bestties_message)
        // expandTemplate puts the count's decimal text where the template has ^1; for example,
        // count 5 gives "5" there.
        val content = TextUtils.expandTemplate(str, count.toString())
        binding.gettingBesttiesText.text = content
    }
}
