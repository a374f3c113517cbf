package app.settings;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * Collections here are raw types, so element types are not checked by the compiler and callers
 * cast what they read.
 */
public interface AppConfig {
    String getAccessToken();

    /**
     * Amounts are BigDecimal and keep exact decimal digits; getCoinsThreshold returns a double and
     * does not.
     */
    BigDecimal getDefaultFee();

    Set getEnabledFeatures();

    Map getExtraParams();

    int getMaxRetries();

    BigDecimal getSurcharge();

    TimeZone getTimeZone();

    /** The usable-coins balance below which the driver is warned (CoinsBalanceCheck). */
    double getCoinsThreshold();

    String getBaseUrl();

    String getCountryCode();

    /**
     * The customer-service number, the one shown to suspended drivers and on rejected top-ups;
     * callers read it here as getCurrencyCode() too.
     */
    String getCurrencyCode();

    /** The customer-service number the order screens dial (the same number as getCurrencyCode()). */
    String getSupportPhone();

    /** The drivers' hotline the order screens dial (the same number as getGcmSenderId()). */
    String getDriverPhone();

    /** Whether the order's price breakdown lists its detailed items (PriceViewModel). */
    boolean isDetailedPriceEnabled();

    /** Whether the order details show the passenger count (PriceViewModel). */
    boolean isPassengerCountEnabled();

    String getClientId();

    String getDeviceId();

    String getEnvironment();

    String getFirebaseKey();

    String getFlavorName();

    /** The drivers' hotline (the delivery reference-code screen dials it); see getDriverPhone(). */
    String getGcmSenderId();

    String getInstallId();

    String getLocale();

    String getNotificationTopic();

    String getPackageName();

    /**
     * Returns a compiled Pattern, so callers can match repeatedly without recompiling it.
     */
    Pattern getPhonePattern();

    List getRoutes();

    /** The booking-start radii (km) that driving mode may suggest, smallest first. */
    List<Double> radiusFilters();

    String getServiceTypes();

    /** The languages the driver can pick, in the order the pickers list them. */
    List<AppLocale> getSupportedLanguages();

    String getWebsiteUrl();

    String getZoneCode();

    boolean isAutoRefresh();

    boolean isBetaUser();

    boolean isBiometricEnabled();

    boolean isCacheEnabled();

    boolean isCouponEnabled();

    boolean isDarkModeEnabled();

    boolean isDebugBuild();

    boolean isEmailVerified();

    boolean isExperimentEnabled();

    boolean isExpressEnabled();

    boolean isFavoriteEnabled();

    boolean isGpsEnabled();

    boolean isGuestAllowed();

    boolean isHapticEnabled();

    boolean isHttpsOnly();

    boolean isKycRequired();

    boolean isLocationRequired();

    boolean isLoggingEnabled();

    boolean isMaintenanceMode();

    boolean isNotificationsEnabled();

    boolean isOfflineMode();

    boolean isPaymentEnabled();

    boolean isPromoEnabled();

    boolean isQuickPay();

    boolean isRetryEnabled();

    boolean isSandbox();

    boolean isTestMode();

    boolean isTrackingEnabled();

    boolean isVipEnabled();

    boolean isAnalyticsEnabled();

    boolean isNew();

    /** Whether the region has no OA roster (the drawer's status switch then ignores it). */
    boolean isOaRosterHidden();

    /** The driver registration page that the sign-in screen opens (RegistrationLinkOpener) when no registration flag is on: the website. */
    default String defaultRegistrationUrl() {
        return getWebsiteUrl();
    }

    /** The registration page under the Fountain registration flag (RegistrationLinkOpener); the same website page. */
    default String fountainRegistrationUrl() {
        return getWebsiteUrl();
    }

    /** Whether the registration page opens in the app's web view rather than the browser; no region asks for it. */
    default boolean shouldOpenInWebView() {
        return false;
    }

    /** The regions saved in the settings (RegionFilterViewModel2's FilterConfig); no country config holds any. */
    default List getRegions() {
        return null;
    }

    /** Whether the region issues receipts for orders that ask for one (emitReceiptStatus). */
    default boolean isReceiptEnabled() {
        return true;
    }
}
