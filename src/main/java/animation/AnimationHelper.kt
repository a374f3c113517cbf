package animation

import android.view.animation.AlphaAnimation
import android.view.animation.LayoutAnimationController
import androidx.recyclerview.widget.RecyclerView
import eu.davidea.flexibleadapter.FlexibleAdapter

/** The animations a list's items can come in with. */
enum class AnimationType {
    FadeIn,
}

/** Animations of the order lists. */
object AnimationHelper {
    /** Fade-in time of one item, in milliseconds. */
    const val ITEM_ANIMATION_DURATION = 300L

    /** Items animate the first time they come into view while scrolling forward. */
    fun applyAnimation(adapter: FlexibleAdapter<*>) {
        adapter.setAnimationOnForwardScrolling(true)
        adapter.setOnlyEntryAnimation(true)
        adapter.setAnimationDuration(ITEM_ANIMATION_DURATION)
    }

    /** The list's items come in with the given animation each time the list lays them out anew. */
    fun applyItemAnimation(recyclerView: RecyclerView, type: AnimationType) {
        val animation = when (type) {
            AnimationType.FadeIn -> AlphaAnimation(0f, 1f)
        }
        animation.duration = ITEM_ANIMATION_DURATION
        recyclerView.layoutAnimation = LayoutAnimationController(animation)
    }
}

/** The list's items fade in. */
fun RecyclerView.animateFadeIn() {
    AnimationHelper.applyItemAnimation(this, AnimationType.FadeIn)
}
