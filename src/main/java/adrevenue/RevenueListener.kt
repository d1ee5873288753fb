package adrevenue

import adsource.LoadConfig
import com.google.android.gms.ads.AdValue

/** Told each paid event: the load it came from, the adapter that filled the ad, its value. */
fun interface RevenueListener {
    fun onPaidEvent(loadConfig: LoadConfig, adapterName: String?, adValue: AdValue)
}
