/*
 * Serves as a single callback object for four unrelated interfaces, and each override casts owner
 * and payload to the types it needs, so an instance works only through the interface it was built
 * for and any other call fails with ClassCastException. The location-settings path completes a
 * Task and then either runs an action or starts a resolution that uses requestId as the request
 * code. The decode path reads metadata from an encoded image, may set a sample size, rejects
 * oversized images, decodes, reports to a listener and passes a wrapped result on before closing
 * what it opened. The remaining two overrides forward requestId to a listener or a scheduler.
 */
package app.decode

import android.content.IntentSender

import androidx.media3.common.H_2
import androidx.media3.common.I_2

import com.facebook.imagepipeline.decoder.DecodeException
import com.facebook.imagepipeline.producers.c_2
import com.facebook.imagepipeline.producers.d_2
import com.facebook.imagepipeline.producers.o_2
import com.facebook.imagepipeline.producers.p_2
import com.facebook.imagepipeline.producers.z_2
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import hk.zenrotec.gogodriver.BaseActivity

import app.binding2.DesCipher
import app.bitmaps.BitmapSizes
import app.core3.BaseActivityAction
import app.dispatch2.ListenerEvent
import app.downsample.DownsampleMode
import app.formats.ImageFormats
import app.guard.GuardedBlock
import app.image.EncodedImage
import app.image.ImageQuality
import app.log2.Logger2
import app.logs.FormattedLog
import app.refs.ImageReference
import app.scheduling.ScheduleTarget
import app.strings.StringFormatter
import app.tracking.ReferenceTracker
import app.uris.UriChecks

// Shared callback; what owner, payload and requestId hold depends on the interface being called.
class MultiResultCallback(val requestId: Int, val owner: Any, val payload: Any) :
    GuardedBlock,
    OnCompleteListener<Any?>,
    ListenerEvent,
    z_2 {

    /**
     * getResult(ApiException::class.java) rethrows the task's failure as an ApiException, so
     * activityAction runs only when the task succeeded.
     */
    override fun onComplete(task: Task<Any?>) {
        val activityAction = this.owner as BaseActivityAction
        val activity = this.payload as BaseActivity
        val requestCode = this.requestId
        try {
            task.getResult(ApiException::class.java)
            activityAction.invoke()
        } catch (e: ResolvableApiException) {
            // ResolvableApiException extends ApiException, so its catch must come before the
            // general one; only status code 6 leads to a resolution attempt, and any other
            // resolvable code ends the callback silently.
            if (e.statusCode == 6) {
                try {
                    // The resolution result is delivered back to activity under requestCode; a
                    // failure to send the intent, or a cast failure, is dropped.
                    e.startResolutionForResult(activity, requestCode)
                } catch (ignored: IntentSender.SendIntentException) {
                } catch (ignored: ClassCastException) {
                }
            }
        } catch (e: ApiException) {
            val message = "checkLocationSettings onComplete: $e"
            val logger = Logger2.instance
            // With no Logger2 instance the message is lost, unless strictMode is set, in which
            // case the callback throws instead.
            if (logger == null) {
                if (Logger2.strictMode) {
                    throw IllegalStateException("please init Log module with init(*)")
                }
            } else {
                StringFormatter.logTagged(logger, "it", message, "LocationUtil")
            }
        }
    }

    /**
     * Returns at once on a null image; otherwise ensureMetadata is called before each metadata
     * read so that format, width and height are populated when used.
     */
    override fun a(encodedImage: EncodedImage?, status: Int) {
        var flags = status
        val caller = this.owner as o_2
        val producerContext = this.payload as p_2
        val requestId = this.requestId
        if (encodedImage == null) {
            return
        }
        val producerContext2 = caller.c as d_2
        val imageRequest = producerContext2.a
        encodedImage.ensureMetadata()
        producerContext2.h(encodedImage.imageFormat.name, "image_format")
        imageRequest.sourceUri?.toString()
        val width = producerContext.e
        val isFinal = c_2.l(flags, 16)
        // Downsampling applies when the mode is ALWAYS, or when it is AUTO and the bit-16 flag
        // check is false; it then also needs producerContext.f, or a source URI that UriChecks
        // does not report as remote.
        val downsampleMode = width == DownsampleMode.ALWAYS || (width == DownsampleMode.AUTO && !isFinal)
        if (downsampleMode && (producerContext.f || !UriChecks.isRemote(imageRequest.sourceUri))) {
            // The sample size is computed from the rotation options, the image and requestId, and
            // is read back after decoding to decide bit 16 of flags.
            encodedImage.sampleSize = DesCipher.calculateSampleSize(imageRequest.rotationOptions, encodedImage, requestId)
        }
        producerContext2.l.u.javaClass
        val frescoJob = caller.i
        val imageDecodeOptions = caller.f
        val producerListener = caller.e
        encodedImage.ensureMetadata()
        // Decoding proceeds only for progressive images or when c_2.b(flags) is false, and then
        // only while caller.g is false and the image passes EncodedImage.isValid.
        if ((encodedImage.imageFormat === ImageFormats.PROGRESSIVE || !c_2.b(flags)) && (!caller.g && EncodedImage.isValid(encodedImage))) {
            encodedImage.ensureMetadata()
            if (encodedImage.imageFormat == ImageFormats.SIZE_CHECKED) {
                encodedImage.ensureMetadata()
                val pixelCount = encodedImage.width.toLong()
                encodedImage.ensureMetadata()
                // Width is widened to Long before multiplying, so the byte estimate cannot
                // overflow Int; for example 6000 by 5000 at 4 bytes per pixel gives 120000000,
                // above the 104857600 limit, so the failure is reported and sent to caller.p
                // without decoding.
                if (pixelCount * encodedImage.height * BitmapSizes.bytesPerPixel(imageDecodeOptions.bitmapConfig) > 104857600L) {
                    encodedImage.ensureMetadata()
                    val imageWidth = encodedImage.width
                    encodedImage.ensureMetadata()
                    val imageHeight = encodedImage.height
                    val message =
                        String.format(
                            "Image is too big to attempt decoding: w = %s, h = %s, pixel config = %s, max bitmap size = %s",
                            imageWidth,
                            imageHeight,
                            imageDecodeOptions.bitmapConfig,
                            104857600L,
                        )
                    val illegalStateException = IllegalStateException(message)
                    producerListener.k(
                        producerContext2,
                        "DecodeProducer",
                        illegalStateException,
                        null,
                    )
                    caller.p(illegalStateException)
                    return
                }
            }
            encodedImage.ensureMetadata()
            val source = encodedImage.imageFormat.name
            encodedImage.ensureMetadata()
            val imageWidth = encodedImage.width
            encodedImage.ensureMetadata()
            // Format name, a size string such as 4000x3000 and the sample size are captured up
            // front because they feed the extras built by caller.m on both success and failure.
            val imageSize = "${imageWidth}x${encodedImage.height}"
            val maxImageSize = encodedImage.sampleSize.toString()
            // The two tail-produce booleans choose between full decoding and the caller's own
            // choices: when either holds, the whole encoded size and ImageQuality.FULL are used,
            // otherwise caller.n and caller.o decide.
            val isLast = c_2.a(flags)
            val isFromMemoryTailProduce =
                isLast && !c_2.l(flags, 8)
            val isInterruptionSafeTailProduce =
                c_2.l(flags, 4)
            producerContext2.a.javaClass
            try {
                val byteArrayPool = caller.h
                // The difference between byteArrayPool.i and h is read under the pool's lock so
                // both fields come from one consistent state.
                val memoryLimitInBytes =
                    synchronized(byteArrayPool) {
                        byteArrayPool.i - byteArrayPool.h
                    }
                val uriString = producerContext2.a.sourceUri.toString()
                val captureJobClock =
                    if (isFromMemoryTailProduce || isInterruptionSafeTailProduce) {
                        encodedImage.size()
                    } else {
                        caller.n(encodedImage)
                    }
                val privateClockPair =
                    if (isFromMemoryTailProduce || isInterruptionSafeTailProduce) {
                        ImageQuality.FULL
                    } else {
                        caller.o()
                    }
                producerListener.c(producerContext2, "DecodeProducer")
                val decodedImage =
                    try {
                        try {
                            caller.j.c.h0(
                                encodedImage,
                                captureJobClock,
                                privateClockPair,
                                caller.f,
                            )
                        } catch (decodeException: DecodeException) {
                            // A DecodeException is logged with the URI, the failed image's first
                            // bytes and its length, then rethrown so the outer catch reports it
                            // and ends the call.
                            val failedImage =
                                decodeException.encodedImage
                            val loggerTag = caller.d
                            val message2 = decodeException.message
                            val statusCodeDescription = failedImage.firstBytes()
                            val encodedSize =
                                failedImage.size()
                            FormattedLog.log(
                                loggerTag,
                                "%s, {uri: %s, firstEncodedBytes: %s, length: %d}",
                                message2,
                                uriString,
                                statusCodeDescription,
                                encodedSize,
                            )
                            throw decodeException
                        }
                    } catch (exception: Exception) {
                        // Any decode failure is reported with extras built from a null image and
                        // forwarded to caller.p before returning; the outer finally still closes
                        // encodedImage.
                        producerListener.k(
                            producerContext2,
                            "DecodeProducer",
                            exception,
                            caller.m(
                                null,
                                memoryLimitInBytes,
                                privateClockPair,
                                isLast,
                                source,
                                imageSize,
                                maxImageSize,
                            ),
                        )
                        caller.p(exception)
                        return
                    }
                // Any sample size other than 1 sets bit 16 in flags before the result is passed
                // on; for example status 1 with sample size 2 becomes 17.
                if (encodedImage.sampleSize != 1) {
                    flags = flags or 16
                }
                producerListener.i(
                    producerContext2,
                    "DecodeProducer",
                    caller.m(
                        decodedImage,
                        memoryLimitInBytes,
                        privateClockPair,
                        isLast,
                        source,
                        imageSize,
                        maxImageSize,
                    ),
                )
                caller.r(
                    encodedImage,
                    decodedImage,
                    frescoJob,
                )
                val stateTracker =
                    caller.j.i.b as ReferenceTracker
                // A null decode result passes null downstream; otherwise the image is wrapped in
                // an ImageReference with the default releaser and the tracker taken from
                // caller.j.i.b.
                val closeableReference =
                    if (decodedImage == null) {
                        null
                    } else {
                        val e =
                            ImageReference.DEFAULT_RELEASER
                        stateTracker.listener
                        ImageReference(
                            decodedImage,
                            e,
                            stateTracker,
                            null,
                            true,
                        )
                    }
                // The reference is closed after caller.b.g has received it, even when caller.q or
                // g throws.
                try {
                    caller.q(c_2.a(flags))
                    caller.b.g(flags, closeableReference)
                } finally {
                    ImageReference.closeSafely(closeableReference)
                }
            } finally {
                // encodedImage is closed on every exit from this block, including the early return
                // after a failed decode.
                encodedImage.close()
            }
        }
    }

    /**
     * Forwards requestId as the first argument to H_2.s together with owner and payload as I_2
     * values; a listener of any other type fails the cast.
     */
    override fun invoke(listener: Any?) {
        val inputStream = this.owner as I_2
        val inputStream2 = this.payload as I_2
        listener as H_2
        val amount = this.requestId
        listener.s(amount, inputStream, inputStream2)
    }

    /**
     * Schedules payload on owner's scheduler with requestId + 1 and false, so a requestId of 2
     * schedules with 3; the result is always null.
     */
    override fun execute(): Any? {
        val workerExecution = this.owner as SchedulingTask
        val listener = this.payload as ScheduleTarget
        val requestId = this.requestId
        workerExecution.scheduler.schedule(
            listener,
            requestId + 1,
            false,
        )
        return null
    }
}
