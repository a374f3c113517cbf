package links

import androidx.lifecycle.ViewModel

/** [LinkFragment]'s state: the action a link asked for, kept until it is taken up. */
class LinkViewModel : ViewModel() {
    var pendingAction: LinkAction? = null
}
