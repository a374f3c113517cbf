/*
 * Gives typed access to the filter screen's frame and toolbar, and builds that binding either by
 * inflating R.layout.activity_filter or by attaching to a view tree that already exists. Each
 * public overload without a component argument passes null to the matching deprecated overload.
 * That overload does the actual work through the base class's inflateInternal or bind. The
 * concrete subclass finds the views and handles rebinding.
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

public abstract class ActivityFilterBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final Toolbar toolbarFilter;

    /**
     * Both views are final and set once from views the subclass has already found, so callers can
     * read them at any time after construction without null checks.
     */
    public ActivityFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frame, Toolbar toolbarFilter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.toolbarFilter = toolbarFilter;
    }

    @NonNull
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if R.layout.activity_filter resolves to a subclass of this type; a
        // layout mapped to another binding would fail here with ClassCastException.
        return (ActivityFilterBinding) inflateInternal(inflater, R.layout.activity_filter, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the inflated tree is never attached; the caller must
        // add getRoot() to a parent itself.
        return (ActivityFilterBinding) inflateInternal(inflater, R.layout.activity_filter, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityFilterBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Same result as bind(View) with a caller-chosen component; the layout id tells the base class
     * which binding to build for the view.
     */
    @Deprecated
    public static ActivityFilterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityFilterBinding) bind(bindingComponent, view, R.layout.activity_filter);
    }


}
