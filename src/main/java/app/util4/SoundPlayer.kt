/*
 * Holds a context and a nullable MediaPlayer as public fields.
 */
package app.util4

import android.content.Context
import android.media.MediaPlayer

class SoundPlayer(@JvmField val context: Context) {
	@JvmField
	var mediaPlayer: MediaPlayer? = null
}
