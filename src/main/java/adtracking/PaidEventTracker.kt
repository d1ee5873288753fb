package adtracking

import adsource.LoadConfig
import android.os.Bundle
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/** Logs each paid event of one load to analytics as "ad_impression", under [id] (the VPN server's country). */
class PaidEventTracker(private val id: String, private val loadConfig: LoadConfig) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) = Firebase.analytics.logEvent("ad_impression", Bundle().apply {
        putString("country", id)
        putString("ad_unit_name", loadConfig.source.unitId)
        putString("currency", adValue.currencyCode)
        putDouble("value", adValue.valueMicros / 1_000_000.0)
    })
}
