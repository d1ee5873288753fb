package adsource

import adconfig.AdUnit

/** What one ad load is for: the placement and the unit loaded. */
data class LoadConfig(val place: String, val source: AdUnit)
