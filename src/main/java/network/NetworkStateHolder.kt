/*
 * Mirrors the detector's offline flag into an RxJava BehaviorSubject, which replays the latest
 * value to each new subscriber; a property-change callback pushes later changes.
 */
package network

import androidx.databinding.Observable
import app.landing.NetworkStateDetector
import app.landing.NetworkStateDetector2
import io.reactivex.subjects.BehaviorSubject

class NetworkStateHolder(
    networkStateDetector: NetworkStateDetector
) {
    val detector = networkStateDetector
    val subject = BehaviorSubject.create<Boolean>()

    init {
        (detector as NetworkStateDetector2).offline.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                subject.onNext((detector as NetworkStateDetector2).offline.get())
            }
        })

        // Seeds the subject so subscribers get the state before any change fires.
        subject.onNext((detector as NetworkStateDetector2).offline.get())
    }

}
