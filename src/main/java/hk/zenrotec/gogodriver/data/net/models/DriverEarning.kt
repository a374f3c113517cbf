/*
 * A driver's earnings summary for one date, mapped from JSON and passed between Android components
 * as a Parcelable. The ten constructor properties drive equals, hashCode and toString. The two
 * mutable body properties, isUpdatedCommission and commissionDetails, are left out of those, so
 * two summaries that differ only there compare equal. writeToParcel and Creator.createFromParcel
 * must stay in step: the same field order and the same 1/0 presence flags before nullable values.
 * The commission fields go last.
 */
package hk.zenrotec.gogodriver.data.net.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import app.dispatch.Errors

import android.os.Parcel
import android.os.Parcelable

import hk.zenrotec.gogodriver.data.DataHelpers

import text.TextUtils2

import java.math.BigDecimal
import java.util.Date

@JsonClass(generateAdapter=true)
data class DriverEarning(val date:Date?, val earnings:BigDecimal, @field:Json(name="earnings_breakdown_items") val earningBreakdownItems:List<DriverEarningsDetailedItem>?, @field:Json(name="completed_order_count") val completedOrderCount:Int, @field:Json(name="released_order_count") val releasedOrderCount:Int, @field:Json(name="cancelled_order_count") val cancelledOrderCount:Int, @field:Json(name="returned_order_count") val returnedOrderCount:Int?, @field:Json(name="completion_rate") val completionRate:Double, @field:Json(name="journey_time") val journeyTime:Double, @field:Json(name="journey_distance") val journeyDistance:Double):Parcelable{

/**
 * Folds the properties in declaration order with multiplier 31. A null date, item list or
 * returnedOrderCount adds 0, so null and an empty list do not hash the same unless the list's own
 * hash is 0.
 */
override fun hashCode():Int{var hash:Int
	if(date!=null){hash=date!!.hashCode()}else{hash=0}

	var result:Int=DataHelpers.combineDecimal(earnings,hash*31,31)
	if(earningBreakdownItems!=null){hash=earningBreakdownItems!!.hashCode()}else{hash=0}

	result=(result+hash)*31
	result=Errors.combineInt(completedOrderCount,result,31)
	result=Errors.combineInt(releasedOrderCount,result,31)
	result=Errors.combineInt(cancelledOrderCount,result,31)
	if(returnedOrderCount!=null){hash=returnedOrderCount!!.hashCode()}else{hash=0}

	result=(result+hash)*31
	// The three doubles are folded in last, and journeyDistance's hash is added without a further
	// multiply.
	return journeyDistance.hashCode()+TextUtils2.combineDouble(journeyTime,TextUtils2.combineDouble(completionRate,result,31),31)
}

override fun toString():String{
	return "DriverEarning(date=$date, earnings=$earnings, earningBreakdownItems=$earningBreakdownItems, completedOrderCount=$completedOrderCount, releasedOrderCount=$releasedOrderCount, cancelledOrderCount=$cancelledOrderCount, returnedOrderCount=$returnedOrderCount, completionRate=$completionRate, journeyTime=$journeyTime, journeyDistance=$journeyDistance)"
}

override fun describeContents():Int{return 0}

/**
 * Checks properties in declaration order and stops at the first mismatch. The doubles use
 * compareTo, Double's total order, so NaN equals NaN while 0.0 and -0.0 differ.
 */
override fun equals(other:Any?):Boolean{val result:Boolean
	if(this!==other){if(other is DriverEarning){
			if(date!=other.date){result=false
			}
			else if(earnings!=other.earnings){result=false
			}
			else if(earningBreakdownItems!=other.earningBreakdownItems){result=false
			}
			else if(completedOrderCount!=other.completedOrderCount){result=false
			}
			else if(releasedOrderCount!=other.releasedOrderCount){result=false
			}
			else if(cancelledOrderCount!=other.cancelledOrderCount){result=false
			}
			else if(returnedOrderCount!=other.returnedOrderCount){result=false
			}
			else if(completionRate.compareTo(other.completionRate)!=0){result=false
			}
			else if(journeyTime.compareTo(other.journeyTime)!=0){result=false
			}
			else{if(journeyDistance.compareTo(other.journeyDistance)==0){
				result=true
			}
			else{
				result=false
			}}
		}else{
			result=false
		}
	}else{
		result=true
	}

	return result
}

/**
 * Parcel layout: date, earnings, list flag with its items, three counts, returned-count flag with
 * its value, three doubles, commission flag, commission count with its pairs.
 */
override fun writeToParcel(dest:Parcel,flags:Int){dest.writeSerializable(date)
	dest.writeSerializable(earnings)
	// A 1/0 flag tells null from a list. Two items are written as 1, 2, then each item's own
	// fields.
	if(earningBreakdownItems!=null){dest.writeInt(1)
		dest.writeInt(earningBreakdownItems!!.size)
		val iterator=earningBreakdownItems!!.iterator()

		while(iterator.hasNext()){iterator.next().writeToParcel(dest,flags)
		}
	}else{dest.writeInt(0)
	}
	dest.writeInt(completedOrderCount)
	dest.writeInt(releasedOrderCount)
	dest.writeInt(cancelledOrderCount)
	if(returnedOrderCount!=null){dest.writeInt(1)
		dest.writeInt(returnedOrderCount!!)
	}else{dest.writeInt(0)
	}
	dest.writeDouble(completionRate)
	dest.writeDouble(journeyTime)
	dest.writeDouble(journeyDistance)
	// Written after the doubles, so createFromParcel has to read them only after building the
	// object from the constructor values.
	dest.writeInt(if(isUpdatedCommission) 1 else 0)
	dest.writeInt(commissionDetails.size)
	// Each pair is written as key, value and quantity; quantity may be null.
	for(detail in commissionDetails){dest.writeString(detail.key)
		dest.writeSerializable(detail.value)
		dest.writeSerializable(detail.quantity)
	}
}

class Creator : Parcelable.Creator<DriverEarning> {
	override fun createFromParcel(parcel: Parcel): DriverEarning {
		val inDate = parcel.readSerializable() as java.util.Date?
		val inEarnings = parcel.readSerializable() as BigDecimal
		val hasItems = parcel.readInt()
		val items:List<DriverEarningsDetailedItem>?
		if(hasItems==0){items=null
		}else{val itemCount=parcel.readInt()
			val list=java.util.ArrayList<DriverEarningsDetailedItem>(itemCount)
			var i=0

			// Runs exactly itemCount times, and each createFromParcel call consumes one item's
			// fields in sequence.
			while(i!=itemCount){
				val item:DriverEarningsDetailedItem=DriverEarningsDetailedItem.CREATOR.createFromParcel(parcel)
				list.add(item)
				++i
			}

			items=list
		}

		val completedOrderCount= parcel.readInt()
		val releasedOrderCount= parcel.readInt()
		val cancelledOrderCount= parcel.readInt()
		val returnedOrderCount: Int?
		if(parcel.readInt()!=0){returnedOrderCount=parcel.readInt()
		}else{returnedOrderCount=null
		}

		// Kotlin evaluates arguments left to right, so the three readDouble calls fill
		// completionRate, journeyTime and journeyDistance in the order they were written.
		val earning = DriverEarning(inDate, inEarnings, items, completedOrderCount, releasedOrderCount, cancelledOrderCount, returnedOrderCount, parcel.readDouble(), parcel.readDouble(), parcel.readDouble())
		earning.isUpdatedCommission = parcel.readInt()!=0
		// Reads the count, then that many key/value/quantity triples in order. A null key string
		// fails on the non-null assertion.
		earning.commissionDetails = List(parcel.readInt()) { KeyValuePair(parcel.readString()!!, parcel.readSerializable() as BigDecimal, parcel.readSerializable() as BigDecimal?) }
		return earning
	}

	override fun newArray(size: Int): Array<DriverEarning?> {
		return kotlin.arrayOfNulls(size)
	}
}

companion object {
    /**
     * JvmField exposes CREATOR as a static field, which the Android Parcelable machinery looks up.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<DriverEarning> = Creator()
}

/**
 * Whether the earning carries the updated commission; when it does not, the dashboard's breakdown
 * shows the two commission rows of [commissionDetails] (pick-up charge, then the fixed charge).
 * Read from the JSON by DriverEarningJsonAdapter; absent keys keep these defaults (no old rows).
 */
@field:Json(name="is_updated_commission") var isUpdatedCommission:Boolean=true
/**
 * Starts empty. Assigning replaces the whole list, and it is not part of equals or hashCode.
 */
@field:Json(name="commission_details") var commissionDetails:List<KeyValuePair> = emptyList()
}
