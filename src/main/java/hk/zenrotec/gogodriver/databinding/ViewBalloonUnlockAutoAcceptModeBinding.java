/*
 * Gives typed access to the view_balloon_unlock_auto_accept_mode layout, exposing its close
 * ImageView as a public final field. Every static bind and inflate overload passes this layout's
 * id to one of two ViewDataBinding helpers, bind for an existing view tree or inflateInternal for
 * a new one, and casts what comes back to this type. The views themselves are found by a concrete
 * subclass, which hands them to the constructor here.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

public abstract class ViewBalloonUnlockAutoAcceptModeBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor from the view the subclass found under the id ic_close.
     */
    @NonNull
    public final ImageView icClose;

    /**
     * Called only by subclasses after they have located the views. _localFieldCount goes straight
     * to ViewDataBinding as the number of observed fields, and the subclass in this package passes
     * 0.
     */
    public ViewBalloonUnlockAutoAcceptModeBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ImageView icClose
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icClose = icClose;
    }

    
    public static ViewBalloonUnlockAutoAcceptModeBinding bind(@NonNull View view) {
        // Makes sure the shared binding mapper is initialised
        DataBindingUtil.getDefaultComponent();
        // Passes no binding component. The view must already have been inflated from this layout
        // so the lookup by layout id can succeed.
        return bind(view, null);
    }

            
            
                                @Deprecated
    public static ViewBalloonUnlockAutoAcceptModeBinding bind(@NonNull View view, Object component) {
        // The cast holds only when the view tree came from view_balloon_unlock_auto_accept_mode.
        return (ViewBalloonUnlockAutoAcceptModeBinding)bind(component, view, R.layout.view_balloon_unlock_auto_accept_mode);
    }

    @NonNull
    public static ViewBalloonUnlockAutoAcceptModeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Makes sure the shared binding mapper is initialised
        DataBindingUtil.getDefaultComponent();
        // Goes on through the deprecated four-argument overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

        @NonNull
    public static ViewBalloonUnlockAutoAcceptModeBinding inflate(@NonNull LayoutInflater inflater) {
        // Makes sure the shared binding mapper is initialised
        DataBindingUtil.getDefaultComponent();
        // With no parent, the new root is left unattached and gets no layout params from a parent.
        return inflate(inflater, null);
    }

                        
                                        @Deprecated
            @NonNull
    public static ViewBalloonUnlockAutoAcceptModeBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Behaves like the four-argument form with root null and attachToRoot false.
        return (ViewBalloonUnlockAutoAcceptModeBinding)inflateInternal(inflater, R.layout.view_balloon_unlock_auto_accept_mode, null, false, component);
    }

        @Deprecated
            @NonNull
    public static ViewBalloonUnlockAutoAcceptModeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates this layout id. attachToRoot only takes effect when root is
        // non-null.
        return (ViewBalloonUnlockAutoAcceptModeBinding)inflateInternal(inflater, R.layout.view_balloon_unlock_auto_accept_mode, root, attachToRoot, component);
    }
}
