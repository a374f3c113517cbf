package app.split.config

import android.content.Context
import android.provider.Settings
import io.split.android.client.SplitClient
import io.split.android.client.SplitClientConfig
import io.split.android.client.SplitFactoryBuilder
import io.split.android.client.SplitFilter
import io.split.android.client.SyncConfig
import io.split.android.client.api.Key
import io.split.android.client.events.SplitEvent
import io.split.android.client.utils.logger.SplitLogLevel
import listener.ReadyListener as LocaleTag
import java.util.concurrent.TimeUnit

/**
 * client is lateinit, so initialize must run before it is read; config stays null until a client
 * has been built.
 */
object SplitInitializer {

    lateinit var client: SplitClient

    var config: SplitCoreConfig? = null
    private var resolvedUserKey: String? = null

    var listener: LocaleTag? = null
        private set

    fun buildSdkConfig(config: SplitCoreConfig): SplitClientConfig {
        // no filters are configured; the SDK skips malformed filter values
        val filters = ArrayList<SplitFilter>()
        val syncConfig = SyncConfig.builder().apply { filters.forEach { addSplitFilter(it) } }.build()

        val flagConfig = config.flagConfig

        // The update rate for the SDK
        val refreshRate = flagConfig?.refreshRate ?: 3600

        val connectionTimeout: Int
        val readTimeout: Int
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

        // The SDK's builder replaces a refresh rate below its minimum and timeouts of zero or less
        // with its defaults, logging each; the SDK's own logging is switched off.
        return SplitClientConfig.builder()
                .featuresRefreshRate(refreshRate)
                .connectionTimeout(connectionTimeout)
                .readTimeout(readTimeout)
                .impressionListener(sdkListener)
                .syncConfig(syncConfig)
                .logLevel(SplitLogLevel.NONE)
                .build()
    }

    fun registerReadyListeners() {
        // when ready
        this.client.on(SplitEvent.SDK_READY, ReadyListener(0))

        // when the ready state timed out
        this.client.on(SplitEvent.SDK_READY_TIMED_OUT, ReadyListener(1))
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

        val key = Key(resolvedUserKey)

        // Build SDK config
        val sdkConfig: SplitClientConfig = buildSdkConfig(config)

        // The flag API key takes precedence; the track key is used only without a flag
        // configuration.
        val sdkKey = config.flagConfig?.keyApi ?: config.trackConfig!!.keyApi

        // create the client
        this.client = SplitFactoryBuilder.build(
                sdkKey, key, sdkConfig, context
        ).client()

        // register listeners for the ready states
        registerReadyListeners()

        // Assigned last, so config stays unset if building the client throws.
        this.config = config
    }

}
