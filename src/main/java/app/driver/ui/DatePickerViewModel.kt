package app.driver.ui

import android.graphics.Bitmap
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.core3.AppComponent
import camera.capture.BaseViewModel
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import java.util.Date

/**
 * Activity-scoped view model of the document upload screens that holds the date picked for a
 * document (the vehicle licence date picker sets [selectedDate]) and passes one-off messages.
 */
class DatePickerViewModel : BaseViewModel((ZenroTecDriverApplication.instance.applicationComponent as AppComponent).exceptionHandler) {

    /** The date chosen in the picker; null until one is picked. */
    val selectedDate = ObservableField<Date>()

    /** The picked date as shown on screen. */
    val formattedDate = ObservableField<String>()

    /** Each date the upload screen should show; no replay, emit never suspends. */
    val dateFlow = MutableSharedFlow<Date>(0, 1, BufferOverflow.DROP_OLDEST)

    /** String ids of messages (0 for the bare message); no replay, emit never suspends. */
    val messageChannel = MutableSharedFlow<Int>(0, 1, BufferOverflow.DROP_OLDEST)

    /** What the activity collects: the messages sent through [messageChannel]. */
    val messageFlow: SharedFlow<Int> get() = messageChannel

    // The vehicle licence upload form's state (FragmentUploadVehicleLicenseBinding reads these
    // fields): the upload running, the reminder line, the photo taken, and the expiry field's error
    // (a string id, 0 for none). The photo's file is the base view model's imagePath.
    @JvmField val loading = ObservableBoolean(false)
    @JvmField val showRemindText = ObservableBoolean(false)
    @JvmField val remindText = ObservableField<String>()
    @JvmField val photo = ObservableField<Bitmap>()
    @JvmField val vehicleLicenseExpiryError = ObservableInt(0)
}
