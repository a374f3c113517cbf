/*
 * Supplies the activity's ViewModelStore when kind is 0 and its default CreationExtras for any
 * other kind, returned as Any.
 */
package elnero.sticker

import hk.zenrotec.gogodriver.elnero.StickerActivity

internal class StickerViewModelProvider(private val activity: StickerActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any =
        if (kind == 0) activity.viewModelStore else activity.defaultViewModelCreationExtras
}
