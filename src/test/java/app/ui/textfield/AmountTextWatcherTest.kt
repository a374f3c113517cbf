package app.ui.textfield

import android.view.ContextThemeWrapper
import hk.zenrotec.gogodriver.R
import hk.zenrotec.ui.textfield.TextField
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An amount field holding only a separator has no digits to format, and takes the text without a crash. */
@RunWith(RobolectricTestRunner::class)
class AmountTextWatcherTest {
    @Test fun aSeparatorAloneIsNoAmount() {
        val field = TextField(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        field.setType(TextFieldType.CURRENCY)
        field.setText(".")
        assertEquals("", field.getText())
    }
}
