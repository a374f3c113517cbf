package steppers

import hk.zenrotec.ui.R

/**
 * Attributes of hk.zenrotec.ui.stepper.Stepper: 0 initial value, 1 maximum, 2 minimum.
 */
object StepperStyleable {
    @JvmField
    val attributes: IntArray = R.styleable.GgvStepper
}
