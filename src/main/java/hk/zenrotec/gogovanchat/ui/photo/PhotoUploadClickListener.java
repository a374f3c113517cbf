/*
 * One listener class serves two buttons on the photo upload panel, and an integer fixed at
 * construction picks which panel action a click runs.
 */
package hk.zenrotec.gogovanchat.ui.photo;

import android.view.View;

public final class PhotoUploadClickListener implements View.OnClickListener {
    public final int actionType;
    public final PhotoUploadBottomPanel panel;

    public PhotoUploadClickListener(PhotoUploadBottomPanel panel, int actionType) {
        this.actionType = actionType;
        this.panel = panel;
    }

    @Override
    public final void onClick(View widget) {
        // Only 0 selects the camera; every other value opens the photo library.
        switch (actionType) {
            case 0: PhotoUploadBottomPanel.onCameraClick(panel, widget); break;
            default: PhotoUploadBottomPanel.onPhotoLibraryClick(panel, widget); break;
        }
    }
}
