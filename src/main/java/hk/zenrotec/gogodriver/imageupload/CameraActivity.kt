/*
 * Abstract host activity for the camera. On first creation it places the subclass's camera
 * fragment in the layout frame and hands it the target file from the launching intent. It then
 * sets up the toolbar and copies the launch extras into the view model. finishWithResult sends
 * RESULT_OK with the given data back to the caller and closes the activity.
 */
package hk.zenrotec.gogodriver.imageupload

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import camera.capture.collectActivityResumed
import camera.capture.CameraViewModel
import app.util4.findRequiredViewById
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.R
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch

/**
 * Activity wrapping up camera and preview fragment
 */
abstract class CameraActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    abstract val viewModel: CameraViewModel

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would create a duplicate.
        if (savedInstanceState == null) {
            val fragment = createCameraFragment()
            val bundle = Bundle()
            // The File is passed on as a Serializable, and CameraFragment casts it back to File in
            // onResume.
            val file = intent.getSerializableExtra(CameraFragment.WRITE_TO_PATH)
            bundle.putSerializable(CameraFragment.WRITE_TO_PATH, file)
            fragment.arguments = bundle

            val transaction = supportFragmentManager.beginTransaction()
            // The layout's frame, where CameraStepCollector later puts the preview and the camera
            // again.
            transaction.replace(R.id.frame, fragment)
            transaction.commit()
        }
        setSupportActionBar(findRequiredViewById(R.id.toolbar, this) as Toolbar?)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setTitle(getString(R.string.camera_title))

        // The extras map as follows: show_reticle goes to focusLocked and enable_flash goes to
        // autoExposure. Both default to true when missing. statusText may become null.
        viewModel.focusLocked.set(intent.getBooleanExtra("show_reticle", true))
        viewModel.autoExposure.set(intent.getBooleanExtra("enable_flash", true))
        viewModel.statusText.set(intent.getStringExtra("bottom_description"))

        // Collects in lifecycleScope, so collection stops when the activity is destroyed.
        lifecycleScope.launch { collectActivityResumed() }
    }

    open fun finishWithResult(data: Intent?) {
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    abstract fun createCameraFragment(): CameraFragment

    abstract fun createPreviewFragment(): PreviewImageFragment?

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button behaves like back.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
