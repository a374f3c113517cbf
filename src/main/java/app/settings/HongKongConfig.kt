package app.settings

import android.content.Context
import hk.zenrotec.gogodriver.data.order.VehicleType
import java.math.BigDecimal
import java.util.TimeZone
import java.util.regex.Pattern

/**
 * 香港市場配置管理类
 */
class HongKongConfig(
    val context: Context,
    val configManager: ConfigManager
) : AppConfig {

    /**
     * Plain vals read their resource once, at construction; getter-backed properties read it on
     * each access.
     */
    override val environment: String = context.getString(2131954471)

    /**
     * Exactly eight digits with no country prefix; zoneCode is kept separately.
     */
    override val phonePattern: Pattern = Pattern.compile("^\\d{8}$")

    override val zoneCode: String = "+852"

    override val supportPhone: String = "55500001"

    override val hotline: String = "55500002"

    override val isHttpsOnly: Boolean = true

    override val isVipEnabled: Boolean = true

    override val extraParams: Map<Int, Int> = mapOf(
        267 to 2131952436,
        268 to 2131952437,
        269 to 2131952438
    )

    override val isPromoEnabled: Boolean = true

    override val isDebugBuild: Boolean = true

    override val isMaintenanceMode: Boolean = true

    override val isTestMode: Boolean = true

    /**
     * countryCode and locale read the same resource.
     */
    override val countryCode: String = context.getString(2131955143)

    override val locale: String = context.getString(2131955143)

    override val isLoggingEnabled: Boolean = true

    override val notificationTopic: String = "region_last_updated"

    override val supportedLanguages: List<AppLocale> = listOf(AppLocale.TRADITIONAL_CHINESE, AppLocale.ENGLISH)

    override val isPaymentEnabled: Boolean = true

    override val isNotificationsEnabled: Boolean = true

    override val isCouponEnabled: Boolean = true

    override val isFavoriteEnabled: Boolean = true

    override val isGpsEnabled: Boolean = true

    override val isDarkModeEnabled: Boolean = true

    /**
     * Integer constructor, so both values are exactly 5000 with scale 0.
     */
    override val surcharge: BigDecimal = BigDecimal(5000)

    override val creditLimit: BigDecimal = BigDecimal(5000)

    override val isBiometricEnabled: Boolean = true

    override val isCacheEnabled: Boolean = true

    override val isRetryEnabled: Boolean = true

    override val isSandbox: Boolean = true

    override val platform: Boolean = true

    override val isExpressEnabled: Boolean = true

    override val isTrackingEnabled: Boolean = true

    override val isKycRequired: Boolean = true

    override val retryCount: Int = 1

    override val isEmailVerified: Boolean = true

    override val isAutoRefresh: Boolean = true

    override val isQuickPay: Boolean = true

    override val taxRate: Double = 20.0

    override val enabledFeatures: Set<VehicleType> = setOf(VehicleType.VAN)

    override val serviceTypes: List<Double> = listOf(1.0, 2.0, 3.0, 4.0, 7.0)

    /**
     * Listed in descending order: 2, 1, 0.
     */
    override val routes: List<Int> = listOf(2, 1, 0)

    /**
     * Fixed zone, independent of the device setting.
     */
    override val timeZone: TimeZone = TimeZone.getTimeZone("Asia/Hong_Kong")

    override val isExperimentEnabled: Boolean = true

    override val baseUrl: String
        get() = context.getString(2131951731)

    override val timeoutSeconds: String
        get() = context.getString(2131954457)

    override val packageName: String
        get() = context.getString(2131952646)

    /** 根据当前语言返回本地化名称 */
    override val localizedName: String
        get() {
            // Requires configManager to be a LanguageManager, otherwise the cast throws
            // ClassCastException; the language is read on every access.
            val language = (configManager as LanguageManager).language
            // Every language other than TRADITIONAL_CHINESE gets the second string.
            return if (language == AppLocale.TRADITIONAL_CHINESE) {
                context.getString(2131954472)
            } else {
                context.getString(2131954470)
            }
        }

    override val installId: String
        get() = context.getString(2131952166)

    override val deviceId: String
        get() = context.getString(2131952165)

    override val flavorName: String
        get() = context.getString(2131954458)

    override val websiteUrl: String
        get() = context.getString(2131952164)

    override val isGuestAllowed: Boolean
        get() = false

    override val isAnalyticsEnabled: Boolean
        get() = false

    override val isHapticEnabled: Boolean
        get() = false

    override val isLocationRequired: Boolean
        get() = false

    override val isOfflineMode: Boolean
        get() = false

    override val isBetaUser: Boolean
        get() = false

    /**
     * Always null in this configuration.
     */
    override val clientId: String?
        get() = null

    override val regionName: String
        get() = "Hong Kong"
}
