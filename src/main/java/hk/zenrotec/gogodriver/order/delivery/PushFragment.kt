package hk.zenrotec.gogodriver.order.delivery

import androidx.fragment.app.Fragment
import androidx.fragment.app.commit

/**
 * Bundle key of the tab a delivery order's details open on: the tab's title string id
 * (R.string.map or R.string.details), read by DeliveryOrderDetailsFragment.
 */
const val INITIAL_TAB = "INITIAL_TAB"

/** How [pushFragment] puts a screen into its container. */
interface PushOption {
    /** Whether the screen shown under the same tag is removed first. */
    val removeOldFragment: Boolean

    /** Whether the new screen replaces the container's content (else it is added on top). */
    val replaceFragment: Boolean

    /** The container the option puts the screen into. */
    val replaceId: Int
}

/**
 * Shows the screen that [useInitialFragment] builds in this fragment's child container under
 * [tag]: the container is [pushOption]'s replaceId, or [replaceId] without an option. With no
 * builder nothing is shown.
 */
fun Fragment.pushFragment(
    replaceId: Int,
    tag: String,
    useInitialFragment: (() -> Fragment)?,
    pushOption: PushOption?
) {
    val build = useInitialFragment ?: return
    val fragment = build()
    val containerId = pushOption?.replaceId ?: replaceId
    childFragmentManager.commit(allowStateLoss = true) {
        if (pushOption?.removeOldFragment == true) {
            childFragmentManager.findFragmentByTag(tag)?.let { remove(it) }
        }
        if (pushOption == null || pushOption.replaceFragment) {
            replace(containerId, fragment, tag)
        } else {
            add(containerId, fragment, tag)
        }
    }
}
