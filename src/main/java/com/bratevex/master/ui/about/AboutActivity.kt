/*
 * Shows the about screen. The binding comes from AboutViewBindingFactory, and initView makes the
 * toolbar's navigation button close the screen and fills the version text with the installed
 * package's versionName.
 */
package com.bratevex.master.ui.about

import android.view.LayoutInflater
import base.BaseActivity
import com.bratevex.master.databinding.ActivityAboutBinding
import com.flashmax.proxy.R

class AboutActivity : BaseActivity<ActivityAboutBinding>() {

    override val viewBindingFactory: (LayoutInflater) -> ActivityAboutBinding
        get() = AboutViewBindingFactory

    override fun initView(binding: ActivityAboutBinding) {
        with(binding) {
            toolbar.setNavigationOnClickListener { finish() }
            // Flags of 0 ask for only the basic package info, and the query is for this app's own
            // package.
            val packageInfo = packageManager.getPackageInfo(packageName, DEFAULT_INT)
            version.text = getString(R.string.version_s, packageInfo.versionName)
        }
    }

    companion object {
        private const val DEFAULT_INT = 0
    }
}
