/*
 * Connects the country-selection dialog's three flag images and three labels to a LoginViewModel.
 * Each of the six views gets a ClickCallback with its own source id, attached once in
 * executeBindings under the invalidate-all bit. _internalCallbackOnClick switches on that id and
 * calls selectCountry with "HK", "SG" or "VN" on the current view model, and does nothing when
 * none is set. Because the handler reads mViewmodel when a click fires, a view model set later is
 * used without attaching the listeners again.
 */
package hk.zenrotec.gogodriver.databinding;

import login.LoginViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;



import hk.zenrotec.gogodriver.R;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;


/**
 * Each ClickCallback below is built with this handler and a source id, and
 * _internalCallbackOnClick switches on that id.
 */
public class DialogSelectCountryBindingImpl extends DialogSelectCountryBinding implements ClickCallbackHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title has no binding of its own but gets slot 7, which the constructor passes as
        // tvTitle.
        sViewsWithIds.put(R.id.tv_title, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback205;
    private final View.OnClickListener mCallback206;
    private final View.OnClickListener mCallback204;
    private final View.OnClickListener mCallback209;
    private final View.OnClickListener mCallback207;
    private final View.OnClickListener mCallback208;

    public DialogSelectCountryBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 slots are the root at index 0 plus the seven views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogSelectCountryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot layout: flags at 1, 3, 5 (Hong Kong, Singapore, Vietnam), their labels at 2, 4, 6,
        // and the title at 7.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        this.ivHongKong.setTag(null);
        this.ivSingapore.setTag(null);
        this.ivVietnam.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHongKong.setTag(null);
        this.tvSingapore.setTag(null);
        this.tvVietnam.setTag(null);
        setRootTag(root);
        // listeners
        mCallback205 = new ClickCallback(this, 2, 1);
        mCallback206 = new ClickCallback(this, 3, 1);
        mCallback204 = new ClickCallback(this, 1, 1);
        mCallback209 = new ClickCallback(this, 6, 1);
        mCallback207 = new ClickCallback(this, 4, 1);
        mCallback208 = new ClickCallback(this, 5, 1);
        // invalidateAll runs after the callbacks exist, so the first bind has listeners to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit executeBindings tests, so this is what triggers the
                // listeners being attached.
                mDirtyFlags = 0x2L;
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
        if (33 == variableId) {
            setViewmodel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable LoginViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so a new view model changes no view.
            // Clicks still reach it because the handler reads mViewmodel when a click fires.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change is never acted on.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        if ((dirtyFlags & 0x2L) != 0) {

            ViewBindingAdapter.setOnClick(this.ivHongKong, mCallback204);
            ViewBindingAdapter.setOnClick(this.ivSingapore, mCallback206);
            ViewBindingAdapter.setOnClick(this.ivVietnam, mCallback208);
            ViewBindingAdapter.setOnClick(this.tvHongKong, mCallback205);
            ViewBindingAdapter.setOnClick(this.tvSingapore, mCallback207);
            ViewBindingAdapter.setOnClick(this.tvVietnam, mCallback209);
        }
    }
    // Both the flag and the label of a country select the same country code.
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // The view model is read into a local when the click happens; if it is null, the click
            // is ignored.
            case 1: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                LoginViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.selectCountry("HK");
                }
                break;
            }
            case 2: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                LoginViewModel viewmodel = mViewmodel;


                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.selectCountry("HK");
                }
                break;
            }
            // Source ids 3 and 4 are the Singapore flag and label.
            case 3: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                LoginViewModel viewmodel = mViewmodel;


                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.selectCountry("SG");
                }
                break;
            }
            case 4: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                LoginViewModel viewmodel = mViewmodel;


                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.selectCountry("SG");
                }
                break;
            }
            // Source ids 5 and 6 are the Vietnam flag and label.
            case 5: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                LoginViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.selectCountry("VN");
                }
                break;
            }
            case 6: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                LoginViewModel viewmodel = mViewmodel;


                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.selectCountry("VN");
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
