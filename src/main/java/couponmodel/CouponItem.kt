package couponmodel

/** A coupon as a row of the coupon list (DispatchingClickListener kind 2 hands it to CouponViewController). */
class CouponItem
