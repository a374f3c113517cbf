/*
 * Tracks whether the device has any Wi-Fi, cellular or Ethernet network and whether location is
 * enabled, exposing both as observable booleans. Construction registers a network callback that
 * recomputes the offline state on every availability change, plus a receiver for location provider
 * changes. It then sets both values once, so they hold a state before the first event arrives.
 */
package app.landing

import android.content.Context
import android.content.IntentFilter
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.databinding.ObservableBoolean
import app.location.LocationUtil
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import app.landing.NetworkStateDetector.LocationStateReceiver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class NetworkStateDetector2(
    context: Context,
    val locationUtil: LocationUtil,
    val schedulerProvider: SchedulerProvider
) : Disposable, NetworkStateDetector {


    val offline = ObservableBoolean(false)
    val locationDisabled = ObservableBoolean(false)

    var disposed = false

    val disposables = CompositeDisposable()

    val connectivityManager: ConnectivityManager

    init {
        val networkStateCallbackWrapper = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                refreshNetworkState()
            }

            override fun onLost(network: Network) {
                refreshNetworkState()
            }

            override fun onUnavailable() {
                refreshNetworkState()
            }
        }
        val locationStateReceiverWrapper = LocationStateReceiver(this)

        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder().build(),
                networkStateCallbackWrapper
        )
        // Sets offline immediately instead of waiting for the first callback.
        refreshNetworkState()

        context
                .applicationContext
                .registerReceiver(
                        locationStateReceiverWrapper,
                        IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
                )
        // Sets the starting location state; later updates arrive through the registered receiver.
        locationDisabled.set(!locationUtil.isLocationEnabled())
    }

    /**
     * Scans all networks rather than only the default one: offline becomes true only when none has
     * a Wi-Fi, cellular or Ethernet transport, and a network whose capabilities are null counts as
     * having none.
     */
    fun refreshNetworkState() {
        val activeNetwork = connectivityManager.allNetworks.any {
            val caps = connectivityManager.getNetworkCapabilities(it)
            (caps?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) ||
                    (caps?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true) ||
                    (caps?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true)
        }

        offline.set(!activeNetwork)

    }

    /**
     * Disposes the composite, then marks the detector disposed for isDisposed.
     */
    override fun dispose() {
        disposables.dispose()
        disposed = true
    }

    override fun isDisposed(): Boolean = disposed
}
