/*
 * Holds the fast-scroller views: a bar, a bubble text and a handle image under a root. inflate
 * adds the layout to a parent and binds on that parent, so the parent becomes the root. bind looks
 * up each child by id and throws on the first one it cannot find.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import hk.zenrotec.gogodriver.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LibraryFastScrollerLayoutBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  @NonNull
  public final View fastScrollerBar;

  @NonNull
  public final TextView fastScrollerBubble;

  @NonNull
  public final ImageView fastScrollerHandle;

  private LibraryFastScrollerLayoutBinding(@NonNull View rootView, @NonNull View fastScrollerBar,
      @NonNull TextView fastScrollerBubble, @NonNull ImageView fastScrollerHandle) {
    this.rootView = rootView;
    this.fastScrollerBar = fastScrollerBar;
    this.fastScrollerBubble = fastScrollerBubble;
    this.fastScrollerHandle = fastScrollerHandle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryFastScrollerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is inflated into it and the parent becomes the
    // binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(2131558777, parent);
    return bind(parent);
  }

  @NonNull
  public static LibraryFastScrollerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out leaves the failing id for the
    // error message.
    missingId: {
      id = R.id.fast_scroller_bar;
      View fastScrollerBar = ViewBindings.findChildViewById(rootView, id);
      if (fastScrollerBar == null) {
        break missingId;
      }

      id = R.id.fast_scroller_bubble;
      TextView fastScrollerBubble = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fastScrollerBubble == null) {
        break missingId;
      }

      id = R.id.fast_scroller_handle;
      ImageView fastScrollerHandle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fastScrollerHandle == null) {
        break missingId;
      }

      return new LibraryFastScrollerLayoutBinding(rootView, fastScrollerBar, fastScrollerBubble,
          fastScrollerHandle);
    }
    // Turns the numeric id into its resource name, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
