/*
 * Amount paired with a currency string, readable by Moshi codegen and passable as a Parcelable.
 */
package hk.zenrotec.gogodriver.data

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Price(
    val currency: String,
    val amount: Double
): Parcelable
