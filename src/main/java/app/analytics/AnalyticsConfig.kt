package app.analytics

import analytics.config.ConfigEntry
import analytics.config.ProviderType
import androidx.media3.common.Format
import app.dispatch2.ComposeRootView
import app.media.HttpFetcher
import java.nio.charset.StandardCharsets
import java.util.Collections

class AnalyticsConfig(
    flags: Int,
    supportedConfig: List<*>?,
) {
    val supportedConfigs: List<*>?

    init {
        // Variant 1 holds caption formats and takes the list unchecked.
        when (flags) {
            1 -> supportedConfigs = supportedConfig
            else -> {
                // Any other variant needs a list; null fails here, naming the parameter.
                if (supportedConfig == null) throw NullPointerException("supportedConfig")
                supportedConfigs = supportedConfig
            }
        }
    }

    fun findConfig(type: ProviderType): ConfigEntry? {
        // Throws if the list is null or holds a non-ConfigEntry element; returns null when no
        // entry matches.
        return supportedConfigs!!.find { (it as ConfigEntry).getProvider() == type } as ConfigEntry?
    }

    // Reads caption service descriptors (tag 0x86); a later descriptor replaces the formats read before.
    fun parseCaptions(subtitleDownload: HttpFetcher): List<*>? {
        val reader = ComposeRootView(subtitleDownload.data as ByteArray)
        // With no 0x86 descriptor, the list given to the constructor is returned unchanged.
        var closedCaptionFormats: List<*>? = supportedConfigs
        while (reader.bytesLeft() > 0) {
            val atomType = reader.readUnsignedByte()
            val size = reader.readUnsignedByte()
            // End of this descriptor, e.g. size 5 read at position 2 gives 7; the jump at the loop
            // end skips any unread bytes.
            val atomPosition = reader.position + size
            if (atomType == 0x86) {
                val captionsChannel: MutableList<Format> = ArrayList()
                closedCaptionFormats = captionsChannel
                var captionsArrayIndex = 0
                // The low five bits give the count, so at most 31; e.g. 0xE3 yields 3.
                val numberOfCaptions = reader.readUnsignedByte() and 0x1F
                while (captionsArrayIndex < numberOfCaptions) {
                    val language: String = reader.readString(3, StandardCharsets.UTF_8)
                    val captionServiceByte = reader.readUnsignedByte()
                    // The top bit marks a digital service, whose low six bits give the channel,
                    // e.g. 0xC5 is channel 5.
                    val isDigital = (captionServiceByte and 0x80) != 0
                    val channelNumber: Int
                    val mimeType: String
                    if (isDigital) {
                        mimeType = "application/cea-708"
                        channelNumber = captionServiceByte and 0x3F
                    } else {
                        mimeType = "application/cea-608"
                        channelNumber = 1
                    }

                    // Each entry takes six bytes: three for language, the service byte, this flags
                    // byte and one skipped byte.
                    val extraDataSbyte = (reader.readUnsignedByte()).toByte()
                    reader.skipBytes(1)
                    val initializationData: List<ByteArray>? = if (isDigital) {
                        // Bit 0x40 of the flags byte sets the one-byte initialization data to 1,
                        // otherwise 0.
                        val inBand = (extraDataSbyte.toInt() and 0x40) != 0
                        Collections.singletonList(if (inBand) byteArrayOf(0x1) else byteArrayOf(0x0))
                    } else {
                        null
                    }

                    captionsChannel.add(
                        Format.Builder()
                            .setSampleMimeType(mimeType)
                            .setLanguage(language)
                            .setAccessibilityChannel(channelNumber)
                            .setInitializationData(initializationData)
                            .build()
                    )
                    captionsArrayIndex++
                }
            }
            reader.setPosition(atomPosition)
        }
        return closedCaptionFormats
    }
}
