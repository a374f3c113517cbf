/*
 * Reads and writes a JSON object with one "breakdown" key, holding a list of PriceBreakdownItem,
 * as PriceBreakdownAdapter.PriceBreakdownJson. The list adapter is made once in the constructor
 * and used by both fromJson and toJson. fromJson records whether the key appeared. If it did, the
 * value goes to the primary constructor; if not, a reflective defaults constructor is used and
 * cached in constructorRef.
 */
package hk.zenrotec.gogodriver.data.net.jsonadapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import hk.zenrotec.gogodriver.data.DataHelpers
import hk.zenrotec.gogodriver.data.order.PriceBreakdownItem

import java.lang.reflect.Constructor

class PriceBreakdownAdapter_PriceBreakdownJsonJsonAdapter(moshi:Moshi):JsonAdapter<PriceBreakdownAdapter.PriceBreakdownJson>(){private val nullableListOfPriceBreakdownItemAdapter:JsonAdapter<List<PriceBreakdownItem>?>

/**
 * Stays null until the first object that has no "breakdown" key. Volatile so a constructor stored
 * by one thread is seen by others; if two threads race, each just looks it up and stores the same
 * constructor.
 */
@Volatile
private var constructorRef:Constructor<PriceBreakdownAdapter.PriceBreakdownJson>?=null
private val options:JsonReader.Options

/**
 * The options hold one name, so selectName can only return 0 ("breakdown") or -1.
 */
init{options=JsonReader.Options.of("breakdown");nullableListOfPriceBreakdownItemAdapter=moshi.adapter(Types.newParameterizedType(List::class.java,PriceBreakdownItem::class.java),emptySet(),"breakdown")}

override fun toString():String{return DataHelpers.buildString(62,"GeneratedJsonAdapter(PriceBreakdownAdapter.PriceBreakdownJson)")}

override fun fromJson(reader:JsonReader):PriceBreakdownAdapter.PriceBreakdownJson{var index:Int
	var breakdown:List<PriceBreakdownItem>?=null
	// -1 while "breakdown" is absent, -2 once it has been read
	var mask=-1

	reader.beginObject()

	// Unknown names return -1 and fall through to the skip below, which drops the name and its
	// whole value.
	while(reader.hasNext()){index=reader.selectName(options)
		if(index!=-1){if(index!=0)continue
			// An explicit JSON null gives null here and still marks the key as read, so null
			// reaches the constructor instead of the property's default.
			breakdown=nullableListOfPriceBreakdownItemAdapter.fromJson(reader)
			mask=-2
			continue
		}

		reader.skipName()
		reader.skipValue()
	}

	reader.endObject()
	if(mask==-2){return PriceBreakdownAdapter.PriceBreakdownJson(breakdown)}else{var localConstructor=constructorRef
		// The synthetic Kotlin default-arguments constructor takes the values, an int bitmask with
		// set bits meaning "use the default", and a marker. With mask -1 every bit is set, so
		// input {} leaves breakdown at its declared default.
		if(localConstructor==null){localConstructor=PriceBreakdownAdapter.PriceBreakdownJson::class.java.getDeclaredConstructor(List::class.java,Integer.TYPE,Util.DEFAULT_CONSTRUCTOR_MARKER)
			constructorRef=localConstructor
		}

		return localConstructor!!.newInstance(breakdown,mask,null)
	}
}

/**
 * The "breakdown" name is always written, and the possibly null list goes through the nullable
 * list adapter.
 */
override fun toJson(writer:JsonWriter,value_:PriceBreakdownAdapter.PriceBreakdownJson?){
	if(value_==null){
		throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
	}else{writer.beginObject()
		writer.name("breakdown")
		nullableListOfPriceBreakdownItemAdapter.toJson(writer,value_.breakdown)
		writer.endObject()
	}
}
}
