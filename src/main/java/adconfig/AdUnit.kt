package adconfig

/** One ad unit: its id, its ad type and its priority. */
data class AdUnit(val unitId: String, val type: String, val priority: Int)
