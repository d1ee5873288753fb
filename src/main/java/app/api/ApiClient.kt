package app.api

import android.content.Context
import com.bratevex.network.common.ProcessMethod
import com.flashmax.proxy.R
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import request.RequestProcess
import retrofit2.Invocation
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The address setting [resId]: the Java system property of the resource's name, else the resource. */
fun Context.addressSetting(resId: Int): String =
    System.getProperty(resources.getResourceEntryName(resId)) ?: getString(resId)

/**
 * Sends each ApiService call as its [RequestProcess] says, with the addresses read at each request:
 * Unity to the backend's base address, None to its absolute address or the setting that replaces it.
 */
class RequestProcessInterceptor(private val context: Context) : Interceptor {
    private val absoluteAddresses = listOf(R.string.ip_info_url, R.string.ip_api_url)

    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val request = chain.request()
        val url = when (request.tag(Invocation::class.java)?.method()?.getAnnotation(RequestProcess::class.java)?.method) {
            ProcessMethod.Unity -> context.addressSetting(R.string.api_base_url).toHttpUrl()
                .resolve(request.url.encodedPath.removePrefix("/"))
            ProcessMethod.None -> absoluteAddresses.firstOrNull { context.getString(it) == request.url.toString() }
                ?.let { context.addressSetting(it).toHttpUrl() }
            null -> null
        } ?: request.url
        return chain.proceed(request.newBuilder().url(url).build())
    }
}

fun newMoshi(): Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

fun newOkHttpClient(context: Context): OkHttpClient =
    OkHttpClient.Builder().addInterceptor(RequestProcessInterceptor(context)).build()

fun newApiService(context: Context, moshi: Moshi, okHttpClient: OkHttpClient): ApiService = Retrofit.Builder()
    .baseUrl(context.getString(R.string.api_base_url))
    .client(okHttpClient)
    .addConverterFactory(MoshiConverterFactory.create(moshi))
    .build()
    .create(ApiService::class.java)
