/*
 * Shows a two-tab roster screen where a driver can register for available shifts or edit and
 * cancel shifts already registered. Tab, selection, sheet, dialog, snackbar and loading flags are
 * all remembered state in this composable, and every user action goes through them. Each request
 * follows the same order: a bottom sheet confirms it, the view model call runs with a completion
 * callback, and that callback clears the loading flag and shows the outcome. Registration reports
 * its result in a dialog, while edits and cancellations report theirs in a snackbar.
 */
package hk.zenrotec.gogodriver.data.order.oaroster

import hk.zenrotec.gogodriver.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.net.ScheduleCancelItem
import hk.zenrotec.gogodriver.data.net.ScheduleRegisterItem
import hk.zenrotec.gogodriver.data.net.ScheduleUpdateItem
import analytics.IntercomMessenger

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OARosterScreen(
    viewModel: RosterViewModel,
    availableState: List<RosterResponse.AvailableShiftItem>,
    registeredState: List<RosterResponse.RegisteredShiftItem>,
    showTabs: Boolean,
    onRefresh: () -> Unit,
    intercomConnector: IntercomMessenger,
) {
    val context = LocalContext.current
    // Tab index 0 shows the available shifts and 1 shows the registered shifts; the when block
    // below treats any other value as showing neither.
    val selectedTab = remember { mutableStateOf(0) }
    // Holds at most one entry per date, and each entry is a copy whose am, pm and full flags have
    // exactly one set to true.
    val selectedAvailableItems = remember { mutableStateListOf<RosterResponse.AvailableShiftItem>() }

    val showRegistrationSheet = remember { mutableStateOf(false) }
    val showDeleteSheet = remember { mutableStateOf(false) }
    val deleteShift = remember { mutableStateOf<RosterResponse.RegisteredShiftItem?>(null) }
    val showEditSheet = remember { mutableStateOf(false) }
    val editShift = remember { mutableStateOf<RosterResponse.RegisteredShiftItem?>(null) }
    val showSnackbar = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf("") }
    // Starts with the same value the success paths assign below, and 0xFFD61F49 is assigned on
    // every failure path.
    val snackbarColor = remember { mutableStateOf(Color(0xFF667176)) }
    val showDialog = remember { mutableStateOf(false) }
    val registerSucceeded = remember { mutableStateOf(false) }
    // Set true before each view model request and false in its callback; only the registration
    // button checks it before acting.
    val isLoading = remember { mutableStateOf(false) }
    val showCancelAllSheet = remember { mutableStateOf(false) }

    Column(modifier = Modifier.fillMaxSize()) {
        OARosterTabs(
            selectedTab.value,
            availableState.size,
            registeredState.size,
            {
                // Switching tabs drops any half-made selection, so the registration sheet never
                // receives shifts picked before leaving the tab.
                selectedAvailableItems.clear()
                selectedTab.value = 0
            },
            {
                selectedAvailableItems.clear()
                selectedTab.value = 1
            }
        )
        when (selectedTab.value) {
            0 -> AvailableRosterView(
                availableState,
                showTabs,
                registeredState.isEmpty(),
                { date, period ->
                    val target = availableState.find { it.date == date } ?: return@AvailableRosterView
                    // Existing picks for this date are removed first, which makes a later pick
                    // replace an earlier one. Choosing "am" and then "pm" on one date leaves a
                    // single entry with only pm flagged, and a blank period simply clears that
                    // date.
                    selectedAvailableItems.removeAll { it.date == date }
                    if (period.isNotBlank()) {
                        selectedAvailableItems.add(
                            target.copy(
                                shift = target.shift.copy(
                                    am = target.shift.am.copy(isSelected = period == "am"),
                                    pm = target.shift.pm.copy(isSelected = period == "pm"),
                                    full = target.shift.full.copy(isSelected = period == "full")
                                )
                            )
                        )
                        if (selectedAvailableItems.size > 1) {
                            // sortBy puts entries whose date fails to parse (null) ahead of all
                            // parsed dates.
                            selectedAvailableItems.sortBy { with(RosterUtils) { it.date.toDateOrNull() } }
                        }
                    }
                },
                {
                    // No second registration while one is being sent
                    if (!isLoading.value) showRegistrationSheet.value = true
                },
                onRefresh,
                {
                    selectedAvailableItems.clear()
                    selectedTab.value = 1
                }
            )
            1 -> RegisteredRosterView(
                registeredState,
                showTabs,
                availableState.isEmpty(),
                onRefresh,
                { selectedShift ->
                    editShift.value = selectedShift
                    showEditSheet.value = true
                },
                { selectedShift ->
                    deleteShift.value = selectedShift
                    showDeleteSheet.value = true
                },
                {
                    // The cancel-all sheet opens only when at least one registered shift is
                    // removable; with none, the failure text is shown in the snackbar.
                    val removableCount = registeredState.count { it.isRemovable }
                    if (removableCount > 0) {
                        showCancelAllSheet.value = true
                    } else {
                        errorMessage.value = context.getString(R.string.roster_cancel_failed)
                        snackbarColor.value = Color(0xFFD61F49)
                        showSnackbar.value = true
                    }
                },
                {
                    selectedTab.value = 0
                }
            )
        }
    }

    if (showRegistrationSheet.value) {
        ModalBottomSheet(
            onDismissRequest = { showRegistrationSheet.value = false },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(
                topStart = dimensionResource(R.dimen.margin_small),
                topEnd = dimensionResource(R.dimen.margin_small)
            ),
            containerColor = Color.White,
            dragHandle = null
        ) {
            RegisterBottomSheet(
                selectedAvailableItems,
                {
                    // The sheet closes before the request is sent, so the spinner and the result
                    // dialog are not hidden behind it.
                    showRegistrationSheet.value = false
                    // Items whose shift has no selected type are skipped, so this list can be
                    // shorter than the selection.
                    val list = arrayListOf<ScheduleRegisterItem>()
                    selectedAvailableItems.forEach { item ->
                        with(RosterUtils) { item.shift.getSelectedShiftType() }?.let { type ->
                            list.add(ScheduleRegisterItem(item.date, type.key))
                        }
                    }
                    isLoading.value = true
                    // The selection is cleared whether or not the request succeeds, and the result
                    // dialog is shown in both cases.
                    viewModel.registerShifts(list) { success ->
                        isLoading.value = false
                        selectedAvailableItems.clear()
                        registerSucceeded.value = success
                        showDialog.value = true
                    }
                },
                { showRegistrationSheet.value = false }
            )
        }
    }

    if (showEditSheet.value && editShift.value != null) {
        // Copying the state into a local gives the callbacks below a non-null snapshot, even if
        // editShift changes later.
        val item = editShift.value
        if (item != null) {
            ModalBottomSheet(
                onDismissRequest = { showEditSheet.value = false },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(
                    topStart = dimensionResource(R.dimen.margin_small),
                    topEnd = dimensionResource(R.dimen.margin_small)
                ),
                containerColor = Color.White,
                dragHandle = null
            ) {
                EditRosterBottomSheet(
                    item,
                    { selectedShift ->
                        isLoading.value = true
                        // Sends only this shift's date together with the new type's key.
                        viewModel.updateShifts(listOf(ScheduleUpdateItem(item.date, selectedShift.key))) { success ->
                            isLoading.value = false
                            // Unlike the delete sheet, this sheet stays open until the response
                            // arrives.
                            showEditSheet.value = false
                            errorMessage.value = if (success) {
                                context.getString(R.string.roster_update_success)
                            } else {
                                context.getString(R.string.roster_update_failed)
                            }
                            snackbarColor.value = Color(if (success) 0xFF667176 else 0xFFD61F49)
                            showSnackbar.value = true
                        }
                    },
                    { showEditSheet.value = false }
                )
            }
        }
    }

    // These strings are resolved during composition because stringResource cannot be called inside
    // the non-composable callback below.
    val successMessage = stringResource(R.string.roster_cancel_success)
    val failureMessage = stringResource(R.string.roster_cancel_failed)
    if (showDeleteSheet.value && deleteShift.value != null) {
        val item = deleteShift.value
        if (item != null) {
            ModalBottomSheet(
                onDismissRequest = { showDeleteSheet.value = false },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(
                    topStart = dimensionResource(R.dimen.margin_small),
                    topEnd = dimensionResource(R.dimen.margin_small)
                ),
                containerColor = Color.White,
                dragHandle = null
            ) {
                DeleteRosterBottomSheet(
                    listOf(item),
                    {
                        isLoading.value = true
                        showDeleteSheet.value = false
                        // If the shift is null or has no selected type, an empty key is sent.
                        val key = item.shift?.let { with(RosterUtils) { it.getSelectedShiftType() } }?.key ?: ""
                        viewModel.cancelShifts(listOf(ScheduleCancelItem(item.date, key))) { success ->
                            isLoading.value = false
                            errorMessage.value = if (success) successMessage else failureMessage
                            snackbarColor.value = Color(if (success) 0xFF667176 else 0xFFD61F49)
                            showSnackbar.value = true
                        }
                    },
                    { showDeleteSheet.value = false }
                )
            }
        }
    }

    // Both dialog configs are rebuilt on every composition, because their texts come from
    // stringResource. One of them is picked only when the dialog shows.
    val successDialog = DialogConfig(
        stringResource(R.string.roster_register_success_title),
        null,
        stringResource(R.string.roster_view_registered_shifts),
        null,
        R.drawable.roster_register_success,
        {
            // Reloads the roster so the new registrations appear, then switches to the registered
            // tab with an empty selection.
            viewModel.loadRoster()
            selectedAvailableItems.clear()
            selectedTab.value = 1
            showDialog.value = false
        },
        null
    )
    val failureDialog = DialogConfig(
        stringResource(R.string.roster_register_failed_title),
        stringResource(R.string.roster_register_failed_message),
        stringResource(R.string.common_ok),
        stringResource(R.string.roster_contact_us),
        R.drawable.roster_register_failed,
        { showDialog.value = false },
        {
            // The support message is filled in with the current driver's nickname and id. Its id
            // argument goes through toString(), so a missing driver produces the text "null".
            val message = context.getString(
                R.string.roster_register_failed_support_message,
                CurrentDriver.driver?.nickname,
                CurrentDriver.driver?.id.toString()
            )
            intercomConnector.displayMessage(message)
        }
    )

    if (showDialog.value) {
        // The registration result decides which dialog is shown
        val config = if (registerSucceeded.value) successDialog else failureDialog
        // Dismissing only hides the dialog. The primary and secondary actions come from the chosen
        // config, and the failure dialog's contact action leaves the dialog open.
        CommonDialog(
            config.title,
            config.body,
            config.buttonText,
            config.secondaryButtonText,
            config.imageResId,
            { showDialog.value = false },
            config.onPrimaryClick,
            config.onSecondaryClick
        )
    }

    if (showCancelAllSheet.value) {
        ModalBottomSheet(
            onDismissRequest = { showCancelAllSheet.value = false },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(
                topStart = dimensionResource(R.dimen.margin_small),
                topEnd = dimensionResource(R.dimen.margin_small)
            ),
            containerColor = Color.White,
            dragHandle = null
        ) {
            CancelAllRosterBottomSheet(
                registeredState.filter { it.isRemovable },
                {
                    // The removable shifts are filtered again when the user confirms, so the
                    // request uses the registeredState current at that moment.
                    val cancelItems = registeredState.filter { it.isRemovable }.map { item ->
                        val key = item.shift?.let { with(RosterUtils) { it.getSelectedShiftType() } }?.key ?: ""
                        ScheduleCancelItem(item.date, key)
                    }
                    // Nothing is sent, and the spinner is not started, when no removable shift
                    // remains.
                    if (cancelItems.isNotEmpty()) {
                        isLoading.value = true
                        viewModel.cancelShifts(cancelItems) { success ->
                            isLoading.value = false
                            errorMessage.value = if (success) {
                                context.getString(R.string.roster_cancel_success)
                            } else {
                                context.getString(R.string.roster_cancel_failed)
                            }
                            snackbarColor.value = Color(if (success) 0xFF667176 else 0xFFD61F49)
                            showSnackbar.value = true
                        }
                    }
                    // Runs right after the request is sent, without waiting for the callback.
                    showCancelAllSheet.value = false
                },
                { showCancelAllSheet.value = false }
            )
        }
    }

    // This box is declared after the column, so it draws over it: the spinner sits in the center
    // and the snackbar at the bottom.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        if (isLoading.value) {
            CircularProgressIndicator(color = colorResource(R.color.primary))
        }

        // The snackbar stays visible until its dismiss callback resets the flag, and the next
        // result replaces its text and color.
        if (showSnackbar.value) {
            CommonSnackbar(
                errorMessage.value,
                snackbarColor.value,
                Modifier.align(Alignment.BottomCenter).padding(dimensionResource(R.dimen.space_normal)),
                { showSnackbar.value = false }
            )
        }
    }
}
