package landing.wallet.topup

import android.graphics.drawable.Drawable
import app.binding.DispatchingClickListener
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import hk.zenrotec.gogodriver.databinding.FragmentPaynowQrcodeBinding
import hk.zenrotec.gogodriver.landing.wallet.packages.PayNowQRCodeFragment

/**
 * Follows the loading of the PayNow QR image: once it is shown, the save button saves it to the
 * pictures (DispatchingClickListener kind 1); a failed load is reported as a failed save would be.
 * Glide draws the image itself in both cases.
 */
class PayNowQrLoadListener(
    private val binding: FragmentPaynowQrcodeBinding,
    private val fragment: PayNowQRCodeFragment
) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        fragment.onSaveQrCodeFailed()
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        binding.btnSavePhoto.setOnClickListener(DispatchingClickListener(1, fragment, binding))
        return false
    }
}
