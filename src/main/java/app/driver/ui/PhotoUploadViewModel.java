/*
 * Camera view model that clears its loading flag before the base class emits its event.
 */
package app.driver.ui;

import app.dialog2.ChatErrorHandler;

import camera.capture.CameraViewModel;

public final class PhotoUploadViewModel extends CameraViewModel {
    public PhotoUploadViewModel(ChatErrorHandler chatErrorHandler) {
        super(chatErrorHandler);
    }

    @Override
    public final void emitEvent() {
        getLoading().set(false);
        super.emitEvent();
    }
}
