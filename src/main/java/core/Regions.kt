package core

import com.bratevex.network.model.ConnectConfig
import com.bratevex.network.model.ConnectMode

/** The connect modes used while the backend's config gives none: [localModes] where the device's country is one of [countries], else [defaultModes]. */
object Regions {
    /** Lowercase ISO 3166 country codes of the devices that connect over TCP first. */
    val countries: Set<String> = setOf("ir", "ru", "tr", "ae", "sa", "pk", "eg")

    val localModes: List<ConnectMode> = listOf(ConnectMode(1, listOf(ConnectConfig(1), ConnectConfig(2))))

    val defaultModes: List<ConnectMode> = listOf(ConnectMode(1, listOf(ConnectConfig(2), ConnectConfig(1))))
}
