package callbacks;

import android.widget.RadioGroup;

/**
 * Implemented by a binding that has a radio group's check-change listener in its layout: the
 * CheckedChangeCallback of the binding reports the checked button's id here.
 */
public interface CheckedChangeCallbackHandler {
    void _internalCallbackOnCheckedChanged1(int sourceId, RadioGroup callbackArg_0, int callbackArg_1);
}
