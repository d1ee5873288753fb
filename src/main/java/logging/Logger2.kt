package logging

import android.util.Log

/** The app's logger: every file that logs calls this one object. */
object Logger2 {
    private const val TAG = "FlashMax"

    fun d(message: String) = debug(message)

    fun debug(message: String) {
        Log.d(TAG, message)
    }

    fun info(message: String) {
        Log.i(TAG, message)
    }

    fun log(message: String) {
        Log.i(TAG, message)
    }

    fun error(error: Throwable) {
        Log.e(TAG, error.message, error)
    }
}
