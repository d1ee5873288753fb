/*
 * Hosts a pager of server lists with a page indicator. The toolbar's back icon closes the screen.
 * Its menu action disconnects the VPN and asks the view model to fetch the server list again.
 * Swiping is turned off and the indicator is hidden, so pages change only when code moves the
 * pager.
 */
package com.bratevex.master.ui.servers

import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bratevex.master.common.VpnPresenter
import com.bratevex.master.databinding.ActivityServersBinding
import com.flashmax.proxy.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import pagerindicator.ViewPagerIndicatorListener
import serverui.HiltServersActivity
import serverui.ServersIndicatorAdapter
import serverui.ServersPagerAdapter

class ServersActivity : HiltServersActivity<ActivityServersBinding>() {
    @Inject
    lateinit var vpnPresenter: VpnPresenter

    private val viewModel by viewModels<ServersViewModel>()

    override fun getBindingFactory(): (LayoutInflater) -> ActivityServersBinding {
        return ActivityServersBinding::inflate
    }

    override fun initView(binding: ActivityServersBinding) {

        binding.toolbar.apply {
            setNavigationOnClickListener {
                finish()
            }
            setOnMenuItemClickListener {
                // The disconnect and the refresh are launched separately, so nothing here makes
                // the fetch wait for the disconnect to finish.
                lifecycleScope.launch { vpnPresenter.disconnect() }
                viewModel.refresh()
                // Returning true marks the menu click as handled.
                true
            }
        }

        binding.vpsContainer.adapter = ServersPagerAdapter(this)
        binding.indicator.setBackgroundResource(R.drawable.round_indicator_bg)
        binding.indicator.navigator = CommonNavigator(this).also {
            it.adapter = ServersIndicatorAdapter(this, binding)
        }
        // The page-change callback keeps the indicator in step with the pager's current page.
        binding.vpsContainer.registerOnPageChangeCallback(ViewPagerIndicatorListener(binding.indicator))
        binding.indicator.isVisible = false
        binding.vpsContainer.isUserInputEnabled = false
    }
}
