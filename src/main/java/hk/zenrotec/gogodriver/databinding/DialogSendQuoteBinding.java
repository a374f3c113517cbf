/*
 * Abstract binding for the dialog_send_quote layout. It exposes the learn-more button, the close
 * and send-quote images, and the description and title text views as final fields. The static
 * inflate and bind methods touch the default component, then delegate to deprecated overloads,
 * which pass the layout id to inflateInternal or bind. The library builds the matching concrete
 * subclass, which implements setViewModel.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.ui.PriceViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.ui.button.Button;

/**
 * Holds the views of dialog_send_quote and an optional PriceViewModel. The view model is
 * named with a capital M in setViewModel, unlike the other dialogs' setViewmodel.
 */
public abstract class DialogSendQuoteBinding extends ViewDataBinding {

    @NonNull
    public final Button btnLearnMore;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivSendQuote;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    /**
     * This is null until the subclass's setViewModel stores a value, and getViewModel returns it
     * unchanged.
     */
    @Nullable
    protected PriceViewModel mViewModel;

    public DialogSendQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnLearnMore, ImageView ivClose, ImageView ivSendQuote, TextView tvDescription, TextView tvTitle) {
        // _localFieldCount is the number of observable slots the subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLearnMore = btnLearnMore;
        this.ivClose = ivClose;
        this.ivSendQuote = ivSendQuote;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable PriceViewModel viewModel);
    @Nullable
    public PriceViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogSendQuoteBinding inflate(@NonNull LayoutInflater inflater) {
        // Reading the mapper makes sure it is initialised.
        DataBindingUtil.getDefaultComponent();
        // The only two-argument overload is (inflater, bindingComponent), so this inflates without
        // a parent and uses the default component.
        return inflate(inflater, null);
    }

    @NonNull
    public static DialogSendQuoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // A null bindingComponent makes the library use the default component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Nullable
    public static DialogSendQuoteBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // The result may be null, as the annotation states, so callers must check it.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
        public static DialogSendQuoteBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because dialog_send_quote maps to a subclass of this type.
        return (DialogSendQuoteBinding)inflateInternal(inflater, R.layout.dialog_send_quote, root, attachToRoot, bindingComponent);
        }

    @Deprecated
    @NonNull
    public static DialogSendQuoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The view is inflated detached, so no parent supplies layout parameters.
        return (DialogSendQuoteBinding)inflateInternal(inflater, R.layout.dialog_send_quote, null, false, bindingComponent);
    }

    @Deprecated
    public static DialogSendQuoteBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // This uses ViewDataBinding's static bind helper for this layout id.
        return (DialogSendQuoteBinding)bind(bindingComponent, view, R.layout.dialog_send_quote);
    }
}
