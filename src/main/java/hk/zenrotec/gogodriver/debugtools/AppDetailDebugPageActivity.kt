/*
 * Shows a debug screen of label and value rows: the current driver's access token, the locale from
 * the resource configuration and the locale from the app's config manager. onCreate inflates the
 * layout through data binding, sets up the toolbar with up navigation, then appends each row
 * through addDebugRow. Each row has a copy icon that puts its value on the clipboard. Up
 * navigation goes through onBackPressed, which pops the fragment back stack first and finishes the
 * activity only when the stack is empty.
 */
package hk.zenrotec.gogodriver.debugtools

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.util4.getPrimaryLocale
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.databinding.ActivityAppDetailDebugPageBinding
import hk.zenrotec.gogodriver.databinding.ItemAppDetailDebugPageBinding

/**
 *  Activity listing app details for debugging or testing purpose
 */

class AppDetailDebugPageActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var _binding: ActivityAppDetailDebugPageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = DataBindingUtil.setContentView(this, R.layout.activity_app_detail_debug_page)

        setSupportActionBar(_binding.toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.app_detail)
        // An empty body is shown when there is no current driver or its token is null.
        addDebugRow("Token",CurrentDriver.driver?.accessToken ?: "")
        addDebugRow("Locale (context)",getPrimaryLocale(resources.configuration).toString())
        ZenroTecDriverApplication.instance
        addDebugRow("Locale (configManager)",ZenroTecDriverApplication.instance.configManager.language.locale.toString())
    }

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

    /**
     * Needs _binding, so it may only run after setContentView in onCreate. The row is inflated
     * with attachToRoot false and then added explicitly, so rows appear in call order.
     */
    fun addDebugRow(title: String, body: String) {
        val appInfoRowBinding: ItemAppDetailDebugPageBinding =
            ItemAppDetailDebugPageBinding.inflate(layoutInflater, _binding.llContainer, false)
        appInfoRowBinding.tvTitle.text = title
        appInfoRowBinding.tvBody.text = body
        // The listener captures body as it was when the row was built, so the copied text never
        // changes afterwards.
        appInfoRowBinding.ivCopy.setOnClickListener {
            clipboardCopy(body)
        }
        _binding.llContainer.addView(appInfoRowBinding.root)
    }

    /** Puts the text on the clipboard, labelled with itself. */
    private fun clipboardCopy(text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }
}
