package factories

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import core.BaseApplication

/** Hilt's DefaultViewModelFactories: an activity's ViewModels come from the app's component. */
object ViewModelFactories {
    @JvmStatic
    fun forActivity(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        (activity.application as BaseApplication).component.viewModelFactory(delegate)
}
