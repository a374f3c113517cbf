package app.delivery

import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The merged callback hands a stream's values to its target and answers back presses. */
class ForwardingCallbackTest {

    @Test
    fun kind4HandsEachValueOfTheStreamToTheTarget() {
        val received = mutableListOf<Any?>()
        Observable.just("offline", "online").subscribe(ForwardingCallback({ v: Any? -> received.add(v); Unit }, 4))
        assertEquals(listOf("offline", "online"), received)
    }

    @Test
    fun backPressAnswersWhatItsHandlerReturns() {
        var pressed = 0
        val handled = ForwardingCallback { pressed++; true }
        val ignored = ForwardingCallback { false }
        assertTrue(handled())
        assertFalse(ignored())
        assertEquals(1, pressed)
    }
}
