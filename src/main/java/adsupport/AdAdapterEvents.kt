/*
 * Gives adapters one place to read a show's listener and to log load outcomes through Logger2,
 * each line starting with the adapter's ad type and carrying the LoadConfig.
 */
package adsupport

import ads.AdAdapter
import ads.AdListener
import ads.ShowConfig
import adsource.LoadConfig
import logging.Logger2

/** What adapters report while loading and showing. */
object AdAdapterEvents {
    @JvmStatic
    fun listenerOf(showConfig: ShowConfig): AdListener? = showConfig.listener

    @JvmStatic
    fun onLoaded(adapter: AdAdapter<*>, loadConfig: LoadConfig) =
        Logger2.log("${adapter.adType} loaded: $loadConfig")

    @JvmStatic
    fun onLoadFailed(adapter: AdAdapter<*>, loadConfig: LoadConfig, message: String) =
        Logger2.log("${adapter.adType} failed: $loadConfig, $message")
}
