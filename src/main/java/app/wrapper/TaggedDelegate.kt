package app.wrapper

import P8.i_2
import Q1.E0_2
import Q1.i0_2
import Q1.w_2
import R8.F_2
import R8.T_2
import R8.l_2
import S2.E_2
import S2.n_2
import T.p_2
import a7.r_2
import a7.s_2
import android.content.Context
import android.graphics.ColorSpace
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.RemoteException
import android.os.SystemClock
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.N0_2
import androidx.media3.common.ParserException
import com.alipay.sdk.app.AuthTask
import com.bugsnag.android.z_2
import com.facebook.imagepipeline.decoder.DecodeException
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.firebase.perf.metrics.Trace
import com.syvinor.shake.internal.a7_2
import hk.zenrotec.gogodriver.BaseActivity
import io.split.android.client.storage.db.GeneralInfoDao
import app.binding2.e0_2
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Field
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import ki.m
import q.j_2
import tb.A_2
import x.y_2

/**
 * kind records which constructor built the instance and target holds the wrapped object; each
 * method casts target to its own type, so calling it on an instance of another kind throws
 * ClassCastException.
 */
class TaggedDelegate : s_2, org.aspectj.lang.a_2, c8.a_2, com.bugsnag.android.s_2, a7_2, w_2, We.b_2, fh.a_2, i_2, x9.e_2, V5.f_2, N0_2 {
    @JvmField
    val kind: Int
    @JvmField
    var target: Any? = null

    constructor(t: a9.a_2) {
        kind = 29
        F_2.h(t)
        target = t
    }

    override fun a(value: String) {
        val continuation = target as Ch.e_2
        continuation.resumeWith(value)
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            1 -> {}
            // The implementation depends on whether the device runs API 28 or later.
            8 -> target = if (Build.VERSION.SDK_INT >= 28) u7.b_2(11) else u7.c_2(11)
            else -> target = S3.c_2(20)
        }
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(z: Boolean) : this(AtomicBoolean(z), 9)

    override fun m0(config: a7.x_2): r_2 {
        return b7.b_2(target as S3.c_2)
    }

    override fun h0(encodedImage: d8.d_2, length: Int, imageDecodeOptions: d8.h_2, imageDecoderConfig: Y7.a_2): d8.a_2? {
        encodedImage.N()
        val imageFormat = encodedImage.b
        val decoder = target as p_2
        val decodePreviewFrame = false
        val colorSpace: ColorSpace?
        if (decodePreviewFrame) {
            encodedImage.N()
            colorSpace = encodedImage.i
        } else {
            colorSpace = null
        }
        if (imageFormat === V7.b_2.a) {
            val bitmapReference = (decoder.b as g8.b_2).b(encodedImage, imageDecoderConfig.a, length, colorSpace)
            val bitmapImage: d8.c_2
            try {
                encodedImage.N()
                val encodedImageOrigin = encodedImage.c
                encodedImage.N()
                val exifOrientation = encodedImage.d
                bitmapImage = d8.c_2(bitmapReference, imageDecodeOptions, encodedImageOrigin, exifOrientation)
                if (d8.c_2.h.contains("is_rounded")) {
                    bitmapImage.a.put("is_rounded", decodePreviewFrame)
                }
            } catch (e: Throwable) {
                // The reference is released before rethrowing so a failed wrap doesn't keep the
                // bitmap alive; on success it is closed after bitmapImage is built.
                D7.b_2.f(bitmapReference)
                throw e
            }
            bitmapReference.close()
            return bitmapImage
        } else if (imageFormat === V7.b_2.c) {
            encodedImage.N()
            // A width or height of -1 is rejected rather than decoded.
            if (encodedImage.e != -1) {
                encodedImage.N()
                if (encodedImage.f != -1) {
                    return decoder.u0(encodedImage, imageDecoderConfig)
                }
            }
            throw DecodeException("image width or height is incorrect", encodedImage)
        } else if (imageFormat === V7.b_2.j) {
            return decoder.u0(encodedImage, imageDecoderConfig)
        } else if (imageFormat === V7.b_2.m) {
            // Format m produces no image, so callers must handle null.
            return null
        } else if (imageFormat === V7.c_2.c) {
            throw DecodeException("unknown image format", encodedImage)
        } else {
            return decoder.u0(encodedImage, imageDecoderConfig)
        }
    }

    override fun e() {
        runCatching { (target as com.bugsnag.android.s_2).e() }
    }

    override fun g(): Boolean {
        // Any failure reports true rather than propagating.
        return runCatching { (target as com.bugsnag.android.s_2).g() }.getOrElse { true }
    }

    /**
     * With a null parent the folder is the relative path "localhost"; a failed mkdir is only
     * logged, so later file calls fail instead.
     */
    constructor(file: File?) : this(File(file, "localhost"), 17) {
        val localhost = target as File
        if (!localhost.exists() && !localhost.mkdir()) {
            oh.a_2.p("There was a problem creating Split cache folder")
        }
    }

    @Throws(IOException::class)
    fun writeFile(fileName: String, contents: String) {
        val file = File(target as File, fileName)
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(file)
            // Overwrites any existing file with the UTF-8 bytes of contents.
            fos.write(contents.toByteArray())
        } catch (e: FileNotFoundException) {
            oh.a_2.q(e, "Failed to write content")
            throw e
        } catch (e: IOException) {
            oh.a_2.q(e, "Failed to write content")
            throw e
        } finally {
            if (fos != null) {
                try {
                    fos.close()
                } catch (e: IOException) {
                    // A failed close is logged and not thrown, so a completed write still returns
                    // normally.
                    oh.a_2.q(e, "Failed to stop file")
                }
            }
        }
    }

    @Throws(ParserException::class)
    fun readBlock(id: Int, contentSize: Int, input: n_2) {
        val matroskaReader = target as k3.d_2
        val varintReader = matroskaReader.b
        val tracks = matroskaReader.c
        val parsableByteArray = matroskaReader.k
        val blockHeader = matroskaReader.i
        if (id == 161 || id == 163) {
            // J records how far the current block has got (0 new, 1 track read, 2 sizes known), so
            // a repeated call skips stages already done.
            if (matroskaReader.J == 0) {
                matroskaReader.P = varintReader.b(input, false, true, 8).toInt()
                matroskaReader.Q = varintReader.c
                matroskaReader.L = -9223372036854775807L
                matroskaReader.J = 1
                blockHeader.C(0)
            }
            val track = tracks.get(matroskaReader.P) as k3.c_2?
            if (track == null) {
                // Blocks for unknown tracks are skipped over, less the Q bytes already consumed,
                // and J is reset for the next block.
                input.o(contentSize - matroskaReader.Q)
                matroskaReader.J = 0
                return
            }
            Objects.requireNonNull(track.Z)
            if (matroskaReader.J == 1) {
                matroskaReader.k(input, 3)
                // Bits 1 and 2 of the flags byte select the lacing mode, 0 to 3; 0 means a single
                // frame.
                val lacing = (blockHeader.a[2].toInt() and 6) shr 1
                if (lacing == 0) {
                    matroskaReader.N = 1
                    val current = matroskaReader.O
                    // O is reused across blocks and only replaced when too small, so entries past
                    // N may hold old values.
                    val sizes = if (current == null) {
                        IntArray(1)
                    } else if (current.size < 1) {
                        IntArray(Math.max(current.size * 2, 1))
                    } else {
                        current
                    }
                    matroskaReader.O = sizes
                    // The one frame takes the whole block minus Q and the 3 header bytes read just
                    // above.
                    sizes[0] = contentSize - matroskaReader.Q - 3
                } else {
                    matroskaReader.k(input, 4)
                    val numberOfFrames = (blockHeader.a[3].toInt() and 0xFF) + 1
                    matroskaReader.N = numberOfFrames
                    val current = matroskaReader.O
                    val sizes = if (current == null) {
                        IntArray(numberOfFrames)
                    } else if (current.size < numberOfFrames) {
                        // Grows to at least double, e.g. 4 entries needing 6 becomes 8.
                        IntArray(Math.max(current.size * 2, numberOfFrames))
                    } else {
                        current
                    }
                    matroskaReader.O = sizes
                    if (lacing == 2) {
                        // fixed-size lacing: all frames share the remaining bytes equally
                        val frameSize = (contentSize - matroskaReader.Q - 4) / matroskaReader.N
                        // Integer division drops the remainder, e.g. 100 bytes over 3 frames gives
                        // 33 each.
                        Arrays.fill(sizes, 0, matroskaReader.N, frameSize)
                    } else if (lacing == 1) {
                        // Xiph lacing: sizes are sums of bytes, ending at the first byte below 255
                        var byteOffset = 4
                        var scratchSize = 0
                        for (frameIndex in 0 until matroskaReader.N - 1) {
                            matroskaReader.O!![frameIndex] = 0
                            while (true) {
                                matroskaReader.k(input, byteOffset + 1)
                                // Xiph sizes add up bytes while they equal 255, e.g. 255 then 10
                                // gives 265.
                                val byteValue = blockHeader.a[byteOffset++].toInt() and 0xFF
                                matroskaReader.O!![frameIndex] += byteValue
                                if (byteValue != 255) {
                                    break
                                }
                            }
                            scratchSize += matroskaReader.O!![frameIndex]
                        }
                        // The last frame's size isn't coded; it is whatever remains after Q, the
                        // lacing header bytes and the earlier frames.
                        matroskaReader.O!![matroskaReader.N - 1] = contentSize - matroskaReader.Q - byteOffset - scratchSize
                    } else if (lacing == 3) {
                        // EBML lacing: first size is a varint, later ones are signed differences
                        var byteOffset = 4
                        var scratchSize = 0
                        for (frameIndex in 0 until matroskaReader.N - 1) {
                            matroskaReader.O!![frameIndex] = 0
                            var byteIndex = byteOffset + 1
                            matroskaReader.k(input, byteIndex)
                            // A zero leading byte has no length marker bit, so no length of 1 to 8
                            // bytes can be read from it.
                            if (blockHeader.a[byteOffset].toInt() == 0) {
                                throw ParserException.createForMalformedContainer("No valid varint length mask found", null)
                            }
                            var absoluteOffset = byteIndex
                            var signedValue = 0L
                            // The first set bit of the leading byte gives the varint length: set
                            // at position bit means bit+1 bytes, e.g. 0x81 is one byte of value 1,
                            // and 0x40 0x02 is two bytes of value 2.
                            for (bit in 0 until 8) {
                                val mask = 1 shl (7 - bit)
                                if ((blockHeader.a[byteOffset].toInt() and mask) != 0) {
                                    absoluteOffset = byteIndex + bit
                                    matroskaReader.k(input, absoluteOffset)
                                    signedValue = (blockHeader.a[byteOffset].toInt() and 0xFF and mask.inv()).toLong()
                                    while (byteIndex < absoluteOffset) {
                                        signedValue = (signedValue shl 8) or (blockHeader.a[byteIndex].toInt() and 0xFF).toLong()
                                        byteIndex++
                                    }
                                    if (frameIndex > 0) {
                                        // Later EBML lace sizes are signed: subtracting
                                        // 2^(6+7*bit)-1 centres the raw range on zero, so a 1-byte
                                        // value (bit 0) has 63 removed and raw 0..126 becomes
                                        // -63..63.
                                        signedValue -= (1L shl (6 + 7 * bit)) - 1L
                                    }
                                    break
                                }
                            }
                            // Checked before toInt so a corrupt size is rejected instead of being
                            // silently truncated.
                            if (signedValue < Int.MIN_VALUE || signedValue > Int.MAX_VALUE) {
                                throw ParserException.createForMalformedContainer("EBML lacing sample size out of range.", null)
                            }
                            var intValue = signedValue.toInt()
                            // After the first frame each value is a difference from the previous
                            // size, e.g. 100 then -3 gives 97.
                            if (frameIndex != 0) {
                                intValue += matroskaReader.O!![frameIndex - 1]
                            }
                            matroskaReader.O!![frameIndex] = intValue
                            scratchSize += intValue
                            byteOffset = absoluteOffset
                        }
                        matroskaReader.O!![matroskaReader.N - 1] = contentSize - matroskaReader.Q - byteOffset - scratchSize
                    } else {
                        throw ParserException.createForMalformedContainer("Unexpected lacing value: $lacing", null)
                    }
                }
                // The high byte isn't masked, so the 16-bit time is signed: bytes 0xFF 0xFE give
                // -2.
                val timeUsInTrack = (blockHeader.a[0].toInt() shl 8) or (blockHeader.a[1].toInt() and 0xFF)
                matroskaReader.K = matroskaReader.E + matroskaReader.m(timeUsInTrack.toLong())
                // R is 1 when track.e is 2 or, for id 163 only, when bit 0x80 of the flags byte is
                // set.
                matroskaReader.R = if (track.e == 2 || (id == 163 && (blockHeader.a[2].toInt() and 0x80) == 0x80)) 1 else 0
                matroskaReader.J = 2
                matroskaReader.M = 0
            }
            // Id 163 writes each frame now and resets J; id 161 only stores the returned sizes in
            // O and leaves J at 2.
            if (id == 163) {
                while (matroskaReader.M < matroskaReader.N) {
                    val size = matroskaReader.n(input, track, matroskaReader.O!![matroskaReader.M], false)
                    // Frames after the first are offset by M * track.f / 1000, e.g. M = 2 and f =
                    // 20000 adds 40.
                    val trackTimeUs = matroskaReader.K + (matroskaReader.M * track.f / 1000)
                    matroskaReader.g(track, trackTimeUs, matroskaReader.R, size, 0)
                    matroskaReader.M++
                }
                matroskaReader.J = 0
            } else {
                while (matroskaReader.M < matroskaReader.N) {
                    matroskaReader.O!![matroskaReader.M] = matroskaReader.n(input, track, matroskaReader.O!![matroskaReader.M], true)
                    matroskaReader.M++
                }
            }
            return
        }

        when (id) {
            165 -> {
                if (matroskaReader.J == 2) {
                    val track = tracks.get(matroskaReader.P) as k3.c_2?
                    val supplementalData = matroskaReader.p
                    // Supplemental data is kept only when S is 4 and the track codec is "V_VP9";
                    // anything else is skipped.
                    if (matroskaReader.S != 4 || "V_VP9" != track!!.c) {
                        input.o(contentSize)
                        return
                    }
                    supplementalData.C(contentSize)
                    input.readFully(supplementalData.a, 0, contentSize)
                }
            }
            16877 -> {
                matroskaReader.f(id)
                val track = matroskaReader.x
                if (track.h == 1685485123 || track.h == 1685480259) {
                    track.P = ByteArray(contentSize)
                    input.readFully(track.P!!, 0, contentSize)
                } else {
                    input.o(contentSize)
                }
            }
            16981 -> {
                matroskaReader.f(id)
                matroskaReader.x.j = ByteArray(contentSize)
                input.readFully(matroskaReader.x.j!!, 0, contentSize)
            }
            18402 -> {
                val bytes = ByteArray(contentSize)
                input.readFully(bytes, 0, contentSize)
                matroskaReader.f(id)
                matroskaReader.x.k = E_2(1, 0, 0, bytes)
            }
            21419 -> {
                Arrays.fill(parsableByteArray.a, 0.toByte())
                // The buffer is zeroed and filled from the end, so 2 bytes 0x12 0x34 leave 00 00
                // 12 34.
                input.readFully(parsableByteArray.a, 4 - contentSize, contentSize)
                parsableByteArray.F(0)
                matroskaReader.z = parsableByteArray.v().toInt()
            }
            25506 -> {
                matroskaReader.f(id)
                matroskaReader.x.l = ByteArray(contentSize)
                input.readFully(matroskaReader.x.l!!, 0, contentSize)
            }
            30322 -> {
                matroskaReader.f(id)
                matroskaReader.x.x = ByteArray(contentSize)
                input.readFully(matroskaReader.x.x!!, 0, contentSize)
            }
            else -> throw ParserException.createForMalformedContainer("Unexpected id: $id", null)
        }
    }

    @Throws(IOException::class)
    fun readFile(fileName: String): String? {
        val file = File(target as File, fileName)
        val inputStream: FileInputStream
        try {
            inputStream = FileInputStream(file)
        } catch (e: FileNotFoundException) {
            oh.a_2.m(e.message)
            return null
        }
        val result = ByteArrayOutputStream()
        val buffer = ByteArray(1024)
        var length: Int
        try {
            while (inputStream.read(buffer).also { length = it } != -1) {
                result.write(buffer, 0, length)
            }
        } catch (e: IOException) {
            oh.a_2.q(e, "Can't read file")
            throw e
        } finally {
            try {
                inputStream.close()
            } catch (e: IOException) {
                oh.a_2.q(e, "Failed to stop file")
            }
        }
        return result.toString()
    }

    override fun l(menu: j_2, item: MenuItem) {
        val menuPopup = target as q.d_2
        menuPopup.f.removeCallbacksAndMessages(menu)
    }

    fun loadClass(request: m): hi.n_2? {
        val cl = request.a
        val pkg = cl.g()
        var typeName = cl.h().b()
        // Nested types use '$' in their binary class name, e.g. Outer.Inner becomes Outer$Inner.
        typeName = typeName.replace('.', '$')
        // When pkg.d() is true the name gets no package prefix.
        val classNameToLoad = if (!pkg.d()) "${pkg.b()}.$typeName" else typeName
        val result = e0_2.b(target as ClassLoader, classNameToLoad)
        return if (result != null) {
            hi.n_2(result)
        } else null
    }

    constructor(values: LongArray?) {
        kind = 26
        val list: y_2
        if (values != null) {
            // The input is copied, so later changes to the caller's array aren't seen.
            val elements = Arrays.copyOf(values, values.size)
            list = y_2(elements.size)
            val index = list.b
            if (index < 0) {
                y.a_2.d("")
            }
            val size = list.b
            if (index > size) {
                y.a_2.d("")
            }
            if (elements.size != 0) {
                val required = size + elements.size
                val storage = list.a
                if (storage.size < required) {
                    // Grows to the larger of the needed size and 1.5 times the current capacity,
                    // e.g. 4 needing 6 becomes 6.
                    list.a = Arrays.copyOf(storage, Math.max(required, storage.size * 3 / 2))
                }
                val content = list.a
                val currentSize = list.b
                if (index != currentSize) {
                    content.copyInto(content, elements.size + index, index, currentSize)
                }
                elements.copyInto(content, index, 0, elements.size)
                list.b += elements.size
            }
        } else {
            // A null array gives an empty list with capacity 16.
            list = y_2(16)
        }
        target = list
    }

    constructor(classLoader: ClassLoader) : this(classLoader, 15)

    override fun h(): String {
        // Any failure reports "unknown" rather than propagating.
        return runCatching { (target as com.bugsnag.android.s_2).h() }.getOrElse { "unknown" }
    }

    override fun f(listener: Any?) {
        (listener as n9.b_2).a(target as LocationResult)
    }

    /**
     * The map is copied before wrapping, so later changes to source.a aren't seen.
     */
    constructor(source: X7.l_2) : this(Collections.unmodifiableMap(HashMap(source.a)), 4)

    constructor(model: p9.d_2) {
        kind = 27
        val map = HashMap<Any, Any>()
        val map2 = HashMap<Any, Any>()
        F_2.h(model)
        target = model
    }

    override fun c() {
        val model = target as l_2
        try {
            val proxy: com.google.android.gms.internal.measurement.x_2 = model as T_2
            val parcel = proxy.R()
            try {
                // Transaction code 2 with flag 1, which is IBinder.FLAG_ONEWAY, so no reply parcel
                // is passed.
                proxy.n.transact(2, parcel, null, 1)
            } finally {
                parcel.recycle()
            }
        } catch (e: RemoteException) {
            // ignore
        }
    }

    fun applyDescriptor(descriptor: bj.b_2) {
        try {
            val delegate: com.google.android.gms.internal.measurement.x_2 = target as p9.d_2
            val wrapper = descriptor.b as a9.a_2
            val parcel = delegate.R()
            h9.b_2.b(parcel, wrapper)
            delegate.T(parcel, 4)
        } catch (e: RemoteException) {
            // Wrapped in an unchecked exception, unlike c, which ignores the RemoteException.
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * A null dao throws at construction rather than on first use.
     */
    constructor(dao: GeneralInfoDao?) : this(Objects.requireNonNull(dao), 12)

    override fun i() {
        val baseActivity = target as BaseActivity
        val connector = baseActivity.n
        (connector as We.a_2).c(baseActivity.I)
    }

    override fun z(v: View, insets: E0_2): E0_2 {
        val content = target as fa.h_2
        content.m = insets.a()
        content.n = insets.b()
        content.o = insets.c()
        content.e()
        // The insets are returned unchanged, so they still reach other views.
        return insets
    }

    /**
     * A null field throws here rather than in toString.
     */
    constructor(field: Field?) : this(Objects.requireNonNull(field), 6)

    constructor(context: Context, callback: com.bugsnag.android.m) {
        kind = 3
        var manager: ConnectivityManager? = null
        // If the service lookup throws or returns nothing, z_2.d is used instead.
        try {
            manager = context.getSystemService("connectivity") as? ConnectivityManager
        } catch (e: RuntimeException) {
            // fall back to the default connectivity below
        }
        target = if (manager == null) z_2.d else com.bugsnag.android.A_2(manager, callback)
    }

    constructor(textView: TextView) : this(l2.g_2(textView), 23)

    override fun toString(): String {
        val k_ = target
        when (kind) {
            1 -> {
                bk.b_2.e
                // "method-" is 7 characters, so this yields "execution(...)".
                return StringBuffer().append("method-execution".substring(7)).append("(")
                    .append((k_ as bb.a_2).b()).append(")").toString()
            }
            6 -> return (k_ as Field).toString()
        }
        return super.toString()
    }

    @Throws(ParserException::class)
    fun readIntegerElement(id: Int, value: Long) {
        val source = target as k3.d_2
        when (id) {
            20529 -> if (value != 0L) throw ParserException.createForMalformedContainer("ContentEncodingOrder $value not supported", null)
            20530 -> if (value != 1L) throw ParserException.createForMalformedContainer("ContentEncodingScope $value not supported", null)
            131 -> {
                source.f(id)
                source.x.e = value.toInt()
            }
            136 -> {
                source.f(id)
                source.x.X = value == 1L
            }
            155 -> source.L = source.m(value)
            159 -> {
                source.f(id)
                source.x.Q = value.toInt()
            }
            176 -> {
                source.f(id)
                source.x.n = value.toInt()
            }
            179 -> {
                source.d(id)
                source.F.a(source.m(value))
            }
            186 -> {
                source.f(id)
                source.x.o = value.toInt()
            }
            215 -> {
                source.f(id)
                source.x.d = value.toInt()
            }
            231 -> source.E = source.m(value)
            238 -> source.S = value.toInt()
            // Only the first id 241 value is used; H then blocks later ones.
            241 -> if (!source.H) {
                source.d(id)
                source.G.a(value)
                source.H = true
            }
            251 -> source.T = true
            16871 -> {
                source.f(id)
                source.x.h = value.toInt()
            }
            16980 -> if (value != 3L) throw ParserException.createForMalformedContainer("ContentCompAlgo $value not supported", null)
            17029 -> if (value < 1L || value > 2L) throw ParserException.createForMalformedContainer("DocTypeReadVersion $value not supported", null)
            17143 -> if (value != 1L) throw ParserException.createForMalformedContainer("EBMLReadVersion $value not supported", null)
            18401 -> if (value != 5L) throw ParserException.createForMalformedContainer("ContentEncAlgo $value not supported", null)
            18408 -> if (value != 1L) throw ParserException.createForMalformedContainer("AESSettingsCipherMode $value not supported", null)
            // Stored relative to s rather than as the raw value.
            21420 -> source.A_3 = value + source.s
            21432 -> {
                val j2 = value.toInt()
                source.f(id)
                // Values other than 0, 1, 3 and 15 leave y unchanged.
                when (j2) {
                    0 -> source.x.y = 0
                    1 -> source.x.y = 2
                    3 -> source.x.y = 1
                    15 -> source.x.y = 3
                }
            }
            21680 -> {
                source.f(id)
                source.x.q = value.toInt()
            }
            21682 -> {
                source.f(id)
                source.x.s = value.toInt()
            }
            21690 -> {
                source.f(id)
                source.x.r = value.toInt()
            }
            21930 -> {
                source.f(id)
                source.x.W = value == 1L
            }
            21938 -> {
                source.f(id)
                val track = source.x
                track.z = true
                track.p = value.toInt()
            }
            21998 -> {
                source.f(id)
                source.x.g = value.toInt()
            }
            22186 -> {
                source.f(id)
                source.x.T = value
            }
            22203 -> {
                source.f(id)
                source.x.U = value
            }
            25188 -> {
                source.f(id)
                source.x.R = value.toInt()
            }
            30114 -> source.U = value
            30321 -> {
                source.f(id)
                val j3 = value.toInt()
                when (j3) {
                    0 -> source.x.t = 0
                    1 -> source.x.t = 1
                    2 -> source.x.t = 2
                    3 -> source.x.t = 3
                }
            }
            2352003 -> {
                source.f(id)
                source.x.f = value.toInt()
            }
            2807729 -> source.t = value
            21945 -> {
                source.f(id)
                val j6 = value.toInt()
                when (j6) {
                    1 -> source.x.C = 2
                    2 -> source.x.C = 1
                }
            }
            21946 -> {
                source.f(id)
                val colorSpace = androidx.media3.common.f_2.g(value.toInt())
                // A -1 result means no mapping, and B keeps its previous value.
                if (colorSpace != -1) {
                    source.x.B = colorSpace
                }
            }
            21947 -> {
                source.f(id)
                // z is set even when the transfer value has no mapping.
                source.x.z = true
                val colorTransfer = androidx.media3.common.f_2.f(value.toInt())
                if (colorTransfer != -1) {
                    source.x.A = colorTransfer
                }
            }
            21948 -> {
                source.f(id)
                source.x.D = value.toInt()
            }
            21949 -> {
                source.f(id)
                source.x.E = value.toInt()
            }
        }
    }

    override fun p(menu: j_2, item: q.l_2) {
        val menuPopup = target as q.d_2
        val handler: Handler = menuPopup.f
        // All pending callbacks are cancelled first, even when menu isn't found below and nothing
        // new is posted.
        handler.removeCallbacksAndMessages(null)
        var currentEntryIndex = -1
        val entries = menuPopup.h
        for (i in entries.indices) {
            if (menu === (entries[i] as q.c_2).b) {
                currentEntryIndex = i
                break
            }
        }
        if (currentEntryIndex == -1) {
            return
        }
        val nextEntryIndex = currentEntryIndex + 1
        // nextEntry is null when menu is the last entry.
        val nextEntry = if (nextEntryIndex < entries.size) entries[nextEntryIndex] as q.c_2 else null
        // Posted with menu as the token so l can cancel exactly this callback with
        // removeCallbacksAndMessages(menu).
        handler.postAtTime(i0_2(
            this,
            nextEntry,
            item,
            menu,
            4,
            false),
            menu,
            SystemClock.uptimeMillis() + 200L
        )
    }

    fun buildTraceMetric(): A_2 {
        val builder = A_2.L()
        builder.n((target as Trace).d)
        builder.l((target as Trace).k.a)
        val trace = target as Trace
        builder.m(trace.k.d(trace.l))
        for (counter in (target as Trace).e.values as Collection<mb.c_2>) {
            val name = counter.a
            builder.k(counter.b.get(), name)
        }
        val subtraces = (target as Trace).h
        if (!subtraces.isEmpty()) {
            for (subtrace in subtraces as ArrayList<Trace>) {
                // Subtraces are converted recursively, each through its own kind-25 wrapper.
                builder.j(TaggedDelegate(subtrace, 25).buildTraceMetric())
            }
        }
        val attributes: Map<String, String> = (target as Trace).attributes
        builder.i()
        A_2.w(builder.b as A_2).putAll(attributes)
        val sessionTrace = target as Trace
        // Sessions are copied under the lock on g with nulls dropped, so the builder never sees a
        // list that is still changing.
        val sessions = synchronized(sessionTrace.g) {
            val nonNullSessions = ArrayList<pb.a_2>()
            for (session in sessionTrace.g as List<pb.a_2?>) {
                if (session != null) {
                    nonNullSessions.add(session)
                }
            }
            Collections.unmodifiableList(nonNullSessions)
        }
        val perfSessions = pb.a_2.b(sessions)
        // A null result leaves the metric without sessions.
        if (perfSessions != null) {
            val sessionList = Arrays.asList(*perfSessions)
            builder.i()
            A_2.y(builder.b as A_2, sessionList)
        }
        return builder.g() as A_2
    }

    override fun a() {
        AuthTask.a(target as AuthTask)
    }
}
