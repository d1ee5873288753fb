/*
 * Kotlin extension wrappers that pass their receiver as the first argument to the matching
 * AppHelper methods. showToastText defaults to a long toast and always passes 0 as the last
 * argument.
 */
package utils

import android.content.Context
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import app.support.AppHelper

/** The Kotlin call forms of the view helpers in [AppHelper]. */
fun Context.showToastText(text: CharSequence, duration: Int = Toast.LENGTH_LONG) =
    AppHelper.showToastText(this, text, duration, 0)

/**
 * The spread operator passes args on as the vararg array itself, not as a single element.
 */
fun TextView.setFormattedText(@StringRes resId: Int, vararg args: Any?) =
    AppHelper.setFormattedText(this, resId, *args)

fun TextView.applyDelayColor(delay: Int?) = AppHelper.applyDelayColor(this, delay)

fun TextView.setPercentText(percent: Int) = AppHelper.setPercentText(this, percent)
