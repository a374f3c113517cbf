package app.collect

import featureflag.FlagWithConfig
import flagstore.FeatureFlagStore

/**
 * Takes the user input, converts it to flag values and saves them, then reloads the data.
 */
class SaveFeatureFlagsAction(private val viewModel: ScreenViewModel) {
    suspend operator fun invoke() {
        // Enabled becomes "on" and disabled "off", and for duplicate keys the last item wins.
        val flags: Map<String, FlagWithConfig> = viewModel.propertyRegistry
            .associate { item: FeatureFlagItem ->
                item.key.get()!! to FlagWithConfig(
                    treatment = if (item.enabled.get()) "on" else "off",
                    config = item.value.get()!!
                )
            }
        FeatureFlagStore(viewModel.featureFlagManager)
            .saveFlags(flags)
        // Reloads so the rows show what was just stored.
        viewModel.loadData()
    }
}
