/*
 * Loads the signature view model's photo into the fragment's photo view at the default photo size,
 * only once a photo has been taken.
 */
package app.order.ui

import app.binding2.ViewUtils2
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.order.TransportOrderConfirmDeliveryFragment

internal suspend fun loadTransportPhoto(fragment: TransportOrderConfirmDeliveryFragment) {
  if (fragment.signatureViewModel.photoTaken.get()) {
    val resIdImageSize =
        fragment.requireContext().resources.getDimensionPixelSize(R.dimen.default_photo_size)

    fragment.run {
      // Binding must be non-null whenever photoTaken is true.
      ViewUtils2.loadImage(
          binding!!.photoView, signatureViewModel.imagePath, resIdImageSize)
    }
  }
}
