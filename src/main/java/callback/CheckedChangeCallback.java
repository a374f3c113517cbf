package callback;

import android.widget.CompoundButton;

/**
 * Implemented by a binding that has check-change listeners in its layout: every
 * CheckedChangeListener of the binding reports its change here with the source id it was made with.
 */
public interface CheckedChangeCallback {
    void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1);
}
