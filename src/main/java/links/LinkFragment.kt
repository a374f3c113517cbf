package links

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

/**
 * A screen showing links: app.ui.dispatch.SwitchedFunction0 kind 2 opens a tapped link in the
 * browser and kind 3 keeps an action on [viewModel] for later.
 */
open class LinkFragment : Fragment() {
    val viewModel: LinkViewModel by viewModels()
}
