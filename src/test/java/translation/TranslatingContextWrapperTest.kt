package translation

import android.content.ContextWrapper
import hk.zenrotec.gogodriver.R
import localization.ResourceWrapping
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The translation layer the application puts under its base context (attachBaseContext). */
@RunWith(RobolectricTestRunner::class)
class TranslatingContextWrapperTest {

    @After
    fun clearTranslations() {
        TranslatingResources.translations.clear()
    }

    @Test
    fun stringsComeFromTranslationsFirstAndFallBackToThePackagedOnes() {
        val application = RuntimeEnvironment.getApplication()
        val wrapper = TranslatingContextWrapper(application)
        val packaged = application.getString(R.string.app_name)

        assertEquals(packaged, wrapper.resources.getString(R.string.app_name))

        TranslatingResources.translations["app_name"] = "Driver (translated)"
        assertEquals("Driver (translated)", wrapper.resources.getString(R.string.app_name))
        assertEquals("Driver (translated)", wrapper.resources.getText(R.string.app_name).toString())
    }

    @Test
    fun anExistingWrapIsFoundThroughOtherWrappersAndAPlainContextHasNone() {
        val application = RuntimeEnvironment.getApplication()
        val wrapper = TranslatingContextWrapper(application)
        val outer = ContextWrapper(ContextWrapper(wrapper))

        assertSame(wrapper, ResourceWrapping.existingWrap(outer))
        assertNull(ResourceWrapping.existingWrap(application.baseContext))
    }
}
