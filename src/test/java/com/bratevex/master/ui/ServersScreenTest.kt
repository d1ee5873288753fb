/*
 * Robolectric tests of the servers screen: its free and VIP pages, group titles with per-server
 * rows, pull-to-refresh, and what picking a server does when disconnected or connected. open waits
 * for VpnManager's premium groups before it builds the activity. page waits until a page's
 * fragment list shows a given name, since both lists fill asynchronously. Each pick is checked
 * through the activity's result code, its finishing state and VpnManager.selectedServer.
 */
package com.bratevex.master.ui

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bratevex.master.manager.VpnManager
import com.bratevex.master.ui.servers.ServersActivity
import com.bratevex.master.ui.subscribe.SubscribeActivity
import com.bratevex.vpncore.base.VPN
import com.flashmax.proxy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import vpn.VpnStateHolder

@RunWith(RobolectricTestRunner::class)
class ServersScreenTest : ScreenTestBase() {
    private val vpnManager = get<VpnManager>()

    private fun open(): ServersActivity {
        until { vpnManager.premiumVpsGroups.value.isNotEmpty() }
        return Robolectric.buildActivity(ServersActivity::class.java).setup().get()
    }

    // The list of page [index], once it shows [name].
    private fun page(activity: ServersActivity, index: Int, name: String): RecyclerView {
        // Pager page fragments are found under the tag "f" plus their index. The lambda is
        // evaluated again on each check because neither the fragment nor its view may exist yet.
        val list = { activity.supportFragmentManager.findFragmentByTag("f$index")?.view?.findViewById<RecyclerView>(R.id.servers) }
        until { list()?.let { name in texts(it) } == true }
        return list()!!
    }

    @Test
    fun pagesListGroupsRefreshAndPickAServer() {
        val activity = open()
        val free = page(activity, 0, "Unreachable")
        // group title, then each server with its name, usage and latency
        val local = texts(free).dropWhile { it != "Local" }
        assertEquals(listOf("Local", "Local A", "20%"), local.take(3))
        assertTrue(local[3].endsWith("ms"))
        assertTrue(listOf("Other", "Unreachable", "90%").all { it in texts(free) })

        // Clicking the "VIP" tab moves the pager to page 1, which lists the premium group.
        viewWithText(activity.binding.indicator, "VIP").performClick()
        assertEquals(listOf("Premium", "Premium A", "10%"), texts(page(activity, 1, "Premium A")).dropWhile { it != "Premium" }.take(3))

        // pull-to-refresh fetches the list again
        vpnManager.vpsGroups.value = emptyList()
        val swipe = free.parent as SwipeRefreshLayout
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Waits for the rows to come back and for the spinner to stop.
        until { "Local A" in texts(free) && !swipe.isRefreshing }

        // disconnected: the pick is returned to home at once
        clickRow(free, "Local B")
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        assertEquals("Local B", vpnManager.selectedServer.value?.name)
    }

    @Test
    fun connectedPickAsksFirstAndVipNeedsCoinsOrPremium() {
        // While connected, a pick opens a dialog that cannot be cancelled. Negative keeps the
        // screen open; positive finishes it and selects the server.
        VpnStateHolder.update(VPN.VPNState.CONNECTED)
        val activity = open()
        val free = page(activity, 0, "Local A")

        clickRow(free, "Local A")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(activity.isFinishing)
        clickRow(free, "Local A")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)
        assertEquals("Local A", vpnManager.selectedServer.value?.name)

        // A fresh screen switches to the VIP page. Picking a premium server in this setup starts
        // the subscribe screen with entrance "VIPServerPage" and leaves the servers screen open.
        val vip = open()
        vip.binding.vpsContainer.currentItem = 1
        clickRow(page(vip, 1, "Premium A"), "Premium A")
        val subscribe = shadowOf(vip).nextStartedActivity
        assertEquals(SubscribeActivity::class.java.name, subscribe.component!!.className)
        assertEquals("VIPServerPage", subscribe.getStringExtra("entrance"))
        assertFalse(vip.isFinishing)
    }
}
