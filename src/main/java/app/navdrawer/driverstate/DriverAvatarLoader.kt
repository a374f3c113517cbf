/*
 * Loads the driver avatar from the repository with the argument true, wraps it in a BitmapDrawable
 * built from the view model's resources, and stores it in driverAvatar; an exception in either
 * step ends the call and leaves driverAvatar unchanged.
 */
package app.navdrawer.driverstate

import android.graphics.drawable.BitmapDrawable

class DriverAvatarLoader(private val viewModel: DriverStatusViewModel) {
    suspend fun run() {
        val localDriverAvatar = try {
            viewModel.driverRepository.getDriverAvatar(true)
        } catch (exception: Exception) {
            return
        }
        try {
            viewModel.driverAvatar.set(BitmapDrawable(this.viewModel.resources, localDriverAvatar))
        } catch (exception: Exception) {
        }
    }
}
