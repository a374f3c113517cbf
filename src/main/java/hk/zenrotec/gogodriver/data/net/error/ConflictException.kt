/*
 * IOException that carries the CompleteOrder involved in the conflict and has no i18n key.
 */
package hk.zenrotec.gogodriver.data.net.error

import hk.zenrotec.gogodriver.data.order.CompleteOrder

import java.io.IOException

class ConflictException(val order: CompleteOrder) : IOException()
