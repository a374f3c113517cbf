/*
 * Holds the view tree of the delivery submissions layout: a LinearLayout root and its child
 * LinearLayout bannerContainer. inflate always inflates unattached and then adds the root itself.
 * bind looks up the required child by id and fails with the id's resource name when it is absent.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hk.zenrotec.gogodriver.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;


public final class FragmentDeliveryEpodSubmissionsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bannerContainer;

    private FragmentDeliveryEpodSubmissionsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bannerContainer) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeliveryEpodSubmissionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeliveryEpodSubmissionsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding manually means bind always receives the
        // layout's own root. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_delivery_epod_submissions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeliveryEpodSubmissionsBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup jump past the constructor to the shared error
        // path.
        missingId: {
            id = R.id.banner_container;
            LinearLayout bannerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentDeliveryEpodSubmissionsBinding((LinearLayout) rootView,
                    bannerContainer);
        }
        // getResourceName yields the id's package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
