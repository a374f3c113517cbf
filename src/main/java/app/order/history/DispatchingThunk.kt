package app.order.history

import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Movie
import android.graphics.Picture
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.lifecycle.Lifecycle
import app.binding.SectionHeaderViewHolder
import app.driver.coroutines.DrivingModeViewModel
import app.exif.ExifReader
import app.image.ImageState
import app.image.UiStateHolder
import app.image.bitmap.BitmapConfigs
import app.image.decode.DecodeDefaults
import app.image.decode.DecodeOutput
import app.image.decode.DecodeRequest
import app.image.decode.DecodeResult
import app.image.decode.DensityInfo
import app.image.decode.ErrorTrackingSource
import app.image.decode.ExifStream
import app.image.decode.GifRequest
import app.image.decode.GifSource
import app.image.decode.MimeTypes
import app.image.size.SizeSpec
import app.image.util.AnimationCallbacks
import app.image.util.SizeUtils
import app.lifecycle.ViewModelProviders
import app.nav.BackStackEntry
import app.nav.BackStackEntryViewModel
import app.nav.NavAction
import app.net.ConnectionPeer
import app.net.ErrorCode
import app.transform.MovieDrawable
import app.transform.Transformation
import app.util2.NumberRounder
import app.wallet.CertChainSource
import app.wallet.ComposeStateHolder
import com.braze.ui.actions.UriAction
import androidx.lifecycle.ViewModelProvider
import driving.DrivingModeState
import hk.zenrotec.gogodriver.landing.order.history.MyOrderFragment
import hk.zenrotec.gogodriver.landing.order.history.RecordFilterFragment
import hk.zenrotec.gogodriver.landing.wallet.CreditBreakdownFragment
import hk.zenrotec.gogodriver.landing.wallet.TaxInvoiceFragment
import hk.zenrotec.gogodriver.landing.wallet.history.TransactionHistoryFragment
import hk.zenrotec.gogodriver.landing.wallet.packages.PayNowQRCodeFragment
import hk.zenrotec.gogodriver.landing.wallet.packages.UploadReceiptFragment
import hk.zenrotec.gogodriver.landing.wallet.packages.VerificationCodeFragment
import hk.zenrotec.gogodriver.landing.wallet.topup.TopUpFragment
import hk.zenrotec.gogodriver.landing.wallet.withdraw.WithdrawFragment
import hk.zenrotec.gogodriver.login.LoginActivity
import hk.zenrotec.gogodriver.login.LoginFragment
import hk.zenrotec.gogodriver.login.password.PasswordResetActivity
import hk.zenrotec.gogodriver.login.password.PasswordResetFragment
import hk.zenrotec.gogodriver.login.password.SendVerificationCodeFragment
import io.intercom.android.sdk.utilities.coil.RoundedCornersAnimatedTransformation
import java.io.File
import java.io.IOException
import java.security.cert.X509Certificate
import kotlin.NoWhenBranchMatchedException
import kotlin.Unit
import login.CountrySelectDialog
import okio.BufferedSource
import okio.buffer
import org.json.JSONArray

/**
 * A single callable that picks its action by selector. The payload must have the type that branch
 * casts to, or a ClassCastException is thrown. Selectors outside 0..28 fall to the last branch.
 */
class DispatchingThunk(val payload: Any?, val selector: Int) : () -> Any? {

    // Reads the EXIF orientation tag and turns it into a flip flag and a rotation in degrees.
    private fun readOrientation(source: BufferedSource): DecodeResult {
        // peek() leaves the buffer unread, so the full decode later still starts at byte 0.
        val exif = ExifReader(ExifStream(source.peek().inputStream()))
        val orientation = exif.getIntAttribute(1, "Orientation")
        // In EXIF, orientations 2, 4, 5 and 7 are mirrored. The rest are plain rotations or none.
        val flip = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
        val rotation = when (exif.getIntAttribute(1, "Orientation")) {
            3, 4 -> 180
            5, 8 -> 270
            6, 7 -> 90
            else -> 0
        }
        return DecodeResult(flip, rotation)
    }

    override fun invoke(): Any? = when (selector) {
        0 -> (payload as MyOrderFragment).run {
            val factory = viewModelFactory
            val provider = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)
            val modelClass = OrderHistoryViewModel::class
            val qualifiedName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // Uses the same key as the provider's default lookup, so the instance is shared with
            // other default requests for this class.
            provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, modelClass.java)
        }
        1 -> (payload as RecordFilterFragment).run { viewModelFactory }
        2 -> com.braze.triggers.actions.f_2.a(payload as com.braze.triggers.actions.f_2)
        3 -> (payload as DrivingModeState).run {
            // Replaces the whole state value rather than mutating it, so observers of uiState see
            // a new value.
            uiState.value = uiState.value.copy(expanded = !uiState.value.expanded)
            Unit
        }
        4 -> (payload as SectionHeaderViewHolder).run {
            // Nothing is paused when owner is null.
            owner?.let { (it.rootViewModel as DrivingModeViewModel).pauseDrivingMode(true) }
            Unit
        }
        5 -> (payload as UiStateHolder).run { state.value as ImageState }
        6 -> com.braze.triggers.managers.a_2.a(payload as Array<File>)
        7 -> com.braze.triggers.managers.f_2.a(payload as com.braze.triggers.actions.g_2)
        8 -> com.braze.triggers.managers.f_2.e(payload as com.braze.triggers.actions.h_2)
        9 -> (payload as BackStackEntry).run {
            val state = impl
            // A SavedStateHandle is only available between CREATED and DESTROYED of the entry's
            // lifecycle.
            if (!state.created) {
                throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
            }
            if (state.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
            }
            ViewModelProviders.create(state.entry, state.defaultFactory.value, 4)
                .get(BackStackEntryViewModel::class).handle
        }
        10 -> {
            val request = payload as DecodeRequest
            val options = BitmapFactory.Options()
            val imageOptions = request.options
            val imageSource = request.source
            val errorSource = ErrorTrackingSource(imageSource.source())
            val source = errorSource.buffer()
            // First pass only reads the bounds and the mime type.
            options.inJustDecodeBounds = true
            // Also read through peek() so the second decode sees the whole stream.
            BitmapFactory.decodeStream(source.peek().inputStream(), null, options)
            // Rethrows a read error recorded by the wrapping source, which BitmapFactory itself
            // does not throw.
            errorSource.exception?.let { throw it }
            options.inJustDecodeBounds = false
            val outMimeType = options.outMimeType
            // Ordinal 0 ignores orientation, 1 reads it only for mime types in the set, and 2
            // always reads it.
            val result = when (request.orientationPolicy.ordinal) {
                0 -> DecodeResult.DEFAULT
                1 -> if (outMimeType == null || !MimeTypes.set.contains(outMimeType)) DecodeResult.DEFAULT else readOrientation(source)
                2 -> readOrientation(source)
                else -> throw NoWhenBranchMatchedException()
            }
            val rotation = result.rotation
            val flip = result.flip
            errorSource.exception?.let { throw it }
            options.inMutable = false
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= Build.VERSION_CODES.O) {
                imageOptions.colorSpace?.let { options.inPreferredColorSpace = it }
            }
            val context = imageOptions.context
            val size = imageOptions.size
            options.inPremultiplied = imageOptions.premultipliedAlpha
            var config = imageOptions.config
            // The transformed bitmap is drawn through a Canvas into a new bitmap of the decoded
            // config, which needs a software config. A null config is also replaced.
            if ((flip || rotation > 0) && (config == null || BitmapConfigs.isHardware(config))) {
                config = Bitmap.Config.ARGB_8888
            }
            // JPEG carries no alpha, so RGB_565 halves memory with no loss of transparency.
            if (imageOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                config = Bitmap.Config.RGB_565
            }
            // A wide-gamut RGBA_F16 source keeps F16 unless a hardware bitmap was asked for.
            options.inPreferredConfig = if (sdkInt >= Build.VERSION_CODES.O && options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else config
            val metadata = imageSource.metadata()
            // Keeping the original size with a known density lets BitmapFactory scale by the
            // density ratio alone.
            if (metadata is DensityInfo && size == SizeSpec.ORIGINAL) {
                options.inSampleSize = 1
                options.inScaled = true
                options.inDensity = metadata.density
                options.inTargetDensity = context.resources.displayMetrics.densityDpi
            } else {
                val outWidth = options.outWidth
                val outHeight = options.outHeight
                if (outWidth > 0 && outHeight > 0) {
                    // With a 90 or 270 turn the decoded width becomes the output height, so sizes
                    // are compared in their rotated form.
                    val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
                    val srcHeight = if (rotation != 90 && rotation != 270) outHeight else outWidth
                    val scale = imageOptions.scale
                    val dstWidth = if (size == SizeSpec.ORIGINAL) srcWidth else SizeUtils.toPx(size.width, scale)
                    val dstHeight = if (size == SizeSpec.ORIGINAL) srcHeight else SizeUtils.toPx(size.height, scale)
                    // For 4000x3000 into 1000x1000 this gives highestOneBit(4)=4 and
                    // highestOneBit(3)=2. A source smaller than the target divides to 0, and
                    // highestOneBit(0) is 0, so the result is clamped below.
                    val widthSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightSampleSize = Integer.highestOneBit(srcHeight / dstHeight)
                    // Ordinal 0 keeps the smaller sample so both sides stay at least the target,
                    // giving 2 in the example. Ordinal 1 keeps the larger, giving 4.
                    var sampleSize = when (scale.ordinal) {
                        0 -> Math.min(widthSampleSize, heightSampleSize)
                        1 -> Math.max(widthSampleSize, heightSampleSize)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    options.inSampleSize = sampleSize
                    val sampled = sampleSize.toDouble()
                    // These are the ratios left after sampling. For a 4000x3000 source, a
                    // 1000x1000 target and a sample of 2, the source becomes 2000x1500, giving 0.5
                    // and about 0.667.
                    val widthPercent = dstWidth / (srcWidth / sampled)
                    val heightPercent = dstHeight / (srcHeight / sampled)
                    // This uses the opposite choice from the sample size. In the example, ordinal
                    // 0 gives 0.667, and ordinal 1 with sample 4 gives min(1.0, 1.333) = 1.0, an
                    // exact decode.
                    var multiplier = when (scale.ordinal) {
                        0 -> Math.max(widthPercent, heightPercent)
                        1 -> Math.min(widthPercent, heightPercent)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // With inexact sizes allowed, the image is never scaled up.
                    if (imageOptions.allowInexactSize && multiplier > 1.0) {
                        multiplier = 1.0
                    }
                    val exact = multiplier == 1.0
                    options.inScaled = !exact
                    if (!exact) {
                        if (multiplier > 1.0) {
                            // BitmapFactory scales by inTargetDensity/inDensity, so this ratio
                            // carries the multiplier. Int.MAX_VALUE keeps the rounding error tiny:
                            // 1.5 gives about MAX/1.5 to MAX.
                            options.inDensity = NumberRounder.round(Int.MAX_VALUE / multiplier)
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = NumberRounder.round(Int.MAX_VALUE * multiplier)
                        }
                    }
                } else {
                    // Unknown bounds mean no target can be worked out, so the image is decoded at
                    // full size.
                    options.inSampleSize = 1
                    options.inScaled = false
                }
            }
            val decoded: Bitmap? = source.use { BitmapFactory.decodeStream(it.inputStream(), null, options) }
            errorSource.exception?.let { throw it }
            var outBitmap: Bitmap = decoded ?: throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
            // Set to the display density so the drawable draws at its pixel size with no further
            // scaling.
            outBitmap.density = context.resources.displayMetrics.densityDpi
            if (flip || rotation > 0) {
                val matrix = Matrix()
                val cx = outBitmap.width / 2.0f
                val cy = outBitmap.height / 2.0f
                if (flip) {
                    // Flip is applied before rotation; EXIF values 4, 5 and 7 need a flip combined
                    // with 180, 270 and 90 in that order.
                    matrix.postScale(-1.0f, 1.0f, cx, cy)
                }
                if (rotation > 0) {
                    matrix.postRotate(rotation.toFloat(), cx, cy)
                }
                val outRect = RectF(0.0f, 0.0f, outBitmap.width.toFloat(), outBitmap.height.toFloat())
                // Rotating about the centre can move the bounds off the origin, so they are
                // shifted back. For example, a 400x300 bitmap turned 90 degrees about (200,150)
                // maps to (50,-50)-(350,350), and the shift is (-50,+50).
                matrix.mapRect(outRect)
                val left = outRect.left
                if (left != 0.0f || outRect.top != 0.0f) {
                    matrix.postTranslate(-left, -outRect.top)
                }
                val inputBitmap = outBitmap
                // For 90 or 270 the output swaps width and height.
                val rotatedBitmap = if (rotation != 90 && rotation != 270) {
                    Bitmap.createBitmap(inputBitmap.width, inputBitmap.height, inputBitmap.config ?: Bitmap.Config.ARGB_8888)
                } else {
                    Bitmap.createBitmap(inputBitmap.height, inputBitmap.width, inputBitmap.config ?: Bitmap.Config.ARGB_8888)
                }
                Canvas(rotatedBitmap).drawBitmap(inputBitmap, matrix, DecodeDefaults.paint)
                // The source bitmap is not used after this draw.
                inputBitmap.recycle()
                outBitmap = rotatedBitmap
            }
            val drawable = BitmapDrawable(context.resources, outBitmap)
            // True when the result is smaller or scaled compared to the source.
            val isSampled = options.inSampleSize > 1 || options.inScaled
            DecodeOutput(drawable, isSampled)
        }
        11 -> {
            val request = payload as GifRequest
            val imageSource = request.source
            val imageOptions = request.options
            val source = GifSource(imageSource.source()).buffer()
            val movie: Movie? = source.use { Movie.decodeStream(it.inputStream()) }
            // A failed decode gives null or a zero-sized movie, and both are treated as errors.
            if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
                throw IllegalStateException("Failed to decode GIF.")
            }
            // Opaque frames need no alpha. Hardware is swapped for ARGB_8888 because frames are
            // drawn in software.
            val config = if (movie.isOpaque && imageOptions.allowRgb565) {
                Bitmap.Config.RGB_565
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && imageOptions.config == Bitmap.Config.HARDWARE) {
                Bitmap.Config.ARGB_8888
            } else {
                imageOptions.config
            }
            val parameters = imageOptions.parameters
            val drawable = MovieDrawable(movie, config, imageOptions.scale)
            // -1 is the default and the lowest value accepted.
            val repeatCount = parameters.value("coil#repeat_count") as Int? ?: -1
            if (repeatCount < -1) {
                throw IllegalArgumentException("Invalid repeatCount: $repeatCount")
            }
            drawable.repeatCount = repeatCount
            val onStart = parameters.value("coil#animation_start_callback") as Function0<Unit>?
            val onEnd = parameters.value("coil#animation_end_callback") as Function0<Unit>?
            if (onStart != null || onEnd != null) {
                drawable.animationCallbacks.add(AnimationCallbacks(onStart, onEnd))
            }
            val animatedTransformation = parameters.value("coil#animated_transformation") as RoundedCornersAnimatedTransformation?
            val drawableMovie = drawable.movie
            // The transformation is recorded once into a Picture of the movie's size, then reused
            // for each frame.
            if (animatedTransformation != null && drawableMovie.width() > 0 && drawableMovie.height() > 0) {
                val picture = Picture()
                drawable.transformation = animatedTransformation.transform(picture.beginRecording(drawableMovie.width(), drawableMovie.height()))
                picture.endRecording()
                drawable.picture = picture
                drawable.transformed = true
            } else {
                drawable.picture = null
                drawable.transformation = Transformation.UNCHANGED
                drawable.transformed = false
            }
            // Forces a redraw with the new picture and settings.
            drawable.invalidateSelf()
            DecodeOutput(drawable, false)
        }
        12 -> com.braze.triggers.utils.c_2.b(payload as JSONArray)
        13 -> (payload as ComposeStateHolder).run {
            (value as List<*>).filter { (it as BackStackEntry).destination.navigatorName == "composable" }
        }
        14 -> UriAction.d(payload as ResolveInfo)
        15 -> (payload as CreditBreakdownFragment).run { viewModelFactory }
        16 -> (payload as TaxInvoiceFragment).run { viewModelFactory }
        // Each certificate must be an X509Certificate, or the cast throws.
        17 -> (payload as CertChainSource).run { certificates().map { it as X509Certificate } }
        18 -> (payload as TransactionHistoryFragment).run { viewModelFactory }
        19 -> (payload as NavAction).run {
            invoke()
            Unit
        }
        20 -> (payload as PayNowQRCodeFragment).run { viewModelFactory }
        21 -> (payload as UploadReceiptFragment).run { viewModelFactory }
        22 -> (payload as VerificationCodeFragment).run { viewModelFactory }
        23 -> (payload as TopUpFragment).run { viewModelFactory }
        24 -> (payload as ConnectionPeer).run {
            try {
                // A failed ping write closes the connection, passing PROTOCOL_ERROR for both
                // codes.
                writer.ping(2, 0, false)
            } catch (e: IOException) {
                close(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e)
            }
            Unit
        }
        25 -> (payload as WithdrawFragment).run { viewModelFactory }
        26 -> (payload as LoginFragment).run { (activity as LoginActivity).loginViewModel }
        27 -> (payload as CountrySelectDialog).run { (activity as LoginActivity).loginViewModel }
        28 -> (payload as PasswordResetFragment).run { (activity as PasswordResetActivity).viewModel }
        else -> (payload as SendVerificationCodeFragment).run { (activity as PasswordResetActivity).viewModel }
    }
}
