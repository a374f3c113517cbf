package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;


import hk.zenrotec.gogodriver.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the fragment_bottom_sheet_simple_dialog layout. Its ConstraintLayout root holds a close
 * ImageView, a title and a description. inflate creates the root unattached, adds it to the parent
 * only on request and passes it to bind. bind finds the three children by id and fails with the
 * resource name of the first one missing.
 */
public final class FragmentBottomSheetSimpleDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private FragmentBottomSheetSimpleDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetSimpleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetSimpleDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so when attachToParent is true the parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_simple_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetSimpleDialogBinding bind(@NonNull View rootView) {
    // id of the first required view that is missing
    int id;
    // id is set before each lookup, so breaking out of this block leaves it at the first missing
    // view. For example, with iv_close present and tv_description absent, the message names
    // tv_description and tv_title is never looked up.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tv_description);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws a
      // ClassCastException here.
      return new FragmentBottomSheetSimpleDialogBinding((ConstraintLayout) rootView, ivClose,
          tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Turns the id into its full resource name so the failure message says which required child
    // the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
