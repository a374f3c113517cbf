package documents;

import app.driver.ui.DriverProfileViewModel2;

import hk.zenrotec.gogodriver.account.UploadDocumentActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that app.core3.TaggedLambda kind 4 launches in the upload-document screen's
 * lifecycle scope once an upload has succeeded: it reloads the driver's profile into the document
 * list's view model, so the list shows the statuses and dates of the document just sent.
 */
public final class ReloadProfileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UploadDocumentActivity activity;
    public int label;

    public ReloadProfileCoroutine(UploadDocumentActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReloadProfileCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ReloadProfileCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                DriverProfileViewModel2 documentViewModel = this.activity.getDocumentViewModel();
                this.label = 1;
                // A failed reload throws out of this coroutine; the fields keep their values.
                if (documentViewModel.loadDriverProfile(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
