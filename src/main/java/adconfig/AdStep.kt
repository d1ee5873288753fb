package adconfig

/** The ad units of one placement, from the config. */
data class AdStep(val position: String, val enabled: Boolean, val units: List<AdUnit>)
