/*
 * Turns a type code plus two values fixed at construction into one callable, so a single class can
 * serve as the callback for several unrelated screens and stores. Each call casts data1, data2 and
 * the argument to the types its branch expects, does that branch's work on the spot or schedules
 * it, and returns Unit, a territory index or the bitmap cache result. Work passes through to the
 * objects given in: a RecyclerView and fragment, a dialog and sheet, a coroutine scope, a DAO, an
 * analytics tracker or a view's message queue.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch
import androidx.sqlite.SQLiteConnection
import com.google.firebase.messaging.RemoteMessage
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.data.delivery.Region
import hk.zenrotec.gogodriver.data.delivery.Territory
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.databinding.DialogAddFilterNameBinding
import hk.zenrotec.gogodriver.landing.wallet.WalletFragment
import hk.zenrotec.gogodriver.order.RegionFilterSelectionFragment
import hk.zenrotec.gogovanchat.ui.photo.ImageUtils

import java.text.SimpleDateFormat
import java.util.Locale

import app.analytics.AnalyticsProvider
import app.driver.TransactionHistoryAdapter
import app.driver.TransactionItemViewModel
import app.driver2.DriverRuntime
import app.driver2.HandlePushMessageJob
import app.tellatec.FunctionDelegateObserver
import analytics.AnalyticsTracker
import analytics.config.ProviderType
import epod.SubmissionBanner
import featureflag.store.FeatureFlagDaoImpl
import featureflag.store.FeatureFlagData
import app.order.ui.RegionFilterClickListener
import app.order.ui.RegionFilterHandler as RegionFilterObserver
import tracking.IndexedRunnable

/**
 * Function object that branches on type. data1 and data2 are fixed at construction and v is the
 * call argument. Every branch casts without checks, so a wrong pairing of type and data fails with
 * ClassCastException only when invoked. Any type without its own case falls into the last branch.
 */
class MultiLambda(val type: Int, val data1: Any?, val data2: Any?): (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(v: Any?): Any? {
        when (type) {
            4 -> {
                with(data1 as RecyclerView) {
                    val args = data2 as WalletFragment
                    // Turned off so the list scrolls together with the surrounding layout instead
                    // of handling its own nested scroll.
                    isNestedScrollingEnabled = false

                    // The argument must be the ArrayList of row models, and the adapter is built
                    // straight over it.
                    adapter = TransactionHistoryAdapter(v as ArrayList<TransactionItemViewModel>)

                    args.context
                    layoutManager = LinearLayoutManager(args.context, RecyclerView.VERTICAL, false)
                    addItemDecoration(DividerItemDecoration(args.context, DividerItemDecoration.VERTICAL))
                }
                return Unit
            }
            5 -> {
                val dialog = data1 as AppCompatDialog
                val fragment = data2 as RegionFilterSelectionFragment
                // The confirm hands the dialog's selection to the naming sheet: the picker's ticks stand again when the sheet closes.
                dialog.setOnDismissListener(null)
                // The listener was cleared just before, so this dismiss runs none of the dialog's
                // own dismiss handling.
                dialog.dismiss()
                fragment.dismissSheetIfMade()
                // context!! throws if the fragment is no longer attached when the confirm arrives.
                fragment.mBottomSheetDialog = BottomSheetDialog(fragment.context!!)
                fragment.mBottomSheetDialog.setOnDismissListener { fragment.regionViewModel.restorePickerList() }
                val binding = DialogAddFilterNameBinding.inflate(fragment.layoutInflater)
                binding.viewModel = fragment.regionViewModel
                binding.btnCancel.setOnClickListener(RegionFilterClickListener(fragment, 0))
                // Observers from an earlier confirm are removed first; without this each confirm
                // would add one more observer per event and the handlers would fire several times.
                fragment.regionViewModel.successEvent.removeObservers(fragment.viewLifecycleOwner)
                fragment.regionViewModel.emptyEvent.removeObservers(fragment.viewLifecycleOwner)
                fragment.regionViewModel.dismissEvent.removeObservers(fragment.viewLifecycleOwner)
                fragment.regionViewModel.navigationEvent.removeObservers(fragment.viewLifecycleOwner)
                // Codes 1 to 4 give each of the four events its own handler on the fragment.
                fragment.regionViewModel.successEvent.observe(
                    fragment.viewLifecycleOwner, FunctionDelegateObserver(
                        RegionFilterObserver(fragment, 1), 1
                    ))
                fragment.regionViewModel.emptyEvent.observe(
                    fragment.viewLifecycleOwner, FunctionDelegateObserver(
                        RegionFilterObserver(fragment, 2), 1
                    ))
                fragment.regionViewModel.dismissEvent.observe(
                    fragment.viewLifecycleOwner, FunctionDelegateObserver(
                        RegionFilterObserver(fragment, 3), 1
                    ))
                fragment.regionViewModel.navigationEvent.observe(
                    fragment.viewLifecycleOwner, FunctionDelegateObserver(
                        RegionFilterObserver(fragment, 4), 1
                    ))
                (fragment.mBottomSheetDialog ?: throw UninitializedPropertyAccessException("mBottomSheetDialog")).setContentView(binding.root)
                (fragment.mBottomSheetDialog ?: throw UninitializedPropertyAccessException("mBottomSheetDialog")).show()
                return Unit
            }
            6 -> {
                // Index of the territory whose districts contain the region, or -1.
                val territories = data1 as List<Territory>
                val region = v as Region
                var index = 0
                for (territory in territories) {
                    val key = territory.key
                    val regionKey = region.key
                    // The owner search does not depend on the loop variable, so it gives the same
                    // territory on every pass.
                    val owner = territories.firstOrNull { candidate ->
                        candidate.districts.any { it.key == regionKey }
                    }
                    // For territories keyed 3 and 7 where only 7 has a district keyed like the
                    // region, the owner key is 7, so index 0 fails and index 1 is returned; with
                    // no owner the compare is against -1.
                    if (key == (owner?.key ?: -1)) {
                        return index
                    }
                    index++
                }
                return -1
            }
            // Same search as the branch above, giving the index of the owning territory or -1.
            7 -> {
                val territories = data1 as List<Territory>
                val region = v as Region
                var index = 0
                for (territory in territories) {
                    val key = territory.key
                    val regionKey = region.key
                    val owner = territories.firstOrNull { candidate ->
                        candidate.districts.any { it.key == regionKey }
                    }
                    if (key == (owner?.key ?: -1)) {
                        return index
                    }
                    index++
                }
                return -1
            }
            8 -> {
                val runtime = data1 as DriverRuntime
                val app = data2 as ZenroTecDriverApplication
                val message = v as RemoteMessage

                // configStore serves as the coroutine scope, so launch returns at once and the
                // message is handled later, after this call has returned Unit.
                val scope = runtime.configStore
                scope.launch { HandlePushMessageJob(runtime, message, app).run() }
                return Unit
            }
            9 -> {
                val repository = data1 as FeatureFlagDaoImpl
                val features = data2 as Array<FeatureFlagData>
                val connection = v as SQLiteConnection

                // The whole array goes through the DAO's insert adapter on the connection passed
                // in as the argument.
                repository.__insertAdapterOfFeatureFlagData.insert(connection, features)
                return Unit
            }
            16 -> {
                // Whatever the cache call returns is handed back to the caller unchanged.
                return ImageUtils.cacheBitmap(data1 as Context, data2 as String, v as Bitmap)
            }
            17 -> {
                val driver = data1 as Driver
                val analyticsTracker = data2 as AnalyticsTracker
                val providerType = v as ProviderType

                // Braze gets none of these properties; every other provider type receives the full
                // set.
                if (providerType != ProviderType.BRAZE) {
                    val properties = LinkedHashMap<String, Any?>()
                    // Locale.ROOT keeps the lower-casing the same on every device locale.
                    properties["vehicle_type"] = driver.vehicleInformation?.type?.name?.lowercase(Locale.ROOT)
                    driver.registerDate?.let { date ->
                        properties["account_created_at"] = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
                    }
                    properties["van_service"] = driver.isDriver
                    properties["dp_service"] = driver.isCourier
                    properties["order_cap"] = driver.orderCap
                    // A null coin balance is reported as 0.0 rather than null.
                    properties["go_coin_balance"] = driver.gogoCoins ?: 0.0
                    // Courier and driver together give DriverCourier, courier alone gives
                    // Door-to-Door, and every other case, including neither flag, gives Vehicle.
                    properties["user_type"] = if (driver.isCourier && driver.isDriver) {
                        "DriverCourier"
                    } else if (driver.isCourier) {
                        "Door-to-Door"
                    } else {
                        "Vehicle"
                    }
                    properties["member_type"] = driver.memberType.rawValue
                    properties["membership_tier"] = driver.membershipTier.rawValue
                    properties["icon_typ"] = "original"

                    // LinkedHashMap keeps insertion order, so properties are sent in the order
                    // they were set above.
                    for ((key, value) in properties) {
                        val analyticsManager = analyticsTracker.dataAnalytics
                        Log.v("u0", "updateUserProperty() $providerType $key $value")
                        // The provider is looked up again for each property; if none is registered
                        // for the type the log line is still written but nothing is set.
                        val provider = (analyticsManager.providers as LinkedHashMap<*, *>)[providerType] as AnalyticsProvider?
                        provider?.setUserProperty(value, key)
                    }
                }
                return Unit
            }
            else -> {
                val bannerView = data1 as SubmissionBanner
                val container = data2 as LinearLayout
                val banner = v as SubmissionBanner
                // The runnable is queued on bannerView and runs 5000 ms later with the container
                // and the banner passed as the argument.
                bannerView.postDelayed(IndexedRunnable(20, container, banner, false), 5000L)
                return Unit
            }
        }
    }
}
