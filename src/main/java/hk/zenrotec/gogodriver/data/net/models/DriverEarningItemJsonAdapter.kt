/*
 * Moshi adapter between DriverEarningItem and a JSON object with keys title_key, amount and
 * show_other_info. The constructor fixes the option order, which gives the indices fromJson
 * branches on, and builds the three value adapters shared by fromJson and toJson. title_key and
 * amount are required and may not be null; show_other_info may be missing or null.
 */
package hk.zenrotec.gogodriver.data.net.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import hk.zenrotec.gogodriver.data.DataHelpers

import java.math.BigDecimal

class DriverEarningItemJsonAdapter(moshi:Moshi):JsonAdapter<DriverEarningItem>() {
    private val bigDecimalAdapter:JsonAdapter<BigDecimal>

    private val nullableBooleanAdapter:JsonAdapter<Boolean?>

    private val stringAdapter:JsonAdapter<String>

    private val options:JsonReader.Options
init{
    // Name order sets the selectName indices: 0 title_key, 1 amount, 2 show_other_info.
    options=JsonReader.Options.of("title_key", "amount", "show_other_info")
    val stringClass=String::class.java
    val noAnnotations=emptySet<Annotation>()
    stringAdapter=moshi.adapter(stringClass, noAnnotations, "titleKey")
    bigDecimalAdapter=moshi.adapter(BigDecimal::class.java, emptySet<Annotation>(), "amount")
    // The boxed java.lang.Boolean class is used so the adapter can yield null for an explicit JSON
    // null.
    nullableBooleanAdapter=moshi.adapter(java.lang.Boolean::class.java, emptySet<Annotation>(), "showOtherInfo")}

override fun toString():String{return DataHelpers.buildString(39, "GeneratedJsonAdapter(DriverEarningItem)")}

override fun fromJson(reader:JsonReader):DriverEarningItem{reader.beginObject()
    var titleKey:String?=null
    var amount:BigDecimal?=null
    var showOtherInfo:Boolean?=null

    while(reader.hasNext()){val index=reader.selectName(options)
        // Index 2 reads showOtherInfo, 1 reads amount, 0 reads titleKey and -1 skips. A repeated
        // key is read again and the last value wins.
        if(index!=-1){if(index!=0){if(index!=1){if(index!=2) continue
                showOtherInfo=nullableBooleanAdapter.fromJson(reader)
            }else{amount=bigDecimalAdapter.fromJson(reader)
                // An explicit null fails at once with unexpectedNull, naming both the property and
                // its JSON key.
                if(amount==null){throw Util.unexpectedNull("amount", "amount", reader)}
            }
        }else{titleKey=stringAdapter.fromJson(reader)
            if(titleKey==null){throw Util.unexpectedNull("titleKey", "title_key", reader)}
        }
        }else{reader.skipName()
            reader.skipValue()
        }
    }

    reader.endObject()
    // Missing keys are checked after the object closes, titleKey first, so when both are absent
    // the error names title_key.
    if(titleKey==null){throw Util.missingProperty("titleKey", "title_key", reader)}else{if(amount!=null){return DriverEarningItem(titleKey, amount, showOtherInfo)}else{throw Util.missingProperty("amount", "amount", reader)}}
}

/**
 * All three keys are always written in this fixed order, and a null showOtherInfo goes through the
 * nullable adapter.
 */
override fun toJson(writer:JsonWriter,value_:DriverEarningItem?){
    if(value_==null){
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }else{writer.beginObject()
        writer.name("title_key")
        stringAdapter.toJson(writer,value_.titleKey)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer,value_.amount)
        writer.name("show_other_info")
        nullableBooleanAdapter.toJson(writer,value_.showOtherInfo)
        writer.endObject()
    }
}
}
