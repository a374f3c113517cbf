/*
 * Supplies territories by parsing a JSON raw resource bundled with the app through Moshi. regions
 * defers all work to subscription through Single.fromCallable. On each subscription, load opens
 * the resource, wraps it in a JsonReader, and decodes it with a List<Territory> adapter. It then
 * closes the reader, so every subscriber reads and parses the file again.
 */
package hk.zenrotec.gogodriver.data.delivery

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import okio.BufferedSource
import okio.buffer
import okio.source
import android.content.Context
import hk.zenrotec.gogodriver.R
import io.reactivex.Single
import java.io.InputStream

/**
 * Reads the territories from a raw resource bundled with the app.
 */
class DeliveryRegionsRepositoryLocal(
    private val context: Context,
    private val moshi: Moshi,
): DeliveryRegionsRepository {
    override fun regions(): Single<List<Territory>> = Single.fromCallable {
        load()
    }

    /**
     * Rebuilt on every read of the property, from the parameterized List<Territory> type.
     */
    private val adapter: JsonAdapter<List<Territory>>
        get() {
            val rowType = Types.newParameterizedType(List::class.java, Territory::class.java)
            return moshi.adapter(rowType, Util.NO_ANNOTATIONS, null)
        }

    private fun load(): List<Territory> {
        val reader = loadJson()
        // use closes the reader, and with it the stream, even if parsing throws; a top-level JSON
        // null fails at !!.
        return reader.use { adapter.fromJson(it)!! }
    }

    private fun loadJson(): JsonReader {
        val stream: InputStream = context.resources.openRawResource(R.raw.delivery_regions)
        val json: BufferedSource = stream.source().buffer()
        return JsonReader.of(json)
    }
}
