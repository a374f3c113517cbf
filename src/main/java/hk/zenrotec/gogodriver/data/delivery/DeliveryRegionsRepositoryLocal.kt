package hk.zenrotec.gogodriver.data.delivery

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import Md.x_2
import com.squareup.moshi.internal.Util
import Uj.E_2
import Uj.b_2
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
    /**
     * The file is read on each subscription, and the result is never cached.
     */
    override fun regions(): Single<List<Territory>> = Single.fromCallable {
        load()
    }

    /**
     * The adapter is fetched again on every access.
     */
    private val adapter: JsonAdapter<List<Territory>>
        get() {
            val rowType = Types.newParameterizedType(List::class.java, Territory::class.java)
            return moshi.adapter(rowType, Util.a, null)
        }

    private fun load(): List<Territory> {
        val reader = loadJson()
        // A top-level JSON null makes !! throw NullPointerException.
        return adapter.fromJson(reader)!!
    }

    private fun loadJson(): JsonReader {
        val stream: InputStream = context.resources.openRawResource(R.raw.delivery_regions)
        val json: E_2 = b_2.c(b_2.j(stream))
        return x_2(json)
    }
}
