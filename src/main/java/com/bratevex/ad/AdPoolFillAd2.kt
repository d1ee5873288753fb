package com.bratevex.ad

import android.content.Context
import adpool.AdLoader
import adconfig.AdStep as AdUnitItem

internal class AdPoolFillAd2(val `$context`: Context) : Function1<AdUnitItem, Any?> {
	/**
	 * Loads the unit through AdLoader with the context captured at construction.
	 */
	override fun invoke(config: AdUnitItem): Any? = AdLoader.load(`$context`, config, true)
}
