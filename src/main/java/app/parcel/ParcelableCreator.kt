package app.parcel

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import app.activityresult.ActivityResult
import app.activityresult.IntentSenderRequest
import app.draw.Timestamp

/**
 * Shared creator of several parcelable types; [kind] selects the type, and each kind reads the
 * fields in the order that type's writeToParcel writes them.
 */
@Suppress("UNCHECKED_CAST")
class ParcelableCreator<T>(@JvmField val kind: Int) : Parcelable.Creator<T> {

    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        4 -> {
            val resultCode = parcel.readInt()
            // A 0 flag means no Intent was written after it.
            val data = if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel)
            ActivityResult(resultCode, data)
        }
        5 -> IntentSenderRequest(
            parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!,
            parcel.readParcelable<Intent>(Intent::class.java.classLoader),
            parcel.readInt(),
            parcel.readInt()
        )
        23 -> {
            val wallTimeMicros = parcel.readLong()
            val elapsedMicros = parcel.readLong()
            Timestamp(wallTimeMicros, elapsedMicros)
        }
        else -> throw IllegalArgumentException("No parcelable of kind $kind")
    } as T

    override fun newArray(size: Int): Array<T?> = when (kind) {
        4 -> arrayOfNulls<ActivityResult>(size)
        5 -> arrayOfNulls<IntentSenderRequest>(size)
        23 -> arrayOfNulls<Timestamp>(size)
        else -> throw IllegalArgumentException("No parcelable of kind $kind")
    } as Array<T?>
}
