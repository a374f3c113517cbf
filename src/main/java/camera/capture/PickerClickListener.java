/*
 * Click handler for the image source bottom sheet. Kind 0 calls the fragment's camera capture
 * request, and any other kind opens a gallery chooser. In both cases the sheet is dismissed after
 * the action starts.
 */
package camera.capture;

import android.content.Intent;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;

import hk.zenrotec.gogodriver.imageupload.BaseImageUploadFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PickerClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 for the camera, any other value for the gallery.
     */
    public final int kind;
    public final BaseImageUploadFragment fragment;
    public final BottomSheetDialog dialog;

    public PickerClickListener(BaseImageUploadFragment baseImageUploadFragment, BottomSheetDialog regionBottomSheetDialog, int i) {
        this.kind = i;
        this.fragment = baseImageUploadFragment;
        this.dialog = regionBottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.requestCameraAndCapture();
                this.dialog.dismiss();
                return;
            default:
                Fragment fragment = this.fragment;
                fragment.getClass();
                // ACTION_PICK on the external image media collection, restricted to image types by
                // setType.
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                Intent createChooser = Intent.createChooser(intent, "Select Image");
                // Also lists the pick intent as an initial chooser entry through
                // EXTRA_INITIAL_INTENTS.
                createChooser.putExtra("android.intent.extra.INITIAL_INTENTS", (Parcelable[]) new Intent[]{intent});
                // Request code 124 identifies this pick when the result returns to the fragment.
                fragment.startActivityForResult(createChooser, 124);
                this.dialog.dismiss();
                return;
        }
    }
}
