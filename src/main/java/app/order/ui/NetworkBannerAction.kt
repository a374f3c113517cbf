/*
 * Shows or hides the bad-connection banner of TransportOrderConfirmDeliveryFragment, chosen by
 * action: 0 hides it, and any other value shows it and schedules its hiding.
 */
package app.order.ui

import android.view.View
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.order.TransportOrderConfirmDeliveryFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

internal class NetworkBannerAction(
    val ownerFragment: TransportOrderConfirmDeliveryFragment,
    val action: Int
) : (Any?) -> Unit {
    override operator fun invoke(value: Any?) {

        when (action) {
            0 -> {
                ownerFragment.networkBanner.visibility = View.GONE
            }
            else -> {
                ownerFragment.networkBanner.visibility = View.VISIBLE
                ownerFragment.networkBanner.text =
                    ownerFragment.getString(R.string.bad_connection_banner_text)
                ownerFragment.networkBanner.setBackgroundColor(
                    ownerFragment.requireContext().getColor(R.color.colorPrimary)
                )

                // Disposing the previous timer first means each new show restarts the 5-second
                // countdown, so an older timer cannot hide the banner early.
                ownerFragment.disposable?.dispose()
                val hideBanner = NetworkBannerAction(ownerFragment, 0)
                val disposable: Disposable =
                    Observable.timer(5, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { hideBanner(it) }
                // Added to the fragment's disposables so it is cleared with them, and kept in
                // disposable so the next show can cancel it.
                disposable.addTo(ownerFragment.disposables)
                ownerFragment.disposable = disposable
            }
        }

    }
}
