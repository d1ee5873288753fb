package request

import com.bratevex.network.common.ProcessMethod

/** Marks an ApiService call with the way it is sent (see app.api.RequestProcessInterceptor). */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RequestProcess(val method: ProcessMethod)
