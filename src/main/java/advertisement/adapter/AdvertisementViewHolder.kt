/*
 * Fills one advertisement card from an item each time the adapter binds it. It sizes the card from
 * the adapter's width and height, then sets the title, description, action text, image and
 * sponsor. Taps go to onClick with the holder's current adapter position, and every text view is
 * rescaled to cancel the system font scale.
 */
package advertisement.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import hk.zenrotec.ui.advertisement.AdvertisementItem
import advertisementbindings.AdvertisementItemBinding
import com.bumptech.glide.request.RequestOptions

class AdvertisementViewHolder(
    val adapter: AdvertisementAdapter,
    private val binding: AdvertisementItemBinding,
    @JvmField val onClick: (Int, AdvertisementItem?) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun afterBind(item: AdvertisementItem) {
        binding.card.apply {
            layoutParams.width = adapter.width
            layoutParams.height = adapter.height
            setOnClickListener {
                // bindingAdapterPosition is the looping position, which can be far larger than the
                // list size, not the index into currentList.
                onClick(bindingAdapterPosition, item)
            }
        }

        binding.title.run {
            text = item.title
            applyScaledTextSize(this)
        }

        binding.description.run {
            text = item.description
            applyScaledTextSize(this)
            // Equal min and max line counts give every card a description block of the same
            // height.
            minLines = adapter.maxLines
            maxLines = adapter.maxLines
        }

        binding.link.run {
            applyScaledTextSize(this)
            val action = item.actionText
            // An action such as "Learn more ->" shows as "Learn more" with the direction icon
            // visible; without "->" the icon is hidden, and a null action leaves the text null.
            text = action?.replace("->", "")?.trim()
            binding.ivRouteDirect.visibility = if (action != null && action.contains("->")) View.VISIBLE else View.GONE
        }

        binding.image.run {
            Glide.with(this)
                .load(item.imageLink)
                .apply(RequestOptions())
                .into(this)
        }

        binding.sponsor.run {
            applyScaledTextSize(this)

            if (!item.sponsor.isNullOrEmpty()) {
                visibility = View.VISIBLE
                text = item.sponsor
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun applyScaledTextSize(text: TextView) {
        // Dividing by fontScale undoes the user's scaling: at fontScale 1.5, 14 / 1.5 ≈ 9.33 sp
        // renders like 14 sp at normal scale.
        text.textSize = 14F / text.context.resources.configuration.fontScale
    }
}
