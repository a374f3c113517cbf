/*
 * Encrypts and decrypts byte arrays with Triple DES in CBC mode with PKCS5 padding, and separately
 * computes a bitmap sample size from an encoded image's dimensions. Each cipher method builds its
 * own Cipher on every call, so the calls share no state, and any exception becomes a null result.
 */
package app.binding2

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

public object DesCipher {
    @JvmStatic
    fun encryptDesede(aesKey: String, initialVector: String, encryptData: ByteArray): ByteArray? {
        return try {
            // The key is the UTF-8 encoding of aesKey used as a DESede key. A byte length that
            // DESede does not accept makes init throw, and the method then returns null.
            val key = SecretKeySpec(aesKey.toByteArray(), "DESede")
            val cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding")
            // The IV bytes come from CipherIv.bytesFor. CBC init rejects an IV of the wrong
            // length, and that failure also returns null.
            cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(CipherIv.bytesFor(cipher, initialVector)))
            cipher.doFinal(encryptData)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun decryptDesede(aesKey: String, initialVector: String, encryptData: ByteArray): ByteArray? {
        return try {
            val key = SecretKeySpec(aesKey.toByteArray(), "DESede")
            val cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding")

            cipher.init(
                Cipher.DECRYPT_MODE, key,
                IvParameterSpec(CipherIv.bytesFor(cipher, initialVector))
            )
            // A wrong key or bad padding on decryption raises an exception and so also returns
            // null, which looks the same as any other failure.
            cipher.doFinal(encryptData)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun calculateSampleSize(
        rotationOptions: Y7.c_2,
        encodedImage: d8.d_2,
        maxBitmapSize: Int,
    ): Int {
        var sampleSize = 1
        // An image that fails d8.d_2.m gets 1 without its dimensions being read.
        if (!d8.d_2.m(encodedImage)) {
            return 1
        }
        check(d8.d_2.m(encodedImage))
        encodedImage.N()
        encodedImage.N()
        val width = encodedImage.f
        encodedImage.N()
        val maxDimension = Math.max(width, encodedImage.e)
        val maxSize = maxBitmapSize.toFloat()
        // one image format is downsampled by doubling, all others step up by one
        while (maxDimension / sampleSize > maxSize) {
            encodedImage.N()
            if (encodedImage.b == V7.b_2.a) {
                sampleSize *= 2
            } else {
                sampleSize++
            }
        }
        return sampleSize
    }
}
