package callback;

import android.view.View;

/**
 * Implemented by a binding that has click listeners in its layout: every ClickCallback of the
 * binding reports its click here with the source id it was made with.
 */
public interface ClickCallbackHandler {
    void _internalCallbackOnClick(int sourceId, View callbackArg_0);
}
