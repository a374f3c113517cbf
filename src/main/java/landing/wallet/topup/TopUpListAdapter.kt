/*
 * Turns a fixed list into RecyclerView rows whose layout and item type both follow the adapter's
 * kind, not the per-position viewType. Creation and binding must agree on that kind, because
 * binding casts the holder and the item to the pair creation chose.
 */
package landing.wallet.topup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.topup.TopUpViewHolder
import app.topup.TopUpViewModel
import hk.zenrotec.gogodriver.databinding.ItemTopUpBinding
import hk.zenrotec.gogodriver.databinding.ItemTopUpPackageBinding
import hk.zenrotec.gogodriver.landing.wallet.packages.TopUpPackagesAdapter

/**
 * The wallet's top-up lists; [kind] picks the rows: 0 shows top-up packages
 * (item_top_up_package, one TopUpPackageItemViewModel each), any other kind the top-up methods
 * (item_top_up, one TopUpViewModel each). Each row's binding handles its own clicks.
 */
class TopUpListAdapter(
    private val kind: Int,
    private val items: List<*>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * viewType is ignored, so all rows of one adapter share one layout: kind 0 gives package
     * holders, and kind 5, for example, gives method holders.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (kind == 0) {
            TopUpPackagesAdapter.PackageViewHolder(ItemTopUpPackageBinding.inflate(inflater, parent, false))
        } else {
            TopUpViewHolder(ItemTopUpBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (kind == 0) {
            val binding = (holder as TopUpPackagesAdapter.PackageViewHolder).binding
            // The cast throws ClassCastException if items holds anything other than the type kind
            // implies, for example a TopUpViewModel in a kind 0 list.
            binding.itemmodel = items[position] as TopUpPackageItemViewModel
            // executePendingBindings applies the new item at once, so a recycled row draws it now
            // rather than on the next frame.
            binding.executePendingBindings()
        } else {
            val binding = (holder as TopUpViewHolder).binding
            binding.itemmodel = items[position] as TopUpViewModel
            binding.executePendingBindings()
        }
    }

    override fun getItemCount(): Int = items.size
}
