/*
 * Shows the driving-mode order confirmation dialog with a full-screen animated ripple that runs
 * only while the fragment is resumed. onCreateView takes the test patch from the hosting
 * OrderDetailsActivity's component and inflates the binding. onResume requires that patch, builds
 * and starts a ripple sized to the screen, then clears isPaused and runs a FragmentRunnable.
 * onPause sets isPaused, stops the ripple and hides its view.
 */
package app.order.ui

import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import animation.RippleAnimationCallback
import app.core3.AppComponent
import app.core3.PlaceholderMarker
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.OrderConfirmedByDrivingModeDialogBinding
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import dagger.internal.Preconditions
import io.reactivex.subjects.PublishSubject
import app.dialog.ClickDispatcher
import tasks.FragmentRunnable
import app.util4.dpToPx
import app.util4.getScreenSize
import java.util.Random

class DrivingModeDialogFragment : DialogFragment() {

    val resultSubject: PublishSubject<Any> = PublishSubject.create()
    lateinit var rippleDrawable: AnimatedVectorDrawableCompat
    val random = Random()

    /**
     * Volatile, so a read on another thread sees the latest value written by onPause or onResume.
     */
    @Volatile
    var isPaused = false

    lateinit var handler: Handler
    lateinit var binding: OrderConfirmedByDrivingModeDialogBinding

    lateinit var testPatch: PlaceholderMarker

    override fun onCreateView(inflater: LayoutInflater, cont: ViewGroup?, savedInstanceState: Bundle?): View {

        // The test patch is only injected when hosted by OrderDetailsActivity. Under any other
        // activity testPatch stays uninitialized and onResume throws. The cast throws
        // ClassCastException if the component is not AppComponent.
        handler = Handler()
        val activity = activity as? OrderDetailsActivity
        if (activity != null) {
            val component = activity.orderComponent.component as AppComponent
            val patch = component.testPatchProvider.get()
            Preconditions.checkNotNullFromProvides(patch)
            testPatch = patch
        }
        binding = OrderConfirmedByDrivingModeDialogBinding.inflate(inflater)
        binding.root.setOnClickListener(ClickDispatcher(this, 11))
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
        // onPause can run when onResume never created the drawable, so the lateinit is checked
        // first.
        if (::rippleDrawable.isInitialized) {
            rippleDrawable.stop()
        }
        binding.ivFullScreenRipple.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // The injected test patch must be present once the dialog is shown
        if (!::testPatch.isInitialized) {
            throw UninitializedPropertyAccessException("lateinit property testPatch has not been initialized")
        }
        binding.ivFullScreenRipple.visibility = View.VISIBLE
        val activity: FragmentActivity? = activity
        // Without an attached activity and view the image view is still made visible but gets no
        // drawable.
        if (activity != null && view != null) {
            // create can return null, and the !! then throws NullPointerException.
            rippleDrawable = AnimatedVectorDrawableCompat.create(activity, R.drawable.ripple_full_screen)!!
            rippleDrawable.registerAnimationCallback(RippleAnimationCallback(this, 1))
            val screenRipple: ImageView = binding.ivFullScreenRipple
            screenRipple.setImageDrawable(rippleDrawable)
            val layout: ViewGroup.LayoutParams = screenRipple.layoutParams
            val size: Point = activity.getScreenSize()
            // The ripple is oversized by 20% and shifted back by half of that. For a 1080 x 1920
            // screen the view becomes 1296 x 2304 and moves by -108 and -192, so it is centred
            // with 10% overflow on every side.
            val factor = 0.2f
            layout.width = (size.x * (1 + factor)).toInt()
            layout.height = (size.y * (1 + factor)).toInt()
            screenRipple.layoutParams = layout
            screenRipple.translationX = -size.x * (factor / 2f)
            screenRipple.translationY = -size.y * (factor / 2f)
            rippleDrawable.start()
        }
        isPaused = false
        FragmentRunnable(this, 7).run()
    }

    /**
     * Each value is computed once when the class is loaded; each _SECOND field comes from the same
     * call with the same argument as its counterpart.
     */
    companion object {
        // Pixel values converted from dp
        @JvmField
        val DP_8_PX = dpToPx(8)

        @JvmField
        val DP_8_PX_SECOND = dpToPx(8)

        @JvmField
        val DP_20_PX = dpToPx(20)

        @JvmField
        val DP_21_PX = dpToPx(21)

        @JvmField
        val DP_26_PX = dpToPx(26)

        @JvmField
        val DP_26_PX_SECOND = dpToPx(26)
    }

}
