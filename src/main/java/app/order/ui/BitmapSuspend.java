/*
 * Holds the suspended state of TransportConfirmHandler.saveSignature, including a Bitmap slot.
 * When resumed, it stores the incoming value in result and calls saveSignature again with this
 * object, which uses label to continue from where it stopped.
 */
package app.order.ui;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BitmapSuspend extends ContinuationImpl {
    public Bitmap bitmap;
    public int label;
    public final TransportConfirmHandler owner;
    public Object result;

    public BitmapSuspend(TransportConfirmHandler transportConfirmHandler, Continuation continuation) {
        super(continuation);
        this.owner = transportConfirmHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveSignature(null, this);
    }
}
