package coupons

import couponmodel.CouponItem

/**
 * The coupon list's controller: a tapped row (DispatchingClickListener kind 2) reaches
 * [onItemClick], which hands the row's coupon to [onCouponClick].
 */
class CouponViewController(private val onCouponClick: (CouponItem) -> Unit) {
    fun onItemClick(item: CouponItem) {
        onCouponClick(item)
    }
}
