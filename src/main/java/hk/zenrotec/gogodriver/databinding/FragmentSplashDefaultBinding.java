/*
 * Wraps the splash layout, a FrameLayout root holding one ImageView logo, as a view binding. Both
 * inflate overloads inflate fragment_splash_default and pass the root to bind, which finds the
 * logo and builds the holder.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import hk.zenrotec.gogodriver.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;


public final class FragmentSplashDefaultBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView logo;

    private FragmentSplashDefaultBinding(@NonNull FrameLayout rootView, @NonNull ImageView logo) {
        this.rootView = rootView;
        this.logo = logo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSplashDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSplashDefaultBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view afterwards; attachToParent true with a null
        // parent throws NullPointerException from addView.
        View root = inflater.inflate(R.layout.fragment_splash_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSplashDefaultBinding bind(@NonNull View rootView) {
        // A missing logo fails at once, naming the resource in the message, instead of leaving a
        // null field; a root that is not a FrameLayout fails at the cast.
        ImageView logo = ViewBindings.findChildViewById(rootView, R.id.logo);
        if (logo == null) {
            String missingId = rootView.getResources().getResourceName(R.id.logo);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new FragmentSplashDefaultBinding((FrameLayout) rootView, logo);
    }
}
