package camera.capture;

import android.content.Context;
import android.view.OrientationEventListener;

import androidx.lifecycle.i0_2;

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
        // -1 is OrientationEventListener.ORIENTATION_UNKNOWN, which is reported when the angle
        // can't be determined, so those readings are ignored.
        if (i == -1) {
            return;
        }
        CameraFragment cameraFragment = this.fragment;
        // Each valid angle (0 to 359) starts its own emitter coroutine in the fragment's scope.
        CoroutineLauncher.launch(i0_2.h(cameraFragment), null, null, new FragmentOrientationEmitter(cameraFragment, i, null), 3);
    }
}
