package app.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.x_2

import com.braze.BrazeUser
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.UserJavascriptInterfaceBase
import com.braze.ui.actions.brazeactions.steps.SetCustomUserAttributeStep
import com.braze.ui.actions.brazeactions.steps.StepData
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.syvinor.shake.internal.M1_2

import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.account.UploadDocumentActivity
import hk.zenrotec.gogodriver.data.delivery.Region
import hk.zenrotec.gogodriver.data.delivery.Territory
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.databinding.DialogAddFilterNameBinding
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment
import hk.zenrotec.gogodriver.landing.wallet.WalletFragment
import hk.zenrotec.gogodriver.landing.wallet.history.TransactionHistoryItemViewModel
import hk.zenrotec.gogodriver.order.RegionFilterSelectionFragment
import hk.zenrotec.gogovanchat.ui.photo.ImageUtils

import io.intercom.android.sdk.survey.ui.models.Answer
import io.intercom.android.sdk.survey.ui.questiontype.choice.MultipleChoiceQuestionKt
import io.reactivex.Flowable

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

import app.analytics.AnalyticsProvider
import app.driver.TransactionHistoryAdapter
import app.driver2.DriverRuntime
import app.driver2.HandlePushMessageJob
import app.landing.DriverRepositoryViewModel
import app.tellatec.FunctionDelegateObserver
import app.util4.MiscUtils
import analytics.AnalyticsTracker
import analytics.DispatchingCallback
import analytics.config.ProviderType
import banner.BannerView
import featureflag.store.FeatureFlagDaoImpl
import featureflag.store.FeatureFlagData
import landingactions.LandingTask
import app.order.ui.RegionFilterClickListener
import regionfilter.RegionFilterObserver
import tracking.IndexedRunnable

/**
 * Function object that branches on type. data1 and data2 are fixed at construction and v is the
 * call argument. Every branch casts without checks, so a wrong pairing of type and data fails with
 * ClassCastException only when invoked. Any type above 19 falls into the last branch.
 */
class MultiLambda(val type: Int, val data1: Any?, val data2: Any?): (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(v: Any?): Any? {
        when (type) {
            0 -> {
                val cache = data1 as Dj.j_2
                val editor = data2 as Dj.d_2
                // The editor call holds the cache's monitor, so it cannot interleave with other
                // code locking the same cache.
                synchronized(cache) {
                    editor.g()
                }
                return Unit
            }

            1 -> {
                val destination = data1 as E3.A_2
                val navController = (data2 as E3.q_2).b
                val optionsBuilder = v as E3.J_2

                val animBuilderBlock = D4.d_2(6)
                val animBuilder = E3.c_2()
                // Both fields start at -1 before the block runs, so -1 is what reaches the builder
                // unless the block overrides it.
                animBuilder.a = -1
                animBuilder.b = -1
                animBuilderBlock.invoke(animBuilder)
                val builder = optionsBuilder.a
                builder.g = animBuilder.a
                builder.h = animBuilder.b

                if (destination is E3.C_2) {
                    // Pop up to the start destination only when the current destination is outside this hierarchy.
                    val hierarchy = h4.h_2.b(destination).iterator()
                    var isCurrent = false
                    while (hierarchy.hasNext()) {
                        val node = hierarchy.next() as E3.A_2
                        // A null current destination never matches, so the pop-up-to-start
                        // settings are then applied.
                        if (node == navController.g()?.c) {
                            isCurrent = true
                            break
                        }
                    }

                    if (!isCurrent) {
                        val graph = navController.h()
                        val startId = (cj.t_2.m(cj.p_2.e(D4.d_2(12), graph)) as E3.A_2).b.a
                        val popUpToBlock = D4.d_2(7)
                        optionsBuilder.d = startId
                        optionsBuilder.f = false
                        val popUpToBuilder = E3.W_2()
                        popUpToBlock.invoke(popUpToBuilder)
                        optionsBuilder.f = popUpToBuilder.a
                        optionsBuilder.g = popUpToBuilder.b
                    }
                }
                return Unit
            }
            2 -> {
                return A.U_2(5, data1 as e0.W0_2, data2 as F3.i_2)
            }
            3 -> {
                val args = data1 as E3.F_2
                val activity = data2 as LifecycleOwner
                val backStackViewLifecycleHandler = args.b
                val lifecycleEventObserver = backStackViewLifecycleHandler.r
                // Moving the observer from the previous owner to the new one keeps it registered
                // on a single lifecycle. Passing the same owner again changes nothing.
                if (activity != backStackViewLifecycleHandler.n) {
                    backStackViewLifecycleHandler.n?.lifecycle?.removeObserver(lifecycleEventObserver)
                    backStackViewLifecycleHandler.n = activity
                    activity.lifecycle.addObserver(lifecycleEventObserver)
                }
                return F3.F_2()
            }
            4 -> {
                with(data1 as RecyclerView) {
                    val args = data2 as WalletFragment
                    isNestedScrollingEnabled = false

                    adapter = TransactionHistoryAdapter(v as ArrayList<TransactionHistoryItemViewModel>)

                    args.context
                    layoutManager = LinearLayoutManager(1, false)
                    j(x_2(args.context))
                }
                return Unit
            }
            5 -> {
                val dialog = data1 as l.C_2
                val fragment = data2 as RegionFilterSelectionFragment
                dialog.dismiss()
                // Any open sheet is dismissed before it is replaced, so at most one is showing.
                fragment.mBottomSheetDialog?.dismiss()
                fragment.mBottomSheetDialog = F9.k_2(fragment.context!!)
                val binding = DialogAddFilterNameBinding.inflate(fragment.layoutInflater)
                binding.viewModel = fragment.viewModel
                binding.btnCancel.setOnClickListener(RegionFilterClickListener(fragment, 0))
                fragment.viewModel.filterNameState.observe(
                    fragment.viewLifecycleOwner, FunctionDelegateObserver(
                        RegionFilterObserver(fragment, 1), 1
                    ))
                fragment.viewModel.filterNameError.observe(
                    fragment.viewLifecycleOwner, FunctionDelegateObserver(
                        RegionFilterObserver(fragment, 2), 1
                    ))
                fragment.viewModel.filterSavedEvent.observe(
                    fragment.viewLifecycleOwner, FunctionDelegateObserver(
                        RegionFilterObserver(fragment, 3), 1
                    ))
                fragment.viewModel.dialogDismissEvent.observe(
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
                    // The owner lookup depends only on region, so it gives the same owner on every
                    // pass. The loop returns the position of the first territory whose key equals
                    // the owner's key. With no owner, each key is compared with -1.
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
            7 -> {
                // Same lookup as type 6: the position of the territory listing the region among
                // its districts, else -1.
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
                val message = v as com.google.firebase.messaging.u_2

                // Throws if the runtime has no scope yet, and then the message is not handled.
                val scope = runtime.scope ?: throw UninitializedPropertyAccessException("scope")
                fj.B_2.y(scope, null, null, HandlePushMessageJob(runtime, message, app, null), 3)
                return Unit
            }
            9 -> {
                val repository = data1 as FeatureFlagDaoImpl
                val features = data2 as Array<FeatureFlagData>
                val connection = v as Z3.a_2

                repository.insertAdapter.insert(connection, features)
                return Unit
            }
            10 -> {
                return UserJavascriptInterfaceBase.F(data1 as String, data2 as Int?, v as BrazeUser)
            }
            11 -> {
                return UserJavascriptInterfaceBase.v(data1 as String, data2 as Array<String>, v as BrazeUser)
            }
            12 -> {
                return SetCustomUserAttributeStep.a(data1 as StepData, data2, v as BrazeUser)
            }
            13 -> {
                return BrazeInAppMessageManager.s(data1 as BrazeInAppMessageManager, data2 as String, v as IInAppMessage)
            }
            14 -> {
                val activity = data1 as UploadDocumentActivity
                val options = data2 as Pair<*, *>
                val position = v as Int
                val viewModel = activity.viewModel
                // position indexes the list in options.first. A position outside that list throws
                // IndexOutOfBoundsException.
                val value = ((options.first as List<*>)[position] as Number).toInt()
                viewModel.selectedOption.b(value)
                return Unit
            }
            15 -> {
                val anc = data1 as gj.d_2
                anc.b.removeCallbacks(data2 as androidx.lifecycle.i_2)
                return Unit
            }
            16 -> {
                return ImageUtils.cacheBitmap(data1 as Context, data2 as String, v as Bitmap)
            }
            17 -> {
                val driver = data1 as Driver
                val analyticsTracker = data2 as AnalyticsTracker
                val providerType = v as ProviderType

                // The BRAZE provider never receives these user properties.
                if (providerType != ProviderType.BRAZE) {
                    val properties = LinkedHashMap<String, Any?>()
                    // Locale.ROOT keeps the lowercasing independent of the device language.
                    properties["vehicle_type"] = driver.vehicleInformation?.type?.name?.lowercase(Locale.ROOT)
                    driver.registerDate?.let { date ->
                        properties["account_created_at"] = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
                    }
                    properties["van_service"] = driver.isDriver
                    properties["dp_service"] = driver.isCourier
                    properties["order_cap"] = driver.orderCap
                    // A null balance is sent as 0.0, while vehicle_type may be sent as null.
                    properties["go_coin_balance"] = driver.gogoCoins ?: 0.0
                    // Both flags give DriverCourier and courier alone gives Door-to-Door. Anything
                    // else, including neither flag, counts as Vehicle.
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

                    // The provider is looked up for each property. When none is registered for
                    // this type, values are only logged and never set.
                    for ((key, value) in properties) {
                        val analyticsManager = analyticsTracker.analyticsManager
                        Log.v("u0", "updateUserProperty() $providerType $key $value")
                        val provider = (analyticsManager.providers as LinkedHashMap<*, *>)[providerType] as AnalyticsProvider?
                        provider?.setUserProperty(value, key)
                    }
                }
                return Unit
            }
            18 -> {
                return MultipleChoiceQuestionKt.f(data1 as Answer, data2 as (Answer) -> Unit, v as String)
            }
            19 -> {
                val intent = data1 as Intent
                val activity = data2 as LandingActivity
                val landingViewModel = activity.landingViewModelDelegate
                val orderListFragment = v as VanPickOrderFragment
                val filterType = intent.getStringExtra("filter_type")

                // Extra-requirement filters only update the list. Region filters also show the
                // notice and may refresh the orders.
                if (filterType == "filter_type_extra_requirement") {
                    orderListFragment.onFilterChanged(false, false, false)
                } else if (filterType == "filter_type_region") {
                    activity.binding.tvGreenSnackbar.run {
                        setText(R.string.order_filter_region_set_snack_bar_notice)
                        visibility = View.VISIBLE
                        setOnClickListener(M1_2(this, 11))

                        // Hide the notice again after three seconds.
                        MiscUtils.addTo(
                            Flowable.timer(3L, TimeUnit.SECONDS)
                                .observeOn(activity.schedulerProvider.ui())
                                .subscribe(DispatchingCallback({ visibility = View.GONE }, 20)),
                            activity.disposables)
                    }

                    // The flag is reset before refreshing, so a set filter forces the full order
                    // refresh and background task only once.
                    if ((landingViewModel.getValue() as DriverRepositoryViewModel).isRefreshAfterFilterSet) {
                        (landingViewModel.getValue() as DriverRepositoryViewModel).isRefreshAfterFilterSet = false
                        orderListFragment.onFilterChanged(
                            true,
                            intent.getBooleanExtra("immediate_start_changed", false), true)

                        val vm = activity.orderViewModel
                        vm.refreshOrders(true)
                        MiscUtils.runOnScheduler(LandingTask(activity, 5),
                            activity.schedulerProvider.io())
                    } else {
                        orderListFragment.onFilterChanged(
                            true,
                            intent.getBooleanExtra("immediate_start_changed", false), false)
                    }
                }
                return Unit
            }
            else -> {
                val bannerView = data1 as BannerView
                val container = data2 as LinearLayout
                val banner = v as BannerView
                // Runs after five seconds on bannerView's message queue.
                bannerView.postDelayed(IndexedRunnable(20, container, banner, false), 5000L)
                return Unit
            }
        }
    }
}
