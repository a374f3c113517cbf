package collectors

import app.collect.FeatureFlagItem
import featureflag.FlagWithConfig
import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that turns each value into what [downstream] takes, selected by [kind].
 *
 * Kind 8 (app.collect.ObserveFeatureFlagsAction, the feature-flag debug page): each map of flag
 * key to [FlagWithConfig] becomes the page's rows, one [FeatureFlagItem] a flag, with the flag's
 * config as its value and "on" as its switch (SaveFeatureFlagsAction turns the rows back).
 */
class FlowCollectorWrapper(
    private val downstream: FlowCollector<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val flags = value as Map<String, FlagWithConfig>
                downstream.emit(flags.map { (key, flag) -> FeatureFlagItem(key, flag.config, flag.isOn()) })
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
