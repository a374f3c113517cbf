/*
 * Carries the settings used to build a connection: the Android context, app id, SDK version info
 * and factory, plus three private fields fixed at null or false. toString, equals and hashCode all
 * cover the same seven fields, so two instances are equal only when every field matches. Because
 * the fixed fields are identical in every instance, equality in practice depends on the four
 * constructor values.
 */
package app.state3

import android.content.Context
import app.version.VersionInfo

class InitParams(
    val context: Context,
    val appId: String,
    val mainSdkInfo: VersionInfo,
    val provider: ConnectionFactory
) {
    /**
     * Always null here, so it adds 0 to the hash and always matches in equals.
     */
    private val appVersion: String? = null
    private val useLocalCache = false
    private val useDnsFallback = false

    override fun toString(): String {
        return "SendbirdAuthInitParams(context=$context, appId=$appId, appVersion=$appVersion, useLocalCache=$useLocalCache, useDnsFallback=$useDnsFallback, mainSdkInfo=$mainSdkInfo, provider=$provider)"
    }

    /**
     * Booleans count as 1 or 0 before each multiply by 31; with both flags false, each of those
     * steps only multiplies the running result by 31.
     */
    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + appId.hashCode()
        result = 31 * result + (appVersion?.hashCode() ?: 0)
        result = 31 * result + (if (useLocalCache) 1 else 0)
        result = 31 * result + (if (useDnsFallback) 1 else 0)
        result = 31 * result + mainSdkInfo.hashCode()
        result = 31 * result + provider.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InitParams) return false

        if (context != other.context) return false
        if (appId != other.appId) return false
        if (appVersion != other.appVersion) return false
        if (useLocalCache != other.useLocalCache) return false
        if (useDnsFallback != other.useDnsFallback) return false
        if (mainSdkInfo != other.mainSdkInfo) return false
        // Provider comparison uses ConnectionFactory.equals, which reads only the shared defaults.
        if (provider != other.provider) return false

        return true
    }
}
