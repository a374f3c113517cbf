/*
 * Implements a Dagger Provider whose get() reads both providers, casts their values and builds a
 * new object chosen by kind. Kind 1 builds a TellaTecHelper and kind 0 a ChatMessageCollector.
 * Every other kind builds a NetworkStateRepository. Each call to get() returns a new instance, and
 * module is never read.
 */
package app.core3

import dagger.internal.Provider
import android.content.Context
import featureflag.FeatureFlagManager
import kotlinx.coroutines.CoroutineScope
import app.landing.NetworkStateDetector
import network.NetworkStateRepository
import app.tellatec.TellaTecHelper
import app.util4.DeviceStateChecker
import app.util4.DoNotShowUntil

/**
 * Provides the instance selected by [kind], built from the values of two dependency providers.
 */
class ModuleProviderFactory(
    val module: Any,
    val firstProvider: Provider<*>,
    val secondProvider: Provider<*>,
    val kind: Int
) : Provider<Any> {

    override fun get(): Any {
        when (kind) {
            0 -> {
                firstProvider.get() as Context
                secondProvider.get() as DeviceStateChecker
                return ChatMessageCollector()
            }
            1 -> {
                // A provider that supplies a different type fails here with ClassCastException.
                val featureFlagManager = firstProvider.get() as FeatureFlagManager
                val sharedPreferencesUtils = secondProvider.get() as DoNotShowUntil
                return TellaTecHelper(featureFlagManager, sharedPreferencesUtils)
            }
            else -> {
                // An unexpected kind is not rejected; it ends up in this branch.
                val networkStateDetector = firstProvider.get() as NetworkStateDetector
                val scope = secondProvider.get() as CoroutineScope
                return NetworkStateRepository(networkStateDetector, scope)
            }
        }
    }
}
