/*
 * A FlowCollector that sends each emitted value to code tied to `owner`, choosing the branch by
 * the integer `kind` and casting both `owner` and the value to the types that branch expects. The
 * creator must pair `owner` and `kind` correctly; a wrong pairing, or a value of the wrong type,
 * fails with ClassCastException on the first emit. The collector holds no state beyond these two
 * constructor values, and every branch reads or writes state on its owner. The file-level Suppress
 * lets the code use kotlinx internals such as AbortFlowException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.collect

import app.order.amendment.AmendmentResult
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.app.AlertDialog
import app.dialog.AlertBuilder
import app.navdrawer.driverstate.RosterNotifyCoroutine
import app.order.history.DialogClickHandler
import analytics.AnalyticsTracker
import analytics.IntercomConnector
import app.order.history.DateSetListener
import featureflag.FlagWithConfig
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.account.AccountFragment
import hk.zenrotec.gogodriver.account.LivingRegionChangeActivity
import hk.zenrotec.gogodriver.account.NetCapabilityUpdateActivity
import hk.zenrotec.gogodriver.account.SettingActivity
import hk.zenrotec.gogodriver.account.SettingFragment
import hk.zenrotec.gogodriver.account.UploadDriverLicenseFragment
import hk.zenrotec.gogodriver.account.UploadVehicleInsuranceFragment
import hk.zenrotec.gogodriver.account.UploadVehicleLicenseFragment
import hk.zenrotec.gogodriver.contentpage.ContentPageActivity
import hk.zenrotec.gogodriver.contentpage.ContentPageContentFragment
import hk.zenrotec.gogodriver.contentpage.ContentPageFragment
import contentpage.AnnouncementAdapter
import contentpage.ContentPageViewModel
import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.DriverSubscription
import hk.zenrotec.gogodriver.data.driver.MembershipTier
import hk.zenrotec.gogodriver.data.net.models.removeNetCharge
import hk.zenrotec.gogodriver.data.order.AmendmentType
import hk.zenrotec.gogodriver.data.order.RemoveNet
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.dashboard.DashboardStatisticsFragment
import hk.zenrotec.gogodriver.landing.navigationdrawer.NavigationDrawerFragment
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentAdditionalMinutesFragment
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentBooleanFragment
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentMiscFragment
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentNumberListFragment
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentRemoveNetFragment
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.ConcurrentModificationException
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import earnings.EarningV2ViewModel
import location.LocationWorkerState
import app.log2.Logger2
import app.tellatec.TellaTecHelper
import app.driver.ui.updateLivingRegion
import app.snackbar.SnackbarBuilder
import app.snackbar.SnackbarType
import app.util4.MiscUtils
import app.util4.dpToPx
import app.util4.findContentView
import app.util4.openAppSettings
import app.util4.openWebView
import app.core3.LocationWorkerStarter

/**
 * Fixed pairing of target object and branch selector; `owner` is cast afresh inside every branch,
 * so one class serves unrelated screens, view models and a preference store.
 */
class ActionCollector(
    val owner: Any,
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Runs for each value the flow emits, on the collector's coroutine. Any kind without its own
     * branch, including 1 to 6, reaches the final branch, which casts `owner` to
     * NavigationDrawerFragment.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (owner as ScreenViewModel).run {
                // Clear-then-addAll treats each emission as the complete new set of flag items,
                // not an increment; an empty list leaves the registry empty.
                propertyRegistry.clear()
                @Suppress("UNCHECKED_CAST")
                propertyRegistry.addAll(value as List<FeatureFlagItem>)
            }

            // The value must be a non-null Boolean: true asks to start the location worker and
            // false stops it through stop(null); a null value throws on the cast.
            7 -> if (value as Boolean) {
                (owner as LocationWorkerState).run {
                    // A disposed state only logs a warning, so a late true cannot restart workers
                    // after disposal.
                    if (isDisposed) {
                        // With no Logger2 instance, strict mode throws; otherwise the log line is
                        // skipped. The same rule applies to each log call below.
                        val logger = Logger2.instance
                        if (logger == null) {
                            if (Logger2.strictMode) {
                                throw IllegalStateException("please init Log module with init(*)")
                            }
                        } else {
                            logger.warn(
                                "LocationWorker",
                                "Location service runner has been disposed, do not start location service"
                            )
                        }
                    } else {
                        val logger = Logger2.instance
                        if (logger == null) {
                            if (Logger2.strictMode) {
                                throw IllegalStateException("please init Log module with init(*)")
                            }
                        } else {
                            logger.info("LocationWorker", "Prepare to start BGLocationWorker")
                        }
                        // The starter is built on the collector's thread but runs only on the
                        // executor, after stopAllWorkers returns in the same Runnable.
                        val starter = LocationWorkerStarter(this, 2)
                        // The "stopping" line is logged here, but the stop itself runs later on
                        // the executor thread. That Runnable keeps stop and start in order, so old
                        // foreground workers are stopped before new ones are launched.
                        val stopLogger = Logger2.instance
                        if (stopLogger == null) {
                            if (Logger2.strictMode) {
                                throw IllegalStateException("please init Log module with init(*)")
                            }
                        } else {
                            stopLogger.info("LocationWorker", "stopping foreground LocationWorkers")
                        }
                        (executor as ExecutorService).execute(Runnable { stopAllWorkers(); starter() })
                    }
                }
            } else {
                (owner as LocationWorkerState).stop(null)
            }

            8 -> (owner as AccountFragment).run {
                // The tier's `text` is passed to getString, so it must be a string resource id.
                val membershipTier = value as MembershipTier
                binding.tvMembershipTier.text = getString(membershipTier.text)

                // The "valid until" text appears only when the subscription is active and has a
                // period end. The end is parsed as yyyy-MM-dd'T'HH:mm:ss in the default locale and
                // re-formatted as yyyy/MM/dd in the US locale; text after the seconds is ignored
                // by parse, and text that cannot be parsed throws ParseException.
                if (viewModel.subscriptionActive.value) {
                    if ((viewModel.subscription.value as DriverSubscription?)?.currentPeriodEnd != null) {
                        binding.tvMembershipTierDescription.text = getString(
                            R.string.membership_tier_valid_until, SimpleDateFormat("yyyy/MM/dd", Locale.US)
                                .format(
                                    SimpleDateFormat(
                                        "yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()
                                    )
                                        .parse((viewModel.subscription.value as DriverSubscription?)?.currentPeriodEnd.toString())
                                )
                        )
                        // Inside the active case, a pending cancellation overwrites the date text
                        // just written and turns it red.
                        if ((viewModel.subscription.value as DriverSubscription?)?.status == "cancel_at_period_end") {
                            binding.tvMembershipTierDescription.text = getString(R.string.membership_apply_cancel_success)
                            binding.tvMembershipTierDescription.setTextColor(resources.getColor(R.color.color_error, null))
                        }
                    }
                }
                // This chain runs whether or not the subscription is active, and each write
                // replaces any text set above, so the last matching status decides what is shown.
                // Status strings are compared exactly and case-sensitively.
                if ((viewModel.subscription.value as DriverSubscription?)?.status == "cancel_at_period_end") {
                    binding.tvMembershipTierDescription.text = getString(R.string.membership_apply_cancel_success)
                    binding.tvMembershipTierDescription.setTextColor(resources.getColor(R.color.color_error, null))
                } else if ((viewModel.subscription.value as DriverSubscription?)?.status == "incomplete" || (viewModel.subscription.value as DriverSubscription?)?.status == "incomplete_expired") {
                    // Both incomplete statuses show the payment-error text with the amount
                    // converted by toInt; when the subscription or amount is null, the format
                    // argument is null.
                    binding.tvMembershipTierDescription.text = getString(
                        R.string.membership_tier_payment_error,
                        (viewModel.subscription.value as DriverSubscription?)?.amount?.toInt()
                    )
                    binding.tvMembershipTierDescription.setTextColor(resources.getColor(R.color.color_error, null))
                } else if ((viewModel.subscription.value as DriverSubscription?)?.status == "trialing") {
                    // A trialing subscription shows its free-trial end date in orange; a null
                    // subscription leaves the text unchanged.
                    val driverSubscription = (viewModel.subscription.value as DriverSubscription?)
                    driverSubscription?.let {
                        binding.tvMembershipTierDescription.text = getString(
                            R.string.membership_tier_free_trial_gold_desc, SimpleDateFormat("yyyy/MM/dd", Locale.US)
                                .format(
                                    SimpleDateFormat(
                                        "yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()
                                    )
                                        .parse(it.currentPeriodEnd.toString())
                                )
                        )
                        binding.tvMembershipTierDescription.setTextColor(resources.getColor(R.color.color_orange, null))
                    }

                }
            }

            9 -> (owner as LivingRegionChangeActivity).run {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<Region>?
                if (list != null && list.isNotEmpty() && list.size == 1) {
                    val region = list[0]
                    // A region with a null id is silently ignored. Otherwise the update runs in
                    // the activity's lifecycleScope, so it is cancelled if the activity is
                    // destroyed first.
                    val regionId = region.regionId
                    if (regionId != null) {
                        lifecycleScope.launch { updateLivingRegion(regionId.toInt(), region) }
                    }
                } else {
                    SnackbarBuilder(SnackbarType.ERROR, binding.frame, getString(R.string.error)).show(this)
                }
            }

            // The emitted RemoveNet is handed back to the caller under the "net_capability" extra
            // with RESULT_OK, and the activity closes.
            10 -> (owner as NetCapabilityUpdateActivity).run {
                val data = Intent()
                val removeNet = value as RemoveNet
                data.putExtra("net_capability", removeNet)
                setResult(Activity.RESULT_OK, data)
                finish()
            }

            // On API 26 and later this opens the app's notification settings page; older devices
            // get the general app settings.
            11 -> (owner as SettingFragment).run {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                            putExtra(Settings.EXTRA_APP_PACKAGE, context?.packageName)
                        })
                    } else {
                        activity?.let { openAppSettings(it) }
                    }
                } catch (t: Exception) {
                    (activity as? SettingActivity)?.findContentView()?.let {
                        SnackbarBuilder(SnackbarType.ERROR, it, t.message ?: "error").show(requireActivity())
                    }
                    crashReporter.recordException(t)
                }
            }

            12 -> (owner as UploadDriverLicenseFragment).run {
                // The emitted Date seeds the picker's year, month and day.
                val defaultDate = value as Date
                // A detached fragment has no context, so no picker is shown.
                context?.let {
                    val calendar: Calendar = Calendar.getInstance()
                    calendar.time = defaultDate
                    val datePickerDialog = DatePickerDialog(
                        it, DateSetListener(this, 1), calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                    )
                    // The minimum date is the current date reset by resetTime, so earlier days
                    // cannot be picked while later ones can.
                    val minDate = MiscUtils.newCalendar()
                    MiscUtils.resetTime(minDate)
                    datePickerDialog.datePicker.minDate = minDate.time.time
                    datePickerDialog.show()
                }
            }

            13 -> (owner as UploadVehicleInsuranceFragment).run {
                // Same date-picker flow as the driver licence, but with listener number 2 for the
                // vehicle insurance screen.
                val defaultDate = value as Date
                context?.let {
                    val calendar: Calendar = Calendar.getInstance()
                    calendar.time = defaultDate
                    val datePickerDialog = DatePickerDialog(
                        it, DateSetListener(this, 2), calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                    )
                    val minDate = MiscUtils.newCalendar()
                    MiscUtils.resetTime(minDate)
                    datePickerDialog.datePicker.minDate = minDate.time.time
                    datePickerDialog.show()
                }
            }

            14 -> (owner as UploadVehicleLicenseFragment).run {
                // Same date-picker flow again, with listener number 3 for the vehicle licence
                // screen.
                val defaultDate = value as Date
                context?.let {
                    val calendar: Calendar = Calendar.getInstance()
                    calendar.time = defaultDate
                    val datePickerDialog = DatePickerDialog(
                        it, DateSetListener(this, 3), calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                    )
                    val minDate = MiscUtils.newCalendar()
                    MiscUtils.resetTime(minDate)
                    datePickerDialog.datePicker.minDate = minDate.time.time
                    datePickerDialog.show()
                }
            }

            15 -> (owner as OrderPriceAmendmentAdditionalMinutesFragment).run {
                // The result is applied to the order's shared amendment view model before the
                // fragment is replaced, so the next screen sees the updated amendment. The host
                // must be an OrderDetailsActivity or the cast throws.
                val newResult = value as AmendmentResult
                (activity as OrderDetailsActivity).orderPriceAmendmentViewModel.applyResult(newResult)
                replaceFragment(this, activity as OrderDetailsActivity)
            }

            16 -> (owner as OrderPriceAmendmentBooleanFragment).run {
                // Same apply-then-replace order as the additional-minutes branch.
                val newResult = value as AmendmentResult
                (activity as OrderDetailsActivity).orderPriceAmendmentViewModel.applyResult(newResult)
                replaceFragment(this, activity as OrderDetailsActivity)
            }

            17 -> (owner as OrderPriceAmendmentMiscFragment).run {
                // After the usual apply and replace, this branch also emits on refreshRequests;
                // that emit runs inside this collector and may suspend it.
                val newResult = value as AmendmentResult
                (activity as OrderDetailsActivity).orderPriceAmendmentViewModel.applyResult(newResult)
                replaceFragment(this, activity as OrderDetailsActivity)
                (activity as OrderDetailsActivity).refreshRequests.emit(Unit)
            }

            18 -> (owner as OrderPriceAmendmentNumberListFragment).run {
                // Same apply-then-replace order as the other amendment branches.
                val newResult = value as AmendmentResult
                (activity as OrderDetailsActivity).orderPriceAmendmentViewModel.applyResult(newResult)
                replaceFragment(this, activity as OrderDetailsActivity)
            }

            19 -> (owner as OrderPriceAmendmentRemoveNetFragment).run {
                // A RemoveNet value is wrapped in a REMOVE_NET AmendmentResult. Its amount is
                // computed by removeNetCharge from the server config, and the original RemoveNet
                // is kept in the result.
                val removeNet = value as RemoveNet
                (activity as OrderDetailsActivity).orderPriceAmendmentViewModel.applyResult(
                    AmendmentResult(
                        type = AmendmentType.REMOVE_NET, amount = removeNetCharge(
                            serverConfigConnector, removeNet
                        ), removeNet = removeNet
                    )
                )
                replaceFragment(this, activity as OrderDetailsActivity)
            }

            20 -> {
                // A null driver is ignored, so identification waits for the first non-null Driver.
                value as Driver?
                if (value != null) {
                    (owner as IntercomConnector).run {
                        // The lock and the identified flag keep registration to once per
                        // connector, even when several Driver values arrive; the flag is set
                        // before the SDK calls, so a failed call is not retried.
                        synchronized(this) {
                            if (!identifiedState.value) {
                                identifiedState.value = true

                                // The Intercom user id comes from getIntercomUserId for this
                                // driver and is registered before the attributes are sent.
                                val registration = Registration.create().withUserId(getIntercomUserId(value))

                                Intercom.client().registerIdentifiedUser(registration)

                                // The attributes carry the driver's nickname and phone. The email
                                // is built from the region locale's country code and the driver id
                                // rather than a real address.
                                val userAttributes = UserAttributes.Builder().withName(value.nickname).withPhone(value.phoneNumber)
                                    .withEmail("${regionInfo.locale.country}_${value.id}@company.example").build()

                                // Only ConcurrentModificationException from updateUser is caught
                                // and reported through trackCrashError; any other exception leaves
                                // the lock and reaches the collector.
                                try {
                                    Intercom.client().updateUser(userAttributes, userUpdateCallback)
                                } catch (e: ConcurrentModificationException) {
                                    (dataAnalyticsConnector as AnalyticsTracker).trackCrashError(
                                        "exception" to "ConcurrentModificationException_DET-6117",
                                        "function" to "updateBasicAttributes",
                                        "attr" to userAttributes.toString(),
                                        "errorMessage" to "${e.message}"
                                    )
                                }
                            }
                        }
                    }
                }
            }

            21 -> {
                @Suppress("UNCHECKED_CAST")
                val result = owner as Ref.ObjectRef<Any?>
                result.element = value
                // The exception carries this collector, so the code that catches it can tell its
                // own abort apart from one thrown elsewhere.
                throw AbortFlowException(this@ActionCollector) // Stop collecting
            }

            22 -> (owner as ContentPageActivity).run {
                // The emitted String becomes the action bar title, and the bar gets a 4dp
                // elevation converted to pixels.
                supportActionBar?.setTitle(value as String)
                supportActionBar?.setElevation(dpToPx(4.0f))

                // Each emission pushes a new content fragment onto the back stack, so Back returns
                // to the previous fragment; repeated emissions stack several entries.
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(R.id.contentFragment, ContentPageContentFragment())
                transaction.addToBackStack(null)
                transaction.commit()
            }

            23 -> (owner as ContentPageFragment).run {
                @Suppress("UNCHECKED_CAST")
                with(binding.recyclerView.adapter as AnnouncementAdapter) {
                    // The adapter is cleared and notified before the new items are added, then
                    // notified again, so old rows are never shown next to new ones.
                    this.items.clear()
                    notifyDataSetChanged()
                    this.items.addAll(
                        (value as Map<String, String>).entries.toList().map {
                            it.key to it.value
                        }
                    )
                    notifyDataSetChanged()
                }
            }

            // The map is turned into a list of key-value pairs and forwarded on loadEvents; that
            // emit runs inside this collector and may suspend it.
            24 -> (owner as ContentPageViewModel).run {
                @Suppress("UNCHECKED_CAST")
                loadEvents.emit(
                    (value as Map<String, String>).toList()
                )
            }

            // Here `owner` is a SharedPreferences. The value is stored as DEFAULT_PAGE after
            // toInt, so 2.7 would be stored as 2, and apply writes it to disk asynchronously.
            25 -> (owner as SharedPreferences).edit().putInt("DEFAULT_PAGE", (value as Number).toInt()).apply()
            // The emitted value is not used; every emission opens the help link named by the
            // resource string.
            26 -> (owner as DashboardStatisticsFragment).run {
                intercomConnector.openHelpLink(getString(R.string.intercom_grade_up_help_link))
            }

            // The emitted value is not used. The dialog is shown only while the fragment is
            // attached to an activity.
            27 -> (owner as Fragment).run {
                activity?.let { activity ->
                    val message = TextView(activity).apply {
                        text = activity.getString(R.string.dialog_message_dashboard)
                        setTextColor(resources.getColor(R.color.black))
                    }

                    // The positive button has a null listener, so OK just dismisses. The neutral
                    // "need help" button is handled by DialogClickHandler(23).
                    val dialog = AlertDialog.Builder(activity)
                    dialog.setPositiveButton(activity.getString(R.string.btn_ok), null)
                    dialog.setView(message)
                    dialog.setNeutralButton(activity.getString(R.string.btn_need_help), DialogClickHandler(23))
                    dialog.show()
                }
            }

            // earnings.EarningsFilterCollector collects the earnings filter into this kind.
            28 -> (owner as EarningV2ViewModel).run {
                // The cast to List<Nothing> is unchecked, so element types are not verified here
                // and the list is passed straight to itemsFlow.
                @Suppress("UNCHECKED_CAST")
                itemsFlow.emit(value as List<Nothing>)
            }

            else -> (owner as NavigationDrawerFragment).run {
                // Only a non-null flag that is off opens LandingActivity with navigation
                // instruction 19. A null flag gives null, which is not false, so it takes the
                // roster branch just as an on flag does.
                val isJumpToNextWeekRosterMTest = value as FlagWithConfig?
                if (isJumpToNextWeekRosterMTest?.isOn() == false) {
                    context?.let {
                        it.startActivity(Intent(context, LandingActivity::class.java).apply {
                            putExtra("hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction", 19)
                        })
                    }
                } else {
                    activity?.let {
                        // Reading the injected property fails fast when it has not been set.
                        adapter
                        val now = Calendar.getInstance()
                        // Both bounds are strict: at exactly periodStart or periodEnd the check
                        // fails and the "no order assignment" dialog is shown.
                        if (now.after(TellaTecHelper.periodStart) && now.before(TellaTecHelper.periodEnd)) {
                            adapter
                            // Only the first of the two web links is opened, in a web view titled
                            // with the order-assignment string.
                            val tellaTecMTest = TellaTecHelper.webLinks().first
                            it.openWebView(
                                tellaTecMTest, it.getString(R.string.m_test_order_assignment_title)
                            )
                            (activity as? LandingActivity)?.let { landing ->
                                landing.defaultNavIcon = R.drawable.ic_off_duty
                                // defaultNavIcon is set first so the up indicator uses the
                                // off-duty icon and the landing activity keeps it as its default.
                                landing.supportActionBar?.setHomeAsUpIndicator(landing.defaultNavIcon)
                            }

                            // `this@run` is the NavigationDrawerFragment. The roster notification
                            // runs in the activity's lifecycleScope, so it is cancelled when that
                            // activity is destroyed.
                            it.lifecycleScope.launch { RosterNotifyCoroutine(this@run).run() }
                        } else {
                            // Outside the period, a dialog with a no-op OK button explains that
                            // there is no order assignment, shown through the activity's fragment
                            // manager.
                            AlertBuilder(it.getString(R.string.no_order_assignment_dialog_title)).apply {
                                setDescription(it.getString(R.string.no_order_assignment_dialog_message))
                                setPositiveButton(it.getString(R.string.ok_button_label)) {}
                            }.build().showDialog(it.supportFragmentManager)
                        }
                    }
                }
            }
        }
    }
}
