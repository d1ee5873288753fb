package core

import android.app.Application

/** The Application base that Hilt would have generated: creates the app's [component] and injects the app. */
open class BaseApplication : Application() {
    lateinit var component: AppComponent
        private set

    override fun onCreate() {
        component = AppComponent(this)
        component.inject(this)
        super.onCreate()
    }
}
