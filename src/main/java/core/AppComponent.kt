/*
 * Builds the app's objects by hand. The init block registers one lazy factory per class, and get
 * looks a factory up by exact class, building its object and that object's own dependencies on
 * first use. inject fills a target's @Inject fields from the same map by reflection.
 * viewModelFactory builds ViewModels whose constructor parameters are filled with singletons in
 * the same way.
 */
package core

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.newApiService
import app.api.newMoshi
import app.api.newOkHttpClient
import app.settings.CacheStore
import app.ui.home.HomeInjector
import com.bratevex.master.common.VpnPresenter
import com.bratevex.master.manager.BillingManager
import com.bratevex.master.manager.CoinManager
import com.bratevex.master.manager.ConfigManager
import com.bratevex.master.manager.VpnManager
import com.bratevex.master.ui.home.HomeActivity
import com.bratevex.master.ui.servers.ServersActivity
import com.bratevex.master.ui.servers.VpsFragment
import com.tencent.mmkv.MMKV
import javax.inject.Inject
import serverui.ServersActivityInjector
import serverui.VpsFragmentInjector
import vpn.VpnInstance

/**
 * The app's component, written where Hilt would have generated it: each singleton is built once, on first use;
 * [inject] sets the `@Inject` fields of App and the screens, [viewModelFactory] builds the ViewModels that take
 * parameters.
 */
class AppComponent(val application: Application) : HomeInjector, ServersActivityInjector, VpsFragmentInjector {
    /**
     * Keys are the exact class each factory returns, so a lookup by a supertype or an interface
     * finds nothing.
     */
    private val singletons = HashMap<Class<*>, Lazy<Any>>()

    /**
     * Registering the same class again replaces its earlier factory.
     */
    private inline fun <reified T : Any> provide(noinline create: () -> T) {
        // lazy runs the factory once, on the first get, and by default synchronizes so that all
        // threads share one instance.
        singletons[T::class.java] = lazy(create)
    }

    private inline fun <reified T : Any> get(): T = get(T::class.java)

    /**
     * An unregistered type fails with IllegalStateException naming the type. A registered object
     * is cast back to the type requested.
     */
    fun <T : Any> get(type: Class<T>): T = type.cast(singletons[type]?.value ?: error("Nothing provides $type"))!!

    /**
     * Factories run only at their first get, so the order of these registrations does not decide
     * the build order.
     */
    init {
        provide { newMoshi() }
        provide { newOkHttpClient(application) }
        provide { newApiService(application, get(), get()) }
        // MMKV must be initialized before defaultMMKV is called, and doing both here ties
        // initialization to the first get of MMKV.
        provide { MMKV.initialize(application); MMKV.defaultMMKV() }
        provide { CacheStore(get(), get()) }
        provide { ConfigManager(application, get(), get(), get(), get()) }
        provide { VpnManager(application, get(), get(), get(), get()) }
        provide { CoinManager(application, get()) }
        provide { BillingManager(application, get()) }
        provide { VpnInstance() }
        provide { VpnPresenter(get(), get(), get(), get(), get(), get(), application) }
    }

    /** Sets each `@Inject` field of [target]'s class and superclasses to its singleton. */
    fun inject(target: Any) {
        // Walks from the target's class up through its superclasses, so inherited @Inject fields
        // are set too. Each field's declared type picks its singleton, and a field of an
        // unregistered type throws.
        generateSequence<Class<*>>(target.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }
            .filter { it.isAnnotationPresent(Inject::class.java) }
            .forEach { it.isAccessible = true; it.set(target, get(it.type)) }
    }

    /**
     * The cast to Any routes these interface methods to the reflective inject above. Without it,
     * the two inject overloads below would call themselves.
     */
    override fun injectHome(homeActivity: HomeActivity) = inject(homeActivity as Any)

    override fun inject(serversActivity: ServersActivity) = inject(serversActivity as Any)

    override fun inject(vpsFragment: VpsFragment) = inject(vpsFragment as Any)

    /** Calls the constructor with parameters, given the singletons; [default] builds the ViewModels without. */
    fun viewModelFactory(default: ViewModelProvider.Factory) = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only a class with exactly one constructor that takes parameters is built here; a
            // class with none or with several goes to default. Each parameter is filled by its
            // exact type from the singletons.
            val constructor = modelClass.constructors.singleOrNull { it.parameterCount > 0 } ?: return default.create(modelClass)
            return modelClass.cast(constructor.newInstance(*constructor.parameterTypes.map { get(it) }.toTypedArray()))!!
        }
    }
}
