/*
 * Prepares the reference-code cells and launches five collectors in the given scope, so they end
 * when that scope is cancelled; it can run again on the same views.
 */
package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderReferenceCodeFragment
import hk.zenrotec.gogodriver.order.delivery.ReferenceCodeEditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.text.TextWatcher
import java.util.WeakHashMap

/**
 * Weak keys let detached cells be collected, and remembering each cell's watcher lets a rerun
 * remove it.
 */
private val focusNextWatchers = WeakHashMap<ReferenceCodeEditText, TextWatcher>()

internal fun ReferenceCodeInputSetup(
    scope: CoroutineScope,
    fragment: DeliveryOrderReferenceCodeFragment,
) {
    val codeInput = fragment.binding.referenceCodeInput.also { fragment.codeInput = it }

    // Each child of the input group is one character cell of the reference code
    for (i in 0 until codeInput.childCount) {
        val editText = codeInput.getChildAt(i) as ReferenceCodeEditText
        // Dropping the earlier watcher first stops reruns from stacking duplicate listeners on one
        // cell.
        focusNextWatchers.remove(editText)?.let { editText.removeTextChangedListener(it) }
        editText.addTextChangedListener(FocusNextWatcher(codeInput, i).also { focusNextWatchers[editText] = it })
        editText.setBackPressCallback(fragment.viewModel)
        editText.setReferenceCodeIdx(i)
    }

    scope.launch { ReferenceCodeFragmentCollector(fragment)() }
    scope.launch { ReferenceCodeFragmentFlowCollector(fragment)() }
    scope.launch { collectReferenceCodeEvents(fragment) }
    scope.launch { collectReferenceCodeResultEvents(fragment) }
    scope.launch { FragmentActivityFlowCollector(fragment) }
}
