/*
 * Groups the app config, server config and feature-flag manager so the credit error branch can
 * recognise its extra argument by type. Equality and hashing are by value, built from each
 * component's own equals and hashCode.
 */
package app.dialog2

import app.settings.AppConfig
import featureflag.FeatureFlagManager
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfig

class CreditExceptionParams(
        val settings: AppConfig,
        val serverConfig: ServerConfig,
        val featureFlagManager: FeatureFlagManager
) {

    /**
     * Two instances are equal only when all three components are equal in turn; the identity check
     * returns early.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is CreditExceptionParams) {
            return false
        }

        if (settings != other.settings) {
            return false
        }

        if (serverConfig != other.serverConfig) {
            return false
        }

        if (featureFlagManager != other.featureFlagManager) {
            return false
        }

        return true
    }

    /**
     * Combines the three hashes with the multiplier 31, so objects that are equal under equals get
     * the same hash.
     */
    override fun hashCode(): Int {
        var result = settings.hashCode()
        result = 31 * result + serverConfig.hashCode()
        result = 31 * result + featureFlagManager.hashCode()
        return result
    }

    override fun toString(): String {
        return "DriverNotEnoughCreditExceptionParam(" +
                "settings=$settings, " +
                "serverConfig=$serverConfig, " +
                "featureFlagManager=$featureFlagManager" +
                ")"
    }
}
