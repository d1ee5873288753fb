package w3

/** Options of a native ad; only the defaults are used. */
class AdOptions {
    companion object {
        @JvmField
        val DEFAULT = AdOptions()
    }
}
