/*
 * Orders values of several unrelated types, with the rule picked by the kind given at
 * construction. Each branch casts both arguments to the type it expects, so a mismatched argument
 * throws ClassCastException. An unlisted kind throws IllegalArgumentException.
 */
package app.order.history

import app.order.item.OrderItemViewModel2
import hk.zenrotec.gogodriver.data.order.ImmediacyType
import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder
import java.io.File

class OrderComparator(private val kind: Int) : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?) = when (kind) {
        0 -> {
            val item1 = o1 as OrderItemViewModel2
            val item2 = o2 as OrderItemViewModel2
            val order1 = item1.orderRequest as DeliveryOrder
            val order2 = item2.orderRequest as DeliveryOrder
            // Both items must be InProgressDeliveryOrderItemViewModel. Position 1 compares by
            // pickup time and any other position by drop-off time. Equal times fall back to order
            // id.
            val time1 = if ((item1 as InProgressDeliveryOrderItemViewModel).position == 1)
                order1.pickupTime
            else
                order1.dropOffAt
            val time2 = if ((item2 as InProgressDeliveryOrderItemViewModel).position == 1)
                order2.pickupTime
            else
                order2.dropOffAt
            if (time1 != time2) time1.compareTo(time2) else order1.id.compareTo(order2.id)
        }
        4 -> {
            val request1 = o1 as OrderRequest
            val request2 = o2 as OrderRequest
            request1.immediacyType.compareTo(request2.immediacyType)
        }
        5 -> {
            val request1 = o1 as OrderRequest
            val request2 = o2 as OrderRequest
            // Only request1's immediacy type picks the rule. Immediate requests sort by id
            // descending; others sort by pickup time ascending.
            if (request1.immediacyType == ImmediacyType.IMMEDIATE)
                -request1.id.compareTo(request2.id)
            else
                request1.pickupTime.compareTo(request2.pickupTime)
        }
        6 -> {
            val request1 = o1 as OrderRequest
            val request2 = o2 as OrderRequest
            request1.immediacyType.compareTo(request2.immediacyType)
        }
        // The arguments are swapped, so the most recently modified file comes first.
        7 -> (o2 as File).lastModified().compareTo((o1 as File).lastModified())
        // Swapped arguments give names in reverse lexicographic order.
        10 -> (o2 as File).name.compareTo((o1 as File).name)
        12 -> {
            val bytes1 = o1 as ByteArray
            val bytes2 = o2 as ByteArray
            var ret = 0

            // A shorter array sorts first regardless of content. Equal lengths compare the first
            // differing signed byte, so [1, -2] against [1, 3] gives -2 - 3 = -5.
            if (bytes1.size != bytes2.size)
                ret = bytes1.size - bytes2.size
            else
                for (i in bytes1.indices) {
                    val value1 = bytes1[i]
                    val value2 = bytes2[i]
                    if (value1 != value2) {
                        ret = value1 - value2
                        break
                    }
                }
            ret
        }
        14 -> {
            val trackId1 = o1 as Int
            val trackId2 = o2 as Int
            when {
                // -1 sorts before every other id. Other ids compare by difference, so 7 against 3
                // gives 4.
                trackId1 == -1 -> {
                    when {
                        trackId2 == -1 -> 0
                        else -> -1
                    }
                }
                trackId2 == -1 -> 1
                else -> trackId1 - trackId2
            }
        }
        25 -> {
            // Pairs compare by span (second minus first), so (2, 5) with span 3 sorts before (1,
            // 10) with span 9.
            val pair1 = o1 as Pair<Number, Number>
            val pair2 = o2 as Pair<Number, Number>
            (pair1.second.toInt() - pair1.first.toInt()) - (pair2.second.toInt() - pair2.first.toInt())
        }
        28 -> {
            val f1 = o1 as File?
            val f2 = o2 as File?
            when {
                // Nulls sort last. Non-null files use File.compareTo on their abstract pathnames.
                f1 == null && f2 == null -> 0
                f1 == null -> 1
                f2 == null -> -1
                else -> f1.compareTo(f2)
            }
        }
        else -> throw IllegalArgumentException("OrderComparator has no kind $kind")
    }
}
