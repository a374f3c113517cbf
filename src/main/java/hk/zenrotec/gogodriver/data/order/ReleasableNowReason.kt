/*
 * These values are decoded into ReleasableNow.reason, with Moshi matching JSON strings to the
 * constant names.
 */
package hk.zenrotec.gogodriver.data.order

enum class ReleasableNowReason {
  NO_RELEASE_ENABLED,
  DRIVER_RELEASE_QUOTA_EXCEED,
  ORDER_RELEASE_QUOTA_EXCEED
}
