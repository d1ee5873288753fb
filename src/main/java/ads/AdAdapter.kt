package ads

import adsource.LoadConfig
import android.content.Context

/** Loads and shows the ads of one type; [loadAd] gives the ad, or null when none filled. */
interface AdAdapter<out T : Any> {
    val adType: String

    suspend fun loadAd(context: Context, loadConfig: LoadConfig): T?

    fun showAd(context: Context, ad: Any, showConfig: ShowConfig): Boolean
}
