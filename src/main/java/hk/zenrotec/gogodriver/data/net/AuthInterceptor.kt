/*
 * Adds a Bearer Authorization header to each outgoing OkHttp request while a current driver
 * exists; otherwise the request is passed on unchanged.
 */
package hk.zenrotec.gogodriver.data.net

import featureflag.FeatureFlagManager
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(val featureFlagManager: FeatureFlagManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // CurrentDriver is queried on every request, so the header reflects whichever driver it
        // returns when the request is sent.
        val driver = CurrentDriver.getDriver()
        val accessToken = driver?.accessToken
        if (driver != null) {
            val headeredRequest = chain.request().newBuilder()
                .addHeader("Authorization", "Bearer $accessToken")
            return chain.proceed(headeredRequest.build())
        } else {
            return chain.proceed(chain.request())
        }
    }
}
