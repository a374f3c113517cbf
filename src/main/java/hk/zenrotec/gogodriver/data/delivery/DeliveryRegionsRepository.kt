/*
 * Contract for a source that emits the full territory list as a Single.
 */
package hk.zenrotec.gogodriver.data.delivery

import io.reactivex.Single

interface DeliveryRegionsRepository {
    fun regions(): Single<List<Territory>>
}
