package callback;

import android.widget.CompoundButton;

/**
 * A check-change listener of a data-binding layout: hands each change of a CompoundButton on to
 * the binding with the id of the expression it belongs to.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final CheckedChangeCallback mListener;
    final int mSourceId;

    public CheckedChangeListener(CheckedChangeCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton callbackArg_0, boolean callbackArg_1) {
        mListener._internalCallbackOnCheckedChanged(mSourceId, callbackArg_0, callbackArg_1);
    }
}
