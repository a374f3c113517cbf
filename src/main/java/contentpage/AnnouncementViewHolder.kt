package contentpage

import androidx.recyclerview.widget.RecyclerView
import hk.zenrotec.gogodriver.databinding.ItemAnnouncementBinding

/** Presentation layer: RecyclerView ViewHolder holding an ItemAnnouncementBinding */
class AnnouncementViewHolder(val binding: ItemAnnouncementBinding) :
        RecyclerView.ViewHolder(binding.root)
