/*
 * Works out a driver flag from CurrentDriver on every get(). Kind 0 means an incomplete or
 * incomplete_expired subscription. Any other kind means the driver is not courier-only, which is
 * also true when there is no driver.
 */
package app.wallet

import androidx.databinding.ObservableBoolean
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver

class DriverFlagObservable(val kind: Int) : ObservableBoolean() {
    override fun get(): Boolean {
        val d = CurrentDriver.driver
        return if (kind == 0) {
            val status = d?.subscription?.status
            status == "incomplete" || status == "incomplete_expired"
        } else {
            val isCourierOnly = d != null && d.isCourierOnly
            !isCourierOnly
        }
    }
}
