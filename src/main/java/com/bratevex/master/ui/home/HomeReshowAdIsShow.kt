/*
 * Accepts a message string and does nothing with it.
 */
package com.bratevex.master.ui.home

object HomeReshowAdIsShow : (String) -> Unit {
	override fun invoke(msg: String) {
	}
}
