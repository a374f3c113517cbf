/*
 * Records a voice message from the microphone into a new AAC file in the app cache and hands the
 * file path to the host through onSendClick or onCancelClick. startRecording picks the file, arms
 * the send and cancel buttons, and starts both the MediaRecorder and a one-second CountDownTimer
 * that shows elapsed time. When the 120-second limit runs out, the timer calls onSendClick itself.
 * Each button removes its own listener on its first tap, so each button reports a file at most
 * once per startRecording. The host ends capture with stopRecording, and release drops the timer
 * and the recorder.
 */
package hk.zenrotec.gogovanchat.ui.chat

import android.content.Context
import android.media.MediaRecorder
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import hk.zenrotec.gogovanchat.R
import hk.zenrotec.gogovanchat.databinding.ChatAudioRecordViewBinding
import java.io.IOException
import java.util.UUID
import text.TextUtils2

internal class ChatAudioRecordView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    companion object {

        private const val MILLIS_PER_SECOND = 1000
        private const val ONE_MINUTE = 60

        /**
         * 120000 ms: the longest a recording runs before the timer sends it.
         */
        private const val MAX_RECORD_TIME = 120 * MILLIS_PER_SECOND.toLong()
        private const val COUNTDOWN_INTERVAL = 1 * MILLIS_PER_SECOND.toLong()

        private const val AUDIO_ENCODING_BIT_RATE = 32000
        private const val AUDIO_SAMPLING_RATE = 22050

        private const val DISPLAY_TIME_FORMAT = "%02d:%02d"
    }

    private val binding = ChatAudioRecordViewBinding.inflate(LayoutInflater.from(context), this, true)

    var onSendClick: ((String) -> Unit)? = null
    var onCancelClick: ((String) -> Unit)? = null

    private var timer: CountDownTimer? = null
    /**
     * Set by each startRecording. The send and cancel listeners that read it are armed only after
     * it is set.
     */
    private lateinit var fileName: String
    private var recorder: MediaRecorder? = null

    /**
     * Takes whole seconds; for example 75 gives "01:15".
     */
    private fun getDisplayElapsedTime(elapsedTime: Long) =
        String.format(
            DISPLAY_TIME_FORMAT,
            elapsedTime / ONE_MINUTE,
            elapsedTime % ONE_MINUTE)

    /**
     * A random UUID keeps each recording's file name distinct inside cacheDir.
     */
    private fun getNewOutputFileName(): String {
        return context
            .cacheDir
            .absolutePath + "/Voice_" + UUID.randomUUID() + ".m4a"
    }

    /**
     * Clearing the listener first makes a second tap do nothing, so this button reports one
     * recording once.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onSendButtonClick(view: View) {
        binding.ivSendVoiceMessage.setOnClickListener(null)

        onSendClick
            ?.let {
                it.invoke(fileName)
            }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCancelButtonClick(view: View) {
        binding.ivCancelVoiceMessage.setOnClickListener(null)

        onCancelClick
            ?.let {
                it.invoke(fileName)
            }
    }

    /**
     * Re-armed on every startRecording, since each button disarms itself after one tap.
     */
    private fun setOnClickCallbacks() {
        binding.apply {
            ivCancelVoiceMessage.setOnClickListener(::onCancelButtonClick)
            ivSendVoiceMessage.setOnClickListener(::onSendButtonClick)
        }
    }

    private fun startTimer() {
        timer = object : CountDownTimer(MAX_RECORD_TIME, COUNTDOWN_INTERVAL) {
            override fun onTick(millisUntilFinished: Long) {
                // Counts down the maximum time but shows time elapsed. For example, 115000 ms left
                // gives (120000 - 115000) / 1000 = 5 seconds, shown as "00:05".
                updateDisplayTime((MAX_RECORD_TIME - millisUntilFinished) / MILLIS_PER_SECOND)
            }

            // At the limit the label shows "02:00" and the file goes to onSendClick as if the user
            // had sent it; the recorder itself is not stopped here.
            override fun onFinish() {
                updateDisplayTime(MAX_RECORD_TIME / MILLIS_PER_SECOND)

                onSendClick
                    ?.let {
                        it.invoke(fileName)
                    }
            }

            private fun updateDisplayTime(elapsedTimeSeconds: Long) {
                // The elapsed time is placed into the recording_time_counter string resource.
                binding.tvElapsedTime.text = TextUtils2.format(
                    resources.getString(R.string.text__body__recording_time_counter),
                    getDisplayElapsedTime(elapsedTimeSeconds)
                )
            }
        }.also {
            it.start()
        }
    }

    private fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    fun startRecording() {

        fileName = getNewOutputFileName()
        setOnClickCallbacks()

        // All configuration comes before prepare(), and setOutputFormat comes before
        // setAudioEncoder, as MediaRecorder requires.
        recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setAudioChannels(1)
            setAudioEncodingBitRate(AUDIO_ENCODING_BIT_RATE)
            setAudioSamplingRate(AUDIO_SAMPLING_RATE)
            setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            setOutputFile(fileName)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)

            // A failed prepare reports the file through the cancel callback. start() runs only
            // after a successful prepare; after a failed one the recorder is released and no timer
            // starts, so nothing is sent later.
            try {
                prepare()
                start()
            } catch (ie: IOException) {
                onCancelClick
                    ?.let {
                        it.invoke(fileName)
                    }
                this@apply.release()
                return
            }
        }

        // Reached only when prepare and start both succeeded.
        startTimer()
    }

    fun stopRecording() {

        // stop() throws a RuntimeException when no valid audio was captured. The recorder is
        // released either way, and the timer is stopped, so the timer sends nothing later.
        recorder?.apply {
            try {
                stop()
            } catch (e: RuntimeException) {
                // No audio was captured or the recorder never started; release it anyway.
            }
            release()
        }
        recorder = null

        stopTimer()
    }

    /**
     * Drops the timer and the recorder without calling stop() on the recorder.
     */
    fun release() {
        timer?.cancel()
        timer = null

        recorder?.release()
        recorder = null
    }
}
