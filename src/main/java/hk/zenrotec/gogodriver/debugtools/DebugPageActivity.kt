package hk.zenrotec.gogodriver.debugtools

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import debugmenu.DebugMenuClickListener
import hk.zenrotec.coresdk.modules.featureflag.debug.FeatureFlagDebugPageActivity
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.ActivityDebugPageBinding

/**
 *  Activity for showing/hiding experimental views/features for debugging or testing purpose
 */

class DebugPageActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var _binding: ActivityDebugPageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = DataBindingUtil.setContentView(this, R.layout.activity_debug_page)

        setSupportActionBar(_binding.toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.app_binding)

        // The two rows differ only by the index passed to DebugMenuClickListener: 0 for feature
        // flags, 1 for app detail.
        // The feature-flag page takes its flag manager from pendingFlagState when created (and clears it), so it is set before each open.
        _binding.tvFeatureFlag.setOnClickListener {
            FeatureFlagDebugPageActivity.pendingFlagState = featureFlagManager
            DebugMenuClickListener(
                this,
                0
            ).onClick(it)
        }
        _binding.tvAppDetail.setOnClickListener(
            DebugMenuClickListener(
                this,
                1
            )
        )
    }

    /**
     * The toolbar up arrow follows the same path as the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }
}
