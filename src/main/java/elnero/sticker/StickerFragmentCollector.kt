/*
 * Passes every value of the fragment view model's refreshSignal to a DriverStateCollector built
 * with the fragment and 1.
 */
package elnero.sticker

import app.order.item.DriverStateCollector
import hk.zenrotec.gogodriver.elnero.StickerFragment

internal suspend fun StickerFragmentCollector(fragment: StickerFragment) {
    fragment.viewModel.refreshSignal.collect(DriverStateCollector(fragment, 1))
}
