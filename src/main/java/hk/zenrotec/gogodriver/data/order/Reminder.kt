/*
 * Enum of reminder kinds, holding one constant and no behaviour.
 */
package hk.zenrotec.gogodriver.data.order

enum class Reminder {
  LOW_GO_GO_COINS_BALANCE
}
