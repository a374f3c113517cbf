/*
 * Flow collector for the camera activity whose reaction to each emitted Unit is fixed by the step
 * chosen at construction. Step 0 finishes with a null result and step 2 finishes the activity
 * plainly. Step 1 either finishes or swaps in the preview fragment, and any other step swaps in
 * the camera fragment. Both fragment swaps replace whatever sits in the frame container and pass
 * one intent extra on as fragment arguments.
 */
package camera.capture;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.gogodriver.imageupload.CameraActivity;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;


import kotlin.coroutines.Continuation;

public final class CameraStepCollector implements FlowCollector {
    /**
     * Selects the branch in emit; values other than 0, 1 and 2 all fall to the camera fragment
     * branch.
     */
    public final int step;
    public final CameraActivity activity;

    public CameraStepCollector(CameraActivity cameraActivity, int i) {
        this.step = i;
        this.activity = cameraActivity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.step;
        CameraActivity cameraActivity = this.activity;
        switch (i) {
            case 0:
                Unit unit = (Unit) obj;
                cameraActivity.finishWithResult(null);
                return Unit.INSTANCE;
            case 1:
                Unit unit2 = (Unit) obj;
                // With skip_preview set (default false), the preview is bypassed and the activity
                // finishes with a null result, just as in step 0.
                if (cameraActivity.getIntent().getBooleanExtra("skip_preview", false)) {
                    cameraActivity.finishWithResult(null);
                } else {
                    Fragment createPreviewFragment = cameraActivity.createPreviewFragment();
                    Bundle bundle = new Bundle();
                    // Copies the caller's button description into the preview's arguments; a
                    // missing extra is stored as null.
                    bundle.putString("submit_button_description", cameraActivity.getIntent().getStringExtra("submit_button_description"));
                    createPreviewFragment.setArguments(bundle);
                    FragmentManager supportFragmentManager = cameraActivity.getSupportFragmentManager();
                    supportFragmentManager.getClass();
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    transaction.replace(R.id.frame, createPreviewFragment);
                    // commit() only schedules the swap, so the preview is attached later; its
                    // returned id is boxed and discarded.
                    new Integer(transaction.commit());
                }
                return Unit.INSTANCE;
            case 2:
                Unit unit3 = (Unit) obj;
                cameraActivity.finish();
                return Unit.INSTANCE;
            default:
                Unit unit4 = (Unit) obj;
                Fragment createCameraFragment = cameraActivity.createCameraFragment();
                Bundle bundle2 = new Bundle();
                // Forwards the output path extra unchanged; if it is absent, null is stored.
                bundle2.putSerializable("write_to_path", cameraActivity.getIntent().getSerializableExtra("write_to_path"));
                createCameraFragment.setArguments(bundle2);
                FragmentManager supportFragmentManager2 = cameraActivity.getSupportFragmentManager();
                supportFragmentManager2.getClass();
                FragmentTransaction transaction2 = supportFragmentManager2.beginTransaction();
                transaction2.replace(R.id.frame, createCameraFragment);
                // commitNow() applies the replacement synchronously, so the camera fragment is
                // attached before emit returns, unlike the preview swap in step 1.
                transaction2.commitNow();
                return Unit.INSTANCE;
        }
    }
}
