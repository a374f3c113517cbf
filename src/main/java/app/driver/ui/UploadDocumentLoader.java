/*
 * Starts, as a suspend lambda, the collectors and observers that keep the document upload screen
 * in step with its data. Run in a coroutine scope, it launches each one as its own coroutine in
 * that scope and returns at once without waiting for any. Five state observers share one
 * TaggedLambda, so they report through the same callback.
 */
package app.driver.ui;

import app.core3.TaggedLambda;

import hk.zenrotec.gogodriver.account.UploadDocumentActivity;

import app.binding.adapters.a3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UploadDocumentLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final UploadDocumentActivity activity;
    /**
     * Holds the CoroutineScope set by create; it stays null on an instance made only by the
     * constructor, so invokeSuspend must run on an instance from create, as invoke does.
     */
    public Object scope;

    public UploadDocumentLoader(UploadDocumentActivity uploadDocumentActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = uploadDocumentActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // A fresh instance per call keeps each start's scope apart from the instance that was
        // constructed.
        UploadDocumentLoader uploadDocumentLoader = new UploadDocumentLoader(this.activity, continuation);
        uploadDocumentLoader.scope = obj;
        return uploadDocumentLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Passes Unit as the resume value because the lambda starts from its initial state.
        return ((UploadDocumentLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        a3_2.c(obj);
        int i2 = UploadDocumentActivity.DEFAULT_NAVIGATION;
        UploadDocumentActivity uploadDocumentActivity = this.activity;
        // None of the launches is awaited, so invokeSuspend ends once they are scheduled, and the
        // order here is only the order they start in.
        coroutines.CoroutineLauncher.launch(coroutineScope, null, null, (Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object>) (s, c) -> new UploadDocumentFlowCollector(uploadDocumentActivity).run(c), 3);
        coroutines.CoroutineLauncher.launch(coroutineScope, null, null, (Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object>) (s, c) -> new UploadDocumentSecondFlowCollector(uploadDocumentActivity).run(c), 3);
        coroutines.CoroutineLauncher.launch(coroutineScope, null, null, new UploadDocumentOneCollector(uploadDocumentActivity, null), 3);
        coroutines.CoroutineLauncher.launch(coroutineScope, null, null, new UploadDocumentTwoCollector(uploadDocumentActivity, null), 3);
        coroutines.CoroutineLauncher.launch(coroutineScope, null, null, new UploadDocumentObserver(uploadDocumentActivity, null), 3);
        // Built once and handed to the five state observers launched next, so all of them call the
        // same callback.
        TaggedLambda taggedLambda = new TaggedLambda(uploadDocumentActivity, 4);
        coroutines.CoroutineLauncher.launch(coroutineScope, null, null, new ProfileStateObserver(uploadDocumentActivity, taggedLambda, null), 3);
        coroutines.CoroutineLauncher.launch(coroutineScope, null, null, new RegionStateObserver(uploadDocumentActivity, taggedLambda, null), 3);
        coroutines.CoroutineLauncher.launch(coroutineScope, null, null, new ServiceStateObserver(uploadDocumentActivity, taggedLambda, null), 3);
        coroutines.CoroutineLauncher.launch(coroutineScope, null, null, new StatusStateObserver(uploadDocumentActivity, taggedLambda, null), 3);
        coroutines.CoroutineLauncher.launch(coroutineScope, null, null, new DocumentStateObserver(uploadDocumentActivity, taggedLambda, null), 3);
        coroutines.CoroutineLauncher.launch(coroutineScope, null, null, new CollectDocumentFlowJ(uploadDocumentActivity, null), 3);
        coroutines.CoroutineLauncher.launch(coroutineScope, null, null, new CollectDocumentFlowK(uploadDocumentActivity), 3);
        coroutines.CoroutineLauncher.launch(coroutineScope, null, null, new CollectDocumentFlowL(uploadDocumentActivity), 3);
        coroutines.CoroutineLauncher.launch(coroutineScope, null, null, new CollectDocumentFlowSL(uploadDocumentActivity), 3);
        coroutines.CoroutineLauncher.launch(coroutineScope, null, null, new CollectDocumentFlowSK(uploadDocumentActivity), 3);
        coroutines.CoroutineLauncher.launch(coroutineScope, null, null, new CollectDocumentFlowSM(uploadDocumentActivity), 3);
        // Returns Unit without suspending, so this lambda never yields COROUTINE_SUSPENDED.
        return Unit.INSTANCE;
    }
}
