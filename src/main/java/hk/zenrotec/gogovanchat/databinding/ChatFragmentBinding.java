/*
 * Holds the views of the chat_fragment layout: the message list, the text input with its send,
 * upload and microphone images, a horizontally scrolling row of canned-message chips, and the
 * ChatAudioRecordView. inflate builds the tree, and bind resolves each view by ID in declaration
 * order. bind stops at the first view that is missing and throws NullPointerException with its
 * resource name. The root LinearLayout is exposed twice, through getRoot and through the chat
 * field, and both refer to one object.
 */
package hk.zenrotec.gogovanchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

import hk.zenrotec.gogovanchat.ChatResources;
import hk.zenrotec.gogovanchat.ui.chat.ChatAudioRecordView;
import androidx.viewbinding.ViewBindings;


public final class ChatFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView cannedMessageContainerView;

  @NonNull
  public final ChipGroup cgCannedMessage;

  /**
   * Same object as rootView; bind sets it from the root, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout chat;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageView ivMicrophone;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ChatAudioRecordView vAudioRecord;

  private ChatFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView cannedMessageContainerView, @NonNull ChipGroup cgCannedMessage,
      @NonNull LinearLayout chat, @NonNull EditText etMessage, @NonNull ImageView ivMicrophone,
      @NonNull ImageView ivSend, @NonNull ImageView ivUpload, @NonNull RecyclerView recyclerView,
      @NonNull ChatAudioRecordView vAudioRecord) {
    this.rootView = rootView;
    this.cannedMessageContainerView = cannedMessageContainerView;
    this.cgCannedMessage = cgCannedMessage;
    this.chat = chat;
    this.etMessage = etMessage;
    this.ivMicrophone = ivMicrophone;
    this.ivSend = ivSend;
    this.ivUpload = ivUpload;
    this.recyclerView = recyclerView;
    this.vAudioRecord = vAudioRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentBinding bind(@NonNull View rootView) {
    int id;
    // This block does eight ID lookups plus the root cast. Since id is overwritten before every
    // lookup, the thrown message always names the first absent view in this order:
    // cannedMessageContainerView, cgCannedMessage, etMessage, ivMicrophone, ivSend, ivUpload,
    // recyclerView, vAudioRecord.
    missingId: {
      id = ChatResources.id.cannedMessageContainerView;
      HorizontalScrollView cannedMessageContainerView =
          (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (cannedMessageContainerView == null) {
        break missingId;
      }

      id = ChatResources.id.cgCannedMessage;
      ChipGroup cgCannedMessage = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (cgCannedMessage == null) {
        break missingId;
      }

      // The root layout itself is the "chat" view
      LinearLayout chat = (LinearLayout) rootView;

      // The chat assignment above needs no ID, so id still holds cgCannedMessage's ID until this
      // line replaces it; a failure is never reported against the root.
      id = ChatResources.id.etMessage;
      EditText etMessage = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = ChatResources.id.ivMicrophone;
      ImageView ivMicrophone = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMicrophone == null) {
        break missingId;
      }

      id = ChatResources.id.ivSend;
      ImageView ivSend = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = ChatResources.id.ivUpload;
      ImageView ivUpload = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = ChatResources.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ChatResources.id.vAudioRecord;
      // The cast needs the view with this ID to be a ChatAudioRecordView or a subclass of it; a
      // plain View there throws ClassCastException.
      ChatAudioRecordView vAudioRecord = (ChatAudioRecordView) ViewBindings.findChildViewById(rootView, id);
      if (vAudioRecord == null) {
        break missingId;
      }

      // The root is cast a second time here; it is the same LinearLayout already held in chat.
      return new ChatFragmentBinding((LinearLayout) rootView, cannedMessageContainerView,
          cgCannedMessage, chat, etMessage, ivMicrophone, ivSend, ivUpload, recyclerView,
          vAudioRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so parent can supply layout parameters; it is added below
    // only when attachToParent is true.
    View root = inflater.inflate(ChatResources.layout.chat_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
