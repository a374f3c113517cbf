package util

import android.media.MediaPlayer
import app.util4.SoundPlayer

/** Frees the player of [player] when a one-shot sound has finished. */
class ReleaseOnCompletionListener(val player: SoundPlayer) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        player.mediaPlayer?.release()
        player.mediaPlayer = null
    }
}
