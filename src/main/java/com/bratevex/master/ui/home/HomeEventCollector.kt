package com.bratevex.master.ui.home

import android.content.Intent
import com.bratevex.master.ui.report.ReportActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] that reacts to [HomeViewModel.Event] emissions inside [HomeActivity].
 *
 * Both events start [ReportActivity] for a result through [HomeActivity.showConnectAd].
 *
 * @param activity Host [HomeActivity].
 */
class HomeEventCollector(
    private val activity: HomeActivity
) : FlowCollector<HomeViewModel.Event> {

    /**
     * Handles [event] inside the activity.
     *
     * @param event [HomeViewModel.Event] emitted by [HomeViewModel.events].
     */
    override suspend fun emit(event: HomeViewModel.Event) {
        when (event) {
            HomeViewModel.Event.GoReport -> {
                // ReportActivity starts only once the ad's finishAction runs, not when the event
                // arrives.
                activity.showConnectAd(onFinish = {
                    val intent = Intent(activity, ReportActivity::class.java)
                    activity.startActivityForResult(intent, 999999)
                })
            }
            // Handled exactly like GoReport with the same request code, so the result cannot
            // tell the two events apart.
            HomeViewModel.Event.GoReportAndAd -> {
                activity.showConnectAd(onFinish = {
                    val intent = Intent(activity, ReportActivity::class.java)
                    activity.startActivityForResult(intent, 999999)
                })
            }
            // The connect ad is shown by the VPN button itself.
            HomeViewModel.Event.ShowAd -> {}
        }
    }
}
