/*
 * Describes the landing screen: fourteen view references covering the drawer, app bar, toolbar,
 * bottom navigation, several container frames and the tutorial images and texts, plus two handler
 * objects the layout can use. The handlers sit in protected fields. The abstract setters are left
 * to the concrete subclass, and the getters return whatever it stored, so they read null until a
 * setter has run. Static factories inflate R.layout.activity_landing or bind an existing tree, and
 * each overload without a component passes null to the deprecated overload that does the work.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import hk.zenrotec.gogodriver.R;

import app.landing.EndpointButtonController;
import app.landing.NetworkStateDetector;

public abstract class ActivityLandingBinding extends ViewDataBinding {

    /**
     * Written only through the subclass's setNavigationHandler; getNavigationHandler returns this
     * field as is, null before the first set.
     */
    protected EndpointButtonController mNavigationHandler;
    /**
     * Backs getOfflineBannerHandler; null until the subclass's setOfflineBannerHandler stores a
     * value.
     */
    protected NetworkStateDetector mOfflineBannerHandler;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final FrameLayout epodContainer;
    @NonNull
    public final ImageView ivDrivingModeTutorial;
    @NonNull
    public final ImageView ivTrafficInfoArrowTutorial;
    @NonNull
    public final AppBarLayout landingAppbar;
    @NonNull
    public final FrameLayout landingContainer;
    @NonNull
    public final CoordinatorLayout landingCoordinator;
    @NonNull
    public final FrameLayout landingFrame;
    @NonNull
    public final BottomNavigationView landingNavigation;
    @NonNull
    public final Toolbar landingToolbar;
    @NonNull
    public final FrameLayout navigationDrawerFrame;
    @NonNull
    public final TextView tvDrivingModeTutorial;
    @NonNull
    public final TextView tvGreenSnackbar;
    @NonNull
    public final TextView tvTrafficInfoArrowTutorial;

    /**
     * Views are taken strictly by position. Several parameters share a type (four FrameLayouts,
     * three TextViews, two ImageViews), so passing two of them in swapped order would still
     * compile but leave fields pointing at the wrong views.
     */
    public ActivityLandingBinding(Object _bindingComponent, View _root, int _localFieldCount, DrawerLayout drawerLayout, FrameLayout epodContainer, ImageView ivDrivingModeTutorial, ImageView ivTrafficInfoArrowTutorial, AppBarLayout landingAppbar, FrameLayout landingContainer, CoordinatorLayout landingCoordinator, FrameLayout landingFrame, BottomNavigationView landingNavigation, Toolbar landingToolbar, FrameLayout navigationDrawerFrame, TextView tvDrivingModeTutorial, TextView tvGreenSnackbar, TextView tvTrafficInfoArrowTutorial) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.epodContainer = epodContainer;
        this.ivDrivingModeTutorial = ivDrivingModeTutorial;
        this.ivTrafficInfoArrowTutorial = ivTrafficInfoArrowTutorial;
        this.landingAppbar = landingAppbar;
        this.landingContainer = landingContainer;
        this.landingCoordinator = landingCoordinator;
        this.landingFrame = landingFrame;
        this.landingNavigation = landingNavigation;
        this.landingToolbar = landingToolbar;
        this.navigationDrawerFrame = navigationDrawerFrame;
        this.tvDrivingModeTutorial = tvDrivingModeTutorial;
        this.tvGreenSnackbar = tvGreenSnackbar;
        this.tvTrafficInfoArrowTutorial = tvTrafficInfoArrowTutorial;
    }

    /**
     * Left to the concrete subclass, which decides how a new handler reaches the layout; a null
     * argument is allowed.
     */
    public abstract void setNavigationHandler(@Nullable EndpointButtonController navigationHandler);

    @Nullable
    public EndpointButtonController getNavigationHandler() {
        return mNavigationHandler;
    }

    @Nullable
    public NetworkStateDetector getOfflineBannerHandler() {
        return mOfflineBannerHandler;
    }

    /**
     * Left to the concrete subclass like setNavigationHandler; a null detector is allowed.
     */
    public abstract void setOfflineBannerHandler(@Nullable NetworkStateDetector offlineBannerHandler);

    @NonNull
    public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // If attachToRoot is true and root is non-null, the inflated tree joins root; the returned
        // binding still points at the layout's own root view.
        return (ActivityLandingBinding) inflateInternal(inflater, R.layout.activity_landing, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment; the caller must place getRoot() in the
        // activity, for example through setContentView.
        return (ActivityLandingBinding) inflateInternal(inflater, R.layout.activity_landing, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityLandingBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ActivityLandingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Builds the landing binding over a view that already holds this layout; the cast needs
        // R.layout.activity_landing to resolve to this type.
        return (ActivityLandingBinding) bind(bindingComponent, view, R.layout.activity_landing);
    }


}
