/*
 * Finds or creates a ComposeRootView as the container's first child, reuses or creates a
 * CompositionHolder cached in a tag on that root, sets its content, and keeps the root's coroutine
 * context in step with the provider's. The first call in the process also launches an observe loop
 * on a channel and adds a callback to GlobalRegistry. Repeated calls on the same container return
 * the same holder.
 */
package app.compose

import android.view.ViewGroup
import app.binding2.ChannelFactory
import app.runtime.CompositionBuilder
import app.runtime.ContextProvider
import coroutines.CoroutineLauncher
import app.content.ComposableLambda
import app.events.EventEditResult
import app.registry.GlobalRegistry
import kotlin.coroutines.CoroutineContext

object ComposeViewUtils {
    @JvmField
    val WRAP_CONTENT_PARAMS = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
    )

    /**
     * This is the tag key under which the holder is cached on the root view; another tag written
     * under the same key would replace the cached holder.
     */
    private const val COMPOSITION_KEY = 2131363649

    @JvmStatic
    fun obtainComposition(container: AmendmentOption, provider: ContextProvider, content: ComposableLambda): CompositionHolder {
        // One-time setup: a channel drained on the UI context and an observer registered with the global registry
        if (InitFlag.initialized.compareAndSet(false, true)) {
            val ch = ChannelFactory.create(1, 6, null)
            val scope = CoroutineLauncher.scopeOf(LocaleCompat.DispatcherHolder.value as CoroutineContext)
            CoroutineLauncher.launch(scope, null, null, ObserveLoop(ch, null), 3)
            val callback = ActivityCallback(ch, 0)
            synchronized(GlobalRegistry.lock) {
                // The observers collection is replaced by a new one that includes the callback,
                // and the replacement is made while holding the registry lock.
                GlobalRegistry.observers = GlobalRegistry.observers + callback
            }
            GlobalRegistry.refresh()
        }
        // If the first child is not a ComposeRootView, the safe cast yields null and a new root is
        // added next to the existing children.
        var composeRoot = if (container.childCount > 0) {
            container.getChildAt(0) as? ComposeRootView
        } else {
            container.removeAllViews()
            null
        }
        if (composeRoot == null) {
            composeRoot = ComposeRootView(container.context, provider.coroutineContext())
            container.addView(composeRoot.view, WRAP_CONTENT_PARAMS)
        }
        // A new holder is created and stored only when the tag is missing or holds another type,
        // so later calls reuse the first holder.
        val holder = composeRoot.view.getTag(COMPOSITION_KEY).let { it as? CompositionHolder } ?: createCompositionHolder(composeRoot, provider).also { composeRoot.view.setTag(COMPOSITION_KEY, it as Any) }
        holder.setContent(content)
        // A newly created root already has the provider's context, so this update matters only for
        // a reused root.
        if (composeRoot.coroutineContext != provider.coroutineContext()) {
            composeRoot.coroutineContext = provider.coroutineContext()
        }
        return holder
    }

    private fun createCompositionHolder(composeRoot: ComposeRootView, provider: ContextProvider): CompositionHolder {
        return CompositionHolder(
            composeRoot,
            CompositionBuilder(provider, EventEditResult(composeRoot.root)),
        )
    }
}
