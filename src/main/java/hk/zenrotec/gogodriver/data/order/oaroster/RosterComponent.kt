/*
 * Declares the injection entry point that supplies AvailableRosterFragment's dependencies.
 */
package hk.zenrotec.gogodriver.data.order.oaroster

interface RosterComponent {
    fun inject(fragment: AvailableRosterFragment)
}
