/*
 * Returns the activity's ViewModelStore, reading it from the activity each time it is invoked.
 */
package com.bratevex.master.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
