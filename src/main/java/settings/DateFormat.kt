package settings

import java.text.SimpleDateFormat
import java.util.Locale

/** The day of a time, as the key of the per-day counters (main thread only: SimpleDateFormat is not thread-safe). */
val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
