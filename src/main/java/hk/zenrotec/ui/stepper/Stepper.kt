/*
 * An integer stepper that keeps a value between a minimum and maximum read from styled attributes.
 * It inflates a layout and checks that all its required children exist, keeping most of them in a
 * binding. Every change to the value or to enabled goes through updateButtons, which refreshes the
 * enabled states of the children. Clicks on the decrease and increase buttons move the value by
 * one and notify the listener. Assigning currentValue directly updates the display but does not
 * call the listener.
 */
package hk.zenrotec.ui.stepper

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import bindings.StepperBinding
import hk.zenrotec.ui.R
import steppers.StepperStyleable
import androidx.viewbinding.ViewBindings

open class Stepper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, 0), View.OnClickListener {
    /**
     * Holds the inflated children found in init; currentValue's setter and updateButtons depend on
     * it.
     */
    private val binding: StepperBinding
    val minValue: Int
    val maxValue: Int

    private var valueChangeListener: ((Int) -> Unit)? = null

    /**
     * Values outside minValue..maxValue throw IllegalArgumentException and leave the field
     * unchanged. For example, with a range of 0..5, setting 6 throws. The setter uses binding,
     * minValue and maxValue, so init assigns it only after all three are set.
     */
    var currentValue: Int = 0
        set(value) {
            if (value <= maxValue && minValue <= value) {
                field = value
                binding.valueText.text = value.toString()
                updateButtons()
            } else {
                require(false)
            }
        }

    init {
        // Inflates the layout directly into this view, so the lookups below search its new
        // children.
        LayoutInflater.from(context).inflate(R.layout.steeper, this)
        // Each required child is looked up by ID. A missing one throws NullPointerException naming
        // its resource.
        val decreaseButton = ViewBindings.findChildViewById<View>(this, R.id.decreaseButton) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.decreaseButton)}")
        val increaseButton = ViewBindings.findChildViewById<View>(this, R.id.increaseButton) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.increaseButton)}")
        val decreaseIcon = ViewBindings.findChildViewById<View>(this, R.id.decreaseIcon) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.decreaseIcon)}")
        val increaseIcon = ViewBindings.findChildViewById<View>(this, R.id.increaseIcon) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.increaseIcon)}")
        val valueText = ViewBindings.findChildViewById<View>(this, R.id.valueText) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.valueText)}")
        val valueBackground = ViewBindings.findChildViewById<View>(this, R.id.valueBackground) as View?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.valueBackground)}")
        // The wrapper is only checked for presence; the binding does not keep it
        ViewBindings.findChildViewById<View>(this, R.id.valueWrapper) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.valueWrapper)}")
        binding = StepperBinding(
            this,
            decreaseButton,
            increaseButton,
            decreaseIcon,
            increaseIcon,
            valueText,
            valueBackground
        )

        // Indices 2, 1 and 0 give the minimum, maximum and initial value. All default to 0, so a
        // stepper with no attributes has the range 0..0 and the value 0.
        val array = context.theme.obtainStyledAttributes(attrs, StepperStyleable.attributes, 0, 0)
        val min = array.getInteger(2, 0)
        val max = array.getInteger(1, 0)
        val initialValue = array.getInteger(0, 0)
        array.recycle()
        // Bad attributes fail here, before any field is set. For example, min 5 with max 3, or
        // initial 7 in the range 0..5, throws IllegalArgumentException.
        require(min <= max)
        require(min <= initialValue && initialValue <= max)
        minValue = min
        maxValue = max
        currentValue = initialValue

        decreaseButton.setOnClickListener(this)
        increaseButton.setOnClickListener(this)

        isClickable = true
        isFocusable = true
    }

    /**
     * The value background is enabled only when the value is off the minimum. Each icon is
     * disabled at its own bound or while the view is disabled. For example, in the range 0..3 at
     * value 3 while enabled, decrease is enabled and increase is disabled.
     */
    fun updateButtons() {
        binding.valueBackground.isEnabled = currentValue != minValue
        // isEnabled here is the stepper's own state, not the background's.
        binding.valueBackground.isActivated = isEnabled
        binding.decreaseIcon.isEnabled = this.isEnabled && currentValue != minValue
        binding.increaseIcon.isEnabled = this.isEnabled && currentValue != maxValue
        binding.valueText.isEnabled = isEnabled
    }

    fun setValueChangeListener(listener: ((Int) -> Unit)?) {
        valueChangeListener = listener
    }

    /**
     * Children are refreshed after super so that they read the new enabled state.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateButtons()
    }

    /**
     * Clicks are ignored while the stepper is disabled. The bounds checks stop the setter's
     * require from throwing at the ends. The listener fires only when the value actually changes,
     * and it receives the new value.
     */
    final override fun onClick(v: View) {
        if (this@Stepper.isEnabled) {
            when (v.id) {
                R.id.decreaseButton -> {
                    if (currentValue > minValue) {
                        currentValue -= 1
                        valueChangeListener?.invoke(currentValue)
                    }
                }
                R.id.increaseButton -> {
                    if (currentValue < maxValue) {
                        currentValue += 1
                        valueChangeListener?.invoke(currentValue)
                    }
                }
            }
        }
    }
}
