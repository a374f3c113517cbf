/*
 * One comparator whose behaviour is fixed by the integer mode passed at construction. Each mode
 * casts both arguments to the type it expects and compares one of their fields, so a list sorted
 * with it must hold only that type or a ClassCastException is thrown. The modes cover order items
 * by pickup time, earnings, views by elevation or top, regions, tunnels, map entries, reflected
 * methods, pairs, longs and natural ordering. An unknown mode is only detected when compare first
 * runs, where it throws IllegalArgumentException.
 */
package app.order.history

import android.view.View
import androidx.core.view.ViewCompat
import app.order.item.OrderItemViewModel2
import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.gogodriver.data.net.EarningDetail
import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogodriver.data.order.Tunnel
import java.lang.reflect.Method

class OrderComparator2(private val sortDirection: Int) : Comparator<Any?> {

    /**
     * Compares its two arguments for order.  Returns a negative integer,
     * zero, or a positive integer as the first argument is less than, equal
     * to, or greater than the second.
     *
     */
    override fun compare(obj1: Any?, obj2: Any?): Int {
         return when(sortDirection) {
             // 舊時間先排
             COMPARE_ASC -> compareValues((obj1 as OrderItemViewModel2).orderRequest.pickupTime, (obj2 as OrderItemViewModel2).orderRequest.pickupTime)

             // 最新時間先排
             COMPARE_DES -> compareValues((obj2 as OrderItemViewModel2).orderRequest.pickupTime, (obj1 as OrderItemViewModel2).orderRequest.pickupTime)

             // 最新時間先排
             COMPARE_EARN_DETAIL -> compareValues((obj2 as EarningDetail).pickupTime, (obj1 as EarningDetail).pickupTime)

             // Highest elevation first
             VIEW_Z_DES -> {
                 val z1 = ViewCompat.getZ(obj1 as View)
                 val z2 = ViewCompat.getZ(obj2 as View)
                 // A higher z gives -1, so it sorts first: z 4f against 2f returns -1.
                 if (z1 > z2) -1 else if (z1 < z2) 1 else 0
             }

             REGION_LEVEL_ASC -> {
                 val re1 = obj1 as Region
                 val re2 = obj2 as Region
                 return compareValues(re1.level, re2.level)
             }

             // The bare casts smart-cast obj1 and obj2, and swapping them puts higher ids first.
             ORDER_UPGRADE -> {
                 obj1 as OrderRequest
                 obj2 as OrderRequest
                 val re1 = obj2
                 val re2 = obj1
                 compareValues(re1.id, re2.id)
             }

             // Compares levels in ascending order, exactly like REGION_LEVEL_ASC.
             REGION_UPGRADE -> {
                 val re1 = obj1 as Region
                 val re2 = obj2 as Region
                 compareValues(re1.level, re2.level)
             }

             // Throws ClassCastException if the elements cannot be compared with each other.
             NATURAL_ORDER -> (obj1 as Comparable<Any>).compareTo(obj2 as Comparable<Any>)

             TUNNEL_AMENDMENT_ASC -> return compareValues((obj1 as Tunnel).amendmentOrdering, (obj2 as Tunnel).amendmentOrdering)

             REGION_ID_SORT -> {
                 val re1 = obj1 as Region
                 val re2 = obj2 as Region
                 return compareValues(re1.regionId, re2.regionId)
             }

             // Behaves the same as REGION_ID_SORT.
             REGION_ID_ASC -> {
                 val re1 = obj1 as Region
                 val re2 = obj2 as Region
                 return compareValues(re1.regionId, re2.regionId)
             }

             VIEW_TOP_ASC -> {
                 val view1 = obj1 as View
                 val view2 = obj2 as View
                 // The sign of the difference gives ascending top: 10 against 30 returns -20.
                 return view1.top - view2.top
             }

             ENTRY_KEY_ASC -> {
                 val entry1 = obj1 as Map.Entry<*, *>
                 val entry2 = obj2 as Map.Entry<*, *>
                 // A key that is not an Int throws ClassCastException, and a null key sorts first.
                 return compareValues(entry1.key as Int?, entry2.key as Int?)
             }

             // Behaves the same as ENTRY_KEY_ASC.
             KEYS_ASC -> {
                 val entry1 = obj1 as Map.Entry<*, *>
                 val entry2 = obj2 as Map.Entry<*, *>
                 return compareValues(entry1.key as Int?, entry2.key as Int?)
             }

             METHOD_NAME_ASC -> compareValues((obj1 as Method).name, (obj2 as Method).name)

             // Mode 20 has no named constant and behaves like NATURAL_ORDER.
             20 -> {
                val o1 = obj1 as Comparable<Any>
                val o2 = obj2 as Comparable<Any>
                 return o1.compareTo(o2)
             }

             // The first element of each pair must be a String or null.
             PAIR_FIRST_ASC -> compareValues((obj1 as Pair<*, *>).first as String?, (obj2 as Pair<*, *>).first as String?)

             LONG_ASC -> return (obj1 as Long).compareTo(obj2 as Long)

             else -> throw IllegalArgumentException("Unknown sort mode $sortDirection")
         }
    }

    /**
     * The mode numbers are not contiguous, so a value with no branch, such as 14, reaches the else
     * branch. The private modes can only be chosen by callers that pass the raw number.
     */
    companion object {

        const val COMPARE_ASC = 0

        const val COMPARE_DES = 1

        const val COMPARE_EARN_DETAIL = 2

        const val VIEW_Z_DES = 3

        internal const val REGION_LEVEL_ASC = 4

        private const val VIEW_TOP_ASC = 11

        internal const val REGION_ID_ASC = 10

        private const val REGION_ID_SORT = 9

        private const val REGION_UPGRADE = 6

        private const val ORDER_UPGRADE = 5

        private const val ENTRY_KEY_ASC = 12

        private const val KEYS_ASC = 13

        private const val NATURAL_ORDER = 7

        private const val TUNNEL_AMENDMENT_ASC = 8

        const val METHOD_NAME_ASC = 16

        const val LONG_ASC = 27

        /**
         * The comparator holds only its immutable mode, so this one instance can be shared.
         */
        val LONG_ORDER_COMPARATOR = OrderComparator2(LONG_ASC)

        private const val PAIR_FIRST_ASC = 21
    }
}
