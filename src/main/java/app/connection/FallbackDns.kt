/*
 * Resolves host names for OkHttp: the default resolver is tried first, and a DNS-over-HTTPS
 * resolver is used only when the default reports an unknown host and useFallback is set.
 * lookupState records the outcome of the most recent lookup.
 */
package app.connection

import log.Log2
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.dnsoverhttps.DnsOverHttps

class FallbackDns(private val useFallback: Boolean, private val defaultDns: Dns = Dns.SYSTEM, private val bootstrapClient: OkHttpClient = OkHttpClient()) : Dns {
    enum class DnsLookupState {
        NEVER_TRIED, SUCCEEDED_WITH_DEFAULT_DNS, FAILED_AFTER_DEFAULT_DNS, SUCCEEDED_WITH_FALLBACK_DNS, FAILED_AFTER_FALLBACK_DNS
    }

    // Dns not resolved with default dns
    private val fallbackDns: DnsOverHttps

    /**
     * Fixed bootstrap addresses let the DNS-over-HTTPS endpoint be reached without the default
     * resolver that has just failed.
     */
    init {
        // The dns-query endpoint itself is resolved through fixed bootstrap addresses
        fallbackDns = DnsOverHttps.Builder()
                .client(bootstrapClient)
                .url("https://dns.google/dns-query".toHttpUrl())
                .bootstrapDnsHosts(InetAddress.getByName("8.8.4.4"), InetAddress.getByName("8.8.8.8"))
                .build()
    }

    private var lookupState = DnsLookupState.NEVER_TRIED

    // try default dns first, then fallback dns
    override fun lookup(hostname: String): List<InetAddress> {
        // An UnknownHostException with the fallback enabled falls through to the fallback below;
        // any other error returns an empty list without trying the fallback.
        try {
            return defaultDns.lookup(hostname).also {
                lookupState = DnsLookupState.SUCCEEDED_WITH_DEFAULT_DNS
            }
        } catch (e: UnknownHostException) {
            if (!useFallback) {
                lookupState = DnsLookupState.FAILED_AFTER_DEFAULT_DNS
                throw e
            }
        } catch (t: Throwable) {
            Log2.error("Failed to DNS lookup $hostname by $t")
            lookupState = DnsLookupState.FAILED_AFTER_DEFAULT_DNS
            return emptyList()
        }

        Log2.warn("Failed to resolve $hostname using default DNS. Trying fallback DNS.")
        return try {
            fallbackDns.lookup(hostname).also {
                lookupState = DnsLookupState.SUCCEEDED_WITH_FALLBACK_DNS
            }
        } catch (e: UnknownHostException) {
            Log2.warn("Failed to resolve $hostname using fallback DNS.")
            lookupState = DnsLookupState.FAILED_AFTER_FALLBACK_DNS
            throw e
        } catch (t: Throwable) {
            Log2.error("Failed to DNS fallback lookup $hostname by $t")
            lookupState = DnsLookupState.FAILED_AFTER_FALLBACK_DNS
            emptyList()
        }
    }
}
