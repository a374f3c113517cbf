package app.wallet

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.dialog.AlertBuilder
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.landing.wallet.PartnerWalletFragment

/** The application of the fragment's host activity. */
internal fun Fragment.zenroTecDriverApp(): ZenroTecDriverApplication =
    requireActivity().application as ZenroTecDriverApplication

/**
 * Opens [reference] (a link the wallet's advertisements and messages carry) in the app that
 * handles it; started from the application, so in a new task.
 */
internal fun ZenroTecDriverApplication.startReference(reference: String) {
    startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse(reference)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

/**
 * Whether the partner wallet still holds a pending (unsettled) amount, which the driver is told
 * about before the withdrawal link opens.
 */
internal fun PartnerWalletFragment.checkWithdrawValidation(): Boolean =
    (viewModel.pendingField.get() ?: 0f) > 0f

/**
 * Tells the driver that some orders are not settled yet; OK then opens [reference] as the
 * collector would have without them.
 */
internal fun WalletViewModel.showUnsettledOrderAlert(fragment: PartnerWalletFragment, reference: String) {
    AlertBuilder(fragment.getString(R.string.unsettled_order_alert_title))
        .setDescription(fragment.getString(R.string.unsettled_order_alert_desc))
        .setPositiveButton(fragment.getString(R.string.Ok)) {
            fragment.zenroTecDriverApp().startReference(reference)
        }
        .build()
        .showDialog(fragment.childFragmentManager)
}
