/*
 * Holds two constant path strings for web app pages.
 */
package hk.zenrotec.gogodriver.web.ui

object WebAppConstants {
  const val SINGAPORE_TOPUP_PATH = "sg_topup"
  const val DRIVER_SUBSCRIPTION_PATH = "driver_subscription"
}
