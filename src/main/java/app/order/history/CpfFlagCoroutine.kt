package app.order.history

import featureflag.FeatureFlag

internal class CpfFlagCoroutine(
    private val flagType: Int,
    private val viewModel: CalendarViewModel
) {
    private val flagObservable = viewModel.isFlagSgEnableCpf

    suspend fun execute() {
        // Only flag type 3 reads the CPF flag; other types leave isFlagSgEnableCpf unchanged.
        if (flagType == 3) {
            val flag = viewModel.featureFlagManager.getFlag(FeatureFlag.SG_ENABLE_CPF)
            // A missing flag counts as off.
            flagObservable.set(flag?.isOn() == true)
        }
    }
}
