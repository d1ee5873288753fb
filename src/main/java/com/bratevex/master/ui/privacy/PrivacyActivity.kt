package com.bratevex.master.ui.privacy

import android.net.Uri
import android.view.LayoutInflater
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.webkit.WebViewAssetLoader
import androidx.webkit.WebViewClientCompat
import com.bratevex.master.databinding.ActivityPrivacyBinding
import javax.inject.Inject
import base.BaseActivity
import app.settings.CacheStore as AppSettings

class PrivacyActivity : BaseActivity<ActivityPrivacyBinding>() {
    @Inject
    lateinit var appSettings: AppSettings

    override fun getBindingFactory(): (LayoutInflater) -> ActivityPrivacyBinding {
        return ActivityPrivacyBinding::inflate
    }

    override fun initView(binding: ActivityPrivacyBinding) {
        // Serves the bundled assets under https://example.com/assets/
        val resolver = WebViewAssetLoader.Builder()
            .setDomain("example.com")
            .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(this))
            .build()

        binding.webContent.settings.textZoom = 90
        binding.webContent.settings.javaScriptEnabled = true
        // The loader returns null for URLs outside its domain and path, so those fall through to
        // normal WebView loading.
        binding.webContent.webViewClient = AssetWebViewClient(resolver)
        // Must stay under the domain and /assets/ prefix set above, or the page is not served from
        // the bundled assets.
        binding.webContent.loadUrl("https://example.com/assets/privacy/Acme.html")
        binding.agree.setOnClickListener {
            finish()
        }
    }

    /**
     * The deprecated String overload is still overridden so both request callbacks go through the
     * same loader.
     */
    @Suppress("DEPRECATION")
    class AssetWebViewClient(private val resolver: WebViewAssetLoader) : WebViewClientCompat() {
        override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
            return resolver.shouldInterceptRequest(Uri.parse(url))
        }

        override fun shouldInterceptRequest(
            view: WebView,
            request: WebResourceRequest,
        ): WebResourceResponse? {
            return resolver.shouldInterceptRequest(request.url)
        }
    }
}
