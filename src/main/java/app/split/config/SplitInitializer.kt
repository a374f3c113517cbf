package app.split.config

import android.content.Context
import android.provider.Settings
import app.tagged2.LocaleTag
import tg.b_2
import tg.c_2
import tg.h_2
import tg.n_2
import java.util.concurrent.TimeUnit

/**
 * client and config are lateinit, so initialize must run before either is read.
 */
object SplitInitializer {

    lateinit var client: b_2

    lateinit var config: SplitCoreConfig
    private var resolvedUserKey: String? = null

    private var listener: LocaleTag? = null

    fun buildSdkConfig(config: SplitCoreConfig): c_2 {
        val defaultString = c_2.l

        // no filters are configured; malformed filter values are skipped
        val filters = ArrayList<n_2>()
        val validFilters = ArrayList<n_2>()
        for (filter in filters) {
            val values = filter.b
            val type = filter.a
            val validValues = ArrayList<String>()
            for (value in values) {
                if (ph.a_2.b(value) != null) {
                    oh.a_2.z("Warning: Malformed $type value. Filter ignored: $value")
                    continue
                }
                validValues.add(value)
            }
            // A filter whose values were all rejected is dropped instead of kept with an empty
            // list.
            if (validValues.size > 0) {
                validFilters.add(n_2(type, validValues))
            }
        }
        val syncConfig = M2.c_2(validFilters)
        val defaultLong = c_2.k
        val callback = da.e_2(23)

        val flagConfig = config.flagConfig

        // The update rate for the SDK
        var refreshRate = flagConfig?.refreshRate ?: 3600

        var connectionTimeout: Int
        var readTimeout: Int
        val timeout = flagConfig?.timeout
        if (timeout != null) {
            // timeout is given in seconds, the SDK expects milliseconds
            connectionTimeout = TimeUnit.MILLISECONDS.convert(timeout, TimeUnit.SECONDS).toInt()
            readTimeout = TimeUnit.MILLISECONDS.convert(timeout, TimeUnit.SECONDS).toInt()
        } else {
            connectionTimeout = 10000
            readTimeout = 10000
        }

        val sdkListener = SplitSdkListener()

        // without a flag configuration the track configuration is required
        if (flagConfig == null) {
            // Throws NullPointerException here, before any client exists, when both flagConfig and
            // trackConfig are null.
            config.trackConfig!!
        }

        oh.a_2.t().a = -100

        // Values below 30 fall back to 3600, not to the SplitFeatureFlagConfig default of 300.
        if (refreshRate < 30) {
            oh.a_2.z("Features refresh rate is lower than allowed. Setting to default value.")
            refreshRate = 3600
        }
        // A timeout of zero or less seconds converts to 0 ms or below and is replaced by 10000.
        if (connectionTimeout <= 0) {
            oh.a_2.z("Connection timeout is lower than allowed. Setting to default value.")
            connectionTimeout = 10000
        }
        if (readTimeout <= 0) {
            oh.a_2.z("Read timeout is lower than allowed. Setting to default value.")
            readTimeout = 10000
        }
        // This check only logs; nothing is reset.
        if (3600000L < c_2.i || 3600000L > c_2.j) {
            oh.a_2.z("Time interval for impressions dedupe is out of bounds. Setting to default value.")
        }

        // The seventh argument is true about once per thousand calls, since random()*1.001 is at
        // most 0.001 only for values up to about 0.000999.
        val sdkConfig = c_2(
                refreshRate,
                connectionTimeout,
                readTimeout,
                sdkListener,
                null,
                syncConfig,
                Math.random() * 1001.0 / 1000.0 <= 0.001,
                defaultLong,
                callback
        )

        return sdkConfig
    }

    fun registerReadyListeners() {
        // when ready
        this.client.c(xg.d_2.SDK_READY, ReadyListener(0))

        // when the ready state timed out
        this.client.c(xg.d_2.SDK_READY_TIMED_OUT, ReadyListener(1))
    }

    fun initialize(
            context: Context,
            config: SplitCoreConfig,
            listener: LocaleTag?
    ) {
        this.listener = listener

        // An explicit userKey wins; a null content resolver leaves the resolved key null.
        this.resolvedUserKey = config.userKey
                ?: context.contentResolver?.let { Settings.System.getString(it, Settings.Secure.ANDROID_ID) }

        val key = ug.a_2(resolvedUserKey)

        // Build SDK config
        val sdkConfig: c_2 = buildSdkConfig(config)

        // The flag API key takes precedence; the track key is used only without a flag
        // configuration.
        val sdkKey = config.flagConfig?.keyApi ?: config.trackConfig!!.keyApi

        // create the client
        this.client = h_2.c(
                sdkKey, key, sdkConfig, context
        ).a()

        // register listeners for the ready states
        registerReadyListeners()

        // Assigned last, so config stays unset if building the client throws.
        this.config = config
    }

}
