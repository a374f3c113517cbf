/*
 * Orientation listener that forwards each known device orientation to the camera fragment by
 * launching a coroutine in the fragment's lifecycle scope, and drops unknown readings.
 */
package camera.capture;

import android.content.Context;
import android.view.OrientationEventListener;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import hk.zenrotec.gogodriver.imageupload.CameraFragment;

import coroutines.CoroutineLauncher;

public final class CameraOrientationListener extends OrientationEventListener {
    public final CameraFragment fragment;

    public CameraOrientationListener(CameraFragment cameraFragment, Context context) {
        super(context);
        this.fragment = cameraFragment;
    }

    @Override // android.view.OrientationEventListener
    public final void onOrientationChanged(int i) {
        // -1 is OrientationEventListener.ORIENTATION_UNKNOWN, reported when the device lies close
        // to flat, so such readings are ignored.
        if (i == -1) {
            return;
        }
        CameraFragment cameraFragment = this.fragment;
        // Each reading starts its own coroutine, so emits can overlap. Tying them to the lifecycle
        // scope cancels any still pending when the fragment's lifecycle is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(cameraFragment), null, null, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (s, c) -> FragmentOrientationEmitterKt.emitFragmentOrientation(cameraFragment, i, c), 3);
    }
}
