/*
 * Binds the dialog_message_whatsapp layout with view binding, finding four required child views
 * under a RelativeLayout root and keeping them in final fields. inflate creates the view tree and
 * passes it to bind. bind either returns a complete binding or throws, naming the first view it
 * could not find.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hk.zenrotec.gogodriver.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class DialogMessageWhatsappBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnRedirectToWhatsapp;

  @NonNull
  public final View lineSpace1;

  @NonNull
  public final LinearLayout popLayout;

  private DialogMessageWhatsappBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnRedirectToWhatsapp, @NonNull View lineSpace1,
      @NonNull LinearLayout popLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRedirectToWhatsapp = btnRedirectToWhatsapp;
    this.lineSpace1 = lineSpace1;
    this.popLayout = popLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageWhatsappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageWhatsappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the inflated root rather than the parent; with
    // attachToParent true, the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_message_whatsapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageWhatsappBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block to the error path; the return inside runs only
    // when all four views are found.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_redirect_to_whatsapp;
      Button btnRedirectToWhatsapp = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRedirectToWhatsapp == null) {
        break missingId;
      }

      id = R.id.line_space_1;
      View lineSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (lineSpace1 == null) {
        break missingId;
      }

      id = R.id.pop_layout;
      LinearLayout popLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (popLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new DialogMessageWhatsappBinding((RelativeLayout) rootView, btnCancel,
          btnRedirectToWhatsapp, lineSpace1, popLayout);
    }
    // Example: if btn_cancel is found but btn_redirect_to_whatsapp is not, id still holds the
    // latter and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
