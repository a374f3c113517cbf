/*
 * Declares the views and the view-model slot of the receipt upload screen, with bind and inflate
 * helpers that resolve the fragment_upload_receipt layout through ViewDataBinding. The view model
 * is an UploadReceiptViewModel that a subclass stores through setViewmodel.
 */
package hk.zenrotec.gogodriver.databinding;

import landing.wallet.topup.UploadReceiptViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.ui.button.Button;

public abstract class FragmentUploadReceiptBinding extends ViewDataBinding {
    // variables
    protected UploadReceiptViewModel mViewmodel;
    @NonNull
    public final View bottomActionDefault;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final ImageView receiptFrame;
    @NonNull
    public final Button takePhotoButton;
    @NonNull
    public final TextView tvUploadReceipt;
    @NonNull
    public final TextView tvUploadReceiptNote;

    /**
     * The six views are found by the subclass and stored as final public fields; localFieldCount
     * is passed on to ViewDataBinding.
     */
    public FragmentUploadReceiptBinding(Object bindingComponent, View root_, int localFieldCount
        , View bottomActionDefault
        , Button btnSubmit
        , ImageView receiptFrame
        , Button takePhotoButton
        , TextView tvUploadReceipt
        , TextView tvUploadReceiptNote
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.bottomActionDefault = bottomActionDefault;
        this.btnSubmit = btnSubmit;
        this.receiptFrame = receiptFrame;
        this.takePhotoButton = takePhotoButton;
        this.tvUploadReceipt = tvUploadReceipt;
        this.tvUploadReceiptNote = tvUploadReceiptNote;
    }

    /**
     * Uses the default component and forwards to the deprecated overload, which casts the binding
     * found for the layout.
     */
    public static FragmentUploadReceiptBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUploadReceiptBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns mViewmodel, which is null until a subclass stores a model.
     */
    public UploadReceiptViewModel getViewmodel() {
        return mViewmodel;
    }

    @Deprecated
    public static FragmentUploadReceiptBinding bind(@NonNull View view, Object component) {
        return (FragmentUploadReceiptBinding)ViewDataBinding.bind(component, view, R.layout.fragment_upload_receipt);
    }

    /**
     * Inflates fragment_upload_receipt under the given container, attaching only when
     * attachToParent is true, and casts the result.
     */
    @Deprecated
    @NonNull
    public static FragmentUploadReceiptBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToParent, Object component) {
        return (FragmentUploadReceiptBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_upload_receipt, container, attachToParent, component);
    }

    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    @NonNull
    public static FragmentUploadReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(
            inflater,
            DataBindingUtil.getDefaultComponent()
        );
    }

    /**
     * Same as the container form but with a null parent and no attachment.
     */
    @Deprecated
    @NonNull
    public static FragmentUploadReceiptBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return (FragmentUploadReceiptBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_upload_receipt, null, false, component);
    }

    /**
     * Abstract; the concrete binding decides how the model is stored and when the views are
     * refreshed.
     */
    public abstract void setViewmodel(UploadReceiptViewModel viewmodel);
}
