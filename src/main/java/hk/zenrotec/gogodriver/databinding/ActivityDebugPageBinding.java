/*
 * Holds typed references to the toolbar and the two text views of the debug page layout, and
 * provides the static entry points that produce them. Each bind or inflate overload ends in one of
 * two library calls: ViewDataBinding.bind for an existing view tree, or
 * ViewDataBinding.inflateInternal for a new one. Both use R.layout.activity_debug_page, and
 * overloads without a mapper pass null for it.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

public abstract class ActivityDebugPageBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvAppDetail;
    @NonNull
    public final TextView tvFeatureFlag;
    
    /**
     * The int goes straight to ViewDataBinding as the number of observable fields the concrete
     * subclass watches, which is zero for this page.
     */
    public ActivityDebugPageBinding(Object mapper, View root,
            int i, Toolbar toolbar, TextView tvAppDetail, TextView tvFeatureFlag) {
        super(mapper, root, i);
        this.toolbar = toolbar;
        this.tvAppDetail = tvAppDetail;
        this.tvFeatureFlag = tvFeatureFlag;
    }

    public static ActivityDebugPageBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @NonNull
    public static ActivityDebugPageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ActivityDebugPageBinding bind(@NonNull View view, @Nullable Object mapper) {
        // The cast assumes the view tree was built from the debug page layout, because that layout
        // id decides which binding the library creates.
        return (ActivityDebugPageBinding) ViewDataBinding.bind(mapper, view, R.layout.activity_debug_page);
    }

    @Deprecated
    @NonNull
    public static ActivityDebugPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object mapper) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_debug_page, root, attachToRoot, mapper);
    }

    @NonNull
    public static ActivityDebugPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ActivityDebugPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object mapper){
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_debug_page, null, false, mapper);
    }
}
