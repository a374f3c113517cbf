/*
 * Binds a MoveDoorToDoorViewModel to a screen with a unit counter (count text plus add and remove
 * icons), three selectable options each with an icon, a fee info text, and two buttons that cancel
 * or submit. Observable view-model values are subscribed through updateRegistration, and each
 * change sets a bit in mDirtyFlags via onFieldChange. executeBindings later reads only the values
 * those bits require and pushes them into the views. Clicks come back through ClickCallback into
 * _internalCallbackOnClick, which changes the view model, and its observables then mark the
 * binding dirty again. Bits: 0x1 unit, 0x2 selected index, 0x4 max value, 0x8 amount text, 0x10
 * view model replaced, 0x20 full refresh; mDirtyFlags is read and written only under
 * synchronized(this).
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.amendment.MoveDoorToDoorViewModel;
import amendment.SubmitMoverFeeJob;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;

import androidx.databinding.adapters.TextViewBindingAdapter;
import fee.StandardMoverFeeInfo;

import hk.zenrotec.gogodriver.BR;
import hk.zenrotec.gogodriver.data.net.models.PriceAmendmentKt;
import hk.zenrotec.ui.button.Button;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public class FragmentOrderPriceAmendmentStandardMoverFeeBindingImpl extends FragmentOrderPriceAmendmentStandardMoverFeeBinding implements ClickCallbackHandler {

    /**
     * Null because the layout has no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps one view id to binding slot 13, which is handed to the base class as a TextView
        // that no expression here updates.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363556, 13);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x20, the
     * full-refresh bit, which every mask in executeBindings includes.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final Button mboundView11;
    @NonNull
    private final Button mboundView12;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final ImageView mboundView9;
    // callback impls
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    /**
     * Attached to ivRemove; carries click id 2, which lowers the unit count.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    /**
     * Attached to ivAdd; carries click id 1, which raises the unit count.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback66;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;

    // the only variable of this binding is viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 32 is reported as not set, so a caller can tell the variable does not
        // belong to this layout.
        boolean variableSet = true;
            if (32 == variableId) {
                setViewModel((MoveDoorToDoorViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MoveDoorToDoorViewModel ViewModel) {
        // The field is stored before the dirty bit is raised, so the next executeBindings already
        // reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 forces every block that reads the view model to run, but not the listener
            // block, which needs 0x20; the listeners still follow the new model because they read
            // mViewModel at click time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public FragmentOrderPriceAmendmentStandardMoverFeeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 14 slots, indices 0 to 13, from the inflated root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentOrderPriceAmendmentStandardMoverFeeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable registrations, ids 0 to 3, which line up with the cases in
        // onFieldChange; slots 2, 3, 1 and 13 become the base-class views.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            );
        // Once a view has been mapped, its tag is cleared.
        this.ivAdd.setTag(null);
        this.ivRemove.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (Button) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new ClickCallback(this, 4, 1);
        // Each listener holds this handler and a number from 1 to 7 that _internalCallbackOnClick
        // switches on; for example mCallback69 just above carries 4, which selects option 1.
        mCallback67 = new ClickCallback(this, 2, 1);
        mCallback72 = new ClickCallback(this, 7, 1);
        mCallback70 = new ClickCallback(this, 5, 1);
        mCallback68 = new ClickCallback(this, 3, 1);
        mCallback66 = new ClickCallback(this, 1, 1);
        mCallback71 = new ClickCallback(this, 6, 1);
        // Schedules the first full bind, which is also the only one that attaches click listeners.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any pending bits are dropped, which loses
                // nothing because 0x20 is part of every mask.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x20 left by the constructor, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateRegistration, so 0 is the unit, 1 the
        // selected index, 2 the max value and 3 the amount text.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUnit((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedIndex((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelMaxValue((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelAmountText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUnit(ObservableInt ViewModelUnit, int fieldId) {
        switch (fieldId) {
            // Only a whole-value change marks the binding dirty; any other field id returns false
            // and leaves the bits as they are.
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSelectedIndex(ObservableInt ViewModelSelectedIndex, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMaxValue(ObservableInt ViewModelMaxValue, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAmountText(ObservableField<String> ViewModelAmountText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float viewModelCountGreaterThanZeroAlpha = 0f;
        float viewModelCountLtMaxValueAlpha = 0f;
        java.lang.String mboundView12Text = null;
        boolean viewModelCountGreaterThanZero = false;
        boolean viewModelCountLtMaxValue = false;
        java.lang.String tvCountText = null;
        StandardMoverFeeInfo viewModelFeeInfo = null;
        int viewModelSelectedIndexZeroVisibility = 0;
        int viewModelSelectedIndexOneVisibility = 0;
        int viewModelSelectedIndexTwoVisibility = 0;

        MoveDoorToDoorViewModel viewModel = mViewModel;

        // 0x3f covers all six input bits, so values are only computed when at least one input
        // changed.
        if ((dirtyFlags & 0x3fL) != 0) {


            // feeInfo is a plain field, not observed, so it is re-read only when the model is
            // replaced or on a full refresh.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.feeInfo
                        viewModelFeeInfo = viewModel.feeInfo;
                    }
            }

            // 0x35 means the unit, the max value, the model or a full refresh; both counter
            // buttons depend on these.
            if ((dirtyFlags & 0x35L) != 0) {
                    ObservableInt viewModelUnit = null;
                    ObservableInt viewModelMaxValue = null;
                    int viewModelCount = 0;
                    int viewModelMaxValueGet = 0;

                    if (viewModel != null) {
                        // read viewModel.unit
                        viewModelUnit = viewModel.getUnitCount();
                        // read viewModel.maxValue
                        viewModelMaxValue = viewModel.getCartOptions();
                    }
                    // Re-registers on the current observables so that later changes reach
                    // onFieldChange cases 0 and 2; with a null model both stay null and the count
                    // and max read as 0.
                    updateRegistration(0, viewModelUnit);
                    updateRegistration(2, viewModelMaxValue);


                    if (viewModelUnit != null) {
                        // read viewModel.unit.get()
                        viewModelCount = viewModelUnit.get();
                    }
                    if (viewModelMaxValue != null) {
                        // read viewModel.maxValue.get()
                        viewModelMaxValueGet = viewModelMaxValue.get();
                    }

                // With a count of 3, tvCount shows the string resource formatted with 3, and
                // ivRemove gets alpha 1.0; with a count of 0 it gets alpha 0.38.
                if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.unit.get() > 0
                    viewModelCountGreaterThanZero = viewModelCount > 0;
                    tvCountText = tvCount.getResources().getString(2131952021, Integer.valueOf(viewModelCount));
                    if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModelCountGreaterThanZero) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    viewModelCountGreaterThanZeroAlpha = viewModelCountGreaterThanZero ? 1.0f : 0.38f;
                }

                    // read viewModel.unit.get() < viewModel.maxValue.get()
                    viewModelCountLtMaxValue = viewModelCount < viewModelMaxValueGet;
                if ((dirtyFlags & 0x35L) != 0) {
                    if (viewModelCountLtMaxValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // With unit 3 and max 4, ivAdd gets alpha 1.0; with unit 4 and max 4 the test
                // fails and it gets 0.38; a null model gives 0 < 0, also 0.38.
                viewModelCountLtMaxValueAlpha = viewModelCountLtMaxValue ? 1.0f : 0.38f;
            }

            if ((dirtyFlags & 0x32L) != 0) {
                    ObservableInt viewModelSelectedIndex = null;
                    int viewModelSelectedIndexGet = 0;

                    if (viewModel != null) {
                        // read viewModel.selectedIndex
                        viewModelSelectedIndex = viewModel.getCartPosition();
                    }
                    // Subscribes to the selected index as registration 1, so a change sets bit
                    // 0x2.
                    updateRegistration(1, viewModelSelectedIndex);


                    if (viewModelSelectedIndex != null) {
                        // read viewModel.selectedIndex.get()
                        viewModelSelectedIndexGet = viewModelSelectedIndex.get();
                    }

                    // Exactly one of the three tests can hold: index 1 shows mboundView7 and hides
                    // mboundView5 and mboundView9, while an index outside 0 to 2 hides all three.
                    boolean viewModelSelectedIndexZero = viewModelSelectedIndexGet == 0;
                    boolean viewModelSelectedIndexTwo = viewModelSelectedIndexGet == 2;
                    boolean viewModelSelectedIndexOne = viewModelSelectedIndexGet == 1;
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModelSelectedIndexZero) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModelSelectedIndexTwo) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModelSelectedIndexOne) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                viewModelSelectedIndexZeroVisibility = viewModelSelectedIndexZero ? View.VISIBLE : View.GONE;
                viewModelSelectedIndexTwoVisibility = viewModelSelectedIndexTwo ? View.VISIBLE : View.GONE;
                viewModelSelectedIndexOneVisibility = viewModelSelectedIndexOne ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x38L) != 0) {
                    ObservableField viewModelAmountText = null;

                    if (viewModel != null) {
                        // read viewModel.amountText
                        viewModelAmountText = viewModel.getChargeText();
                    }
                    // Registration 3 ties the amount text to bit 0x8 for mboundView12.
                    updateRegistration(3, viewModelAmountText);


                    if (viewModelAmountText != null) {
                        // read viewModel.amountText.get()
                        mboundView12Text = (java.lang.String) viewModelAmountText.get();
                    }


                    // The raw amount is wrapped in a string resource; when the model or its text
                    // is null, null is passed as the format argument.
                    mboundView12Text = mboundView12.getResources().getString(2131951823, mboundView12Text);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x35L) != 0) {

            // The enabled state and the alpha of ivAdd come from the same comparison, so they
            // always agree.
            DataBindingUtilsKt.setAlpha(this.ivAdd, viewModelCountLtMaxValueAlpha);
            DataBindingUtilsKt.enabled(this.ivAdd, viewModelCountLtMaxValue);
        }
        // Only the full-refresh bit re-attaches listeners: ivAdd, ivRemove, the two buttons, and
        // the three option rows mboundView4, 6 and 8 carrying ids 3, 4 and 5.
        if ((dirtyFlags & 0x20L) != 0) {


            ViewBindingAdapter.setOnClick(this.ivAdd, mCallback66);

            ViewBindingAdapter.setOnClick(this.ivRemove, mCallback67);

            ViewBindingAdapter.setOnClick(this.mboundView11, mCallback71);

            ViewBindingAdapter.setOnClick(this.mboundView12, mCallback72);

            ViewBindingAdapter.setOnClick(this.mboundView4, mCallback68);

            ViewBindingAdapter.setOnClick(this.mboundView6, mCallback69);

            ViewBindingAdapter.setOnClick(this.mboundView8, mCallback70);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // ivRemove, its alpha and the count text share bit mask 0x31 and update together.
            DataBindingUtilsKt.setAlpha(this.ivRemove, viewModelCountGreaterThanZeroAlpha);
            DataBindingUtilsKt.enabled(this.ivRemove, viewModelCountGreaterThanZero);
            this.tvCount.setText(tvCountText);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // viewModelFeeInfo stays null when the model is null.
            DataBindingUtilsKt.standardMoverUpdateFeeClickableText(this.mboundView10, viewModelFeeInfo);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView12, mboundView12Text);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // mboundView5, 7 and 9 mark options 0, 1 and 2 and follow the selected index.
            this.mboundView5.setVisibility(viewModelSelectedIndexZeroVisibility);
            this.mboundView7.setVisibility(viewModelSelectedIndexOneVisibility);
            this.mboundView9.setVisibility(viewModelSelectedIndexTwoVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each ClickCallback; every case copies mViewModel into a
        // local once and ignores the click while it is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MoveDoorToDoorViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.unit += 1
                    ObservableInt viewModelUnit = viewModel.getUnitCount();
                    // Setting the ObservableInt triggers registration 0, so the count text and
                    // both buttons refresh on the next pass.
                    viewModelUnit.set(viewModelUnit.get() + 1);
                    // The charge text is recomputed from breakdown and count() only after the new
                    // unit value is stored; setting it raises bit 0x8 and relabels mboundView12.
                    viewModel.getChargeText().set(PriceAmendmentKt.moveDoorToDoorCharge(viewModel.breakdown, viewModel.count()).toString());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MoveDoorToDoorViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.unit -= 1
                    ObservableInt viewModelUnit = viewModel.getUnitCount();
                    // Mirrors case 1 with a step of minus one, again recomputing the charge after
                    // the change.
                    viewModelUnit.set(viewModelUnit.get() - 1);
                    viewModel.getChargeText().set(PriceAmendmentKt.moveDoorToDoorCharge(viewModel.breakdown, viewModel.count()).toString());
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MoveDoorToDoorViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Cases 3 to 5 pass option indexes 0, 1 and 2, the same values that
                    // executeBindings tests on the selected index.
                    viewModel.selectOption(0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MoveDoorToDoorViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectOption(1);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MoveDoorToDoorViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectOption(2);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MoveDoorToDoorViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The cancel button hands the model's own cancelAction to postAction.
                    viewModel.postAction(viewModel.cancelAction);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MoveDoorToDoorViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Submits in the view model's coroutine scope, so the job is tied to that
                    // ViewModel's lifetime and is cancelled when it is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitMoverFeeJob(viewModel, null));
                }
                break;
            }
        }
    }
}
