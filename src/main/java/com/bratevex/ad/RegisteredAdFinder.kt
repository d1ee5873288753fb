/*
 * Wraps an AdRegistry lookup by key as a plain function object.
 */
package com.bratevex.ad

import adpool.AdRegistry

internal object RegisteredAdFinder : Function1<String, Any?> {
	override fun invoke(key: String): Any? = AdRegistry.find(key)
}
