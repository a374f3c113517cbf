package app.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.core3.DisposableViewModel
import app.core3.ErrorMessageResource
import app.dialog2.ChatErrorHandler
import app.settings.AppConfig
import featureflag.FeatureFlagManager
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import hk.zenrotec.gogodriver.data.net.error.ApiMessageException
import hk.zenrotec.gogodriver.data.net.error.ForbiddenException
import hk.zenrotec.gogodriver.data.net.error.NotFoundException
import hk.zenrotec.gogodriver.data.net.error.UnauthorizedException
import hk.zenrotec.gogodriver.data.net.error.UnprocessableEntityException
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class DriverViewModel(
        featureFlagManager: FeatureFlagManager,
        val settings: AppConfig,
        val driverRepository2: DriverRepository2,
        val schedulerProvider: SchedulerProvider,
        val exceptionHandler: ChatErrorHandler
) : DisposableViewModel() {

    var isBusy = false

    val titleField = ObservableField<String>()
    val errorResIdField = ObservableField<Int>()
    val emailField = ObservableField<String>()
    val phoneField = ObservableField<String>()
    val errorTextField = ObservableField<String?>()
    val vehicleField = ObservableField<VehicleInfo>()
    val loadingFlag = ObservableBoolean(false)
    val plateField = ObservableField<String>()
    val nameField = ObservableField<String>()
    val enabledFlag = ObservableBoolean(false)
    val visibleFlag = ObservableBoolean(false)
    val checkedFlag = ObservableBoolean(false)
    val toastEvent = ObservableField<ErrorMessageResource>()

    private val vehicleColorIdRelay = BehaviorSubject.create<Int>()
    private val vehicleTypeIdRelay = BehaviorSubject.create<Int>()

    /**
     * CONFLATED keeps only the latest value. An event sent before the previous one was received
     * replaces it, so consumers must not rely on seeing every event.
     */
    val eventChannel = Channel<Any>(Channel.CONFLATED)

    val navigationChannel = Channel<Any>(Channel.CONFLATED)

    init {
        // One validator instance is shared between the vehicle and plate fields
        val sharedValidator = PasswordFieldValidator(this, 2)
        // vehicleField gets two validators, so each change to it runs both.
        vehicleField.addOnPropertyChangedCallback(PasswordFieldValidator(this, 1))
        vehicleField.addOnPropertyChangedCallback(sharedValidator)
        plateField.addOnPropertyChangedCallback(sharedValidator)
        plateField.addOnPropertyChangedCallback(PasswordFieldValidator(this, 3))
        phoneField.addOnPropertyChangedCallback(PasswordFieldValidator(this, 4))

        titleField.addOnPropertyChangedCallback(PasswordFieldValidator(this, 0))
    }

    companion object {
        // Maps plate related API errors to an error resource, a toast or the generic handler
        @JvmStatic
        fun handleError(vm: DriverViewModel, e: Exception) {
            with(vm) {
                // Inside this scope a bare set() writes errorResIdField, the inline error
                // resource, not the toast or the error text.
                with(errorResIdField) {
                    // Branch order matters: NotFoundException and UnprocessableEntityException are
                    // checked before ApiMessageException, so they always map to fixed string
                    // resources and any server message they carry is ignored.
                    when (e) {
                        is ForbiddenException -> {
                            viewModelScope.launch {
                            }
                        }
                        is NotFoundException -> set(R.string.error_plate_not_available)
                        is UnprocessableEntityException -> set(R.string.plate_in_used)
                        is ApiMessageException -> {
                            if (e.hasMessage()) {
                                vm.toastEvent.set(ErrorMessageResource(e.getErrorMessage()))
                            } else {
                                // An API error with no message falls back to the shared chat error
                                // handler instead of showing an empty toast.
                                exceptionHandler(e)
                            }
                        }
                        else -> {
                            exceptionHandler(e)
                        }
                    }
                }
            }
        }

        // Validation and auth errors go to the inline error text, other API messages to a toast
        @JvmStatic
        fun handleAuthError(vm: DriverViewModel, e: Exception) {
            with(vm) {
                // The first branch takes UnprocessableEntityException and UnauthorizedException
                // before the general ApiMessageException branch, so these two never produce a
                // toast.
                when (e) {
                    is UnprocessableEntityException, is UnauthorizedException -> {
                        // Only an ApiMessageException that carries a message fills the inline
                        // error text. Any other case, including one without a message, goes to the
                        // shared handler.
                        when (e) {
                            is ApiMessageException -> {
                                if (e.hasMessage()) {
                                    errorTextField.set(e.getErrorMessage())
                                } else {
                                    exceptionHandler(e)
                                }
                            }
                            else -> exceptionHandler(e)
                        }
                    }
                    is ApiMessageException -> {
                        if (e.hasMessage()) {
                            toastEvent.set(ErrorMessageResource(e.getErrorMessage()))
                        } else {
                            exceptionHandler(e)
                        }
                    }
                    else -> exceptionHandler(e)
                }
            }
        }

    }
}
