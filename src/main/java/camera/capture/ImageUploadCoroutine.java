/*
 * Coroutine body for the image upload fragment that starts two concurrent child coroutines in its
 * scope: one collects picker state and the other collects result state. create builds a fresh
 * instance bound to the same fragment and records the scope. invoke chains create into
 * invokeSuspend, which reads the recorded scope, so create has to run before it. It returns right
 * after launching both children, without waiting for either.
 */
package camera.capture;

import hk.zenrotec.gogodriver.imageupload.BaseImageUploadFragment;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;

public final class ImageUploadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create; invokeSuspend reads it to launch both collectors.
     */
    public Object scope;
    public final BaseImageUploadFragment fragment;

    public ImageUploadCoroutine(BaseImageUploadFragment baseImageUploadFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = baseImageUploadFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ImageUploadCoroutine imageUploadCoroutine = new ImageUploadCoroutine(this.fragment, continuation);
        imageUploadCoroutine.scope = obj;
        return imageUploadCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ImageUploadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Throws if the resume value carries a failure, before either child is launched.
        ResultKt.throwOnFailure(obj);
        BaseImageUploadFragment baseImageUploadFragment = this.fragment;
        // Both children receive the same fragment, captured in a local, and run independently, so
        // one collector's suspension does not hold up the other.
        CoroutineLauncher.launch(coroutineScope, null, null, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (s, c) -> CollectPickerStateCoroutineKt.collectPickerState(baseImageUploadFragment, c), 3);
        CoroutineLauncher.launch(coroutineScope, null, null, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (s, c) -> CollectResultStateCoroutineKt.collectResultState(baseImageUploadFragment, c), 3);
        return Unit.INSTANCE;
    }
}
