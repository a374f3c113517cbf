/*
 * Binds a TopUpViewModel to one top-up row and turns row taps into coroutines. setItemmodel and
 * the two observable-change handlers only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits, reads the model's top-up field, the boolean from
 * getLoading() and the top-up method's icon, and writes only the views whose inputs changed. Taps
 * on the root layout and on textView14 go through _internalCallbackOnClick, which launches
 * TopUpSelectedCollector or TopUpEmitCollector in the model's viewModelScope. The dirty bits are
 * changed under synchronized(this).
 */
package hk.zenrotec.gogodriver.databinding;

import app.topup.TopUpEmitCollector;
import app.topup.TopUpSelectedCollector;
import app.topup.TopUpViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;




import hk.zenrotec.gogodriver.R;
import hk.zenrotec.gogodriver.data.topup.TopUp;
import hk.zenrotec.gogodriver.data.topup.TopUpMethod;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


public class ItemTopUpBindingImpl extends ItemTopUpBinding implements ClickCallbackHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the two views that carry no binding expression their slots, 6 and 7, in the array
     * mapBindings fills; slots 0 to 5 hold the bound views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.imageView6, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    // variables
    private final android.view.View.OnClickListener mCallback142;
    private final android.view.View.OnClickListener mCallback143;

    // OnClick listener handlers
    @Override
    @SuppressWarnings("unchecked")
    public final void _internalCallbackOnClick(int id, android.view.View view) {
        // The id comes from the ClickCallback that fired: 1 for the root layout and 2 for
        // textView14, as set up in the constructor.
        switch(id) {
            case 1: {
                // localize variables for thread safety
                // itemmodel != null
                boolean itemmodelJavaLangObjectNull = false;
                // itemmodel
                TopUpViewModel itemmodel = mItemmodel;


                // A tap that arrives before any model is set does nothing.
                itemmodelJavaLangObjectNull = (itemmodel) != (null);
                if (itemmodelJavaLangObjectNull) {


                    final TopUpViewModel itemmodelGetScope = itemmodel;
                    // The collector runs as a coroutine in the model's viewModelScope, so it ends
                    // if that scope is cancelled, and the click handler returns at once without
                    // waiting.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(itemmodelGetScope), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new TopUpSelectedCollector(itemmodelGetScope).invoke(continuation));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // itemmodel != null
                boolean itemmodelJavaLangObjectNull = false;
                // itemmodel
                TopUpViewModel itemmodel = mItemmodel;


                itemmodelJavaLangObjectNull = (itemmodel) != (null);
                if (itemmodelJavaLangObjectNull) {


                    final TopUpViewModel itemmodelGetScope = itemmodel;
                    // Same pattern as case 1, but runs TopUpEmitCollector for the textView14 tap.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(itemmodelGetScope), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new TopUpEmitCollector(itemmodelGetScope).invoke(continuation));
                }
                break;
            }
        }
    }

    public ItemTopUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an 8-entry array, using sViewsWithIds for
        // slots 6 and 7; the private constructor then casts each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemTopUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observable slots: slot 0 for the top-up field and slot 1 for the
        // getLoading() boolean, matching onFieldChange.
        super(bindingComponent, root, 2
            , (ImageView) bindings[7]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[5]
            );
        // Clears each captured view's tag, and setRootTag links the root view back to this
        // binding.
        this.ivIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.textView14.setTag(null);
        setRootTag(root);
        // listeners
        mCallback142 = new ClickCallback(this, 1, 1);
        mCallback143 = new ClickCallback(this, 2, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value. 0x8 alone
                // selects every branch in executeBindings, because each mask tested there (0xf,
                // 0xd, 0xe, 0xc, 0x8) includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 16 is the variable id for itemmodel here, the same one setItemmodel passes to
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (16 == variableId) {
            setItemmodel((TopUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemmodel(TopUpViewModel Itemmodel) {
        // The model itself is not registered as an observable, so after this call only its top-up
        // field and getLoading() boolean trigger rebinds; bit 0x4 makes the next pass re-read
        // those and the icon.
        this.mItemmodel = Itemmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; an unknown slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemmodelTopup((ObservableField<TopUp>) object, fieldId);
            case 1 :
                return onChangeItemmodelShowBankAccountInfo((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemmodelTopup(ObservableField<TopUp> Itemmodel, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports. Only that sets bit
        // 0x1, which refreshes the title, the mboundView3 visibility and the description through
        // mask 0xd.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemmodelShowBankAccountInfo(ObservableBoolean Itemmodel, int fieldId) {
        // Bit 0x2 falls only inside mask 0xe, so a change to this boolean refreshes textView14's
        // visibility and nothing else.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the bits are taken and zeroed under the lock, a change that lands while
            // views are being written sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // itemmodel.topup.get().isNew() ? View.VISIBLE : View.GONE
        int itemmodelTopupIsNewViewVisibilityVISIBLEViewVisibilityGONE = 0;
        // itemmodel != null
        boolean itemmodelJavaLangObjectNull = false;
        int drawableIcon = 0;
        // itemmodel.showBankAccountInfo
        androidx.databinding.ObservableBoolean itemmodelShowBankAccountInfo = null;
        // itemmodel
        TopUpViewModel itemmodel = mItemmodel;
        int itemmodelShowBankAccountInfoViewVisibilityVISIBLEViewVisibilityGONE = 0;
        // itemmodel.showBankAccountInfo.get()
        boolean itemmodelShowBankAccountInfoGet = false;
        // itemmodel.topup
        ObservableField<TopUp> itemmodelTopup = null;
        // itemmodel.topup.get()
        TopUp itemmodelTopupGet = null;
        // itemmodel.topUp
        TopUp itemmodelTopUp = null;
        // itemmodel.topUp.topUpMethod
        TopUpMethod itemmodelTopupTopUpMethod = null;
        // itemmodel.topup.get().isNew()
        boolean itemmodelTopupIsNew1 = false;

        // 0xf covers every input bit, and the sub-masks below pick the reads needed. After
        // invalidateAll, dirtyFlags is 0x8 and all three blocks run; a lone top-up change (0x1)
        // runs only the 0xd block.
        if ((dirtyFlags & 0xfL) != 0) {

            itemmodelJavaLangObjectNull = (itemmodel) != (null);

            if ((dirtyFlags & 0xdL) != 0) {

                if (itemmodelJavaLangObjectNull) {
                    // read itemmodel.topup
                    itemmodelTopup = itemmodel.getTopUpObservable();
                }
                // Called even with null, so a previous model's top-up field is unregistered when
                // the model is cleared or replaced.
                updateRegistration(0, itemmodelTopup);

                if (itemmodelTopup != null) {
                    // read itemmodel.topup.get()
                    itemmodelTopupGet = itemmodelTopup.get();
                }
                // A null model, field or TopUp leaves isNew false, so mboundView3 becomes GONE.
                if (itemmodelTopupGet != null) {
                    // read itemmodel.topup.get().isNew()
                    itemmodelTopupIsNew1 = itemmodelTopupGet.isNew();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(itemmodelTopupIsNew1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read itemmodel.topup.get().isNew() ? View.VISIBLE : View.GONE
                    itemmodelTopupIsNewViewVisibilityVISIBLEViewVisibilityGONE = ((itemmodelTopupIsNew1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0xeL) != 0) {

                if (itemmodelJavaLangObjectNull) {
                    // read itemmodel.showBankAccountInfo
                    itemmodelShowBankAccountInfo = itemmodel.getLoading();
                }
                updateRegistration(1, itemmodelShowBankAccountInfo);

                if (itemmodelShowBankAccountInfo != null) {
                    // read itemmodel.showBankAccountInfo.get()
                    itemmodelShowBankAccountInfoGet = itemmodelShowBankAccountInfo.get();
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(itemmodelShowBankAccountInfoGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read itemmodel.showBankAccountInfo.get() ? View.VISIBLE : View.GONE
                    itemmodelShowBankAccountInfoViewVisibilityVISIBLEViewVisibilityGONE = ((itemmodelShowBankAccountInfoGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0xcL) != 0) {

                // The icon path is not observed. It is re-read only when the model is set or on a
                // full invalidate (mask 0xc), and it stays 0 when the model, its top-up or the
                // method is null.
                if (itemmodelJavaLangObjectNull) {
                    // read itemmodel.topUp
                    itemmodelTopUp = itemmodel.getTopUp();
                }
                if (itemmodelTopUp != null) {
                    // read itemmodel.topUp.topUpMethod
                    itemmodelTopupTopUpMethod = itemmodelTopUp.getTopUpMethod();
                }
                if (itemmodelTopupTopUpMethod != null) {
                    // read itemmodel.topUp.topUpMethod.icon
                    drawableIcon = itemmodelTopupTopUpMethod.getIcon();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            DataBindingUtilsKt.setVectorDrawable(this.ivIcon, drawableIcon);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are attached only on a full invalidate, so a model change does not
            // reattach them.
            ViewBindingAdapter.setOnClick(this.mboundView0, mCallback142);
            ViewBindingAdapter.setOnClick(this.textView14, mCallback143);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The whole TopUp object, possibly null, goes to the adapters that produce the title
            // and description text.
            DataBindingUtilsKt.setTopUpTitle(this.mboundView2, itemmodelTopupGet);
            this.mboundView3.setVisibility(itemmodelTopupIsNewViewVisibilityVISIBLEViewVisibilityGONE);
            DataBindingUtilsKt.setTopUpDescription(this.mboundView4, itemmodelTopupGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.textView14.setVisibility(itemmodelShowBankAccountInfoViewVisibilityVISIBLEViewVisibilityGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemmodel.topup
        flag 1 (0x2L): itemmodel.showBankAccountInfo
        flag 2 (0x4L): itemmodel
        flag 3 (0x8L): null
        flag 4 (0x10L): itemmodel.showBankAccountInfo.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): itemmodel.showBankAccountInfo.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): itemmodel.topup.get().isNew() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): itemmodel.topup.get().isNew() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
