package app.util4

import androidx.databinding.BaseObservable
import app.core3.UiText
import hk.zenrotec.gogodriver.BR

/**
 * A message for the screen to show. [set] announces a new message as [BR.message]; the same
 * message again is announced only through [notifyChange]. [autoFinish] tells the screen to close
 * once the message is shown.
 */
class MessageObservable(var autoFinish: Boolean = false) : BaseObservable() {

    var message: UiText? = null
        private set

    fun get(): UiText? = message

    fun set(value: UiText?) {
        if (value != message) {
            message = value
            notifyPropertyChanged(BR.message)
        }
    }
}
