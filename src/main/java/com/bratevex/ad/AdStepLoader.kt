/*
 * Turns an AdStep into a load kept in AdRegistry, through AdLoader.
 */
package com.bratevex.ad

import android.content.Context
import adpool.AdLoader
import adconfig.AdStep

internal class AdStepLoader(val context: Context) : Function1<AdStep, Any?> {
	override fun invoke(config: AdStep): Any? = AdLoader.load(context, config, true)
}
