/*
 * Bridges a web page shown in a WebView to native screens, in both directions. buildUrl makes the
 * page address, picking staging or production and attaching the driver token, country and locale.
 * The page's JavaScript calls webviewCallback with a JSON string. That string is parsed into
 * ActionEntity and sent, by its action name, to one helper method. Each helper emits on its own
 * PublishSubject, which the screen subscribes to in order to react.
 */
package hk.zenrotec.gogodriver.web.ui

import android.net.Uri
import android.webkit.JavascriptInterface
import com.squareup.moshi.Json
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import app.settings.ConfigManager
import app.core3.DisposableViewModel
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.log2.Logger2
import app.util4.toLocaleTag
class WebAppViewModel(val configManager: ConfigManager) : DisposableViewModel() {
    /**
     * PublishSubject delivers only to observers subscribed at emission time, so events sent before
     * the screen subscribes are lost.
     */
    val dismissActionSubject = PublishSubject.create<Boolean>()
    val hideActionBarActionSubject = PublishSubject.create<Boolean>()
    val showAlertActionSubject = PublishSubject.create<ShowAlertEntity>()
    val disableNativeBackActionSubject = PublishSubject.create<Unit>()
    val enableNativeBackActionSubject = PublishSubject.create<Unit>()
    val updateDriverInfoSubject = PublishSubject.create<Unit>()
    val updateWalletSubject = PublishSubject.create<Unit>()
    val showIntercomSubject = PublishSubject.create<String>()

    fun buildUrl(test: Boolean, path: String, query: Map<String, String> = emptyMap()): String {
        return Uri.Builder().apply {
            scheme(SCHEME)
            authority(if (test) AUTHORITY else AUTHORITY_PROD)
            query.forEach { (key, value) -> appendQueryParameter(key, value) }
            appendPath(path)
            // With no current driver, the token parameter is still appended, with an empty value.
            appendQueryParameter(PARAMETER_TOKEN, CurrentDriver.getDriver()?.accessToken ?: "")
            // Lowercased with Locale.ROOT, so a country of "HK" becomes "hk" whatever the device
            // locale is.
            appendQueryParameter(PARAMETER_COUNTRY, configManager.language.locale.country.lowercase(Locale.ROOT))
            appendQueryParameter(PARAMETER_LOCALE, configManager.language.locale.toLocaleTag())
        }.build().toString()
    }

    /**
     * All three fields are non-null, so an alert object missing any of them makes the Kotlin
     * adapter throw JsonDataException.
     */
    data class ShowAlertEntity(
        @field:Json(name = KEY_TITLE) val title: String,
        @field:Json(name = KEY_DESCRIPTION) val description: String,
        @field:Json(name = KEY_BUTTON) val button: String
    )

    /**
     * alert and message may be absent; only action is required.
     */
    data class ActionEntity(
        @field:Json(name = KEY_ACTION) val action: String,
        @field:Json(name = KEY_ALERT) val alert: ShowAlertEntity?,
        @field:Json(name = KEY_MESSAGE) val message: String?
    )

    /**
     * WebView calls this on its own background thread, not the main thread, so every subject emits
     * on that thread.
     */
    @JavascriptInterface
    fun webviewCallback(data: String) {
        Logger2.logWithTag(TAG, "webviewCallback invoke, data=$data")
        /**
         * A new Moshi instance is built on every call. KotlinJsonAdapterFactory lets Moshi read
         * Kotlin nullability and constructor parameters by reflection.
         */
        val moshi = Moshi
            .Builder().apply {
                add(KotlinJsonAdapterFactory())
            }.build()
        try {
            val actionEntity =
                moshi.adapter(ActionEntity::class.java).fromJson(data)
            Logger2.logWithTag(TAG, "fromJson=${actionEntity}")

            // fromJson returns null when the input is the JSON literal null, and then nothing is
            // emitted.
            if (actionEntity != null) {
                // Names are matched exactly and case-sensitively. An unknown action is ignored
                // silently, and so is showAlert without an alert object.
                when (actionEntity.action) {
                    SHOW_ALERT -> {
                        actionEntity.alert?.let {
                            showAlert(it.title, it.description, it.button)
                        }
                    }
                    HIDE_NAVIGATION_BAR -> hideNavigationBar()
                    ENABLE_NATIVE_BACK -> enableNativeBack()
                    UPDATE_WALLET -> updateWallet()
                    UPDATE_DRIVER_INFO -> updateDriverInfo()
                    // A missing message is passed on as an empty string.
                    SHOW_INTERCOM -> showIntercom(actionEntity.message ?: "")
                    ACTION_DISMISS -> dismiss()
                    DISABLE_NATIVE_BACK -> disableNativeBack()
                }
            }

        } catch (jde: JsonDataException) {
            val logger = Logger2.instance
            if (logger == null) {
                // Logger not initialised: only fail when strict mode is on
                if (Logger2.strictMode) {
                    // In strict mode, this exception escapes to the JavaScript bridge instead of
                    // being swallowed.
                    throw IllegalStateException("please init Log module with init(*)")
                }
            } else {
                logger.error(TAG, logger.stackTraceOf(jde))
            }
        } catch (e: Exception) {
            val logger = Logger2.instance
            if (logger == null) {
                // Logger not initialised: only fail when strict mode is on
                if (Logger2.strictMode) {
                    throw IllegalStateException("please init Log module with init(*)")
                }
            } else {
                logger.error(TAG, logger.stackTraceOf(e))
            }
        }
    }

    fun enableNativeBack() {
        enableNativeBackActionSubject.onNext(Unit)
    }

    fun dismiss() {
        dismissActionSubject.onNext(true)
    }

    fun disableNativeBack() {
        disableNativeBackActionSubject.onNext(Unit)
    }

    fun updateWallet() {
        updateWalletSubject.onNext(Unit)
    }

    fun updateDriverInfo() {
        updateDriverInfoSubject.onNext(Unit)
    }

    fun showIntercom(message: String) {
        showIntercomSubject.onNext(message)
    }

    fun hideNavigationBar() {
        hideActionBarActionSubject.onNext(true)
    }

    fun showAlert(title: String, description: String, buttonText: String) {
        showAlertActionSubject.onNext(
            ShowAlertEntity(
                title = title, description = description, button = buttonText
            )
        )
    }

    /**
     * AUTHORITY is the staging host and AUTHORITY_PROD the production host; the test flag in
     * buildUrl chooses between them.
     */
    companion object {
        private const val TAG = "WebAppViewModel"
        const val AUTHORITY = "webapp-staging.example"
        const val AUTHORITY_PROD = "webapp-production.example"
        const val SCHEME = "https"
        const val PARAMETER_TOKEN = "token"
        const val PARAMETER_COUNTRY = "country"
        const val PARAMETER_LOCALE = "locale"

        const val KEY_ACTION = "action"
        const val KEY_TITLE = "title"
        const val KEY_DESCRIPTION = "description"
        const val KEY_BUTTON = "button"
        const val KEY_MESSAGE = "message"
        const val KEY_ALERT = "alert"


        /**
         * Action names the page must send in the action field of its callback JSON.
         */
        const val SHOW_ALERT = "showAlert"
        const val HIDE_NAVIGATION_BAR = "hideNavigationBar"
        const val ENABLE_NATIVE_BACK = "enableNativeBack"
        const val UPDATE_WALLET = "updateWallet"
        const val UPDATE_DRIVER_INFO = "updateDriverInfo"
        const val SHOW_INTERCOM = "showIntercom"
        const val ACTION_DISMISS = "dismiss"
        const val DISABLE_NATIVE_BACK = "disableNativeBack"
    }
}
