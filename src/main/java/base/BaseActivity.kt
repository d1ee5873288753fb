package base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.settings.CacheStore
import core.BaseApplication
import factories.ViewModelFactories

/**
 * The one base of the screens: injects the screen's `@Inject` fields, sets the binding made by
 * [viewBindingFactory] (or [getBindingFactory]) as the content and hands it to [initView].
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    open val viewBindingFactory: (LayoutInflater) -> VB
        get() = getBindingFactory()

    open fun getBindingFactory(): (LayoutInflater) -> VB = viewBindingFactory

    lateinit var binding: VB
        private set

    /** No ads for premium users. */
    val isAdFree: Boolean
        get() = component.get(CacheStore::class.java).isPremium

    private val component get() = (application as BaseApplication).component

    abstract fun initView(binding: VB)

    override fun onCreate(savedInstanceState: Bundle?) {
        component.inject(this)
        super.onCreate(savedInstanceState)
        binding = viewBindingFactory(layoutInflater)
        setContentView(binding.root)
        initView(binding)
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory())
}
