/*
 * Declares three journey stages for an order, as constants only.
 */
package hk.zenrotec.gogodriver.data.order

enum class JourneyState {
    CONFIRMED,
    DRIVING,
    ARRIVED
}
