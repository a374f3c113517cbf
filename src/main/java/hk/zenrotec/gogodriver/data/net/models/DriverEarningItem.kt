/*
 * A single titled amount in an earnings breakdown, with an optional showOtherInfo flag. It is
 * mapped from JSON by DriverEarningItemJsonAdapter and can be sent through a Parcel. All three
 * properties take part in equals, hashCode and the parcel layout.
 */
package hk.zenrotec.gogodriver.data.net.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import hk.zenrotec.gogodriver.data.DataHelpers

import java.math.BigDecimal

@JsonClass(generateAdapter=true)
data class DriverEarningItem(@field:Json(name="title_key") val titleKey:String, val amount:BigDecimal, @field:Json(name="show_other_info") val showOtherInfo:Boolean?):Parcelable{

override fun hashCode():Int{val hash:Int
	var titleHash=titleKey.hashCode()
	// The titleKey hash times 31 is combined with amount. The flag's hash is then added, with 0
	// when it is null.
	var result=DataHelpers.combineDecimal(amount,titleHash*31,31)
	if(showOtherInfo!=null){hash=showOtherInfo!!.hashCode()}else{hash=0}

	result=result+hash
	return result
}

override fun writeToParcel(dest:Parcel,flags:Int){dest.writeString(titleKey)
	dest.writeSerializable(amount)
	// The nullable flag is written as a presence int and then a value int: null gives 0, true
	// gives 1,1 and false gives 1,0.
	if(showOtherInfo!=null){dest.writeInt(1)
		dest.writeInt(if(showOtherInfo!!)1 else 0)
	}else{dest.writeInt(0)
	}
}

override fun describeContents():Int{return 0}

override fun equals(other:Any?):Boolean{val result:Boolean
	if(this!==other){if(other is DriverEarningItem){
			if(titleKey!=other.titleKey){result=false
			}
			else if(amount!=other.amount){result=false
			}
			else{if(showOtherInfo==other.showOtherInfo){
				result=true
			}
			else{
				result=false
			}
			}
		}else{
			result=false
		}
	}else{
		result=true
	}

	return result
}

override fun toString():String{
	return "DriverEarningItem(titleKey=$titleKey, amount=$amount, showOtherInfo=$showOtherInfo)"
}

class Creator : Parcelable.Creator<DriverEarningItem> {
	override fun createFromParcel(parcel: Parcel): DriverEarningItem {
		// Arguments are read left to right. The presence int is read first, and a second int is
		// read only when it is non-zero, matching writeToParcel.
		return DriverEarningItem(parcel.readString()!!, parcel.readSerializable() as BigDecimal, if(parcel.readInt()==0)null else parcel.readInt()!=0)
	}

	override fun newArray(size: Int): Array<DriverEarningItem?> {
		return kotlin.arrayOfNulls(size)
	}
}

companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DriverEarningItem> = Creator()
}
}
