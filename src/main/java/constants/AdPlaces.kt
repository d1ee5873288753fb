package constants

/** Ad place names. */
object AdPlaces {
    /** The get-coin screen's rewarded places. */
    val EXCITATION_PLACES = listOf("Excitation1", "Excitation2")

    object StartScreen {
        /** The start ad's backup places. */
        val PRIMARY = arrayOf("Start")

        /** Loaded with them from the splash screen, for later screens. */
        val FALLBACK = arrayOf("Connect")
    }
}
