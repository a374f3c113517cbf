/*
 * Turns a tap on a card button of TellaTecFragment into a driver status change, a break request or
 * an alert, depending on the case number fixed at construction. Case 0 shows a progress dialog and
 * stores it on the landing activity, where TellaTecInfoUpdater dismisses it when the next status
 * arrives. It then sets the view model status from the current driver status. Case 1 checks
 * elapsed break seconds against the target break. Any other case shows a not-available alert.
 */
package app.tellatec

import actions.DialogClickAction
import analytics.AnalyticsTracker
import android.view.View
import app.dialog.AlertBuilder
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.landing.order.order.assignment.TellaTecFragment
import java.util.concurrent.TimeUnit
import progress.ProgressDialogHolder

/**
 * caseId is fixed per listener: 0 is the duty or take-order button, 1 is the break button, and any
 * other value only shows the not-available alert.
 */
class TellaTecClickListener(
    fragment: TellaTecFragment,
    val caseId: Int,
) : View.OnClickListener {

    val fragment = fragment

    override fun onClick(view: View?) {
        when (caseId) {
            // The dialog is created only while the fragment has a context. It is kept in the
            // activity's progressDialogHolder so that the status update path can dismiss it later.
            0 -> with(fragment) {
                context?.also {
                    val activity = landingActivity
                    val holder = ProgressDialogHolder(it)
                    activity.progressDialogHolder = holder
                    holder.dialog.show()
                }
                // A null driver status is not matched by any named branch, so it takes the else
                // branch and sets the status online.
                when (viewModel.driverStatus.value) {
                    AssignmentStatus.OFFLINE_BEFORE_START -> {
                        (dataAnalyticsConnector as AnalyticsTracker).trackEvent("oa_start_take_order")
                        viewModel.setStatus("online")
                    }

                    AssignmentStatus.OFFLINE_WHEN_END_TIME -> {
                        // This is the only branch that dismisses the new progress dialog itself.
                        // It then re-emits the activity's own intent through activityIntentEvent.
                        viewModel.setStatus("offline")
                        if (context != null) {
                            landingActivity.progressDialogHolder?.also {
                                it.dialog.dismiss()
                            }
                        }
                        landingActivity.activityIntentEvent.value =
                            landingActivity.intent
                    }

                    AssignmentStatus.START_WITHOUT_TASK -> {
                        (dataAnalyticsConnector as AnalyticsTracker).trackEvent("oa_sign_in")
                        viewModel.setStatus("online")
                        // After signing in, the pick-order button is swapped for the prepare
                        // button, and an alert shows the view model's start time.
                        tellaTecActionPickOrderButton.visibility = View.GONE
                        tellaTecActionPrepareButton.visibility = View.VISIBLE
                        val alert = AlertBuilder(getString(R.string.default_alert))
                        alert.setDescription(getString(R.string.oaf_duty_time, viewModel.startTime))
                        alert.iconRes = R.drawable.ic_yellow_warning_filled
                        alert.setPositiveButton(getString(R.string.ok), DialogClickAction(4))
                        alert.build().showDialog(parentFragmentManager)
                    }

                    else -> {
                        (dataAnalyticsConnector as AnalyticsTracker).trackEvent("oa_cont_take_order")
                        viewModel.setStatus("online")
                    }
                }
            }

            1 -> with(fragment) {
                // If either break seconds or the target break minutes are null, the click returns
                // without showing any dialog.
                val seconds = viewModel.breakSeconds.value ?: return
                val breakMinutes = viewModel.targetBreakMinute.value?.toLong() ?: return
                // within ten minutes of the target break length
                if (seconds >= TimeUnit.MINUTES.toSeconds(breakMinutes) - 600) {
                    val minutes = viewModel.targetBreakMinute.value.toString()
                    val alert = AlertBuilder(getString(R.string.oaf_break, minutes.toInt()))
                    alert.setDescription(getString(R.string.oaf_break_description, minutes.toInt()))
                    alert.iconRes = R.drawable.ic_warning_break
                    alert.setPositiveButton(getString(R.string.complete), DialogClickAction(5))
                    // Cancel runs TellaTecFragmentAction with case 1 directly, rather than a
                    // numbered DialogClickAction.
                    alert.setNegativeButton(getString(R.string.cancel), { TellaTecFragmentAction(fragment, 1)() })
                    alert.build().showDialog(parentFragmentManager)
                } else {
                    fragment.showBreakNotAvailable()
                }
            }

            else -> with(fragment) {
                val alert = AlertBuilder(getString(R.string.action_not_available))
                alert.setDescription(getString(R.string.action_not_available_description))
                alert.setPositiveButton(getString(R.string.okay), DialogClickAction(6))
                alert.build().showDialog(parentFragmentManager)
            }
        }
    }
}
