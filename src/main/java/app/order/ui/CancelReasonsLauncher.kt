package app.order.ui

import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2
import kotlinx.coroutines.launch
import l.k_2

context(dialog: CancelReasonDialogFragment)
suspend fun CancelReasonsLauncher(alertDialog: k_2, radioGroup: RadioGroup) = with(dialog) {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        val cancelReasons = serverConfigConnector2.get().cancelReasons
        if (cancelReasons.enabled) {
            val reasonKeys = cancelReasons.value.toMutableList()
            if (reasonKeys.remove("other")) {
                reasonKeys.add("other")
            }
            reasonKeys.forEachIndexed { index, key ->
                val radioParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                radioParams.topMargin = resources.getDimension(R.dimen.margin_12s).toInt()
                radioParams.bottomMargin = resources.getDimension(R.dimen.margin_12s).toInt()
                context?.let { context ->
                    val radioButton = RadioButton(context).apply {
                        text = ServerConfigConnector2.getTextFromCancelReasons(context, key)
                        layoutParams = radioParams
                        id = index
                    }
                    radioGroup.addView(radioButton)
                }
            }
            getViewModel().cancelReasonMap = reasonKeys.mapIndexed { index, key -> index to key }.toMap()
        }
        val confirmButton = alertDialog.e(DialogInterface.BUTTON_POSITIVE)
        launch { lifecycleButtonJob(dialog, confirmButton) }.run {
            getViewModel().run {
                pendingReason = null
                pendingReasonText = null
                reasonInput.set("")
                reasonError.set("")
                reasonSelection.set(null)
            }
            confirmButton.isEnabled = false
            confirmButton.setOnClickListener {
                confirmCancelReason()
            }
        }
    }
}
