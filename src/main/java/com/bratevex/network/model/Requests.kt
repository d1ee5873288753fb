package com.bratevex.network.model

import android.content.Context
import android.os.Build
import java.util.Locale

/** The body every backend call sends: the app and the device, then what [block] adds. */
fun newCommonRequest(context: Context, block: MutableMap<String, Any>.() -> Unit = {}): Map<String, Any> {
    val locale = Locale.getDefault()
    return mutableMapOf<String, Any>(
        "packageName" to context.packageName,
        "version" to (context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""),
        "sdk" to Build.VERSION.SDK_INT,
        "language" to locale.language,
        "country" to locale.country,
    ).apply(block)
}

/** The body of the server list request. */
fun buildRequestParams(context: Context) = newCommonRequest(context)

/** The body of the connection report. */
fun buildVpsStatusParams(context: Context, currentServer: CurrentServer) =
    newCommonRequest(context) { put("server", currentServer) }
