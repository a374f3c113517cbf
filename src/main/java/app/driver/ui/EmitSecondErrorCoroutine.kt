package app.driver.ui

import hk.zenrotec.gogodriver.R

/** Coroutine body: `errorEvents.emit(R.string.someone_else_is_using_gopay)`. */
class EmitSecondErrorCoroutine(
    private val owner: DriverViewModel,
) {
    suspend fun run() {
        // Same shape as EmitFirstErrorCoroutine; only the resource id differs.
        owner.errorEvents.emit(R.string.someone_else_is_using_gopay)
    }
}
