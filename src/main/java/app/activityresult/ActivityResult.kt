/*
 * Holds an activity's result code and optional result Intent so they can be sent through a Parcel.
 * writeToParcel writes the code, then a 0 or 1 presence flag, then the Intent's own fields only
 * when it is present.
 */
package app.activityresult

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelableCreator

class ActivityResult : Parcelable {
    val resultCode: Int
    val data: Intent?

    constructor(resultCode: Int, data: Intent?) {
        this.resultCode = resultCode
        this.data = data
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ActivityResult{" +
                "resultCode=" + when (this.resultCode) {
            Activity.RESULT_OK -> "RESULT_OK"
            Activity.RESULT_CANCELED -> "RESULT_CANCELED"
            else -> this.resultCode.toString()
        } +
                ", data=" + this.data +
                '}'
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.resultCode)
        // With a null Intent only the two ints are written, and a reader must check the flag to
        // know whether Intent fields follow.
        dest.writeInt(if (this.data == null) 0 else 1)
        this.data?.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityResult> = ParcelableCreator(4)
    }
}
