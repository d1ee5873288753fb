package ads

import android.content.Context

/** A screen's ad request: its places, then backup places; [fill] starts loads for places holding none. */
class AdRequest(val context: Context, val places: List<String>?, val backupPlaces: List<String>?, val fill: Boolean)
