/*
 * Holds two non-null path strings, one for a photo and one for a signature.
 */
package hk.zenrotec.gogodriver.data.order.delivery

data class CompleteOrderRequestData(val photoPath: String, val signaturePath: String)
