@file:JvmName("DataBindingUtilsKt")
@file:JvmMultifileClass

package hk.zenrotec.gogodriver.databinding

import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.graphics.Color
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.delivery.SortOption
import com.bumptech.glide.Glide
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.MemberType
import hk.zenrotec.gogodriver.data.order.OrderStatus

/*
 * The app's binding adapters: the layouts' expressions set their values on the views through
 * these functions (called from the generated bindings as DataBindingUtilsKt, a class that the files
 * DataBindingUtils*.kt make up together). Margins and sizes
 * given as floats are pixels, the way dimension resources reach a binding; a resource id of 0
 * means "none".
 */

fun enabled(view: View, enabled: Boolean) {
    view.isEnabled = enabled
}

fun setAlpha(view: View, alpha: Float) {
    view.alpha = alpha
}

fun setVectorDrawable(view: ImageView, drawableRes: Int) {
    view.setImageDrawable(if (drawableRes == 0) null else AppCompatResources.getDrawable(view.context, drawableRes))
}

fun setImageBitmap(view: ImageView, bitmap: Bitmap?) {
    view.setImageBitmap(bitmap)
}

fun setLeftDrawable(view: TextView, drawableRes: Int) {
    setLeftDrawable(view, if (drawableRes == 0) null else AppCompatResources.getDrawable(view.context, drawableRes))
}

fun setLeftDrawable(view: TextView, drawable: Drawable?) {
    val drawables = view.compoundDrawablesRelative
    view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, drawables[1], drawables[2], drawables[3])
}

fun setRightDrawable(view: TextView, drawableRes: Int) {
    val drawables = view.compoundDrawablesRelative
    val end = if (drawableRes == 0) null else AppCompatResources.getDrawable(view.context, drawableRes)
    view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], end, drawables[3])
}

fun setTextById(view: TextView, textRes: Int) {
    if (textRes == 0) view.text = null else view.setText(textRes)
}

fun setTextColorByRes(view: TextView, colorRes: Int) {
    if (colorRes != 0) view.setTextColor(ContextCompat.getColor(view.context, colorRes))
}

fun setTextSizeSp(view: TextView, sizeSp: Int) {
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp.toFloat())
}

fun setTextStyle(view: TextView, style: Int) {
    view.setTypeface(Typeface.create(view.typeface, style), style)
}

fun setTopMargin(view: View, margin: Int) {
    updateMargins(view) { it.topMargin = margin }
}

fun setLayoutMarginBottom(view: View, margin: Float) {
    updateMargins(view) { it.bottomMargin = margin.toInt() }
}

fun setLeftMargin(view: View, margin: Float) {
    updateMargins(view) { it.marginStart = margin.toInt() }
}

fun setRightMargin(view: View, margin: Float) {
    updateMargins(view) { it.marginEnd = margin.toInt() }
}

private inline fun updateMargins(view: View, change: (ViewGroup.MarginLayoutParams) -> Unit) {
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    change(params)
    view.layoutParams = params
}

/** Shows the error of a text field by its string resource; null clears it. */
fun setErrorTextId(view: EditText, errorRes: Int?) {
    view.error = if (errorRes == null || errorRes == 0) null else view.context.getString(errorRes)
}

fun setErrorTextId(view: TextInputLayout, errorRes: Int?) {
    view.error = if (errorRes == null || errorRes == 0) null else view.context.getString(errorRes)
}

fun setTextInputLayouterror(view: TextInputLayout, error: String?) {
    view.error = error
}

fun setTextInputLayouterror(view: TextInputLayout, errorRes: Int?) {
    view.error = if (errorRes == null || errorRes == 0) null else view.context.getString(errorRes)
}

fun setErrorApiText(view: TextInputLayout, error: String?) {
    view.error = error
}

/** An account field's value, followed by a "pending" label while a change to it awaits review. */
fun setAccountInfoItemTextWithPendingLabel(view: TextView, text: String?, pending: Boolean) {
    view.text = if (pending) view.context.getString(R.string.account_info_pending_label, text.orEmpty()) else text
}

/** Loads an image (a URL or a file path) into the view; a white background when the image needs one. */
fun setBitmapDrawable(view: ImageView, image: String?, needWhiteBackground: Boolean?) {
    if (needWhiteBackground == true) view.setBackgroundColor(Color.WHITE) else view.background = null
    if (image.isNullOrEmpty()) {
        view.setImageDrawable(null)
    } else {
        Glide.with(view).load(image).into(view)
    }
}

fun setBitmapDrawable(view: ImageView, bitmap: Bitmap?) {
    view.setImageBitmap(bitmap)
}

/** Loads a proof-of-delivery image (photo or signature) by its URL. */
fun setEpod(view: ImageView, url: String?) {
    if (url.isNullOrEmpty()) {
        view.setImageDrawable(null)
    } else {
        Glide.with(view).load(url).into(view)
    }
}

/** Shows a content page's HTML. */
fun setContentPageContent(view: WebView, content: String?) {
    view.loadDataWithBaseURL(null, content.orEmpty(), "text/html", "utf-8", null)
}

/** Ends the text view at the start of the view with the given id (0 leaves the constraint unset). */
fun setLayoutConstraintRightToLeftOf(view: TextView, viewId: Int) {
    val params = view.layoutParams as? ConstraintLayout.LayoutParams ?: return
    params.rightToLeft = if (viewId == 0) ConstraintLayout.LayoutParams.UNSET else viewId
    view.layoutParams = params
}

fun setSignatureRequiredText(view: TextView, required: Boolean) {
    view.setText(if (required) R.string.signature_required else R.string.signature_not_required)
}

fun setOrderStatusText(view: TextView, status: OrderStatus?) {
    view.text = when (status) {
        OrderStatus.PENDING -> view.context.getString(R.string.order_status_pending)
        OrderStatus.PICKED -> view.context.getString(R.string.order_status_picked)
        OrderStatus.ACTIVE -> view.context.getString(R.string.order_status_active)
        OrderStatus.COMPLETED -> view.context.getString(R.string.order_status_completed)
        OrderStatus.CANCELLED -> view.context.getString(R.string.order_status_cancelled)
        null -> null
    }
}

/** The radius of the immediate-order start filter, in kilometres. */
fun setRadiusFilterText(view: TextView, radiusKm: Double) {
    view.text = view.context.getString(R.string.radius_filter_km, radiusKm)
}

/** Hands the index of the checked button of the group to the listener. */
fun setOnCheckedChangeRadioGroup(view: RadioGroup, listener: ((Int) -> Unit)?) {
    if (listener == null) {
        view.setOnCheckedChangeListener(null)
        return
    }
    view.setOnCheckedChangeListener { group, checkedId ->
        val index = group.indexOfChild(group.findViewById(checkedId))
        if (index >= 0) listener(index)
    }
}

/** The driver's membership type; with subscriptions on, the tiers are named as subscription plans. */
fun setMemberTypeText(view: TextView, memberType: MemberType?, subscriptionEnabled: Boolean) {
    val text = when (memberType) {
        null -> null
        MemberType.MEMBER_TYPE_NORMAL -> R.string.member_type_normal
        MemberType.MEMBER_TYPE_BETA1, MemberType.MEMBER_TYPE_BETA2 -> R.string.member_type_beta
        MemberType.MEMBER_TYPE_TIER1 -> if (subscriptionEnabled) R.string.member_type_subscription_tier1 else R.string.member_type_tier1
        MemberType.MEMBER_TYPE_TIER2 -> if (subscriptionEnabled) R.string.member_type_subscription_tier2 else R.string.member_type_tier2
        MemberType.MEMBER_TYPE_TIER3 -> if (subscriptionEnabled) R.string.member_type_subscription_tier3 else R.string.member_type_tier3
    }
    if (text == null) view.text = null else view.setText(text)
}

/** The app's version name, or the given version when one is bound. */
fun setVersion(view: TextView, version: String?) {
    val name = version ?: try {
        view.context.packageManager.getPackageInfo(view.context.packageName, 0).versionName
    } catch (e: Exception) {
        null
    }
    view.text = view.context.getString(R.string.version_name_label, name.orEmpty())
}

/** Replaces the bottom navigation's items with those of the menu resource (0 leaves them). */
fun setBottomNavigationViewMenuResource(view: BottomNavigationView, menuRes: Int) {
    if (menuRes == 0) return
    view.menu.clear()
    view.inflateMenu(menuRes)
}

@Suppress("DEPRECATION")
fun setOnNavigationItemSelectedListener(view: BottomNavigationView, listener: BottomNavigationView.OnNavigationItemSelectedListener?) {
    view.setOnNavigationItemSelectedListener(listener)
}

/** Selects the item with the given id when the menu has it and it is not selected yet. */
fun setSelectedItem(view: BottomNavigationView, itemId: Int) {
    if (view.selectedItemId != itemId && view.menu.findItem(itemId) != null) {
        view.selectedItemId = itemId
    }
}

/** A delivery in the completed list: status 2 is a returned order, any other a completed one. */
fun setCompletedDeliveryStatusText(view: TextView, status: Int) {
    view.setText(if (status == 2) R.string.completed_delivery_status_returned else R.string.completed_delivery_status_completed)
}

fun completedDeliveryStatusColor(view: TextView, status: Int) {
    val color = if (status == 2) R.color.completed_delivery_status_returned else R.color.completed_delivery_status_completed
    view.setTextColor(ContextCompat.getColor(view.context, color))
}

/**
 * Hands the position of each newly selected tab to the listener. The listener set before (kept in
 * the view's tag) is removed first, so a rebind leaves one listener.
 */
fun setOnTabSelectedListener(view: TabLayout, onTabSelected: ((Any?) -> Any?)?) {
    (view.getTag(R.id.tab_selected_listener) as? TabLayout.OnTabSelectedListener)?.let { view.removeOnTabSelectedListener(it) }
    val listener = onTabSelected?.let { callback ->
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                callback(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        }
    }
    view.setTag(R.id.tab_selected_listener, listener)
    if (listener != null) view.addOnTabSelectedListener(listener)
}

/** Marks a sort option's row selected when its option is the current sort. */
fun setSelectedSort(view: View, current: SortOption?, option: SortOption) {
    view.isSelected = current == option
}
