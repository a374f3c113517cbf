/*
 * Builds a horizontally scrolling advertisement strip: it inflates its layout, finds the
 * RecyclerView, reads image width, height and radius from styled attributes and passes them to an
 * AdvertisementAdapter. Taps on non-null items are emitted to the events flow as payloads carrying
 * the position, a string-resource web title and the item, for collectors to act on. The inner list
 * is exposed so callers can scroll it.
 */
package hk.zenrotec.ui.advertisement

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import advertisement.adapter.AdvertisementAdapter
import advertisement.adapter.AdvertisementPayload
import advertisement.adapter.HorizontalSnapHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import hk.zenrotec.ui.R
import databinding.AdvertisementViewBinding
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class AdvertisementView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Resolved on the first click rather than at construction.
     */
    private val commonWebTitle by lazy {
        context.getString(R.string.commonWebTitle)
    }
    /**
     * No replay and one buffer slot with DROP_OLDEST, so tryEmit never suspends or fails; a slow
     * collector sees only the latest pending click, and clicks made while nothing collects are
     * lost.
     */
    internal val events = MutableSharedFlow<AdvertisementPayload>(0, 1, BufferOverflow.DROP_OLDEST)
    internal val binding: AdvertisementViewBinding
    internal val adapter: AdvertisementAdapter

    companion object {
        const val defaultMode = 0
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.advertisement_view, this)
        // Throws if the inflated layout lacks the advertisementRecyclerView id.
        val recyclerView = ViewBindings.findChildViewById<android.view.View>(this, R.id.advertisementRecyclerView) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.advertisementRecyclerView))
        binding = AdvertisementViewBinding(this, recyclerView)

        val arr = context.theme.obtainStyledAttributes(attrs, R.styleable.AdvertisementView, defaultMode, defaultMode)
        // Reads by position in the AdvertisementView styleable array; an unset attribute falls
        // back to 0.
        val imageWidth = arr.getDimensionPixelSize(2, defaultMode)
        val imageHeight = arr.getDimensionPixelSize(1, defaultMode)
        val radiusSize = arr.getInteger(0, defaultMode)
        // The TypedArray must be recycled once its values are read.
        arr.recycle()

        // Item clicks are published to the events flow together with the shared web title.
        adapter = AdvertisementAdapter(imageWidth, imageHeight, radiusSize) { position, item ->
            if (item != null) {
                events.tryEmit(AdvertisementPayload(position, commonWebTitle, item))
            }
        }

        // Wires the adapter, horizontal layout manager and snap helper only if the list has no
        // adapter yet, so an existing setup is left untouched.
        if (recyclerView.adapter == null) {
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            HorizontalSnapHelper().attachToRecyclerView(recyclerView)
        }
    }

    /** The advertisement list (the inflated RecyclerView); WalletFragment auto-scrolls it. */
    val advertisementList: RecyclerView get() = binding.recyclerView
}
