/*
 * Applies one incoming value to the TellaTecFragment card, with the case number fixed at
 * construction choosing what the value is. Cases 0, 2 and 4 write a string into one info text and
 * animate it. Case 1 refreshes break info, and the last case reacts to a Boolean. Case 3 passes an
 * assignment status to a private handler. That handler reconnects the pusher if needed and
 * dismisses the progress dialog that TellaTecClickListener opened. It then sets the status image,
 * texts, break info, warning and buttons for that status.
 */
package app.tellatec

import android.view.View
import uikit.ColorPair
import driver.pusher.PusherConnector2
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.landing.order.order.assignment.TellaTecFragment

/**
 * Each caseId casts value to a different type, so callers must pass the matching type. That is a
 * String for 0, 2 and 4, an AssignmentStatus or null for 3, and a Boolean for any other case. Case
 * 1 ignores the value.
 */
class TellaTecInfoUpdater(
    fragment: TellaTecFragment,
    val caseId: Int,
) : ((Any?) -> Unit) {

    val fragment = fragment

    override fun invoke(value: Any?) {
        when (caseId) {
            0 -> with(fragment) {
                tellaTecOAInfoCompletedOrder.text = value as String
                animateText(tellaTecOAInfoCompletedOrder)
            }

            1 -> with(fragment) {
                updateBreakInfo()
            }

            2 -> with(fragment) {
                tellaTecOAInfoIncome.text = value as String
                animateText(tellaTecOAInfoIncome)
            }

            3 -> with(fragment) {
                // A null status returns before any UI change. A non-null status goes to the
                // private overload below.
                invoke(value as AssignmentStatus? ?: return)
            }

            4 -> with(fragment) {
                oaInfoAssignedOrder.text = value as String
                animateText(oaInfoAssignedOrder)
            }

            else -> with(fragment) {
                // Only true has an effect: it clears loadingState and posts the activity's intent
                // to activityIntentEvent. False changes nothing.
                if (value as Boolean) {
                    viewModel.loadingState.value = false
                    landingActivity.activityIntentEvent.postValue(landingActivity.intent)
                }
            }
        }
    }

    private operator fun invoke(status: AssignmentStatus) = with(fragment) {
        // The pusher connection is started only when it is not already listening, so repeated
        // status updates do not reconnect it.
        if (!(pusher as PusherConnector2).listening) {
            (pusher as PusherConnector2).connect()
        }
        // This dismisses the progress dialog that TellaTecClickListener case 0 stored on the
        // activity, if one is held.
        landingActivity.progressDialogHolder?.also {
            it.dialog.dismiss()
        }

        updateBreakInfo()
        // The warning is hidden first. Only TAKING, TIMEOUT, WAITING, OFFLINE and
        // OFFLINE_BEFORE_START make it visible again, so every other status leaves it hidden.
        oaInfoWarning.visibility = View.GONE
        // This when is the last expression inside with, so it is used as an expression and must
        // cover every enum constant. Any new AssignmentStatus constant needs a branch here.
        when (status) {
            AssignmentStatus.COMPLETED -> {
                checkedIn = false
                refreshButtons()
            }

            AssignmentStatus.IDLE -> {
                checkedIn = true
            }

            AssignmentStatus.TAKING -> {
                orderInProgress = true
                // The warning text is blanked only on a TAKING update that finds warningTextSet
                // false. Later TAKING updates keep whatever text is already there.
                if (!warningTextSet) {
                    warningTextSet = true
                    oaInfoWarning.text = ""
                }
                tellaTecImageStatus.setImageResource(R.drawable.ic_pink_warning)
                tellaTecStatus.setText(R.string.oal_status_taking)
                tellaTecOAInfoTitle.setText(R.string.oa_status)
                setStatusInfoVisible(true)
                setBreakInfoVisible(true)
                // The button colour and clickability change only while the fragment has a context.
                // TAKING makes the break button grey and clickable, while BREAK makes it the main
                // colour and not clickable.
                context?.resources?.also {
                    val grey = it.getColor(R.color.grey_3, null)
                    tellaTecActionBreakButton.color = ColorPair(grey, grey)
                    tellaTecActionBreakButton.isClickable = true
                }
                oaInfoWarning.visibility = View.VISIBLE
                refreshButtons()
            }

            AssignmentStatus.TIMEOUT -> {
                orderInProgress = true
                tellaTecImageStatus.setImageResource(R.drawable.ic_pink_warning)
                tellaTecStatus.setText(R.string.oaf_status_timeout)
                tellaTecOAInfoTitle.setText(R.string.oa_status)
                setBreakInfoVisible(true)
                setStatusInfoVisible(true)
                oaInfoWarning.visibility = View.VISIBLE
            }

            AssignmentStatus.WAITING -> {
                orderInProgress = true
                tellaTecImageStatus.setImageResource(R.drawable.ic_pink_warning)
                tellaTecStatus.text = getString(
                    R.string.oa_watting_for_order,
                    viewModel.waitingTime.value
                )
                tellaTecOAInfoTitle.setText(R.string.oa_status)
                setStatusInfoVisible(true)
                setBreakInfoVisible(true)
                oaInfoWarning.visibility = View.VISIBLE
            }

            AssignmentStatus.BREAK -> {
                tellaTecImageStatus.setImageResource(R.drawable.ic_pink_warning)
                tellaTecStatus.setText(R.string.oal_status_break)
                tellaTecOAInfoTitle.setText(R.string.oa_status)
                setStatusInfoVisible(true)
                // During a break the break info is hidden, the pick-order button is gone and the
                // break button is shown.
                setBreakInfoVisible(false)
                tellaTecDriverStatus.setText(R.string.driver)
                tellaTecActionPickOrderButton.visibility = View.GONE
                tellaTecActionBreakButton.visibility = View.VISIBLE
                context?.resources?.also {
                    val pink = it.getColor(R.color.application_main, null)
                    tellaTecActionBreakButton.color = ColorPair(pink, pink)
                    tellaTecActionBreakButton.isClickable = false
                }
            }

            AssignmentStatus.OFFLINE -> {
                orderInProgress = false
                tellaTecImageStatus.setImageResource(R.drawable.ic_yellow_warning)
                tellaTecStatus.setText(R.string.oal_status_offline)
                tellaTecOAInfoTitle.setText(R.string.oa_status)
                setStatusInfoVisible(true)
                setBreakInfoVisible(false)
                tellaTecActionPickOrderButton.setText(R.string.startDutyTime)
                oaInfoWarning.visibility = View.VISIBLE
            }

            AssignmentStatus.OFFLINE_BEFORE_START -> {
                orderInProgress = false
                tellaTecImageStatus.setImageResource(R.drawable.ic_warning_pre_offline)
                tellaTecStatus.setText(R.string.oal_status_pre_offline)
                setBreakInfoVisible(false)
                tellaTecOAInfoTitle.setText(R.string.oa_status)
                // The break time is set to a dash before updateBreakInfo runs again in this
                // branch. The warning then shows the view model's start time.
                tellaTecOAInfoBreakTime.text = "-"
                setStatusInfoVisible(true)
                tellaTecActionPickOrderButton.setText(R.string.set_duty_time)
                updateBreakInfo()
                oaInfoWarning.visibility = View.VISIBLE
                oaInfoWarning.text = getString(R.string.oal_duty_time, viewModel.startTime)
            }

            AssignmentStatus.OFFLINE_WHEN_END_TIME -> {
                orderInProgress = false
                tellaTecImageStatus.setImageResource(R.drawable.ic_yellow_warning_filled)
                tellaTecStatus.setText(R.string.oal_status_end)
                tellaTecOAInfoTitle.setText(R.string.oa_status)
                setStatusInfoVisible(true)
                setBreakInfoVisible(false)
                // This branch shows the end info but leaves the warning hidden, and sets the
                // pick-order button back to the start-duty text.
                tellaTecEndInfo.visibility = View.VISIBLE
                tellaTecActionPickOrderButton.setText(R.string.startDutyTime)
            }

            AssignmentStatus.START_WITHOUT_TASK -> {
                checkedIn = false
            }

            // The view model's progress steps and the checkout request share the enum but are not
            // card states: the card keeps what the previous card state set.
            AssignmentStatus.DRIVER_STATUS_PREPARE,
            AssignmentStatus.DRIVER_STATUS_CHECK_IN,
            AssignmentStatus.DRIVER_STATUS_NOT_START,
            AssignmentStatus.DRIVER_STATUS_ONLINE,
            AssignmentStatus.DRIVER_STATUS_ONLINE_SEARCH,
            AssignmentStatus.DRIVER_STATUS_ONLINE_WAITING,
            AssignmentStatus.DRIVER_STATUS_BREAK,
            AssignmentStatus.DRIVER_STATUS_OFFLINE,
            AssignmentStatus.DRIVER_STATUS_ACCEPTED_ORDER,
            AssignmentStatus.DRIVER_STATUS_END,
            AssignmentStatus.CHECKED_OUT -> {
            }
        }
    }
}
