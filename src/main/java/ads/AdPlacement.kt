package ads

/** The ad formats a screen shows, as the config's type ids. */
enum class AdPlacement(vararg val types: String) {
    NATIVE("native"),
    INTERSTITIAL("int"),
}
