/*
 * One class implements several unrelated interfaces, and only a() depends on the variant; the
 * companion keeps one shared instance for each variant from 17 to 22. Static helpers length-prefix
 * protocol names and turn an activity result into update types. The other overrides wrap a
 * ByteBuffer for media readers, pad a regex group, add insets to padding and compare two versions.
 */
package app.web

import B2.h_2
import Q1.E0_2
import Q1.Y
import T9.J_2
import T9.K_2
import U1.j_2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.view.View
import b9.a_2
import com.google.android.gms.internal.measurement.X2_2
import com.google.android.gms.internal.measurement.Z2
import com.google.android.gms.internal.measurement.Z3_2
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.gms.internal.measurement.b4_2
import com.google.android.gms.internal.measurement.c4_2
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.gms.internal.measurement.e4_2
import d7.D_2
import d7.E_2
import java.io.EOFException
import java.nio.ByteBuffer
import java.util.regex.Matcher
import nk.g_2
import app.tagged.t_2
import app.tagged.x_2
import update.UpdateType
import za.c_2

class MultiPurposeAdapter(private val variant: Int) :
    J_2,
    c_2,
    s2.b_2,
    b9.b_2,
    E_2,
    g_2,
    t_2,
    j_2 {

    /**
     * Only the number fixes the branch of a(), not the property name; for example,
     * secondLongConfig uses 19.
     */
    companion object {
        val booleanConfig: MultiPurposeAdapter = MultiPurposeAdapter(17)
        val longConfig: MultiPurposeAdapter = MultiPurposeAdapter(18)
        val intConfig: MultiPurposeAdapter = MultiPurposeAdapter(21)
        val configWrapper: MultiPurposeAdapter = MultiPurposeAdapter(20)
        val secondBooleanConfig: MultiPurposeAdapter = MultiPurposeAdapter(22)
        val secondLongConfig: MultiPurposeAdapter = MultiPurposeAdapter(19)

        /** Writes each protocol name prefixed by its length. */
        @JvmStatic
        @Throws(EOFException::class)
        fun encodeProtocols(protocols: List<zj.J_2>): ByteArray {
            val buffer = Uj.j_2()
            // The prefix is String.length, a UTF-16 char count, and the names come from
            // toProtocolNames, so HTTP_1_0 is never written.
            for (p in toProtocolNames(protocols)) {
                buffer.y0(p.length)
                buffer.M0(p)
            }
            return buffer.J(buffer.b)
        }

        /**
         * Keeps input order and drops every HTTP_1_0 entry, so [HTTP_1_0, X, Y] gives the a values
         * of X and Y.
         */
        @JvmStatic
        fun toProtocolNames(protocols: List<zj.J_2>): List<String> =
                protocols.filter { it != zj.J_2.HTTP_1_0 }
                .map { it.a }

        @JvmStatic
        fun parseUpdateTypes(resultCode: Int, data: Intent?): LinkedHashSet<UpdateType> {
            val updateTypes = LinkedHashSet<UpdateType>()
            // The set holds at most one type: DRIVER_INFO wins when both extras are true, and a
            // non-OK result or null data gives an empty set.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.getBooleanExtra("RESULT_DATA_UPDATE_DRIVER_INFO", false)) {
                    updateTypes.add(UpdateType.DRIVER_INFO)
                } else if (data != null && data.getBooleanExtra("RESULT_DATA_UPDATE_WALLET", false)) {
                    updateTypes.add(UpdateType.WALLET)
                }
            }
            return updateTypes
        }
    }

    /**
     * Each branch evaluates its leading lines and drops their values, then casts and returns the
     * last one: 17 and any other variant give Boolean, 18 and 19 give Long, and 20 and 21 narrow a
     * Long with toInt.
     */
    override fun a(): Any? =
            when (variant) {
                17 -> {
                    x_2.a
                    c4_2.b.a.a as d4_2
                    e4_2.a.b() as Boolean
                }
                18 -> {
                    x_2.a
                    X2_2.b.get()
                    Z2.L.b() as Long
                }
                19 -> {
                    x_2.a
                    X2_2.b.get()
                    Z2.g0.b() as Long
                }
                20 -> {
                    x_2.a
                    X2_2.b.get()
                    (Z2.u.b() as Long).toInt()
                }
                21 -> {
                    x_2.a
                    X2_2.b.get()
                    (Z2.W.b() as Long).toInt()
                }
                else -> {
                    x_2.a
                    Z3_2.b.a.a as a4_2
                    b4_2.a.b() as Boolean
                }
            }

    /**
     * data must be a ByteBuffer or the cast throws; i() does the same for a
     * MediaMetadataRetriever.
     */
    override fun d(extractor: MediaExtractor, data: Any?) {
        extractor.setDataSource(D_2((data as ByteBuffer)))
    }

    /**
     * source is unused, and each call returns a new Mb.g_2.
     */
    override fun e(source: id.f_2): Any = Mb.g_2()

    /** Pads the first group with at least one space up to a multiple of four characters. */
    override fun h(m: Matcher): String {
        val group = m.group(1)
        val builder = StringBuilder(group)
        var i = group.length
        // The do-while always appends at least one space: a 2-char group becomes 4 chars, a 4-char
        // group 8, and an empty group 4.
        do {
            builder.append(' ')
            i++
        } while (i % 4 != 0)
        return builder.toString()
    }

    override fun i(retriever: MediaMetadataRetriever,data: Any) {
        retriever.setDataSource(D_2((data as ByteBuffer)))
    }

    /**
     * Mutates relativePadding in place, so repeated calls add to earlier totals; b is never
     * changed and insets are returned as given.
     */
    override fun o(view: View, insets: E0_2, relativePadding: K_2): E0_2 {
        relativePadding.d += insets.a()
        Y.a
        val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val startSystemWindowInsets= insets.b()
        val endSystemWindowInsets= insets.c()
        // In RTL, start and end swap: with b() 10 and c() 20, LTR adds 10 to a and 20 to c, while
        // RTL adds 20 to a and 10 to c.
        relativePadding.a += if (isRtl) endSystemWindowInsets else startSystemWindowInsets
        relativePadding.c += if (isRtl) startSystemWindowInsets else endSystemWindowInsets

        val paddingStart = relativePadding.a
        val paddingEnd = relativePadding.c
        view.setPaddingRelative(paddingStart, relativePadding.b, paddingEnd, relativePadding.d)
        return insets
    }

    /** 0 when neither version exists, -1 when the local one is at least as new, else 1. */
    override fun c(context: Context?, name: String, apk: a_2): h_2 {
        val result = h_2()
        result.a = apk.t(context, name)
        result.b =
                if (result.a != 0) {
                    apk.n(context, name, false)
                } else {
                    apk.n(context, name, true)
                }
        result.c =
                if (result.a == 0 && result.b == 0) 0 else if (result.a >= result.b) -1 else 1
        return result
    }
}
