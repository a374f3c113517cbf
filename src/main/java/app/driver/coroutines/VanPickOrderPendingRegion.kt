/*
 * An immutable snapshot of a nullable region plus loading and not-found flags.
 */
package app.driver.coroutines

import hk.zenrotec.gogodriver.data.Region

data class VanPickOrderPendingRegion(
  val region: Region?,
  val loading: Boolean,
  val notFound: Boolean,
)
