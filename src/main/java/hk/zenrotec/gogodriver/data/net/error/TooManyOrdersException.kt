/*
 * Message error with the fixed key too_many_orders and no extra fields.
 */
package hk.zenrotec.gogodriver.data.net.error

class TooManyOrdersException: ApiMessageException("too_many_orders")
