/*
 * Writes optional values into a Parcel as tagged fields. Each non-null value gets a header int
 * carrying the field index, then a size int that is filled in after the payload is written; a null
 * value writes nothing at all. beginObjectHeader and finishObjectHeader must bracket each payload,
 * and the position returned by the first must be passed to the second. The array and list writers
 * add an element count and a size slot for each element, and writeShortField packs an index and a
 * value into one int. createWithDefaults builds a pi.a_2 from a Ri.W_2, using bits of a mask to
 * replace arguments with default values.
 */
package app.binding2

import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

fun Ri.W_2.createWithDefaults(
    isFocused: Boolean,
    entry: oi.E_2?,
    defaultsMask: Int,
): pi.a_2 {
    // set bits of defaultsMask select the default values
    val focused = if ((defaultsMask and 1) != 0) false else isFocused
    // For example, defaultsMask 5 sets bits 1 and 4, so focused is false, isEditable stays true
    // and element is null. The bit 2 on its own only turns editing off.
    val isEditable = (defaultsMask and 2) == 0
    val element = if ((defaultsMask and 4) != 0) null else entry
    return pi.a_2(this, isEditable, focused, element?.let { setOf(it) }, 34)
}

public fun Parcel.writeBundle(index: Int, value: Bundle?) {
    if (value != null) {
        val idx = beginObjectHeader(this, index)
        // This call resolves to Parcel's own writeBundle(Bundle), because a member wins over an
        // extension with the same signature, so it does not recurse.
        writeBundle(value)
        finishObjectHeader(this, idx)
    }
}

public fun Parcel.writeByteArray(index: Int, value: ByteArray?) {
    if (value != null) {
        val idx = beginObjectHeader(this, index)
        writeByteArray(value)
        finishObjectHeader(this, idx)
    }
}

public fun Parcel.writeBinder(index: Int, value: IBinder?) {
    if (value != null) {
        val idx = beginObjectHeader(this, index)
        writeStrongBinder(value)
        finishObjectHeader(this, idx)
    }
}

public fun Parcel.writeParcelable(index: Int, value: Parcelable?, flags: Int) {
    if (value != null) {
        val idx = beginObjectHeader(this, index)
        value.writeToParcel(this, flags)
        finishObjectHeader(this, idx)
    }
}

public fun Parcel.writeString(index: Int, value: String?) {
    if (value != null) {
        val idx = beginObjectHeader(this, index)
        writeString(value)
        finishObjectHeader(this, idx)
    }
}

public fun Parcel.writeStringArray(index: Int, value: Array<String>?) {
    if (value != null) {
        val idx = beginObjectHeader(this, index)
        writeStringArray(value)
        finishObjectHeader(this, idx)
    }
}

public fun Parcel.writeParcelableArray(index: Int, value: Array<Parcelable?>?, flags: Int) {
    if (value != null) {
        val idx = beginObjectHeader(this, index)
        val N = value.size
        writeInt(N)
        // The 1 written for a non-null element only reserves a slot. After writeToParcel, the
        // position rewinds and the slot is overwritten with the element's byte length. For
        // example, at oldPos 40 with a 16-byte element, startPos is 44, endPos is 60 and the int
        // at 40 becomes 16. A null element is written as 0 only.
        for (i in 0..<N) {
            val element = value[i]
            if (element == null) {
                writeInt(0)
            } else {
                val oldPos = dataPosition()
                writeInt(1)
                val startPos = dataPosition()
                element.writeToParcel(this, flags)
                val endPos = dataPosition()
                setDataPosition(oldPos)
                writeInt(endPos - startPos)
                setDataPosition(endPos)
            }
        }
        finishObjectHeader(this, idx)
    }
}

public fun Parcel.writeParcelableList(index: Int, list: List<Parcelable?>?) {
    if (list != null) {
        val idx = beginObjectHeader(this, index)
        val N = list.size
        writeInt(N)
        // Uses the same layout as the array writer, except that every element is written with
        // flags 0.
        for (i in 0 until N) {
            val element = list.get(i)
            if (element == null) {
                writeInt(0)
            } else {
                val oldPos = dataPosition()
                writeInt(1)
                val startPos = dataPosition()
                element.writeToParcel(this, 0)
                val endPos = dataPosition()
                setDataPosition(oldPos)
                writeInt(endPos - startPos)
                setDataPosition(endPos)
            }
        }
        finishObjectHeader(this, idx)
    }
}

public fun beginObjectHeader(parcel: Parcel, headerSize: Int): Int {
    // headerSize is OR-ed into the low 16 bits while the high 16 bits are forced to ones, so only
    // values up to 0xffff come through intact.
    parcel.writeInt(headerSize or 0xffff0000.toInt())
    parcel.writeInt(0 /* place holder */)
    // Returns the position just past the placeholder, which is where the payload starts. Called at
    // position 0, the two ints land at 0 and 4 and the result is 8.
    return parcel.dataPosition()
}

public fun finishObjectHeader(parcel: Parcel, startPos: Int) {
    val endPos = parcel.dataPosition()
    // The size slot sits four bytes before startPos. Continuing the example, a 12-byte payload
    // ends at 20, so 12 is written at position 4, and the position then returns to 20 so that
    // later writes follow the payload.
    parcel.setDataPosition(startPos - 4 /* size place holder */)
    parcel.writeInt(endPos - startPos)
    parcel.setDataPosition(endPos)
}

public fun Parcel.writeShortField(index: Int, value: Int) {
    // The index fills the low 16 bits and the value the high 16, with no size int. Index 3 with
    // value 5 gives 0x00050003, and an index above 0xffff would overlap the value bits.
    writeInt((index) or (value shl 16))
}
