/*
 * Function1 carrying a ChatFragment and a Context. It routes its single argument to one of four
 * fragment methods by kind and returns that method's result.
 */
package hk.zenrotec.gogovanchat.ui.chat;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Forwards to a ChatFragment method chosen by kind.
public final class ChatFragmentContextFunction implements Function1 {
  public final int kind;
  public final Context context;
  public final ChatFragment fragment;

  public ChatFragmentContextFunction(ChatFragment fragment, Context context, int kind) {
    this.kind = kind;
    this.fragment = fragment;
    this.context = context;
  }

  @Override
  public final Object invoke(Object p1) {
    // Kinds 0 and 1 unbox an Integer, kind 2 unboxes a Boolean, and any other kind takes a List of
    // photo URIs. A null Integer or Boolean throws NullPointerException during unboxing.
    switch (kind) {
      case 0:
        int maxCount = (Integer) p1;
        return ChatFragment.openPhotoLibraryGranted(fragment, context, maxCount);
      case 1:
        int uploadType = (Integer) p1;
        return ChatFragment.launchCamera(fragment, context, uploadType);
      case 2:
        boolean photoGranted = (Boolean) p1;
        return ChatFragment.onPhotoPermissionResult(fragment, context, photoGranted);
      default:
        Context localContext = context;
        List photoUris = (List) p1;
        return ChatFragment.onPhotosPicked(fragment, localContext, photoUris);
    }
  }
}
