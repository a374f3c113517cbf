/*
 * Coroutine body for the camera activity that starts four sibling coroutines in its scope,
 * collecting camera events, shutter events, preview events and activity launches. create builds a
 * fresh instance bound to the same activity and stores the scope. invoke chains create into
 * invokeSuspend, and invokeSuspend reads the stored scope, so create must run first. The four
 * children then run concurrently, and this body returns as soon as all of them are launched,
 * without waiting for any to finish.
 */
package camera.capture;

import hk.zenrotec.gogodriver.imageupload.CameraActivity;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;

public final class CameraCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Scope handed to create; invokeSuspend launches every child coroutine into it.
     */
    public Object scope;
    public final CameraActivity activity;

    public CameraCoroutine(CameraActivity cameraActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = cameraActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CameraCoroutine cameraCoroutine = new CameraCoroutine(this.activity, continuation);
        cameraCoroutine.scope = obj;
        return cameraCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CameraCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Rethrows a failure passed in as the resume value before any child is launched.
        ResultKt.throwOnFailure(obj);
        CameraActivity cameraActivity = this.activity;
        // Each child receives the activity captured in a local, not the scope argument, so all
        // four act on the same activity.
        CoroutineLauncher.launch(coroutineScope, null, null, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (s, c) -> CameraEventsCoroutineKt.collectCameraEvents(cameraActivity, c), 3);
        CoroutineLauncher.launch(coroutineScope, null, null, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (s, c) -> ShutterEventsCoroutineKt.collectShutterEvents(cameraActivity, c), 3);
        CoroutineLauncher.launch(coroutineScope, null, null, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (s, c) -> PreviewEventsCoroutineKt.collectPreviewEvents(cameraActivity, c), 3);
        CoroutineLauncher.launch(coroutineScope, null, null, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (s, c) -> ActivityLaunchCollectorKt.collectActivityLaunch(cameraActivity, c), 3);
        return Unit.INSTANCE;
    }
}
