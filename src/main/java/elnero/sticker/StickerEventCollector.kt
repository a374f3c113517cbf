/*
 * Turns values from the sticker screen's flows into UI actions, and each collector's kind fixes
 * how it casts and uses them. Kind 0 takes a String title and shows the content page, 1 pops the
 * back stack, 2 refreshes the profile and shows a success dialog, 3 opens the upload fragment with
 * the camera, and any other kind shows an error snackbar. Each collector must therefore be
 * attached to a flow whose values match its kind.
 */
package elnero.sticker

import android.os.Bundle
import app.dialog.AlertBuilder
import app.snackbar.SnackbarBuilder
import app.snackbar.SnackbarType
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.contentpage.ContentPageContentFragment
import hk.zenrotec.gogodriver.elnero.StickerActivity
import hk.zenrotec.gogodriver.elnero.StickerUploadFragment
import kotlinx.coroutines.flow.FlowCollector

internal class StickerEventCollector(private val activity: StickerActivity, private val kind: Int) : FlowCollector<Any> {
    /**
     * A failed profile refresh is reported but not rethrown, so the success dialog still appears.
     */
    private suspend fun retrieveProfileAndPrompt() {
        try {
            activity.driverRepository.retrieveProfileDetails()
        } catch (e: Exception) {
            activity.exceptionHandler.handleException(e)
        }
        // The dialog's only button, Done, calls StickerActivity.navigateBack.
        val dialog = AlertBuilder(activity.getString(R.string.payment_success))
            .setDescription(activity.getString(R.string.elnero_sticker_tell_others))
            .setNegativeButton(activity.getString(R.string.done)) { StickerActivity.navigateBack(activity) }
            .build()
        dialog.showDialog(activity.supportFragmentManager)
    }
    override suspend fun emit(value: Any) {
        when (kind) {
            0 -> {
                // A value that is not a String throws ClassCastException here.
                activity.supportActionBar?.title = value as String
                activity.supportFragmentManager.beginTransaction().apply {
                    replace(R.id.fragment_container, ContentPageContentFragment())
                    addToBackStack(null)
                    commitAllowingStateLoss()
                }
            }
            1 -> {
                // The pop runs synchronously, so the previous fragment is back before emit
                // returns.
                activity.supportFragmentManager.popBackStackImmediate()
            }
            2 -> {
                retrieveProfileAndPrompt()
            }
            3 -> {
                value as Boolean
                activity.supportFragmentManager.beginTransaction().apply {
                    replace(
                        R.id.fragment_container,
                        StickerUploadFragment().apply {
                            arguments = Bundle().apply {
                                putBoolean("base_image_upload_start_camera", true)
                                // The preview's confirm reads this word, as on the other screens that open the camera.
                                putString("submit_button_description", this@StickerEventCollector.activity.getString(R.string.process_upload))
                            }
                        }
                    )
                    addToBackStack(null)
                    commitAllowingStateLoss()
                }
            }
            else -> {
                // The value must be a Pair of a string resource id and the text filled into that
                // resource's format argument. Because the generic cast is unchecked, a wrong
                // element type only fails when the Int is used in getString.
                @Suppress("UNCHECKED_CAST") val pair = value as Pair<Int, String>
                val (code, msg) = pair
                SnackbarBuilder(
                    SnackbarType.ERROR,
                    activity.binding.frame,
                    activity.getString(code, msg)
                ).show(activity)
            }
        }
    }
}
