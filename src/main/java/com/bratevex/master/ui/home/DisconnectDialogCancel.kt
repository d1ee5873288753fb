/*
 * Cancels the held dialog on every call, ignoring the Throwable, even null.
 */
package com.bratevex.master.ui.home

import androidx.appcompat.app.AlertDialog

class DisconnectDialogCancel(
    private val dialog: AlertDialog
) : (Throwable?) -> Unit {
    override fun invoke(msg: Throwable?) {
        dialog.cancel()
    }
}
