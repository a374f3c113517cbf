/*
 * Packs a numeric id and two untyped values into a Function0, so one class can serve as many small
 * callbacks. When invoke runs, it switches on id, casts first and second to the types that branch
 * expects, and then runs a UI, navigation, logging or listener-removal action. The id fixes both
 * the meaning and the required runtime types of the two values, so callers must pair them
 * correctly or a cast throws ClassCastException. Nothing is stored beyond the three constructor
 * values, and each call works on whatever objects were passed in.
 */
package app.ui.dispatch

import hk.zenrotec.gogodriver.R
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.InputType
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import featureflag.FeatureFlag
import featureflag.FeatureFlagManager
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrderStatus
import hk.zenrotec.gogodriver.data.order.oaroster.runDialogCallbacks
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import hk.zenrotec.gogodriver.order.OrderRateFragment
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity
import hk.zenrotec.ui.textfield.TextField
import java.util.ArrayList
import keyboard.KeyboardWatcher
import keyboard.MarginUpdater
import links.LinkAction
import links.LinkFragment
import logging.LogWriter
import app.log2.Logger2
import androidx.databinding.Observable
import password.PasswordVisibility

/**
 * id selects the branch in invoke; first and second are only read there and are never reassigned.
 */
class SwitchedFunction0(
    val id: Int,
    val first: Any?,
    val second: Any?
) : Function0<Any?> {

    /**
     * The Array<FeatureFlag> and Function0<Unit> casts cannot check their type arguments at
     * runtime because of erasure, so a wrong element type would only fail later, where an element
     * is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Ids with a case pick their branch. Any other id falls through to the dialog-callback
        // branch, which needs two Function0<Unit> values.
        return when (id) {
            2 -> {
                // requireContext throws IllegalStateException if the fragment is not attached when
                // the callback fires.
                val fragment: Fragment = first as LinkFragment
                val link = second as CharSequence
                val context = fragment.requireContext()
                // The link text becomes an ACTION_VIEW intent, and NEW_TASK lets the handling app
                // open in its own task.
                val intent = Intent("android.intent.action.VIEW", Uri.parse(link.toString()))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                Unit
            }
            3 -> {
                val fragment = first as LinkFragment
                val action = second as LinkAction
                // The action is only stored on the view model and nothing runs here, so whatever
                // reads pendingAction decides when it takes effect.
                fragment.viewModel.pendingAction = action
                Unit
            }
            14 -> {
                val view = first as View
                val watcher = second as KeyboardWatcher
                val snackbar = watcher.snackbar
                // more than a quarter of the screen covered is taken as an open keyboard
                if ((view.rootView.height - view.height).toDouble() / view.rootView.height > 0.25) {
                    // Only the closed-to-open transition posts a margin change, so repeated layout
                    // passes while open do nothing. For example, a root height of 2000 and a view
                    // height of 1400 give 600/2000 = 0.3, which is above 0.25; a view height of
                    // 1600 gives 0.2 and takes the close branch, which posts on every call.
                    if (!watcher.isOpen) {
                        watcher.isOpen = true
                        val layout = snackbar.view as Snackbar.SnackbarLayout
                        val dimension = watcher.contentView.context.resources.getDimension(R.dimen.margin_small)
                        // Posting defers the margin update to the snackbar layout's message queue
                        // instead of changing it during the current pass.
                        layout.post(MarginUpdater(layout, watcher, dimension))
                    }
                } else {
                    watcher.isOpen = false
                    val layout = snackbar.view as Snackbar.SnackbarLayout
                    val margin = KeyboardWatcher.margins.closed
                    layout.post(MarginUpdater(layout, watcher, margin))
                }
                Unit
            }
            16 -> {
                val activity = first as FragmentActivity
                val fragment: Fragment = second as OrderRateFragment
                val intent = Intent(activity, LandingActivity::class.java)
                // CLEAR_TOP with SINGLE_TOP reuses a LandingActivity already in the stack,
                // clearing the activities above it and delivering this intent to it instead of
                // creating a new one.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                intent.putExtra("hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction", 1)
                fragment.startActivity(intent)
                Unit
            }
            17 -> {
                val visibility = first as PasswordVisibility
                val textField = second as TextField
                // The old value decides both outcomes: hidden becomes plain text with the hide
                // icon, and visible returns to the password variation with the show icon.
                val wasVisible = visibility.visible
                visibility.visible = !wasVisible
                if (!wasVisible) {
                    textField.setRightIconResource(R.drawable.ic_password_hide)
                    textField.setInputTypeAndCursor(InputType.TYPE_CLASS_TEXT)
                } else {
                    textField.setRightIconResource(R.drawable.ic_password_show)
                    textField.setInputTypeAndCursor(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                }
                Unit
            }
            18 -> {
                val flags = first as Array<FeatureFlag>
                val manager = second as FeatureFlagManager
                // The keys are gathered into a list so the message prints them in bracketed list
                // form, such as [a, b].
                val keys = ArrayList<Any?>(flags.size)
                for (flag in flags) {
                    keys.add(flag.key)
                }
                val message = "getFlagsSync $keys, dataIsReady=${manager.isSplitReady} forcedData=${manager.hasCachedFlags}"
                val logger = Logger2.instance
                // With no logger, the message is dropped silently unless strictMode is set, in
                // which case the call throws instead.
                if (logger == null) {
                    if (Logger2.strictMode) {
                        throw IllegalStateException("please init Log module with init(*)")
                    }
                } else {
                    LogWriter.write(logger, "it", message, "FeatureFlagManager")
                }
                Unit
            }
            19 -> {
                val flag = first as FeatureFlag
                val manager = second as FeatureFlagManager
                // Same logging as the array case, but for a single flag's key.
                val message = "getFlagSync ${flag.key} dataIsReady=${manager.isSplitReady} forcedData=${manager.hasCachedFlags}"
                val logger = Logger2.instance
                if (logger == null) {
                    if (Logger2.strictMode) {
                        throw IllegalStateException("please init Log module with init(*)")
                    }
                } else {
                    LogWriter.write(logger, "it", message, "FeatureFlagManager")
                }
                Unit
            }
            25 -> {
                val activity: Activity = first as BaseActivity
                val order = second as DeliveryOrder
                // The activity finishes only when it is a DeliveryOrderDetailsActivity and the
                // order has any status other than RETURNED; otherwise nothing happens.
                if (activity is DeliveryOrderDetailsActivity && order.status != DeliveryOrderStatus.RETURNED) {
                    activity.finish()
                }
                Unit
            }
            26 -> {
                val context: Context = first as BaseActivity
                val orderId = second as String?
                val intent = Intent(context, OrderDetailsActivity::class.java)
                // A non-numeric or null id leaves the extra off: "42" adds order_id 42, while
                // "A42" or null starts the screen without it.
                val parsedId = orderId?.toIntOrNull()
                if (parsedId != null) {
                    intent.putExtra("order_id", parsedId)
                }
                context.startActivity(intent)
                Unit
            }
            27 -> {
                val activity = first as Activity
                val baseActivity = second as BaseActivity
                // Nothing happens unless first is an OrderDetailsActivity; then the landing screen
                // is started from second, which is finished right after.
                if (activity is OrderDetailsActivity) {
                    val intent = Intent(baseActivity, LandingActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    intent.putExtra("hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction", 1)
                    baseActivity.startActivity(intent)
                    baseActivity.finish()
                }
                Unit
            }
            28 -> {
                (first as Observable).removeOnPropertyChangedCallback(second as Observable.OnPropertyChangedCallback)
                Unit
            }
            else -> runDialogCallbacks(first as Function0<Unit>, second as Function0<Unit>)
        }
    }
}
