/*
 * Binds a WalletSettingsViewModel to a tax invoice screen made of a scroll view and seven text
 * views. Six observable string fields supply the date, invoice number, driver name, driver id, a
 * formatted description and a formatted amount that is shown twice. Change callbacks and
 * setViewModel only set bits in mDirtyFlags. executeBindings takes and clears those bits, re-reads
 * and re-registers only the affected fields, then writes each text view under the same mask it was
 * computed with.
 */
package hk.zenrotec.gogodriver.databinding;

import app.wallet.WalletSettingsViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentTaxInvoiceBindingImpl extends FragmentTaxInvoiceBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    private long mDirtyFlags;
    
    static {
        // Gives one id-only view slot 8, which the constructor passes to the base class as
        // tvDescription.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(2131363397, 8);
    }
    
    public FragmentTaxInvoiceBindingImpl(final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // 9 is the bindings array size, covering slots 0 to 8.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, FragmentTaxInvoiceBindingImpl.sIncludes, FragmentTaxInvoiceBindingImpl.sViewsWithIds));
    }
    
    private FragmentTaxInvoiceBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // 6 matches observable slots 0 to 5 registered in executeBindings.
        super(dataBindingComponent, view, 6, (TextView)bindings[8]);
        // Overwritten by invalidateAll at the end of the constructor, which leaves only bit 7.
        this.mDirtyFlags = -1L;
        (this.mboundView0 = (ScrollView)bindings[0]).setTag((Object)null);
        (this.mboundView1 = (TextView)bindings[1]).setTag((Object)null);
        (this.mboundView2 = (TextView)bindings[2]).setTag((Object)null);
        (this.mboundView3 = (TextView)bindings[3]).setTag((Object)null);
        (this.mboundView4 = (TextView)bindings[4]).setTag((Object)null);
        (this.mboundView5 = (TextView)bindings[5]).setTag((Object)null);
        (this.mboundView6 = (TextView)bindings[6]).setTag((Object)null);
        (this.mboundView7 = (TextView)bindings[7]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    /**
     * Each handler marks one bit only when fieldId is 0: driver name 0x1, date 0x2, amount 0x4,
     * description 0x8, driver id 0x10, invoice number 0x20. Any other field id leaves the flags
     * unchanged and returns false.
     */
    private boolean onChangeViewModelAmountText(final ObservableField observableField, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeViewModelDate(final ObservableField observableField, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeViewModelDescription(final ObservableField observableField, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeViewModelDriverId(final ObservableField observableField, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeViewModelDriverName(final ObservableField observableField, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeViewModelInvoiceNoText(final ObservableField observableField, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Copying and zeroing the flags under the lock lets changes made during this pass schedule
     * another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final WalletSettingsViewModel mViewModel = this.mViewModel;
        String invoiceNoValue = null;
        String driverNameValue = null;
        String dateValue = null;
        String amountTextFirst = null;
        String amountTextSecond = null;
        String descriptionText = null;
        String driverIdValue = null;
        // Bits 0-5 track the observable fields, bit 6 the view model and bit 7 a full rebind
        if ((0xFFL & mDirtyFlags) != 0x0L) {
            // Each mask is one field bit plus 0xC0 for the view-model and full-rebind bits. For
            // example, the driver id block uses 0xD0 = 0x10 | 0xC0, so a change to the driver id
            // alone re-reads only that field and rewrites only mboundView4.
            if ((mDirtyFlags & 0xC1L) != 0x0L) {
                ObservableField driverName;
                if (mViewModel != null) {
                    driverName = mViewModel.driverName;
                }
                else {
                    driverName = null;
                }
                // Moves slot 0's listener to the current field; with no view model, the null field
                // only unregisters.
                this.updateRegistration(0, driverName);
                if (driverName != null) {
                    driverNameValue = (String)driverName.get();
                }
            }
            if ((mDirtyFlags & 0xC2L) != 0x0L) {
                ObservableField date;
                if (mViewModel != null) {
                    date = mViewModel.date;
                }
                else {
                    date = null;
                }
                this.updateRegistration(1, date);
                if (date != null) {
                    dateValue = (String)date.get();
                }
            }
            if ((mDirtyFlags & 0xC4L) != 0x0L) {
                ObservableField amountText;
                if (mViewModel != null) {
                    amountText = mViewModel.amountText;
                }
                else {
                    amountText = null;
                }
                this.updateRegistration(2, amountText);
                String amountValue = null;
                if (amountText != null) {
                    amountValue = (String)amountText.get();
                }
                // Both amount views use the same resource and argument, so they always show the
                // same text.
                amountTextFirst = this.mboundView6.getResources().getString(2131952180, new Object[] { amountValue });
                amountTextSecond = this.mboundView7.getResources().getString(2131952180, new Object[] { amountValue });
            }
            if ((mDirtyFlags & 0xC8L) != 0x0L) {
                ObservableField description;
                if (mViewModel != null) {
                    description = mViewModel.description;
                }
                else {
                    description = null;
                }
                this.updateRegistration(3, description);
                // A null description is still passed to the format, so mboundView5 is written on
                // every pass that covers bit 3.
                final String descriptionValue = description != null ? (String)description.get() : null;
                descriptionText = this.mboundView5.getResources().getString(2131953774, new Object[] { descriptionValue });
            }
            if ((mDirtyFlags & 0xD0L) != 0x0L) {
                ObservableField driverId;
                if (mViewModel != null) {
                    driverId = mViewModel.driverId;
                }
                else {
                    driverId = null;
                }
                this.updateRegistration(4, driverId);
                if (driverId != null) {
                    driverIdValue = (String)driverId.get();
                }
            }
            if ((mDirtyFlags & 0xE0L) != 0x0L) {
                ObservableField invoiceNoText;
                if (mViewModel != null) {
                    invoiceNoText = mViewModel.invoiceNoText;
                }
                else {
                    invoiceNoText = null;
                }
                this.updateRegistration(5, invoiceNoText);
                if (invoiceNoText != null) {
                    invoiceNoValue = (String)invoiceNoText.get();
                }
            }
        }
        // Writes are guarded by the same masks as the reads, so a field that was not re-read this
        // pass is not overwritten with its null default.
        if ((mDirtyFlags & 0xC2L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView1, dateValue);
        }
        if ((mDirtyFlags & 0xE0L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView2, invoiceNoValue);
        }
        if ((mDirtyFlags & 0xC1L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView3, driverNameValue);
        }
        if ((mDirtyFlags & 0xD0L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView4, driverIdValue);
        }
        if ((mDirtyFlags & 0xC8L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView5, descriptionText);
        }
        if ((mDirtyFlags & 0xC4L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView6, amountTextFirst);
            TextViewBindingAdapter.setText(this.mboundView7, amountTextSecond);
        }
    }
    
    /**
     * Any set bit, including bit 7, counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    /**
     * Bit 7 alone; every field mask includes 0x80, so all six fields are re-read and
     * re-registered.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }
        this.requestRebind();
    }
    
    /**
     * localFieldId is the slot from updateRegistration: 0 driver name, 1 date, 2 amount, 3
     * description, 4 driver id, 5 invoice number. A true result makes the base class request a
     * rebind.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 5: {
                return this.onChangeViewModelInvoiceNoText((ObservableField)object, fieldId);
            }
            case 4: {
                return this.onChangeViewModelDriverId((ObservableField)object, fieldId);
            }
            case 3: {
                return this.onChangeViewModelDescription((ObservableField)object, fieldId);
            }
            case 2: {
                return this.onChangeViewModelAmountText((ObservableField)object, fieldId);
            }
            case 1: {
                return this.onChangeViewModelDate((ObservableField)object, fieldId);
            }
            case 0: {
                return this.onChangeViewModelDriverName((ObservableField)object, fieldId);
            }
        }
    }
    
    /**
     * Only id 32, the one setViewModel announces, is accepted; other ids return false.
     */
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (32 == variableId) {
            this.setViewModel((WalletSettingsViewModel)variable);
            return true;
        }
        return false;
    }
    
    /**
     * Bit 6 (0x40) is in every field mask, so the next pass re-reads and re-registers all six
     * fields of the new view model.
     */
    @Override
    public void setViewModel(final WalletSettingsViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(32);
        super.requestRebind();
    }
}
