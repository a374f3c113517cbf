/*
 * Holds an IntentSender launch request (sender, optional fill-in Intent, flag mask and flag
 * values) so it can be sent through a Parcel.
 */
package app.activityresult

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelableCreator

class IntentSenderRequest(val intentSender: IntentSender, val fillInIntent: Intent?, val flagsMask: Int, val flagsValues: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The writes set the wire order: sender, fill-in Intent, mask, then values. Anything
        // reading this Parcel must use the same order.
        dest.writeParcelable(this.intentSender, flags)
        dest.writeParcelable(this.fillInIntent, flags)
        dest.writeInt(this.flagsMask)
        dest.writeInt(this.flagsValues)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntentSenderRequest> = ParcelableCreator(5)
    }
}
