/*
 * Camera view model subclass that only passes a chat error handler to its parent.
 */
package camera.capture;

import app.dialog2.ChatErrorHandler;

public final class ImageFragment extends CameraViewModel {
    public ImageFragment(ChatErrorHandler chatErrorHandler) {
        super(chatErrorHandler);
    }
}
