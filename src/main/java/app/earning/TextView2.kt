package app.earning

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import hk.zenrotec.gogodriver.data.net.models.DriverEarning

/**
 * A text view in a row of the V1 earning dashboard's statLayout: EarningLayoutUpdater hands the
 * row's Nth loaded earning to the row's Nth TextView2 as [textViewModel], and it shows that
 * earning's amount (as the dashboard's earning rows do).
 */
class TextView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    var textViewModel: DriverEarning? = null
        set(value) {
            field = value
            text = value?.earnings?.toPlainString()
        }
}
