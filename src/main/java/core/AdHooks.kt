package core

import android.content.Context
import com.bratevex.ad.AdAppHandler
import com.bratevex.master.App
import com.flashmax.proxy.R

/** The rewarded-video unit an ad place loads when the ad config names none: a setting. */
class DefaultUnitIdProvider(private val context: Context) : () -> String {
    override fun invoke(): String = context.getString(R.string.video_reward_def_unit_id)
}

/** How often the ad statistics are uploaded, in milliseconds: a setting (Java system property). */
object UploadIntervalProvider : () -> Long {
    override fun invoke(): Long = java.lang.Long.getLong("ad_stat_upload_interval_ms", 60_000L)
}

/** What the ad module reads of the app: its preferences (premium = ad-free) and the public IP look-up. */
class AppAdHandler(private val app: App) : AdAppHandler {
    override val preferences get() = app.preferences
    override val getIp get() = app.vpnManager.getIp
}
