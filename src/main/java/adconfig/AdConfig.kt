package adconfig

import w3.AdOptions

/** Ad settings of the screens. */
object AdConfig {
    val nativeAdOptions: AdOptions = AdOptions.DEFAULT
}
