/*
 * Validates the search text held in regionsEvent. The value is trimmed and written back first.
 * Null or blank text sets the empty-field error, and text over 10 characters sets error_remark.
 * Otherwise searchText is cleared, pinned routes are saved and emptyEvent fires.
 */
package app.order.ui

import androidx.lifecycle.viewModelScope
import hk.zenrotec.gogodriver.R
import java.util.regex.Pattern
import kotlinx.coroutines.launch

suspend fun RemarkValidator(viewModel: RegionSearchViewModel) = with(viewModel) {
    val removedTrailingWhitespace = regionsEvent.value?.trim()?.trim()
    regionsEvent.value = removedTrailingWhitespace
    if (removedTrailingWhitespace?.isNotEmpty() == true) {
        if(Pattern.compile("", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)
            .matcher(regionsEvent.value!!).matches()){
            searchText.set(context.getString(R.string.error_reg_remark))
        }else {
            // For example, 11 trimmed characters fail this check, while exactly 10 pass.
            if(regionsEvent.value!!.length > 10){
                searchText.set(context.getString(R.string.error_remark, 10))
            }else{
                searchText.set("")
                // The save runs in viewModelScope, so emptyEvent is posted without waiting for it.
                viewModelScope.launch {
                    viewModel.savePinnedRoutes()
                }
                emptyEvent.postValue(Unit)
            }
        }
    } else {
        searchText.set(context.getString(R.string.error_reg_search_field_empty))
    }
}
