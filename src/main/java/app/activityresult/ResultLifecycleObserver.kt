/*
 * Links one registry key to its callback and contract for the observed lifecycle. On start it
 * registers the callback, then delivers any pending result and any saved raw ActivityResult after
 * parsing it through the contract. On stop it only removes the callback, and on destroy it
 * unregisters the key from the registry.
 */
package app.activityresult

import androidx.lifecycle.D_2
import androidx.lifecycle.F_2
import androidx.lifecycle.s_2
import contract.ActivityResultContract
import util.BundleUtils

class ResultLifecycleObserver(val registry: ActivityResultRegistry, val key: String, val callback: ActivityResultCallback<Any?>, val contract: ActivityResultContract<Any?, *>) : D_2 {
    override fun a(source: F_2, event: s_2) {
        if (s_2.ON_START == event) {
            this.registry.keyToCallback[this.key] = CallbackRecord(this.contract, this.callback)
            // Removing the pending entry before calling back means the callback gets that result
            // once, not on every later start.
            if (this.registry.pendingResults.containsKey(this.key)) {
                val result = this.registry.pendingResults[this.key]
                this.registry.pendingResults.remove(this.key)
                this.callback.onActivityResult(result)
            }
            // Results held in savedState are raw code-and-Intent pairs, so they go through
            // contract.parseResult, unlike the pending results above.
            val activityResult: ActivityResult? = BundleUtils.getParcelable(this.registry.savedState, this.key, ActivityResult::class.java) as ActivityResult?
            if (activityResult != null) {
                this.registry.savedState.remove(this.key)
                this.callback.onActivityResult(this.contract.parseResult(activityResult.resultCode, activityResult.data))
            }
        } else if (s_2.ON_STOP == event) {
            this.registry.keyToCallback.remove(this.key)
        } else if (s_2.ON_DESTROY == event) {
            this.registry.unregister(this.key)
        }
    }
}
