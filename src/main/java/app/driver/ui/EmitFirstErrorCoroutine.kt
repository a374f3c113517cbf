package app.driver.ui

import hk.zenrotec.gogodriver.R

/** Coroutine body: `errorEvents.emit(R.string.someone_else_is_using_paylah)`. */
class EmitFirstErrorCoroutine(
    private val owner: DriverViewModel,
) {
    suspend fun run() {
        // Emits the resource id as an Int; collectors resolve the text.
        owner.errorEvents.emit(R.string.someone_else_is_using_paylah)
    }
}
