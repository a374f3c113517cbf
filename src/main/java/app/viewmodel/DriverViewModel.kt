/*
 * Holds the observable state of a form with phone, verification code and password fields, and
 * turns API exceptions into feedback for the screen. Views bind to the ObservableField and
 * ObservableBoolean fields. The init block attaches PasswordFieldValidator callbacks to phone,
 * password, rePassword and verificationCode, so each edit runs them. The two static handlers in
 * the companion pick a branch by exception type: they set an inline error field, post toastEvent,
 * or pass the exception to the injected ChatErrorHandler. toastMessages and the two conflated
 * channels carry one-off events to collectors.
 */
package app.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.core3.DisposableViewModel
import app.core3.ErrorMessageResource
import app.core3.UiText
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
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class DriverViewModel(
        featureFlagManager: FeatureFlagManager,
        val settings: AppConfig,
        val driverRepository2: DriverRepository2,
        val schedulerProvider: SchedulerProvider,
        val exceptionHandler: ChatErrorHandler
) : DisposableViewModel() {

    var isBusy = false

    val phone = ObservableField<String>()
    /**
     * Holds a string resource id, not text; handleError writes it when a plate lookup fails.
     */
    val phoneError = ObservableField<Int>()
    val phoneWithCode = ObservableField<String>()
    val verificationCode = ObservableField<String>()
    /**
     * Takes the raw API error text that handleAuthError writes for validation and auth failures.
     */
    val verificationCodeError = ObservableField<String?>()
    val password = ObservableField<String>()
    val passwordError = ObservableBoolean(false)
    val rePassword = ObservableField<String>()
    val rePasswordError = ObservableField<Int>()
    val resetButtonEnabled = ObservableBoolean(false)
    val verifyButtonEnabled = ObservableBoolean(false)
    val isLoading = ObservableBoolean(false)
    /**
     * ObservableField notifies only when the new value differs from the one it holds, so whether a
     * repeated message is shown again depends on how ErrorMessageResource compares for equality.
     */
    val toastEvent = ObservableField<UiText>()

    /**
     * Messages that PasswordResetActivity shows as short toasts while it is started; null ones are
     * skipped. One message waits for a collector; a newer one replaces it.
     */
    val toastMessages = MutableSharedFlow<CharSequence?>(0, 1, BufferOverflow.DROP_OLDEST)

    /**
     * BehaviorSubject keeps its latest value and replays it to each new subscriber.
     */
    private val vehicleColorIdRelay = BehaviorSubject.create<Int>()
    private val vehicleTypeIdRelay = BehaviorSubject.create<Int>()

    /**
     * A conflated channel never suspends send, and a newer event replaces any unread one, so a
     * slow collector sees only the latest.
     */
    val eventChannel = Channel<Any>(Channel.CONFLATED)

    /**
     * Same conflated behaviour as eventChannel: only the most recent unread value is delivered.
     */
    val navigationChannel = Channel<DataAnalyticsEventSender>(Channel.CONFLATED)

    init {
        // One validator instance is shared between the password and rePassword fields
        val sharedValidator = PasswordFieldValidator(this, 2)
        // password gets two validators, so each change to it runs both.
        password.addOnPropertyChangedCallback(PasswordFieldValidator(this, 1))
        password.addOnPropertyChangedCallback(sharedValidator)
        rePassword.addOnPropertyChangedCallback(sharedValidator)
        rePassword.addOnPropertyChangedCallback(PasswordFieldValidator(this, 3))
        // The verification code field gets its own validator instance, separate from the shared
        // one.
        verificationCode.addOnPropertyChangedCallback(PasswordFieldValidator(this, 4))

        phone.addOnPropertyChangedCallback(PasswordFieldValidator(this, 0))
    }

    companion object {
        // Maps plate related API errors to an error resource, a toast or the generic handler
        @JvmStatic
        fun handleError(vm: DriverViewModel, e: Exception) {
            with(vm) {
                // Inside this scope a bare set() writes phoneError, the inline error
                // resource, not the toast or the error text.
                with(phoneError) {
                    // A when block takes its first matching branch, so NotFound and Unprocessable
                    // map to fixed resources before the ApiMessageException branch could claim
                    // them.
                    when (e) {
                        is ForbiddenException -> {
                            viewModelScope.launch {
                            }
                        }
                        is NotFoundException -> set(R.string.error_plate_not_available)
                        is UnprocessableEntityException -> set(R.string.plate_in_used)
                        is ApiMessageException -> {
                            // A toast is posted only when hasMessage() is true; otherwise the
                            // injected handler decides what to show.
                            if (e.hasMessage()) {
                                vm.toastEvent.set(ErrorMessageResource(e.errorMessage))
                            } else {
                                exceptionHandler.handleException(e)
                            }
                        }
                        else -> {
                            exceptionHandler.handleException(e)
                        }
                    }
                }
            }
        }

        // Validation and auth errors go to the inline error text, other API messages to a toast
        @JvmStatic
        fun handleAuthError(vm: DriverViewModel, e: Exception) {
            with(vm) {
                when (e) {
                    is UnprocessableEntityException, is UnauthorizedException -> {
                        // The outer branch matches only by type. This inner check picks out the
                        // ones that also carry an API message; any other goes to the generic
                        // handler.
                        when (e) {
                            is ApiMessageException -> {
                                if (e.hasMessage()) {
                                    // For example, an UnauthorizedException that carries a message
                                    // shows it beside the code field instead of as a toast.
                                    verificationCodeError.set(e.errorMessage)
                                } else {
                                    exceptionHandler.handleException(e)
                                }
                            }
                            else -> exceptionHandler.handleException(e)
                        }
                    }
                    is ApiMessageException -> {
                        if (e.hasMessage()) {
                            toastEvent.set(ErrorMessageResource(e.errorMessage))
                        } else {
                            exceptionHandler.handleException(e)
                        }
                    }
                    else -> exceptionHandler.handleException(e)
                }
            }
        }

    }
}
