package hk.zenrotec.gogodriver.landing.wallet.packages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import hk.zenrotec.gogodriver.databinding.ItemTopUpPackageBinding
import landing.wallet.topup.TopUpPackageItemViewModel
import landing.wallet.topup.TopUpPackagesViewModel

/**
 * The top-up package list of [TopUpPackagesFragment]: one item_top_up_package row per package.
 * The row's binding handles its own click (it launches the row's TopUpPackageEmitter), so the
 * adapter only binds each row's view model.
 */
class TopUpPackagesAdapter(
    val packages: List<TopUpPackageItemViewModel>,
    val viewModel: TopUpPackagesViewModel
) : RecyclerView.Adapter<TopUpPackagesAdapter.PackageViewHolder>() {

    class PackageViewHolder(val binding: ItemTopUpPackageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageViewHolder =
        PackageViewHolder(ItemTopUpPackageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PackageViewHolder, position: Int) {
        holder.binding.itemmodel = packages[position]
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = packages.size
}
