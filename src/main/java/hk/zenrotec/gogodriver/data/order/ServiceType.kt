/*
 * Enum of service kinds, with UNKNOWN as a fourth named constant.
 */
package hk.zenrotec.gogodriver.data.order

enum class ServiceType {
  DELIVERY,
  MOVING,
  TRANSPORT,
  UNKNOWN
}
