/*
 * A single OnClickListener that picks one of twelve dialog actions by the integer kind given at
 * construction. Each branch casts target to the type that action needs. A kind paired with the
 * wrong target therefore throws ClassCastException on the click. The index i is used only by kinds
 * 9 and 10.
 */
package app.wallet

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.driver.ui.UpdateProfileLocaleCoroutine
import androidx.appcompat.app.AlertDialog as AlertDialog2
import app.util4.dialPhone
import app.util4.openAppStore
import app.util4.presentIntercomHome
import hk.zenrotec.gogodriver.account.SettingFragment
import hk.zenrotec.gogodriver.order.FilterActivity
import hk.zenrotec.gogodriver.order.FilterFragment
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import hk.zenrotec.gogodriver.order.TransportOrderConfirmDeliveryFragment
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderReferenceCodeFragment
import hk.zenrotec.gogodriver.order.delivery.confirmdelivery.DeliveryOrderConfirmDeliveryFragment
import hk.zenrotec.gogodriver.elnero.StickerActivity
import io.intercom.android.sdk.Intercom
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class DialogClickHandler(private val target: Any, private val kind: Int): DialogInterface.OnClickListener {
	override fun onClick(di: DialogInterface, i: Int) {
		when (kind) {
			0 -> {
				(target as FragmentActivity).openAppStore("hk.alipay.wallet")
				di.dismiss()
			}
			1 -> {
				val ft = target as FilterActivity
				ft.routeViewModel.onConfirmClicked()
			}
			2 -> {
				val fragment = target as FilterFragment
				fragment.viewModel.onDialogClicked()
			}
			3 -> {
				val activity = target as OrderDetailsActivity
				activity.onBackPressed()
			}
			4 -> {
				val fragment = target as TransportOrderConfirmDeliveryFragment
				// Opens the system App info screen for the given package name.
				val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
				intent.data = Uri.fromParts("package", "hk.zenrotec.GoGoDriver", null)
				fragment.startActivity(intent)
			}
			5 -> {
				val fragment = target as DeliveryOrderReferenceCodeFragment
				val activity = fragment.activity
				// fragment.activity is null once the fragment is detached, and the dial is then
				// skipped.
				if (activity != null) {
					dialPhone(activity, fragment.appConfig.gcmSenderId)
				}
			}
			6 -> {
				val fr = target as DeliveryOrderConfirmDeliveryFragment
				val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
				intent.data = Uri.fromParts("package", "hk.zenrotec.GoGoDriver", null)
				fr.startActivity(intent)
			}
			7 -> {
				val v = target as AlertDialog2
				v.dismiss()
			}
			8 -> StickerActivity.navigateBack(target as StickerActivity)
			9 -> {
				val fragment = target as SettingFragment
				val viewModel = fragment.viewModel
				val settingsStore = viewModel.settings
				// i is the position of the chosen item and indexes supportedLanguages directly.
				// The list must therefore be in the same order as the dialog's items.
				val appLocale = settingsStore.supportedLanguages[i]
				// Once dirty is true, later clicks return before anything is uploaded. It is set
				// before the upload starts, so a repeated tap sends only one locale.
				if (viewModel.dirty) {
					return
				}
				viewModel.dirty = true
				viewModel.uploadSubject.onNext(appLocale)
				viewModel.language.set(appLocale.labelRes)
				val code = appLocale.locale
				viewModel.viewModelScope.launch { UpdateProfileLocaleCoroutine(viewModel, code).run() }
			}
			10 -> {
				val activity = target as Activity
				// Only the negative button acts here; any other button does nothing in this
				// branch.
				if (i == DialogInterface.BUTTON_NEGATIVE) {
					di.dismiss()
					presentIntercomHome(activity)
				}
			}
			else -> {
				// Every kind above 10, and any negative kind, lands here. target must be a
				// Ref.ObjectRef holding a String, which becomes the composer's initial message.
				val ref = target as Ref.ObjectRef<*>
				di.dismiss()
				Intercom.client().displayMessageComposer(ref.element as String)
			}
		}
	}
}
