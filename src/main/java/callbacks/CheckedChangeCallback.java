package callbacks;

import android.widget.RadioGroup;

/**
 * A radio group's check-change listener of a data-binding layout: hands the id of the newly
 * checked button on to the binding. The layouts that use it have this one radio-group callback,
 * so it reports source id 0.
 */
public final class CheckedChangeCallback implements RadioGroup.OnCheckedChangeListener {
    final CheckedChangeCallbackHandler mListener;

    public CheckedChangeCallback(CheckedChangeCallbackHandler listener) {
        mListener = listener;
    }

    @Override
    public void onCheckedChanged(RadioGroup callbackArg_0, int callbackArg_1) {
        mListener._internalCallbackOnCheckedChanged1(0, callbackArg_0, callbackArg_1);
    }
}
