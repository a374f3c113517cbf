package translation

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources

/** A context whose resources are looked up through [TranslatingResources]. */
class TranslatingContextWrapper(base: Context) : ContextWrapper(base) {
    private val translatingResources by lazy { TranslatingResources(base.resources) }

    override fun getResources(): Resources = translatingResources
}
