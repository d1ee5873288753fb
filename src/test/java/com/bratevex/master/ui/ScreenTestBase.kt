package com.bratevex.master.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendStandIn
import com.bratevex.master.App
import com.bratevex.vpncore.base.VPN
import core.AppScope
import kotlinx.coroutines.job
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vpn.VpnStateHolder

/** The real App against the backend stand-in; helpers to wait and to read the screens. */
abstract class ScreenTestBase {
    companion object {
        lateinit var backend: BackendStandIn

        // Runs before Robolectric creates App, so App's API and loops go to the stand-in.
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendStandIn(0).apply { pointSettingsHere() }
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.close()
    }

    val app = RuntimeEnvironment.getApplication() as App

    inline fun <reified T : Any> get(): T = app.component.get(T::class.java)

    // Work a test left on the app scope (a disconnect, a countdown) must not reach the next test's state.
    @After
    fun disconnected() {
        AppScope.coroutineContext.job.children.forEach { it.cancel() }
        VpnStateHolder.update(VPN.VPNState.IDLE)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper (frames included) until [condition] holds, at most 10 s. */
    fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        check(condition()) { "condition not reached" }
    }

    /** The visible texts under [view], in layout order. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { view.visibility == View.VISIBLE && it.isNotEmpty() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The last view under [root] showing [text]. */
    fun viewWithText(root: View, text: String): View =
        ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.last { (it as TextView).text == text }

    /** Clicks the row (the nearest clickable parent) of the last view showing [text]. */
    fun clickRow(root: View, text: String) =
        generateSequence(viewWithText(root, text)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
}
