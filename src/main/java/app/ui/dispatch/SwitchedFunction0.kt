package app.ui.dispatch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import bytes.Bytes
import com.braze.Braze
import com.braze.BrazeUser
import com.braze.enums.Channel
import com.braze.models.inappmessage.IInAppMessageZippedAssetHtml
import com.braze.push.BrazePushReceiver
import com.braze.ui.actions.UriAction
import com.braze.ui.actions.brazeactions.BrazeActionParser
import com.braze.ui.actions.brazeactions.steps.StepData
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer
import com.braze.ui.support.ViewUtils
import com.google.android.material.snackbar.Snackbar
import entries.Entry
import entrystate.EntryState
import featureflag.FeatureFlag
import featureflag.FeatureFlagManager
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrderStatus
import hk.zenrotec.gogodriver.data.order.oaroster.runDialogCallbacks
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import hk.zenrotec.gogodriver.order.OrderRateFragment
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity
import hk.zenrotec.ui.textfield.TextField
import http2.FrameReader
import http2.MultiplexedConnection
import http2.MultiplexedStream
import http2.PeerSettings
import http2.StreamError
import imagedecode.AnimatedImageDecoder
import imagedecode.BufferedImageSource
import imagedecode.CacheDirectoryProvider
import imagedecode.HeaderDecodedListener
import imagedecode.ImageHeaders
import imagedecode.ImageSource
import imagedecode.RewritingSource
import java.io.IOException
import java.util.ArrayList
import keyboard.KeyboardWatcher
import keyboard.MarginUpdater
import kotlin.jvm.internal.E_2
import kotlin.jvm.internal.J_2
import kotlin.ranges.IntRange
import links.LinkAction
import links.LinkFragment
import logging.LogWriter
import logmodule.LogModule
import observers.PropertyCallback
import org.json.JSONArray
import password.PasswordVisibility
import platform.PlatformLogger
import reflection.Property
import tasks.TaskQueues

/**
 * Runs one of several fixed actions picked by id, on the two captured values. Each branch casts
 * first and second to its own types, so pairing an id with the wrong values fails with
 * ClassCastException when invoked, not when constructed.
 */
class SwitchedFunction0(
    val id: Int,
    val first: Any?,
    val second: Any?
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Ids 0 to 28 each pick a branch. Any other id falls through to the dialog-callback
        // branch, which needs two Function0<Unit> values.
        return when (id) {
            0 -> com.braze.support.delegates.a_2.a(first, second as Property)
            1 -> com.braze.triggers.actions.g_2.a(
                first as com.braze.triggers.actions.g_2,
                second as com.braze.triggers.events.b_2
            )
            2 -> {
                val fragment: Fragment = first as LinkFragment
                val link = second as CharSequence
                val context = fragment.requireContext()
                val intent = Intent("android.intent.action.VIEW", Uri.parse(link.toString()))
                // NEW_TASK lets the start succeed even when the context is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                Unit
            }
            3 -> {
                val fragment = first as LinkFragment
                val action = second as LinkAction
                // The action is only stored on the view model here, not run.
                fragment.viewModel.pendingAction = action
                Unit
            }
            4 -> com.braze.triggers.managers.a_2.a(first as com.braze.triggers.actions.a_2, second as String)
            5 -> com.braze.triggers.managers.b_2.a(first as String, second as Map<*, *>)
            6 -> com.braze.triggers.managers.f_2.a(first as com.braze.triggers.events.b_2, second as J_2)
            7 -> {
                val decoder = first as AnimatedImageDecoder
                val isSampled = second as E_2
                val imageDecoderRef = J_2(0)
                var source: ImageSource = decoder.source
                // Only the first bytes are checked, at offset 0. A source that matches either
                // header is replaced by a buffered source read through RewritingSource.
                val bytes = source.source()
                // sources starting with one of these headers are read through a rewriting wrapper
                if (bytes.matchesAt(0L, ImageHeaders.primaryHeader) || bytes.matchesAt(0L, ImageHeaders.alternateHeader)) {
                    val buffered = Bytes.buffer(RewritingSource(source.source()))
                    val context = decoder.options.context
                    source = BufferedImageSource(buffered, CacheDirectoryProvider(context, 1), null)
                }
                // The finally block closes whatever decoder was stored in imageDecoderRef, along
                // with the source, even when decoding throws. The branch returns the
                // decodeDrawable result.
                try {
                    ImageDecoder.decodeDrawable(
                        decoder.toDecoderSource(source),
                        HeaderDecodedListener(imageDecoderRef, decoder, isSampled)
                    )
                } finally {
                    (imageDecoderRef.a as ImageDecoder?)?.close()
                    source.close()
                }
            }
            8 -> {
                (first as EntryState).remove(second as Entry, false)
                Unit
            }
            9 -> UriAction.g(first as Uri, second as Bundle?)
            10 -> BrazeActionParser.j(first as Channel, second as Uri)
            11 -> {
                val connection = first as MultiplexedConnection
                val stream = second as MultiplexedStream
                // An IOException from the listener is logged at level 4 and the stream is closed
                // with PROTOCOL_ERROR. A second failure while closing is ignored, so nothing
                // escapes this task.
                try {
                    connection.listener.onStream(stream)
                } catch (e: IOException) {
                    PlatformLogger.instance.log(4, "Http2Connection.Listener failure for " + connection.connectionName, e)
                    try {
                        stream.close(StreamError.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                    }
                }
                Unit
            }
            12 -> {
                val reader = first as FrameReader
                val settings = second as PeerSettings
                val mergedRef = J_2(0)
                val connection = reader.connection as MultiplexedConnection
                var streamsToUpdate: Array<MultiplexedStream>? = null
                var delta = 0L
                // Lock order is the writer, then the connection. The writer stays locked from the
                // merge until the ack is written, so the ack carries exactly the merged settings.
                synchronized(connection.writer) {
                    synchronized(connection) {
                        val previous = connection.peerSettings
                        val merged = PeerSettings()
                        merged.merge(previous)
                        merged.merge(settings)
                        mergedRef.a = merged
                        // Example: a previous initial window of 65535 and a new one of 1048576
                        // give a delta of 983041. A smaller new value gives a negative delta,
                        // which can take a stream's sendWindow below zero.
                        delta = merged.initialWindowSize().toLong() - previous.initialWindowSize()
                        // Streams are copied to an array under the connection lock only when the
                        // window size changed. The copy is used after both locks are released.
                        if (delta != 0L && !connection.streams.isEmpty()) {
                            streamsToUpdate = connection.streams.values.toTypedArray()
                        }
                        connection.peerSettings = mergedRef.a as PeerSettings
                        // The listener is told through case 13 on the settings queue, not while
                        // these locks are held. It is scheduled before the ack is sent.
                        TaskQueues.schedule(
                            connection.settingsQueue,
                            connection.connectionName + " onSettings",
                            0L,
                            SwitchedFunction0(13, connection, mergedRef),
                            6
                        )
                    }
                    try {
                        connection.writer.applyAndAckSettings(mergedRef.a as PeerSettings)
                    } catch (e: IOException) {
                        val code = StreamError.PROTOCOL_ERROR
                        // A failed ack closes the whole connection, using PROTOCOL_ERROR for both
                        // codes.
                        connection.close(code, code, e)
                    }
                }
                // apply the window size change to every open stream
                val toUpdate = streamsToUpdate
                if (toUpdate != null) {
                    for (stream in toUpdate) {
                        synchronized(stream) {
                            stream.sendWindow += delta
                            // Only a growing window can unblock writers waiting on the stream, so
                            // only then are they woken.
                            if (delta > 0L) {
                                (stream as java.lang.Object).notifyAll()
                            }
                        }
                    }
                }
                Unit
            }
            13 -> {
                val connection = first as MultiplexedConnection
                val ref = second as J_2
                connection.listener.onSettings(connection, ref.a as PeerSettings)
                Unit
            }
            14 -> {
                val view = first as View
                val watcher = second as KeyboardWatcher
                val snackbar = watcher.snackbar
                // more than a quarter of the screen covered is taken as an open keyboard
                if ((view.rootView.height - view.height).toDouble() / view.rootView.height > 0.25) {
                    // The open margin is applied only on the change from closed to open. The
                    // closed margin is posted on every call that lands in the else branch.
                    if (!watcher.isOpen) {
                        watcher.isOpen = true
                        val layout = snackbar.view as Snackbar.SnackbarLayout
                        val dimension = watcher.contentView.context.resources.getDimension(2131166211)
                        // Posting defers the margin change until the layout's message queue runs
                        // it.
                        layout.post(MarginUpdater(layout, watcher, dimension))
                    }
                } else {
                    watcher.isOpen = false
                    val layout = snackbar.view as Snackbar.SnackbarLayout
                    val margin = KeyboardWatcher.margins.closed
                    layout.post(MarginUpdater(layout, watcher, margin))
                }
                Unit
            }
            15 -> ViewUtils.f(first as View, second as ViewGroup)
            16 -> {
                val activity = first as FragmentActivity
                val fragment: Fragment = second as OrderRateFragment
                val intent = Intent(activity, LandingActivity::class.java)
                // CLEAR_TOP with SINGLE_TOP reuses an existing landing activity and removes the
                // activities above it. Case 27 sends the same navigation extra value.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                intent.putExtra("hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction", 1)
                fragment.startActivity(intent)
                Unit
            }
            17 -> {
                val visibility = first as PasswordVisibility
                val textField = second as TextField
                val wasVisible = visibility.visible
                // When the field becomes visible it uses plain text input, and when hidden it uses
                // the password variation. The icon is switched to match.
                visibility.visible = !wasVisible
                if (!wasVisible) {
                    textField.setRightIconResource(2131231069)
                    textField.applyInputType(InputType.TYPE_CLASS_TEXT)
                } else {
                    textField.setRightIconResource(2131231070)
                    textField.applyInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                }
                Unit
            }
            18 -> {
                val flags = first as Array<FeatureFlag>
                val manager = second as FeatureFlagManager
                // Keys keep the order of the flags array. An empty array logs [].
                val keys = ArrayList<Any?>(flags.size)
                for (flag in flags) {
                    keys.add(flag.key)
                }
                val message = "getFlagsSync $keys, dataIsReady=${manager.dataIsReady} forcedData=${manager.forcedData}"
                val logger = LogModule.instance
                // With no log module the message is dropped, unless strict mode is on, in which
                // case this throws.
                if (logger == null) {
                    if (LogModule.strict) {
                        throw IllegalStateException("please init Log module with init(*)")
                    }
                } else {
                    LogWriter.write(logger, "it", message, "FeatureFlagManager")
                }
                Unit
            }
            19 -> {
                val flag = first as FeatureFlag
                val manager = second as FeatureFlagManager
                val message = "getFlagSync ${flag.key} dataIsReady=${manager.dataIsReady} forcedData=${manager.forcedData}"
                val logger = LogModule.instance
                if (logger == null) {
                    if (LogModule.strict) {
                        throw IllegalStateException("please init Log module with init(*)")
                    }
                } else {
                    LogWriter.write(logger, "it", message, "FeatureFlagManager")
                }
                Unit
            }
            20 -> Braze.k0(first as Braze, second as Context)
            21 -> BrazeUser.B(first as String, second as JSONArray)
            22 -> BrazePushReceiver.Companion.y(first as String, second as Intent)
            23 -> StepData.e(first as IntRange, second as StepData)
            24 -> BackgroundInAppMessagePreparer.a(first as IInAppMessageZippedAssetHtml, second as String)
            25 -> {
                val activity: Activity = first as BaseActivity
                val order = second as DeliveryOrder
                // Only the delivery-order details screen is finished, and only when the order is
                // not RETURNED.
                if (activity is DeliveryOrderDetailsActivity && order.status != DeliveryOrderStatus.RETURNED) {
                    activity.finish()
                }
                Unit
            }
            26 -> {
                val context: Context = first as BaseActivity
                val orderId = second as String?
                val intent = Intent(context, OrderDetailsActivity::class.java)
                // A null or non-numeric id starts the details screen with no order_id extra.
                val parsedId = orderId?.toIntOrNull()
                if (parsedId != null) {
                    intent.putExtra("order_id", parsedId)
                }
                context.startActivity(intent)
                Unit
            }
            27 -> {
                val activity = first as Activity
                val baseActivity = second as BaseActivity
                // Only from the order details screen: it goes to the landing activity and then
                // finishes baseActivity.
                if (activity is OrderDetailsActivity) {
                    val intent = Intent(baseActivity, LandingActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    intent.putExtra("hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction", 1)
                    baseActivity.startActivity(intent)
                    baseActivity.finish()
                }
                Unit
            }
            28 -> {
                (first as androidx.databinding.p_2).removeOnPropertyChangedCallback(second as PropertyCallback)
                Unit
            }
            else -> runDialogCallbacks(first as Function0<Unit>, second as Function0<Unit>)
        }
    }
}
