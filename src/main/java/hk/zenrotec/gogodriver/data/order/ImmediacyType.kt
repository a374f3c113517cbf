/*
 * Declares three immediacy kinds for an order, with no properties or behaviour.
 */
package hk.zenrotec.gogodriver.data.order

enum class ImmediacyType {
    IMMEDIATE,
    MONTHLY,
    BOOKING
}
