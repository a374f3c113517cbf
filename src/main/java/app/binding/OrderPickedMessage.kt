/*
 * Immutable result of one order pick, pairing its outcome with the order's place in its list; two
 * messages are equal only when all seven values match.
 */
package app.binding

import hk.zenrotec.gogodriver.data.order.BaseOrder

data class OrderPickedMessage(val success: Boolean,
                              val errorMessage: String,
                              val order: BaseOrder,
                              val positionOnList: Int,
                              val wholeListLength: Int,
                              val removeOrder: Boolean,
                              val pickReactionTime: Long?)
