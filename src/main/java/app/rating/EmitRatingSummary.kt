/*
 * Pushes a detail list into the view model's overview details flow.
 */
package app.rating

import hk.zenrotec.gogodriver.data.net.models.RatingDetail

suspend fun RatingViewModel.updateDetailAlt(detail: List<RatingDetail>) {

    this.overviewDetailsChannel.emit(detail)

}
