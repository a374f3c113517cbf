/*
 * Wraps the chat_item_banner layout, whose whole tree is a single TextView. bind casts the root
 * once and stores it both as rootView and as tvBanner, so getRoot() and tvBanner return the same
 * view.
 */
package hk.zenrotec.gogovanchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hk.zenrotec.gogovanchat.ChatResources;

public final class ChatItemBannerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvBanner;

  private ChatItemBannerBinding(@NonNull TextView rootView, @NonNull TextView tvBanner) {
    this.rootView = rootView;
    this.tvBanner = tvBanner;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemBannerBinding bind(@NonNull View rootView) {
    // There are no child IDs to look up, so the only check is for a null root. A root of another
    // type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvBanner = (TextView) rootView;

    return new ChatItemBannerBinding((TextView) rootView, tvBanner);
  }

  @NonNull
  public static ChatItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ChatResources.layout.chat_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
