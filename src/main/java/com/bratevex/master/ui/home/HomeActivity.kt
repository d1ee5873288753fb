/*
 * Runs the home screen of a VPN client: a navigation drawer, a connect button, server and
 * coin-timer displays, and ad slots. initView wires the click listeners and starts lifecycle-bound
 * coroutines that collect flows from HomeViewModel (VPN state, server, coin model, billing and ad
 * state) and redraw the bound views. Connect-button clicks pass through a single actor. It either
 * asks through a suspending dialog whether to disconnect, or shows the connect interstitial and
 * then calls VpnPresenter.connect. The lifecycle callbacks log analytics, load the native ad on
 * start, refresh the view model on restart and drop a connection still in progress on stop;
 * showHomeReshowAd caps its interstitial per calendar day with counters kept in CacheStore.
 */
package com.bratevex.master.ui.home

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import com.bratevex.ad.common.AdSize
import com.bratevex.master.common.VpnPresenter
import com.bratevex.master.ext.loadNativeAd
import com.bratevex.master.ext.playSegment
import com.bratevex.master.ext.showAd
import com.bratevex.network.model.CoinModel
import com.bratevex.vpncore.base.VPN
import com.flashmax.proxy.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import actions.ClickHandler
import adconfig.AdConfig
import ads.AdPlacement
import com.bratevex.master.databinding.ActivityHomeBinding
import com.bratevex.master.databinding.ContentMainBinding
import app.ui.home.AboutClickListener
import app.ui.home.BaseHomeActivity
import app.ui.home.CoinIntroClickListener
import app.ui.home.ConfirmNegativeListener
import app.ui.home.ConfirmPositiveListener
import app.ui.home.DrawerOpenClickListener
import app.ui.home.FeedbackClickListener
import app.ui.home.MultiActionClickListener
import app.ui.home.PrivacyClickListener
import app.ui.home.SubscribeClickListener
import app.ui.home.TermsClickListener
import common.ButtonClickListener
import logging.Logger2
import navigation.NavigationClickListener
import app.settings.CacheStore
import app.settings.GlobalConfig
import settings.dateFormat

@SuppressLint("SetTextI18n")
@AndroidEntryPoint
class HomeActivity : BaseHomeActivity<ActivityHomeBinding>() {

    @Inject
    lateinit var vpnPresenter: VpnPresenter

    @Inject
    lateinit var preferences: CacheStore

    val viewModel by viewModels<HomeViewModel>()

    /**
     * Registered as a field initializer because an activity may register for results only before
     * it reaches STARTED; ServersResultListener receives each returned result.
     */
    val requestLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ServersResultListener(this))

    override val viewBindingFactory: (LayoutInflater) -> ActivityHomeBinding =
        ActivityHomeBinding::inflate

    override fun initView(binding: ActivityHomeBinding) {
        Logger2.d("进入首页")
        binding.drawerLayout.setStatusBarBackground(null)

        val navBinding = binding.navView
        navBinding.drawerButton.setOnClickListener(DrawerOpenClickListener(this))
        navBinding.feedback.setOnClickListener(FeedbackClickListener(this))
        navBinding.about.setOnClickListener(AboutClickListener(this))
        navBinding.privacy.setOnClickListener(PrivacyClickListener(this))
        navBinding.terms.setOnClickListener(TermsClickListener(this))
        // 订阅状态
        val billingState = viewModel.billingState
        lifecycleScope.launch {
            lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                billingState.collect {
                    navBinding.goPremium.isVisible = !it
                    navBinding.goPremium.isVisible = false
                }
            }
        }
        navBinding.goPremium.setOnClickListener(MultiActionClickListener(this, 0))
        // A connection opens the report after the connect ad
        lifecycleScope.launch { collectHomeEvents() }

        val contentBinding = binding.mainView
        contentBinding.menuButton.setOnClickListener(ClickHandler(this, 1))
        contentBinding.proAction.setOnClickListener(SubscribeClickListener(this))
        contentBinding.coinIntro.setOnClickListener(CoinIntroClickListener(this))

        // 连接按钮的点击按顺序逐个处理
        val vpnButtonActor = lifecycleScope.actor<View>(Dispatchers.Main.immediate) {
            // The actor takes clicks from its channel one at a time on the main thread, so a later
            // tap is handled only after the dialog or ad call of the earlier one has returned. The
            // VPN state is read fresh with first() for every click.
            for (event in channel) {
                if (viewModel.vpnState.first() == VPN.VPNState.CONNECTED) {
                    // Disconnects only when the dialog resumes with true; cancel resumes with
                    // false and the loop waits for the next click.
                    if (showDisconnectDialog()) {
                        vpnPresenter.disconnect()
                    }
                } else {
                    showConnectAd {
                        // connect runs in its own coroutine, started from the ad's finish callback
                        // rather than inside the actor.
                        lifecycleScope.launch { vpnPresenter.connect(this@HomeActivity) }
                    }
                }
            }
        }
        contentBinding.vpnButton.setOnClickListener(ButtonClickListener(vpnButtonActor))
        contentBinding.navigationButton.setOnClickListener(NavigationClickListener(this, 1))

        // 链接状态改变
        lifecycleScope.launch {
            // Collected while at least CREATED rather than STARTED, so status and button updates
            // keep running while the activity is stopped. collectLatest cancels a running
            // onStateChange when a new state arrives, and that cancellation is what ends its
            // animation loops.
            lifecycle.whenStateAtLeast(Lifecycle.State.CREATED) {
                viewModel
                    .vpnState
                    .collectLatest { state ->
                        onStateChange(contentBinding, state)
                    }
            }
        }

        // 服务器
        lifecycleScope.launch {
            lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                // A new ServerIconCollector is created for every server value and handed that
                // value.
                viewModel
                    .server
                    .collect { server ->
                        ServerIconCollector(this@HomeActivity, contentBinding).emit(server)
                    }
            }
        }

        lifecycleScope.launch {
            lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                viewModel.coinModel.collect { coinModel ->
                    CoinTimerCollector(contentBinding, this@HomeActivity).emit(coinModel)
                    // The collector suspends for 10 seconds after each coin model before it takes
                    // the next one, so this flow redraws at most once per 10 seconds.
                    delay(10000)
                }
            }
        }
        lifecycleScope.launch {
            lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                // Reads the coin model's current value instead of collecting it, so this path
                // recomputes the add-time layout only on billing changes.
                viewModel.billingState.collect { billingState ->
                    updateAddTimeLayout(contentBinding, viewModel.coinModel.value, billingState)
                }
            }
        }
        lifecycleScope.launch {
            lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                viewModel.adState.collect {
                    // An ad-state change redraws the coin timer with the current coin model, using
                    // the same collector type as the coinModel flow.
                    CoinTimerCollector(contentBinding, this@HomeActivity).emit(viewModel.coinModel.value)
                }
            }
        }

        // 检查广告开关
        lifecycleScope.launch {
            adConfig()
        }
    }

    /**
     * 检查广告开关: the ad switch of the last config fetched
     */
    private fun adConfig() {
        // Sets the global ad switch to null when no config has been cached yet.
        GlobalConfig.adState.value = preferences.cacheConfig?.adState
    }

    /**
     * 根据连接状态更新状态文字与按钮动画
     */
    suspend fun onStateChange(contentBinding: ContentMainBinding, state: VPN.VPNState) {
        // The animation treats progress 0 to 0.73 as the connecting loop and 0.73 to 1 as the
        // connected finish. The CONNECTING and DISCONNECTING branches loop until this coroutine is
        // cancelled, which happens when collectLatest in initView receives the next state.
        when (state) {
            // IDLE and ERROR share the static button and differ only in status text; NOT_CONNECTED
            // and CONNECT_FAIL recurse into these two branches.
            VPN.VPNState.IDLE, VPN.VPNState.ERROR -> {
                contentBinding.vpnStatus.setText(
                    if (state == VPN.VPNState.IDLE)
                        R.string.vpn_status_info_idle
                    else
                        R.string.vpn_status_info_fail
                )
                contentBinding.vpnButtonConnecting.isVisible = false
                contentBinding.vpnButtonStatic.isVisible = true
            }

            VPN.VPNState.CONNECTING -> {
                contentBinding.vpnStatus.setText(R.string.vpn_status_info_connecting)
                contentBinding.vpnButtonConnecting.isVisible = true
                contentBinding.vpnButtonStatic.isVisible = false
                do {
                    contentBinding.vpnButtonConnecting.playSegment(0f, 0.73f, 1f)
                } while (coroutineContext.isActive)
            }

            VPN.VPNState.CONNECTED -> {
                contentBinding.vpnStatus.setText(R.string.vpn_status_info_connected)
                contentBinding.vpnButtonConnecting.isVisible = true
                contentBinding.vpnButtonStatic.isVisible = false
                contentBinding.vpnButtonConnecting.playSegment(0.73f, 1f, 1f)
            }

            VPN.VPNState.DISCONNECTING -> {
                contentBinding.vpnStatus.setText(R.string.vpn_status_info_disconnecting)
                contentBinding.vpnButtonConnecting.isVisible = true
                contentBinding.vpnButtonStatic.isVisible = false
                // If the connected part has played, for example to progress 0.9, it is first
                // played back from 0.9 down to 0.73 with -1f, so the reverse loop below starts
                // from the boundary.
                if (contentBinding.vpnButtonConnecting.progress > 0.73f)
                    contentBinding.vpnButtonConnecting.playSegment(
                        0.73f,
                        contentBinding.vpnButtonConnecting.progress,
                        -1f
                    )

                // The do-while plays the segment once before it checks isActive.
                do {
                    contentBinding.vpnButtonConnecting.playSegment(0f, 0.73f, -1f)
                } while (coroutineContext.isActive)
            }

            VPN.VPNState.NOT_CONNECTED -> onStateChange(contentBinding, VPN.VPNState.IDLE)

            VPN.VPNState.CONNECT_FAIL -> onStateChange(contentBinding, VPN.VPNState.ERROR)

            else -> {
            }
        }
    }

    /**
     * 更新增加时间的布局显示
     * 仅当配置开启、[vipModel] 不为 null 且 [vipStatus] 为 false 时显示按钮
     */
    fun updateAddTimeLayout(binding: ContentMainBinding, vipModel: CoinModel?, vipStatus: Boolean = false) {
        // Only an ad state of exactly true counts, so null hides the layout. Example: ad state
        // true, coin model present and vipStatus false give a visible layout; vipStatus true hides
        // it. vipStatus defaults to false when callers omit it.
        val showByConfig = viewModel.adState.value == true
        binding.addTimeLayout.isVisible = showByConfig && vipModel != null && !vipStatus
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result with this request code triggers the reshow interstitial; other codes go
        // only to the superclass.
        if (requestCode == 999999) {
            showHomeReshowAd()
        }
    }

    override fun onRestart() {
        // onRestart runs only when the activity returns from stopped, never on first launch, so
        // onForeground fires each time the screen comes back after being hidden.
        super.onRestart()

        // 回到前台
        viewModel.onForeground()
    }

    override fun onStart() {
        super.onStart()

        // Logged on every start, including each return from the background.
        Firebase.analytics.logEvent("Homepage_impression", null)

        // isAdFree comes from the base class; while it is false, a small native ad is loaded into
        // the content's ad slot on each start.
        if (!isAdFree) {
            loadNativeAd(
                this,
                "Home",
                AdPlacement.NATIVE,
                binding.mainView.adLayout,
                AdSize.Small,
                AdConfig.nativeAdOptions
            )
        }
    }

    /**
     * 连接中时离开界面主动断开连接
     */
    override fun onStop() {
        super.onStop()
        if (vpnPresenter.isConnecting()) {
            // lifecycleScope stays active while the activity is only stopped, so the disconnect is
            // not cancelled by the stop itself.
            lifecycleScope.launch {
                vpnPresenter.disconnect()
            }
        }
    }

    override fun onBackPressed() {
        // Sends the task to the background instead of finishing, so the activity and its
        // collectors stay alive.
        moveTaskToBack(true)
    }

    /**
     * 展示首页返回广告，同一天内展示次数不超过配置上限，根据 [homeReshowAdTime] 判定日期
     */
    fun showHomeReshowAd() {
        // isConfigShow is true when the stored date equals today's formatted date; the cap applies
        // only then, and only when the limit is positive. Example: limit 3, stored date today and
        // count 3 give isOverCount true, so no ad is shown. An earlier stored date or a limit of 0
        // lets the ad through.
        val isConfigShow = preferences.homeReshowAdTime == dateFormat.format(System.currentTimeMillis())
        val limit = GlobalConfig.homeReshowAdLimit
        val isOverCount = isConfigShow && limit > 0 && preferences.homeReshowAdCount >= limit
        if (!isOverCount) {
            showAd(
                this,
                null,
                AdPlacement.INTERSTITIAL
            ) {
            }.also {
                // showAd's Boolean result decides whether the show is counted. A new day stores
                // today's date and starts the count at 1; on the same day the count goes up by
                // one, for example from 2 to 3.
                if (it) {
                    val homeReshowAdTime =
                        dateFormat.format(System.currentTimeMillis())
                    if (preferences.homeReshowAdTime == homeReshowAdTime) {
                        val count = preferences.homeReshowAdCount + 1
                        preferences.homeReshowAdCount = count
                    } else {
                        preferences.homeReshowAdTime = homeReshowAdTime
                        preferences.homeReshowAdCount = 1
                    }
                }
            }
        }
    }

    /**
     * 显示连接广告
     */
    fun showConnectAd(onFinish: () -> Unit) {
        // onFinish is passed as showAd's callback, so the caller's follow-up runs from there; the
        // display is logged only when showAd returns true.
        val result = showAd(this, "Connect", AdPlacement.INTERSTITIAL) {
            onFinish()
        }
        if (result) {
            Firebase.analytics.logEvent("Connect_display", null)
        }
    }

    /**
     * 显示断开连接提示
     */
    suspend fun showDisconnectDialog(): Boolean = suspendCancellableCoroutine { cont ->
        val builder = MaterialAlertDialogBuilder(this)
        // The dialog is not cancelable, so the coroutine resumes only through the positive or
        // negative listener, or through cancellation.
        builder.setCancelable(false)
        builder.setTitle(R.string.disconnect)
        builder.setMessage(R.string.disconnect_info)
        builder.setPositiveButton(
            R.string.disconnect,
            ConfirmPositiveListener(cont)
        )
        builder.setNegativeButton(
            R.string.cancel,
            ConfirmNegativeListener(cont)
        )
        val dialog = builder.create()
        // If show throws, the continuation resumes with that exception and the caller's suspension
        // point rethrows it.
        try {
            dialog.show()
        } catch (e: Exception) {
            cont.resumeWith(Result.failure(e))
        }
        // When the waiting coroutine is cancelled, for example when lifecycleScope ends on
        // destroy, the dialog is dismissed so it does not outlive the wait.
        cont.invokeOnCancellation {
            dialog.dismiss()
        }
    }
}
