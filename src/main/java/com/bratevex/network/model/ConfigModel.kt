package com.bratevex.network.model

/** The backend's config; ConfigManager.applyConfig puts it into GlobalConfig, AdStepStore and AppHelper. */
data class ConfigModel(
    val connectModes: List<ConnectMode> = emptyList(),
    /** Minutes between two config fetches. */
    val sdkInitDelay: Int? = null,
    val consentEnabled: Boolean = false,
    val waterfallEnabled: Boolean = false,
    val urlDomain: String? = null,
    val observerEnabled: Boolean? = null,
    val dynamicQuickDistribute: Int? = null,
    val adConfigs: List<AdCfg> = emptyList(),
    /** Whether the home screen offers to add time by watching ads. */
    val adState: Boolean? = null,
    /** The longest wait for the splash ad, in seconds. */
    val adWaitSeconds: Int? = null,
    /** The most home re-show ads a day; 0 or less is no cap. */
    val homeReshowAdLimit: Int? = null,
    /** The longest free session, in minutes. */
    val freeTimeMinutes: Int? = null,
    /** Server names picked first, comma-separated. */
    val preferredHosts: String? = null,
)

/** A way to connect: type 2 is not built; the others are built from [configs]. */
data class ConnectMode(
    val type: Int,
    val configs: List<ConnectConfig> = emptyList(),
)

/** One connection attempt: protocol 1 TCP, 2 UDP, other random; timeout in seconds. */
data class ConnectConfig(
    val protocol: Int,
    val timeout: Int? = null,
    val port: Int? = null,
)

/** The ad units of one placement. */
data class AdCfg(
    val position: String,
    val enabled: Boolean,
    val sources: List<Source> = emptyList(),
) {
    data class Source(
        val unitId: String,
        val type: String,
        val priority: Int,
    )
}
