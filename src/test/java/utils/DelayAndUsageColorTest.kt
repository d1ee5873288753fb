package utils

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.flashmax.proxy.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DelayAndUsageColorTest {
    private val context = RuntimeEnvironment.getApplication()
    private fun color(id: Int) = ContextCompat.getColor(context, id)

    @Test
    fun latencyAndUsageShowInTheirColours() {
        val view = TextView(context)
        for (none in listOf(null, 999)) {
            view.visibility = View.VISIBLE
            view.applyDelayColor(none)
            assertEquals(View.INVISIBLE, view.visibility)
        }
        for ((delay, text, colour) in listOf(
            Triple(200, "200ms", R.color.time_delay_green),
            Triple(400, "400ms", R.color.time_delay_yellow),
            Triple(1500, "1000ms", R.color.time_delay_red)
        )) {
            view.applyDelayColor(delay)
            assertEquals(View.VISIBLE, view.visibility)
            assertEquals(text, view.text.toString())
            assertEquals(color(colour), view.currentTextColor)
        }
        for ((percent, colour) in listOf(
            49 to R.color.time_delay_green, 89 to R.color.time_delay_yellow, 90 to R.color.time_delay_red
        )) {
            view.setPercentText(percent)
            assertEquals("$percent%", view.text.toString())
            assertEquals(color(colour), view.currentTextColor)
        }
    }
}
