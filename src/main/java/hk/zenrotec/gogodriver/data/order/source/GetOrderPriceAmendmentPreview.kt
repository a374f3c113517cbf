/*
 * Previews a price amendment: with null fields the order comes back unchanged and no request is
 * made, otherwise the server builds the amended order from the fields.
 */
package hk.zenrotec.gogodriver.data.order.source

import hk.zenrotec.gogodriver.data.LinkedIdentityHashMap
import hk.zenrotec.gogodriver.data.order.CompleteOrder

 suspend fun OrderRequestRepository2.getOrderPriceAmendmentPreview(
        fields: LinkedIdentityHashMap<String, String>?,
        order: CompleteOrder
    ): CompleteOrder {
        return if (fields == null)
            order
        else
            api.getOrderPriceAmendmentPreview(order.uuid, fields)
    }
