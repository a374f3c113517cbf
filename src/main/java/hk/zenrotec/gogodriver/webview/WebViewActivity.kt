/*
 * Hosts a WebViewFragment in content_frame, passing this intent's "url_extra" string on as the
 * fragment argument, and shows a toolbar titled from "title_extra". When the action bar title
 * equals the KYC title string, back and up navigation first ask for confirmation in a dialog.
 * Otherwise they go back at once. Up navigation calls onBackPressed, so both paths share the same
 * title check.
 */
package hk.zenrotec.gogodriver.webview

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.dialog.AlertBuilder
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.ActivityWebviewBinding

class WebViewActivity : BaseActivity() {
    override fun onBackPressed() {
        // The title text is the only thing that selects the confirmation path, so changing either
        // string changes the behaviour.
        if (supportActionBar?.title == getString(R.string.kyc_title)) {
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
            AlertBuilder(getString(R.string.webview_discard)).apply {
                setPositiveButton(getString(R.string.yes_dialog_btn)) {
                    // Goes through a helper that calls the base class, so confirming skips this
                    // override instead of reopening the dialog.
                    superOnBackPressed()
                }
                // Cancel only dismisses the dialog and leaves the activity open.
                setNegativeButton(getString(R.string.cancel_dialog_btn)) {}
            }.build().showDialog(supportFragmentManager)
        } else {
            super.onBackPressed()
        }
    }

    private fun superOnBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityWebviewBinding>(this, R.layout.activity_webview)
        val urlExtra = intent.getStringExtra("url_extra")
        with (supportFragmentManager) {
            // After recreation the fragment manager restores the existing fragment, so adding only
            // when none is found avoids stacking a second one.
            val fragment = findFragmentById(R.id.content_frame) as WebViewFragment?
            if (fragment == null) {
                var webViewFragment = WebViewFragment()
                webViewFragment.arguments = Bundle().apply {
                    putString("url_extra", urlExtra)
                }
                beginTransaction().add(R.id.content_frame, webViewFragment).commit()
            }
        }

        binding.toolbar.apply {
            title = intent.getStringExtra("title_extra")
            setSupportActionBar(this)
        }

        // The title was set on the toolbar before it became the action bar, so this check sees the
        // intent's title.
        with (supportActionBar) {
            this?.setDisplayHomeAsUpEnabled(true)
            this?.setDisplayShowTitleEnabled(true)
            if (this?.title == getString(R.string.kyc_title)) {
                this?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
