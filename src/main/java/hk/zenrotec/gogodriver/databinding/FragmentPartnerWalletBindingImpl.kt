/*
 * Binds the partner wallet screen's views to a WalletViewModel and sends taps back to it. Each of
 * these sets a bit in mDirtyFlags and requests a rebind: setting the viewmodel, invalidating, a
 * change in one of seven observed viewmodel fields, or a change in the included history binding.
 * executeBindings then takes those bits and clears them. It rereads only the fields whose bits are
 * set, re-registers listeners on them and writes only the affected views. Six click listeners
 * built in init lead to _internalCallbackOnClick, which pushes events into the viewmodel's
 * streams. The included history layout gets its two flags here and is executed at the end of each
 * pass.
 */
package hk.zenrotec.gogodriver.databinding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import callback.ClickCallbackHandler
import callback.ClickCallback
import app.binding2.ViewBindingAdapter
import util.currency.CurrencyFormatter
import hk.zenrotec.gogodriver.BR
import hk.zenrotec.gogodriver.R
import hk.zenrotec.ui.advertisement.AdvertisementView
import hk.zenrotec.ui.card.Card
import java.math.BigDecimal

import app.settings.AppLocale
import app.binding.adapters.TextViewBindings
import app.wallet.DriverFlagObservable
import app.wallet.WalletViewModel

/**
 * Seventeen views are mapped from the layout. Indices 0, 1, 2 and 4 are kept private here, and the
 * rest go to the base class. The 8 is the number of observable slots (localFieldId 0 to 7) that
 * the base class tracks.
 */
open class FragmentPartnerWalletBindingImpl private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>)
    : FragmentPartnerWalletBinding(bindingComponent, view, 8
, bindings[8] as ImageView?, bindings[15] as ImageView?, bindings[10] as ImageView?, bindings[12] as ImageView?
, bindings[13] as LayoutWalletHistoryBinding?, bindings[6] as TextView?, bindings[7] as TextView?, bindings[3] as TextView?
, bindings[9] as TextView?, bindings[11] as TextView?, bindings[16] as AdvertisementView?, bindings[14] as NestedScrollView?
, bindings[5] as TextView?), ClickCallbackHandler  {
    /**
     * Bit set of pending work. Bits 0x1 to 0x80 mirror localFieldId 0 to 7 (1 shl id), 0x100 means
     * the viewmodel was replaced and 0x200 means invalidateAll. It starts as -1 (every bit set),
     * but init's invalidateAll overwrites it with 0x200 before any binding runs.
     */
    private var mDirtyFlags: Long = -1
    /**
     * These views have no id-backed property: the root (index 0), the LinearLayout that holds the
     * included history layout (index 1, per sIncludes), the Card whose visibility follows
     * hasDriverSupplier (2) and the balance TextView (4).
     */
    @NonNull
    private val mboundView0: ConstraintLayout
    @NonNull
    private val mboundView1: LinearLayout
    @NonNull
    private val mboundView2: Card
    @NonNull
    private val mboundView4: TextView
    // listeners
    private val mCallback27: View.OnClickListener
    private val mCallback29: View.OnClickListener
    private val mCallback30: View.OnClickListener
    private val mCallback28: View.OnClickListener
    private val mCallback26: View.OnClickListener
    private val mCallback31: View.OnClickListener

    /**
     * mapBindings walks the inflated tree into a 17-slot array using sIncludes and sViewsWithIds.
     * The private constructor then casts those slots to typed views.
     */
    constructor(bindingComponent: DataBindingComponent?, @NonNull view: View)
        : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds))

    /**
     * Clears the layout tags that mapBindings used to find these views, marks the root, builds the
     * listeners and queues a full bind.
     */
    init {
        this.ivGoCoinRecord.setTag(null)
        this.ivTopUp.setTag(null)
        this.ivWithdraw.setTag(null)
        // Makes the history binding a child of this one, so its rebinds are driven through this
        // binding.
        setContainedBinding(this.layoutWalletHistory)
        this.mboundView0 = bindings[0] as ConstraintLayout
        this.mboundView0.setTag(null)
        this.mboundView1 = bindings[1] as LinearLayout
        this.mboundView1.setTag(null)
        this.mboundView2 = bindings[2] as Card
        this.mboundView2.setTag(null)
        this.mboundView4 = bindings[4] as TextView
        this.mboundView4.setTag(null)
        this.nonWithdrawableAmountTextView.setTag(null)
        this.tvGoCoinRecord.setTag(null)
        this.tvGracePeriodWarning.setTag(null)
        this.tvTopUp.setTag(null)
        this.tvWithdraw.setTag(null)
        this.withdrawableAmountTextView.setTag(null)
        setRootTag(view)
        // listeners
        mCallback27 = ClickCallback(this, 2, 1)
        mCallback29 = ClickCallback(this, 4, 1)
        mCallback30 = ClickCallback(this, 5, 1)
        mCallback28 = ClickCallback(this, 3, 1)
        mCallback26 = ClickCallback(this, 1, 1)
        mCallback31 = ClickCallback(this, 6, 1)
        // Must come after the listener assignments, because the first bind attaches them.
        invalidateAll()
    }

    /**
     * Assigns 0x200 instead of OR-ing, which drops any other pending bits. Nothing is lost,
     * because 0x200 is part of every mask in executeBindings, so every field is reread. The
     * history binding is invalidated too, so its own views refresh.
     */
    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L
        }
        this.layoutWalletHistory.invalidateAll()
        requestRebind()
    }

    /**
     * Returns true while this binding has dirty bits or the included history binding has pending
     * work of its own.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (layoutWalletHistory.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Only variable id 33 (the viewmodel) is accepted. Any other id returns false and leaves state
     * untouched. A non-null value of another type under id 33 fails the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            33 -> {
                setViewmodel(variable as WalletViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Sets bit 0x100, which every field block in executeBindings tests. All seven fields are then
     * read again from the new viewmodel, or reset to null/false defaults when it is null, and
     * their listener registrations move to it.
     */
    override fun setViewmodel(Viewmodel: WalletViewModel?) {
        this.mViewmodel = Viewmodel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(33)
        super.requestRebind()
    }

    /**
     * Passed on so the included history binding observes with the same owner.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.layoutWalletHistory.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Called when a registered observable changes. The slot number picks the handler, and each
     * handler sets bit 1 shl localFieldId. Returning true makes the base class request a rebind;
     * unknown slots return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewmodelIsGracePeriodWarningVisible(`object` as ObservableBoolean?, fieldId)
            }
            1 -> {
                return onChangeViewmodelWithdrawableAmount(`object` as ObservableField<Float>?, fieldId)
            }
            2 -> {
                return onChangeViewmodelHasHistory(`object` as ObservableBoolean?, fieldId)
            }
            3 -> {
                return onChangeViewmodelGracePeriodWarningWording(`object` as ObservableField<String>?, fieldId)
            }
            4 -> {
                return onChangeViewmodelBalance(`object` as ObservableField<Float>?, fieldId)
            }
            5 -> {
                return onChangeViewmodelNonWithdrawableAmount(`object` as ObservableField<Float>?, fieldId)
            }
            6 -> {
                return onChangeLayoutWalletHistory(`object` as LayoutWalletHistoryBinding?, fieldId)
            }
            7 -> {
                return onChangeViewmodelHistoryLoading(`object` as ObservableBoolean?, fieldId)
            }
        }
        return false
    }
    /**
     * Slot 0 is registered in executeBindings on viewmodel.hasDriverSupplier. Only whole-object
     * notifications (BR._all), which ObservableBoolean and ObservableField send on set, mark the
     * bit. Other fieldIds are ignored.
     */
    private fun onChangeViewmodelIsGracePeriodWarningVisible(Vviewmodel: ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
    /**
     * Slot 1 is registered on viewmodel.pendingField. It sets 0x2, which drives
     * withdrawableAmountTextView.
     */
    private fun onChangeViewmodelWithdrawableAmount(ViewmodelPending: ObservableField<Float>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }
    /**
     * Slot 2 is registered on viewmodel.loadingVisible. It sets 0x4, which drives
     * layoutWalletHistory.setHasHistory.
     */
    private fun onChangeViewmodelHasHistory(Vviewmodel: ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }
    /**
     * Slot 3 is registered on viewmodel.subscriptionMessage. It sets 0x8, which drives
     * tvGracePeriodWarning.
     */
    private fun onChangeViewmodelGracePeriodWarningWording(ViewmodelSubscriptionMessage: ObservableField<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }
    /**
     * Slot 4 is registered on viewmodel.balanceField. It sets 0x10, which drives the balance
     * TextView mboundView4.
     */
    private fun onChangeViewmodelBalance(ViewmodelBalanceField: ObservableField<Float>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }
    /**
     * Slot 5 is registered on viewmodel.usableField. It sets 0x20, which drives
     * nonWithdrawableAmountTextView.
     */
    private fun onChangeViewmodelNonWithdrawableAmount(ViewmodelUsableField: ObservableField<Float>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }
    /**
     * Slot 6 is the history binding, which sets 0x40. The 0x3bf mask leaves 0x40 out, so this bit
     * alone rereads no field. It only triggers a pass that ends by executing the history binding.
     */
    private fun onChangeLayoutWalletHistory(Vlayout: LayoutWalletHistoryBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }
    /**
     * Slot 7 is registered on viewmodel.historyLoading. It sets 0x80, which drives
     * layoutWalletHistory.setIsLoading.
     */
    private fun onChangeViewmodelHistoryLoading(Vviewmodel: ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x80L
                }
                return true
            }
        }
        return false
    }

    /**
     * Copies and clears the dirty bits under the lock. A change that arrives mid-pass then sets
     * fresh bits for the next pass instead of being lost. Each mask combines a field's own bit
     * with 0x100 and 0x200; for example, 0x310 means a balance change, a new viewmodel or a full
     * invalidate. Example: setting balanceField to 12.5f gives dirtyFlags 0x10. Both 0x3bf and
     * 0x310 match, so only the balance is read and only mboundView4 is rewritten.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var androidxDatabindingObservableFieldOfFloatViewmodelWithdrawableAmountGet: Float? = null
        var androidxDatabindingObservableBooleanViewmodelHasHistoryGet: Boolean = false
        var viewmodelIsGracePeriodWarningVisibleGetViewGONEViewVISIBLEInt0: Int = 0
        var androidxDatabindingObservableFieldOfFloatViewmodelBalanceGet: Float? = null
        var androidxDatabindingObservableFieldOfStringViewmodelSubscriptionMessageGet: String? = null
        var androidxDatabindingObservableFieldOfFloatViewmodelUsableFieldGet: Float? = null
        var androidxDatabindingObservableBooleanViewmodelHistoryLoadingGet: Boolean = false
        val viewmodel: WalletViewModel? = mViewmodel

        // 0x3bf is every bit except 0x40. The reads below happen only when a viewmodel field or
        // the viewmodel itself needs refreshing.
        if ((dirtyFlags and 0x3bfL) != 0L) {
            if ((dirtyFlags and 0x301L) != 0L) {
                // read viewmodel.hasDriverSupplier
                val viewmodelHasDriverSupplier: DriverFlagObservable? = viewmodel?.hasDriverSupplier
                // Registering on every read moves the listener to the current viewmodel's object.
                // A null viewmodel passes null, which unregisters slot 0.
                updateRegistration(0, viewmodelHasDriverSupplier)
                // read viewmodel.hasDriverSupplier.get()
                val viewmodelHasDriverSupplierGet: Boolean = viewmodelHasDriverSupplier?.get() ?: false
                if(viewmodelHasDriverSupplierGet) {
                        dirtyFlags = dirtyFlags or 0x800L
                }
                else {
                        dirtyFlags = dirtyFlags or 0x400L
                }
                // read viewmodel.hasDriverSupplier.get() ? View.VISIBLE : View.GONE
                viewmodelIsGracePeriodWarningVisibleGetViewGONEViewVISIBLEInt0 = if(viewmodelHasDriverSupplierGet) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0x302L) != 0L) {
                // read viewmodel.pendingField
                val viewmodelUsableField: ObservableField<Float>? = viewmodel?.pendingField
                updateRegistration(1, viewmodelUsableField)
                // read viewmodel.pendingField.get()
                androidxDatabindingObservableFieldOfFloatViewmodelWithdrawableAmountGet = viewmodelUsableField?.get()
            }
            if ((dirtyFlags and 0x304L) != 0L) {
                // read viewmodel.loadingVisible
                val viewmodelLoadingVisible: ObservableBoolean? = viewmodel?.loadingVisible
                updateRegistration(2, viewmodelLoadingVisible)
                // read viewmodel.loadingVisible.get()
                androidxDatabindingObservableBooleanViewmodelHasHistoryGet = viewmodelLoadingVisible?.get() ?: false
            }
            if ((dirtyFlags and 0x308L) != 0L) {
                // read viewmodel.subscriptionMessage
                val viewmodelSubscriptionMessage: ObservableField<String>? = viewmodel?.subscriptionMessage
                updateRegistration(3, viewmodelSubscriptionMessage)
                // read viewmodel.subscriptionMessage.get()
                androidxDatabindingObservableFieldOfStringViewmodelSubscriptionMessageGet = viewmodelSubscriptionMessage?.get()
            }
            if ((dirtyFlags and 0x310L) != 0L) {
                // read viewmodel.balanceField
                val viewmodelBalanceField: ObservableField<Float>? = viewmodel?.balanceField
                updateRegistration(4, viewmodelBalanceField)
                // read viewmodel.balanceField.get()
                androidxDatabindingObservableFieldOfFloatViewmodelBalanceGet = viewmodelBalanceField?.get()
            }
            if ((dirtyFlags and 0x320L) != 0L) {
                // read viewmodel.usableField
                val viewmodelNonWithdrawableAmount: ObservableField<Float>? = viewmodel?.usableField
                updateRegistration(5, viewmodelNonWithdrawableAmount)
                // read viewmodel.usableField.get()
                androidxDatabindingObservableFieldOfFloatViewmodelUsableFieldGet = viewmodelNonWithdrawableAmount?.get()
            }
            if ((dirtyFlags and 0x380L) != 0L) {
                // read viewmodel.historyLoading
                val viewmodelHistoryLoading: ObservableBoolean? = viewmodel?.historyLoading
                updateRegistration(7, viewmodelHistoryLoading)
                // read viewmodel.historyLoading.get()
                androidxDatabindingObservableBooleanViewmodelHistoryLoadingGet = viewmodelHistoryLoading?.get() ?: false
            }
        }
        // Listeners are attached only on the 0x200 pass (init or invalidateAll). Replacing the
        // viewmodel does not reattach them, since each click handler reads mViewmodel when it
        // fires.
        if ((dirtyFlags and 0x200L) != 0L) {
            ViewBindingAdapter.setOnClick(this.ivGoCoinRecord, mCallback27)
            ViewBindingAdapter.setOnClick(this.ivTopUp, mCallback29)
            ViewBindingAdapter.setOnClick(this.ivWithdraw, mCallback31)
            ViewBindingAdapter.setOnClick(this.tvGoCoinRecord, mCallback26)
            ViewBindingAdapter.setOnClick(this.tvTopUp, mCallback28)
            ViewBindingAdapter.setOnClick(this.tvWithdraw, mCallback30)
        }
        // The value of viewmodel.loadingVisible (false when missing) becomes the history layout's
        // hasHistory.
        if ((dirtyFlags and 0x304L) != 0L) {
            this.layoutWalletHistory.setHasHistory(androidxDatabindingObservableBooleanViewmodelHasHistoryGet)
        }
        if ((dirtyFlags and 0x380L) != 0L) {
            this.layoutWalletHistory.setIsLoading(androidxDatabindingObservableBooleanViewmodelHistoryLoadingGet)
        }
        // The Card is VISIBLE when hasDriverSupplier is true. It is GONE when that is false or
        // when the viewmodel or field is null, because the read defaults to false.
        if ((dirtyFlags and 0x301L) != 0L) {
            this.mboundView2.setVisibility(viewmodelIsGracePeriodWarningVisibleGetViewGONEViewVISIBLEInt0)
        }
        if ((dirtyFlags and 0x310L) != 0L) {
            val balanceTextView: TextView = this.mboundView4
            if (androidxDatabindingObservableFieldOfFloatViewmodelBalanceGet != null) {
                val context: Context = balanceTextView.context
                val locale: AppLocale = AppLocale.fromContext(context)
                balanceTextView.setText(CurrencyFormatter.formatCurrencyNumber(locale, BigDecimal(androidxDatabindingObservableFieldOfFloatViewmodelBalanceGet.toDouble()), 1, 1))
            } else {
                balanceTextView.setText("")
            }
        }
        // Uses the same conversion as the balance, prefixed with a label: a string resource looked
        // up by its numeric id, then ": ". A null amount clears the whole text, label included.
        if ((dirtyFlags and 0x320L) != 0L) {
            val nonWithdrawableAmountTextView: TextView = this.nonWithdrawableAmountTextView
            if (androidxDatabindingObservableFieldOfFloatViewmodelUsableFieldGet != null) {
                val context: Context = nonWithdrawableAmountTextView.context
                val locale: AppLocale = AppLocale.fromContext(context)
                val formattedAmount = CurrencyFormatter.formatCurrencyNumber(locale, BigDecimal(androidxDatabindingObservableFieldOfFloatViewmodelUsableFieldGet.toDouble()), 1, 1)
                // label followed by the formatted amount
                nonWithdrawableAmountTextView.setText(context.getString(2131953665) + ": " + formattedAmount)
            } else {
                nonWithdrawableAmountTextView.setText("")
            }
        }
        // A null message (no viewmodel, or the field is unset) is passed straight through to
        // setTextIfChanged.
        if ((dirtyFlags and 0x308L) != 0L) {
            TextViewBindings.setTextIfChanged(this.tvGracePeriodWarning, androidxDatabindingObservableFieldOfStringViewmodelSubscriptionMessageGet)
        }
        // The withdrawable text is built from viewmodel.pendingField with its own resource label.
        // A null value clears it.
        if ((dirtyFlags and 0x302L) != 0L) {
            val withdrawableAmountTextView: TextView = this.withdrawableAmountTextView
            if (androidxDatabindingObservableFieldOfFloatViewmodelWithdrawableAmountGet != null) {
                val context: Context = withdrawableAmountTextView.context
                val locale: AppLocale = AppLocale.fromContext(context)
                val formattedAmount = CurrencyFormatter.formatCurrencyNumber(locale, BigDecimal(androidxDatabindingObservableFieldOfFloatViewmodelWithdrawableAmountGet.toDouble()), 1, 1)
                // label followed by the formatted amount
                withdrawableAmountTextView.setText(context.getString(2131953572) + ": " + formattedAmount)
            } else {
                withdrawableAmountTextView.setText("")
            }
        }
        // Runs last so the history binding applies the hasHistory and isLoading values set above
        // in this same pass.
        ViewDataBinding.executeBindingsOn(this.layoutWalletHistory)
    }
    // callback impls
    final override fun _internalCallbackOnClick(sourceId: Int , callbackArg0: View?) {
        // sourceId matches the id given to each ClickCallback in init. Ids 1 and 2 (GoCoinRecord
        // text and icon) push Unit to topUpEvents. Ids 3 and 4 (TopUp) push Unit to driverEvents.
        // Ids 5 and 6 (Withdraw) push viewmodel.loadingFlag, read at click time, to refreshEvents.
        when(sourceId) {
            1 -> {
                // Copying mViewmodel to a local makes the null check and the call use the same
                // reference. With no viewmodel the click does nothing.
                val viewmodel: WalletViewModel? = mViewmodel
                if (viewmodel != null) {
                    viewmodel.topUpEvents.onNext(Unit)
                }
            }
            2 -> {
                val viewmodel: WalletViewModel? = mViewmodel
                if (viewmodel != null) {
                    viewmodel.topUpEvents.onNext(Unit)
                }
            }
            3 -> {
                val viewmodel: WalletViewModel? = mViewmodel
                if (viewmodel != null) {
                    viewmodel.driverEvents.onNext(Unit)
                }
            }
            4 -> {
                val viewmodel: WalletViewModel? = mViewmodel
                if (viewmodel != null) {
                    viewmodel.driverEvents.onNext(Unit)
                }
            }
            5 -> {
                val viewmodel: WalletViewModel? = mViewmodel
                if (viewmodel != null) {
                    viewmodel.refreshEvents.onNext(viewmodel.loadingFlag)
                }
            }
            6 -> {
                val viewmodel: WalletViewModel? = mViewmodel
                if (viewmodel != null) {
                    viewmodel.refreshEvents.onNext(viewmodel.loadingFlag)
                }
            }
        }
    }
    /**
     * sIncludes places layout_wallet_history inside view 1 at array index 13. sViewsWithIds gives
     * three id-only views slots 14 to 16 of the 17 that mapBindings fills.
     */
    companion object {
        @JvmStatic
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(17)
        @JvmStatic
        private val sViewsWithIds: SparseIntArray
        init {
            sIncludes.setIncludes(1, arrayOf("layout_wallet_history"), intArrayOf(13), intArrayOf(R.layout.layout_wallet_history))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.top_up_amount_header, 14)
            sViewsWithIds.put(R.id.iv_loading, 15)
            sViewsWithIds.put(R.id.withdraw_amount_header, 16)
        }
    }
}
