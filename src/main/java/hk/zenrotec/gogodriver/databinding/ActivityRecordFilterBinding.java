/*
 * Exposes two views of the record-filter layout, a content frame and its toolbar. Static factories
 * either inflate R.layout.activity_record_filter or bind to a view already inflated from it. There
 * are no bindable variables, so the binding only gives typed access to those views. Each factory
 * delegates to ViewDataBinding with this layout id and casts the result to this type.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

@SuppressWarnings("unchecked")
public abstract class ActivityRecordFilterBinding extends ViewDataBinding {

    /**
     * Found by id, like the toolbar below; the root container is not exposed here.
     */
    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final Toolbar toolbarRecordFilter;

    /**
     * Receives views already resolved by the subclass, which passes 0 for _localFieldCount.
     */
    public ActivityRecordFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout frame, Toolbar toolbarRecordFilter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.toolbarRecordFilter = toolbarRecordFilter;
    }

    /**
     * Inflates under root. With attachToRoot true the view is added to root; otherwise root only
     * supplies layout params.
     */
    @NonNull
    public static ActivityRecordFilterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ActivityRecordFilterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityRecordFilterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_record_filter, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root gets layout params only once it is added to a
     * container.
     */
    @NonNull
    public static ActivityRecordFilterBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ActivityRecordFilterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivityRecordFilterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_record_filter, null, false, component);
    }

    /**
     * Attaches to a view already inflated from R.layout.activity_record_filter instead of
     * inflating a new one.
     */
    public static ActivityRecordFilterBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ActivityRecordFilterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRecordFilterBinding)ViewDataBinding.bind(component, view, R.layout.activity_record_filter);
    }
}
