/*
 * Shows an amount or a piece of text, optionally preceded by a plus or minus sign and a coin icon,
 * coloured by sign or by a wallet status. Every public property setter calls render(), which drops
 * all child views and rebuilds the sign, icon and amount views from the current field values. The
 * display therefore always matches the latest state, but each assignment costs a full rebuild. The
 * constructor reads initial values from XML attributes and renders once more at the end. After
 * each render, the amount child, a LoaderTextView, is exposed through textView.
 */
package hk.zenrotec.gogodriver.landing.wallet

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.elyeproj.loaderviewlibrary.LoaderTextView
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.topup.Status
import kotlin.math.abs
import app.util4.dpToPx
import app.util4.MiscUtils.formatNumber
import app.util4.getCachedDrawable
import app.util4.spToPx
class GoCoinsTextView : LinearLayout {

    /**
     * Points at the amount view from the latest render(). Any reference taken before a later
     * property change goes stale, because that view is discarded.
     */
    var textView: TextView? = null

    var showSign = false
        set(value) {
            field = value
            render()
        }

    var useSignColors = false
        set(value) {
            field = value
            render()
        }

    var showGoCoinsIcon = false
        set(value) {
            field = value
            render()
        }

    var amount: Float? = null
        set(value) {
            field = value
            render()
        }

    var text: String? = null
        set(value) {
            field = value
            render()
        }

    /**
     * The default 0 equals Android's transparent colour, and render treats that value as unset:
     * with useSignColors it lets the sign choose green or red.
     */
    var textColor = 0
        set(value) {
            field = value
            render()
        }

    /**
     * A pixel size, applied with COMPLEX_UNIT_PX, so XML dimensions are used without further
     * scaling.
     */
    var textSize = 0f
        set(value) {
            field = value
            render()
        }

    var textStyle: Int = Typeface.BOLD
        set(value) {
            field = value
            render()
        }

    var showCurrencySymbol: Boolean = true
        set(value) {
            field = value
            render()
        }

    /**
     * Both width and height of the square coin icon, in pixels, truncated to Int in render.
     */
    var goCoinsSize: Float = 24f
        set(value) {
            field = value
            render()
        }

    /**
     * Only true turns on status colouring; null and false behave the same.
     */
    var moMoWallet: Boolean? = false
        set(value) {
            field = value
            render()
        }

    var status: Status = Status.PENDING
        set(value) {
            field = value
            render()
        }

    /**
     * The only constructor takes an AttributeSet, so the view is built from XML or by passing
     * attributes explicitly.
     */
    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        context.theme.obtainStyledAttributes(
            attributes,
            R.styleable.toolbarAttrs,
            0,
            0
        ).apply {
            // Each assignment below goes through its setter, so render() runs once per attribute
            // during construction.
            try {
                showGoCoinsIcon = getBoolean(R.styleable.toolbarAttrs_ggo_showGoCoinsIcon, false)
                showSign = getBoolean(R.styleable.toolbarAttrs_ggo_showSign, false)
                useSignColors = getBoolean(R.styleable.toolbarAttrs_ggo_useSignColors, false)
                // Defaults to 0f, never null, so an XML-built view always has an amount, and the
                // amount wins over ggo_text until amount is set to null.
                amount = getFloat(R.styleable.toolbarAttrs_ggo_amount, 0f)
                text = getString(R.styleable.toolbarAttrs_ggo_text)
                textColor = getColor(R.styleable.toolbarAttrs_ggo_textColor, context.resources.getColor(android.R.color.transparent))
                textSize = getDimension(R.styleable.toolbarAttrs_ggo_textSize, spToPx(14).toFloat())
                textStyle = getInt(R.styleable.toolbarAttrs_ggo_textStyle, Typeface.BOLD)
                showCurrencySymbol = getBoolean(R.styleable.toolbarAttrs_ggo_showCurrencySymbol, true)
                goCoinsSize = getDimension(R.styleable.toolbarAttrs_ggo_gocoinsSize, dpToPx(24).toFloat())
            } finally {
                // The TypedArray is recycled even if one of the reads throws.
                recycle()
            }
        }

        // Final render with every attribute in place.
        render()
    }

    fun render() {
        // Children are recreated rather than updated, so views from earlier renders are never
        // reused.
        removeAllViews()
        if (showSign && amount != null) {
            val signView = TextView(context).apply {
                amount.let {
                    text = when {
                        // Zero falls into the else branch, so an amount of 0 shows a minus sign.
                        it!! > 0 -> "+"
                        else -> "-"
                    }
                    when {
                        // Sign colours apply only when textColor is still transparent. For
                        // example, +5 gives green, while 0 or -5 gives red; any explicit colour is
                        // used as is.
                        useSignColors && textColor == context.resources.getColor(android.R.color.transparent) -> setTextColor(
                            when {
                                it > 0 -> context.resources.getColor(R.color.colorGreen)
                                else -> context.resources.getColor(R.color.colorRed)
                            })
                        else -> setTextColor(textColor)
                    }
                }
                setTextSize(TypedValue.COMPLEX_UNIT_PX, this@GoCoinsTextView.textSize)
                setTypeface(null, textStyle)
            }
            addView(signView)
        }

        if (showGoCoinsIcon) {
            val gocoinsView = ImageView(context).apply {
                // A square icon of goCoinsSize pixels, centred, with 4 dp margins on the left and
                // right.
                layoutParams = LinearLayout.LayoutParams(goCoinsSize.toInt(), goCoinsSize.toInt()).apply {
                    gravity = Gravity.CENTER
                    setMargins(dpToPx(4), 0, dpToPx(4), 0)
                    height = goCoinsSize.toInt()
                    width = goCoinsSize.toInt()
                }
                setImageDrawable(resources.getCachedDrawable(R.drawable.coin_volariance))
            }
            addView(gocoinsView)
        }

        val amountView = LoaderTextView(context).apply {
            when {
                // With neither amount nor text, the amount view is still added, with null text and
                // none of the colour, size or typeface settings.
                amount == null && this@GoCoinsTextView.text == null -> this.text = null
                // has amount or text to display, set the TextView text
                else -> {
                    (context.applicationContext as ZenroTecDriverApplication).applicationComponent
                    val amountString = when {
                        // When showSign is on, the absolute value is formatted because the sign is
                        // drawn separately; for example, -12.5 becomes "-" followed by the
                        // formatted 12.5.
                        amount != null -> formatNumber((if (showSign) abs(amount!!) else amount!!).toDouble(), 1, 0)
                        else -> this@GoCoinsTextView.text
                    }
                    when {
                        // The coin icon takes precedence over the currency symbol; the HKD unit
                        // format is used only when no icon is shown.
                        showGoCoinsIcon -> this.text = amountString
                        showCurrencySymbol -> this.text = context.getString(
                            R.string.common_currency_HKD_amount_unit,
                            amountString
                        )
                        else -> this.text = amountString
                    }
                    when {
                        // Uses the same rule as the sign view; text without an amount counts as 0
                        // and so turns red.
                        useSignColors && textColor == context.resources.getColor(android.R.color.transparent) -> setTextColor(
                            when {
                                (amount ?: 0f) > 0 -> context.resources.getColor(R.color.colorGreen)
                                else -> context.resources.getColor(R.color.colorRed)
                            }
                        )
                        else -> setTextColor(textColor)
                    }
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, this@GoCoinsTextView.textSize)
                    setTypeface(null, textStyle)
                }
            }
        }

        // Status colours override any colour chosen above. PENDING and every other unlisted status
        // keep the earlier colour.
        if (moMoWallet == true) {
            when (status) {
                Status.INCOMPLETE -> amountView.setTextColor(amountView.context.getColor(R.color.lemon))
                Status.APPROVED -> amountView.setTextColor(amountView.context.getColor(R.color.lime))
                Status.REJECTED -> amountView.setTextColor(amountView.context.getColor(R.color.lemon))
                Status.FAILED -> amountView.setTextColor(amountView.context.getColor(R.color.colorRed))
                else -> {}
            }
        }

        addView(amountView)

        // The reference is updated only after the view has been added, so it always names the
        // current child.
        textView = amountView


        // Drops the font's extra top and bottom padding from the amount text.
        amountView.includeFontPadding = false
    }
}
