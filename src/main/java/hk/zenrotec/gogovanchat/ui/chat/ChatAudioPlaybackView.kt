/*
 * Plays one audio source in a compact row made of a play/pause icon, a seek bar and a
 * remaining-time label, and keeps all three in step with a MediaPlayer. The field playState (IDLE,
 * PLAYING or PAUSED) decides what the icon shows and which click callback a tap fires. The view
 * never starts, pauses or resumes on a tap by itself: the host answers onPlayClick, onPauseClick
 * and onResumeClick by calling startPlayback, pausePlayback and resumePlayback. While playing, a
 * CountDownTimer ticks every 500 ms to refresh the label and the seek bar from the player's
 * position. Dragging the bar reports a percentage through onSeekProgress, which the host passes
 * back to seekToPlayback.
 */
package hk.zenrotec.gogovanchat.ui.chat

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import hk.zenrotec.gogovanchat.R
import hk.zenrotec.gogovanchat.databinding.ChatAudioPlaybackViewBinding
import java.io.IOException
import java.util.concurrent.TimeUnit

@Suppress("TooManyFunctions")
internal class ChatAudioPlaybackView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr) {

    companion object {
        /**
         * Only PLAYING shows the pause icon; IDLE and PAUSED both show play.
         */
        private const val IDLE = 0
        private const val PLAYING = 1
        private const val PAUSED = 2
        private const val ONE_MINUTE = 60

        private const val COUNTDOWN_INTERVAL = 500L

        /**
         * Seek bar positions are read as 0..100 percent of the duration; it is a Float so the
         * divisions in onProgressChanged and seekToPlayback keep their fractions.
         */
        private const val SEEKBAR_MAX_PROGRESS = 100F

        private const val DISPLAY_TIME_FORMAT = "%02d:%02d"
    }

    private val binding = ChatAudioPlaybackViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The source handed to MediaPlayer.setDataSource; startPlayback and resumePlayback do nothing
     * while it is null or empty, and release clears it.
     */
    var dataSource: String? = null
    private var timer: CountDownTimer? = null
    private var playState = IDLE
    /**
     * True while the user drags the seek bar, so timer ticks do not move the thumb away from the
     * finger.
     */
    private var isSeeking = false

    /**
     * A new player is built by each startPlayback and set to null by stopPlayback, release or a
     * failed load, which is why every use goes through ?.
     */
    private var player: MediaPlayer? = null

    /**
     * Reads the chat_AudioPlaybackView attributes from the layout; any colour not set there falls
     * back to the matching color resource.
     */
    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attr,
            R.styleable.chat_AudioPlaybackView,
            0, 0)

        with(binding) {

            ivPlaybackStatus.imageTintList = getColorStateList(
                typedArray,
                R.styleable.chat_AudioPlaybackView_chat_statusTint,
                R.color.chat_audio_playback_status_tint
            )

            sbProgress.apply {
                progressTintList = getColorStateList(
                    typedArray,
                    R.styleable.chat_AudioPlaybackView_chat_progressTint,
                    R.color.chat_audio_playback_progress_tint
                )

                progressBackgroundTintList = getColorStateList(
                    typedArray,
                    R.styleable.chat_AudioPlaybackView_chat_progressBackgroundTint,
                    R.color.chat_audio_playback_progress_bg_tint
                )

                thumbTintList = getColorStateList(
                    typedArray,
                    R.styleable.chat_AudioPlaybackView_chat_thumbTint,
                    R.color.chat_audio_playback_thumb_tint
                )
            }

            tvPlaybackTime.setTextColor(
                typedArray.getColor(
                    R.styleable.chat_AudioPlaybackView_chat_textColor,
                    context.getColor(R.color.chat_audio_playback_text_color)
                )
            )
        }

        typedArray.recycle()
    }

    var onPlaybackComplete: (() -> Unit)? = null
    var onPlayClick: (() -> Unit)? = null
    var onResumeClick: (() -> Unit)? = null
    var onPauseClick: (() -> Unit)? = null
    /**
     * Receives the seek bar percentage (0..100) when a drag ends while the view is not IDLE.
     */
    var onSeekProgress: ((Int) -> Unit)? = null

    /**
     * Wraps a single colour as a ColorStateList, so the tint is the same in every view state.
     */
    private fun getColorStateList(
        typedArray: TypedArray,
        index: Int,
        fallbackColorId: Int
    ): ColorStateList {
        return ColorStateList.valueOf(
            typedArray.getColor(
                index,
                context.getColor(fallbackColorId)
            )
        )
    }

    /**
     * Formats milliseconds as minutes:seconds; for example 125000 ms is 125 s and shows "02:05". A
     * negative value shows the default string resource instead.
     */
    private fun getDisplayRemainingTime(remainingTime: Long): String =
        if (remainingTime >= 0) {
            String.format(
                DISPLAY_TIME_FORMAT,
                TimeUnit.MILLISECONDS.toSeconds(remainingTime) / ONE_MINUTE,
                TimeUnit.MILLISECONDS.toSeconds(remainingTime) % ONE_MINUTE)
        } else {
            resources.getString(R.string.default_audio_playback_remaining_time)
        }

    /**
     * Keeps playState and the icon in step; every state change goes through here.
     */
    private fun setPlayState(state: Int) {
        playState = state
        binding.ivPlaybackStatus.setImageResource(
            if (state == PLAYING) {
                R.drawable.chat_ic_pause
            } else {
                R.drawable.chat_ic_play
            }
        )
    }

    /**
     * Counts down from the remaining playback time, so millisUntilFinished is the time left to
     * show. Each tick also moves the seek bar to the player's actual position.
     */
    private fun startTimer(millisInFuture: Long) {
        timer = object : CountDownTimer(millisInFuture, COUNTDOWN_INTERVAL) {
            override fun onTick(millisUntilFinished: Long) {
                updateRemainingTimeText(millisUntilFinished)

                player?.let {
                    updateProgress(it.currentPosition, it.duration)
                }
            }

            // The last tick usually falls short of zero, so the label is set to "00:00" when the
            // countdown ends.
            override fun onFinish() {
                updateRemainingTimeText(0)
            }
        }.also {
            it.start()
        }
    }

    /**
     * Cancelling and dropping the timer keeps its ticks from touching the view after pause, stop
     * or completion.
     */
    private fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    fun updateRemainingTimeText(remainingTime: Long) {
        binding.tvPlaybackTime.text = getDisplayRemainingTime(remainingTime)
    }

    private fun updateProgress(currentPosition: Int, duration: Int) {
        if (isSeeking) return

        // Percent of the way through; for example 30000 of 120000 ms gives 25. A zero or unknown
        // duration gives 0 rather than dividing by zero.
        val progress = if (duration <= 0) 0 else (currentPosition * 100) / duration
        binding.sbProgress.progress = progress
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The icon only reports the tap; the host's callback decides which playback method to
        // call.
        binding.ivPlaybackStatus.setOnClickListener {

            when (playState) {
                IDLE -> onPlayClick?.invoke()
                PLAYING -> onPauseClick?.invoke()
                PAUSED -> onResumeClick?.invoke()
            }
        }

        binding.sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

                player?.let {
                    // Converts the bar percent to milliseconds and shows what would be left from
                    // there. For example, 25 on a 120000 ms clip is 30000 ms, so the label shows
                    // "01:30".
                    val roundedTime = ((progress / SEEKBAR_MAX_PROGRESS) * it.duration).toLong()

                    updateRemainingTimeText(it.duration - roundedTime)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isSeeking = true

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isSeeking = false

                // With nothing loaded there is no position to jump to, so the bar snaps back to
                // the start.
                if (playState == IDLE) {
                    seekBar?.progress = 0
                } else {
                    val progress = seekBar?.progress ?: return
                    onSeekProgress?.invoke(progress)
                }
            }
        })
    }

    fun startPlayback() {
        // Ignored when there is no source or the player is already running.
        if (dataSource.isNullOrEmpty() || playState == PLAYING) return

        // The icon switches to pause before loading, and the catch below switches it back if
        // loading fails.
        setPlayState(PLAYING)

        player = MediaPlayer().apply {
            // Stopping the timer here keeps ticks from running past the end; playState is not
            // changed by completion.
            setOnCompletionListener {
                stopTimer()

                onPlaybackComplete?.invoke()
            }
            setOnPreparedListener {
                // The countdown starts from the full duration once the source is prepared.
                startTimer((player?.duration ?: 0).toLong())
            }

            // prepare() is synchronous, so start() runs only once the source has loaded. An
            // IOException releases the player and returns the view to IDLE.
            try {
                setDataSource(dataSource)
                prepare()
                start()
            } catch (ie: IOException) {
                // Errors while loading the audio source leave the view idle
                this@apply.release()
                player = null
                setPlayState(IDLE)
                return
            }
        }
    }

    fun pausePlayback() {
        // Acts only while PLAYING. The bar is set to the exact paused position before pausing,
        // because no more ticks will update it.
        if (playState != PLAYING) return

        setPlayState(PAUSED)

        stopTimer()

        updateProgress(player?.currentPosition ?: 0, player?.duration ?: 0)

        player?.pause()
    }

    fun resumePlayback() {
        if (dataSource.isNullOrEmpty() || playState != PAUSED) return

        setPlayState(PLAYING)

        // Restarts the countdown from the time left, then resumes the same player. For example, at
        // 45000 ms into a 120000 ms clip it counts down 75000 ms.
        startTimer(player?.let {
            it.duration - it.currentPosition
        }?.toLong() ?: 0)

        player?.start()
    }

    fun stopPlayback() {
        if (playState == IDLE) return

        setPlayState(IDLE)

        stopTimer()

        // Position 0 moves the bar back to the start; the duration is read before the player is
        // released below.
        updateProgress(0, player?.duration ?: 0)

        player?.stop()
        player?.release()
        player = null
    }

    /**
     * Takes a bar percent from onSeekProgress; for example 25 on a 120000 ms clip seeks to 30000
     * ms. While playing, the countdown is rebuilt for the remaining 90000 ms; while paused,
     * resumePlayback recomputes it from the player.
     */
    fun seekToPlayback(position: Int) {
        player?.let {
            val roundedTime = ((position / SEEKBAR_MAX_PROGRESS) * it.duration).toInt()
            it.seekTo(roundedTime)
            if (playState == PLAYING) {
                stopTimer()
                startTimer((it.duration - roundedTime).toLong())
            }
        }
    }

    /**
     * Unlike stopPlayback, this also clears dataSource, so the view cannot play again until a new
     * source is set.
     */
    fun release() {
        dataSource = null

        setPlayState(IDLE)

        player?.release()
        player = null

        timer?.cancel()
        timer = null
    }
}
