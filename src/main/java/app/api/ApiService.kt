/*
 * Declares the backend and IP look-up calls that Retrofit turns into HTTP requests. The
 * RequestProcess annotation on each call is read by RequestProcessInterceptor at send time: Unity
 * paths are resolved again against the api_base_url setting, which a system property of that name
 * can override. None addresses are swapped only when they equal the ip_info_url or ip_api_url
 * resource.
 */
package app.api

import com.bratevex.network.common.ProcessMethod
import com.bratevex.network.model.ConfigModel
import com.bratevex.network.model.Response
import com.bratevex.network.model.ThirdIpModel
import com.bratevex.network.model.ThirdIpModel2
import com.bratevex.network.model.VpsModel

import request.RequestProcess

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Every call is a suspend function. Relative paths are
 * marked ProcessMethod.Unity, while the two full addresses use ProcessMethod.None.
 */
@JvmSuppressWildcards
interface ApiService {

    @POST("/bpqx8c/w/isQnsevFp")
    @RequestProcess(method = ProcessMethod.Unity)
    suspend fun fetchVpsList(@Body params: Map<String, Any>): Response<VpsModel>

    /**
     * 获取IP地址信息
     */
    @GET("https://ipinfo.io/json")
    @RequestProcess(method = ProcessMethod.None)
    suspend fun fetchIpInfo(): ThirdIpModel
    /**
     * Like fetchIpInfo, the body is decoded straight into the model by Moshi, with no Response
     * wrapper.
     */
    @GET("https://ipapi.co/json")
    @RequestProcess(method = ProcessMethod.None)
    suspend fun fetchIpApi(): ThirdIpModel2

    @POST("/client/advalues/report")
    @RequestProcess(method = ProcessMethod.Unity)
    suspend fun reportAdValues(@Body params: Map<String, Any>): Response<Any>

    @POST("/u/33lnsevFp/h")
    @RequestProcess(method = ProcessMethod.Unity)
    suspend fun fetchConfig(@Body requestBody: Map<String, Any>): Response<ConfigModel>



    @POST("/GTwBH/e/ke/l95nsevFp")
    @RequestProcess(method = ProcessMethod.Unity)
    suspend fun submitEvent(@Body params: Map<String, Any>): Response<Any>


}
