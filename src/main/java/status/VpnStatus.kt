package status

import java.util.concurrent.CopyOnWriteArraySet

/** The OpenVPN engine's status: the last state it reported, and the listeners told of each report. */
object VpnStatus {
    fun interface StateListener {
        fun updateState(state: String, logmessage: String, resId: Int, level: ConnectionStatus)
    }

    val stateListeners: MutableCollection<StateListener> = CopyOnWriteArraySet()

    var lastState = "NOPROCESS"
        private set
    var lastMessage = ""
        private set
    var lastResId = 0
        private set
    var lastLevel = ConnectionStatus.LEVEL_NOTCONNECTED
        private set

    /** The engine reports a state, e.g. "CONNECTED" or "AUTH_FAILED" when the server refuses the credentials. */
    @Synchronized
    fun updateStateString(state: String, message: String, resId: Int, level: ConnectionStatus) {
        lastState = state
        lastMessage = message
        lastResId = resId
        lastLevel = level
        stateListeners.forEach { it.updateState(state, message, resId, level) }
    }
}
