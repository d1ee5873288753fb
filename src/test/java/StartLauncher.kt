import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import backend.BackendStandIn
import java.io.File
import java.time.Duration
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Not a test: the start command (`mvn -B -q test -Pstart`). It starts the backend stand-in, then the app as Android
 * would (App, then the launcher activity), follows each screen the app opens until it waits for the user, prints each
 * screen's texts and writes its PNG to target/screens/. It clicks nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartLauncher {
    companion object {
        private lateinit var backend: BackendStandIn

        // Before the App is created: its settings read the addresses when it starts.
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = BackendStandIn(0).apply { pointSettingsHere() }
            println("[start] backend stand-in at ${backend.url()}")
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.close()
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        var next: Intent? = launch.setClassName(app, app.packageManager.queryIntentActivities(launch, 0).first().activityInfo.name)
        println("[start] application ${app.javaClass.name}")
        var count = 0
        while (next != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(type, next).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            show(activity, ++count)
            next = nextStarted(app)
        }
        println("[start] the app waits for the user")
    }

    /** The next activity the app starts, letting its clock run up to 70 s (the start ad waits 60 s at most); else null. */
    private fun nextStarted(app: Application): Intent? {
        repeat(700) {
            shadowOf(app).nextStartedActivity?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5) // lets the network and the ad loads run meanwhile
        }
        return null
    }

    private fun show(activity: Activity, count: Int) {
        println("[start] screen $count: ${activity.javaClass.simpleName} \"${activity.title}\"")
        val root = activity.window.decorView
        printTexts(root)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        val file = File("target/screens/$count-${activity.javaClass.simpleName}.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[start]   PNG ${file.path}")
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        val name = if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)
        when (view) {
            is TextView -> view.text.takeIf { it.isNotBlank() }?.let { println("[start]   $name: $it") }
            is WebView -> pageText(view).forEach { println("[start]   $name: $it") }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }

    /** The text of the page the WebView loaded, as its client serves it (Robolectric's WebView draws no page). */
    @Suppress("DEPRECATION")
    private fun pageText(view: WebView): List<String> {
        val url = shadowOf(view).lastLoadedUrl ?: return emptyList()
        val html = shadowOf(view).webViewClient?.shouldInterceptRequest(view, url)?.data?.reader()?.readText() ?: return listOf(url)
        return html.substringAfter("<body>").substringBefore("</body>").replace(Regex("<[^>]+>"), "")
            .lines().map { it.trim() }.filter { it.isNotEmpty() }
    }
}
