package com.bratevex.master.ui.home

import androidx.appcompat.app.b_2

class DisconnectDialogCancel(
    private val dialog: b_2
) : (Throwable?) -> Unit {
    /**
     * The dialog is cancelled whether or not a throwable is given.
     */
    override fun invoke(msg: Throwable?) {
        dialog.cancel()
    }
}
