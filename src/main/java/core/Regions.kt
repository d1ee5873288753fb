package core

import com.bratevex.network.model.ConnectConfig
import com.bratevex.network.model.ConnectMode

/** The connect modes used when the config gives none, chosen by the device's country. */
object Regions {
    /** Countries (lowercase ISO codes) whose networks often block one transport: both are tried there. */
    val countries: Collection<String> = setOf("ae", "cn", "eg", "id", "ir", "pk", "ru", "sa", "tr", "vn")

    /** A TCP attempt, then a UDP one. */
    val localModes = listOf(ConnectMode(1, listOf(ConnectConfig(1), ConnectConfig(2))))

    /** One attempt on a random address. */
    val defaultModes = listOf(ConnectMode(1))
}
