package hk.zenrotec.gogodriver.data.delivery

import Md.J_2
import Md.O_2
import Md.r_2
import Md.w_2
import Md.x_2
import Nd.f_2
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
    private val moshi: J_2,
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
    private val adapter: r_2<List<Territory>>
        get() {
            val rowType = O_2.f(List::class.java, Territory::class.java)
            return moshi.b(rowType, f_2.a, null)
        }

    private fun load(): List<Territory> {
        val reader = loadJson()
        // A top-level JSON null makes !! throw NullPointerException.
        return adapter.fromJson(reader)!!
    }

    private fun loadJson(): w_2 {
        val stream: InputStream = context.resources.openRawResource(R.raw.delivery_regions)
        val json: E_2 = b_2.c(b_2.j(stream))
        return x_2(json)
    }
}
