/*
 * Turns each Unit a flow emits into one UI action on the account screen. The kind passed in is
 * fixed, so one collector always does the same thing. ObserveFinishEventCoroutine passes 0 to
 * close the activity, and ObserveDialogEventCoroutine passes 1 for the warning dialog. Any kind
 * other than 0, 1 or 2 opens the photo upload sheet. The emitted value carries nothing; only its
 * arrival matters.
 */
package app.driver.ui

import com.google.android.material.bottomsheet.BottomSheetDialog
import app.core3.MultiSupplier
import app.dialog.AlertBuilder
import app.util4.openRegionalForm
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.account.AccountActivity
import hk.zenrotec.gogodriver.databinding.DialogUploadDriverPhotoBinding
import kotlinx.coroutines.flow.FlowCollector

/** Routes view-model events to AccountActivity UI actions, selected by [kind]. */
class AccountEventCollector(
    private val activity: AccountActivity,
    private val kind: Int,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        when (kind) {
            0 -> activity.finish()
            1 -> {
                val builder = AlertBuilder(activity.getString(R.string.chat_is_unstable))
                builder.setDescription(activity.getString(R.string.description_android_chat_issue))
                // Each press of the settings button builds a new MultiSupplier(18) and invokes it.
                builder.setPositiveButton(activity.getString(R.string.go_to_setting)) { MultiSupplier(18)() }
                builder.build().showDialog(activity.supportFragmentManager)
            }
            2 -> openRegionalForm(activity)
            else ->
                BottomSheetDialog(activity).also { sheet ->
                    val view = DialogUploadDriverPhotoBinding.inflate(activity.layoutInflater)
                    // Both buttons get their own listener holding the same sheet; the last
                    // argument, 0 or 1, tells them apart.
                    view.takeImage.setOnClickListener(AccountClickListener(activity, sheet, 0))
                    view.help.setOnClickListener(AccountClickListener(activity, sheet, 1))
                    sheet.setContentView(view.root)
                    sheet.show()
                }
        }
    }
}
