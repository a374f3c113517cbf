/*
 * Binds a banner layout by looking up four required child views under a given root and keeping
 * them as fields: an id label, a progress indicator, a state label and an earnings label. bind
 * fails with a NullPointerException naming the first view it cannot find, and inflate adds the
 * layout to a parent and then binds that parent.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.progressindicator.LinearProgressIndicator;


import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class DeliverySubmissionBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView idTextView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView stateTextView;

  @NonNull
  public final TextView viewEarningsTextView;

  private DeliverySubmissionBannerBinding(@NonNull View rootView, @NonNull TextView idTextView,
      @NonNull LinearProgressIndicator progressBar, @NonNull TextView stateTextView,
      @NonNull TextView viewEarningsTextView) {
    this.rootView = rootView;
    this.idTextView = idTextView;
    this.progressBar = progressBar;
    this.stateTextView = stateTextView;
    this.viewEarningsTextView = viewEarningsTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliverySubmissionBannerBinding bind(@NonNull View rootView) {
    // id holds the view that is looked up when the block is left early
    int id;
    // The labelled block runs the lookups in order. A missing view breaks out with id still
    // holding that view's resource id, and only a full match returns from inside the block.
    missingId: {
      id = 2131362443;
      TextView idTextView = (TextView) ViewBindings.findChildViewById(rootView, 2131362443);
      if (idTextView == null) {
        break missingId;
      }

      id = 2131362963;
      LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, 2131362963);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131363218;
      TextView stateTextView = (TextView) ViewBindings.findChildViewById(rootView, 2131363218);
      if (stateTextView == null) {
        break missingId;
      }

      id = 2131363620;
      TextView viewEarningsTextView = (TextView) ViewBindings.findChildViewById(rootView, 2131363620);
      if (viewEarningsTextView == null) {
        break missingId;
      }

      return new DeliverySubmissionBannerBinding(rootView, idTextView, progressBar, stateTextView,
          viewEarningsTextView);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DeliverySubmissionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is always inflated into parent here and there is no detached form, so a null
    // parent is rejected up front.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind searches under
    // parent and parent itself becomes the binding's root.
    inflater.inflate(2131558504, parent);
    return bind(parent);
  }
}
