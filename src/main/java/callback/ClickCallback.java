package callback;

import android.view.View;

/**
 * A click listener of a data-binding layout: hands each click on to the binding with the id of
 * the expression that the click belongs to, so the binding reads its variables at click time.
 */
public final class ClickCallback implements View.OnClickListener {
    final ClickCallbackHandler mListener;
    final int mSourceId;
    /** The kind of callback; 1 for a click. */
    final int mKind;

    public ClickCallback(ClickCallbackHandler listener, int sourceId, int kind) {
        mListener = listener;
        mSourceId = sourceId;
        mKind = kind;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
}
