/*
 * A compound input view that inflates its child views into itself and keeps everything it shows in
 * one immutable TextFieldState, replaced through copy on every change. Each public setter stores
 * the new value, copies it into the state, then calls the update functions that push the affected
 * parts of the state onto the child views, so the state must always be replaced before those
 * calls. The constructor block reads the XML attributes, applies every update once, wires the
 * text, click and focus listeners and binds the current input mode. Getters answer from separate
 * cached strings and supplied resources, not from the state.
 */
package hk.zenrotec.ui.textfield

import app.dialog.ClickDispatcher
import app.ui.textfield.AmountTextWatcher
import app.ui.textfield.CurrencySignDecorator
import app.ui.textfield.TextFieldCallback
import app.ui.textfield.TextFieldListener
import app.ui.textfield.TextFieldState
import app.ui.textfield.TextFieldStyleableIds
import app.ui.textfield.TextFieldType
import app.ui.textfield.TextFieldWatcher
import util.currency.CurrencyFormatter
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import hk.zenrotec.ui.R
import kotlin.text.Regex

class TextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    internal val binding: TextFieldBinding = TextFieldBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Starts with empty strings and no icons; every change goes through copy, so readers always
     * see a complete snapshot.
     */
    internal var state: TextFieldState = TextFieldState(
        "", "", "", "", false, TextFieldType.TEXT, true, false, null,
        null, "", false, "", null, null, "", false, 0
    )

    /**
     * Replaced by updateInputMode according to the field type; resolvedText checks whether it is a
     * CurrencySignDecorator.
     */
    private var inputMode: TextFieldListener = DefaultInputMode(4)

    /**
     * Receives one AmountTextWatcher during construction that holds a reference to this view.
     */
    private val listeners: ArrayList<AmountTextWatcher> = ArrayList()

    /**
     * The supplied* fields keep the last argument given to the resource and drawable setters,
     * returned unchanged by the matching getters.
     */
    private var suppliedPlaceholder: Int? = null

    private var suppliedLabel: Int? = null

    private var suppliedHelperText: Int? = null

    private var suppliedError: Int? = null

    private var suppliedSuffix: Int? = null

    private var suppliedPrefix: Int? = null

    private var suppliedRightIconDrawable: Drawable? = null

    private var suppliedRightIconResource: Int? = null

    private var suppliedLeftIconDrawable: Drawable? = null

    private var suppliedLeftIconResource: Int? = null

    /**
     * The *Value fields are set only at the end of construction and by the plain setters, so a
     * resource setter leaves them unchanged; for example getLabel still returns the old string
     * after setLabelResource.
     */
    private var placeholderValue: String = ""

    private var labelValue: String = ""

    private var helperTextValue: String = ""

    private var errorValue: String = ""

    private var typeValue: TextFieldType = TextFieldType.TEXT

    private var suffixValue: String = ""

    private var prefixValue: String = ""

    private var imeOptionsValue: Int = 0

    internal var ignoreTextChangeListener = false

    /**
     * For a currency field, yields the text with the currency sign's characters, commas and
     * periods removed; for example, with a sign of "$", "$1,234.50" becomes "123450", so the
     * decimal point is dropped as well.
     */
    private val resolvedText: String
        get() {
            val numberInput = inputMode as? CurrencySignDecorator
            return if (numberInput == null) {
                state.text
            } else {
                // Every character of the sign text is matched on its own inside the class, not as
                // one sequence.
                val emptyCharClass = "[${CurrencySignDecorator.currencySign().text},.]"
                val replacedText = Regex(emptyCharClass).replace(state.text, "")
                replacedText
            }
        }

    init {
        // Each read falls back to the current state value when the attribute is absent; the typed
        // array is returned to the system by recycle afterwards.
        context.theme.obtainStyledAttributes(
            attrs,
            TextFieldStyleableIds.attrs,
            0, 0
        ).apply {
            // Goes through the overridden setEnabled, so only the inner input view is enabled or
            // disabled.
            isEnabled = getBoolean(0, true)
            state = state.copy(
                placeholder = getString(8) ?: state.placeholder
            )
            state = state.copy(
                label = getString(6) ?: state.label
            )
            state = state.copy(
                isLabelVisibleInternal = getBoolean(
                    4,
                    state.isLabelVisibleInternal
                )
            )
            state = state.copy(
                text = getString(1) ?: state.text
            )
            state = state.copy(
                helperText = getString(3) ?: state.helperText
            )
            state = state.copy(
                isMultiLine = getBoolean(
                    5,
                    state.isMultiLine
                )
            )
            // first throws if the stored ordinal matches no TextFieldType constant.
            val typeOrdinal = getInt(12, state.type.ordinal)
            state = state.copy(
                type = TextFieldType.values().first {
                    it.ordinal == typeOrdinal
                }
            )
            state = state.copy(
                suffix = getString(11) ?: state.suffix
            )
            state = state.copy(
                rightIconDrawable = getDrawable(10) ?: state.rightIconDrawable
            )
            state = state.copy(
                leftIconDrawable = getDrawable(7) ?: state.leftIconDrawable
            )
            state = state.copy(
                prefix = getString(9) ?: state.prefix
            )
            state = state.copy(
                imeOptions = getInt(
                    2,
                    state.imeOptions
                )
            )
        }.recycle()

        // updateMultiLine must follow updateInputMode, because updateInputMode replaces the whole
        // inputType and would erase the multi-line flag.
        updatePlaceholder()
        updateLabel()
        // Runs before the text watcher is attached below, so the initial text does not reach that
        // watcher.
        syncEditText()
        updateHelperText()
        updateCloseIcon()
        updateBackground()
        updateInputMode()
        updateMultiLine()
        updateSuffix()
        updateRightIcon()
        updateLeftIcon()
        updatePrefix()
        binding.inputView.imeOptions = state.imeOptions

        // Attached only after the initial text and input type are in place.
        binding.inputView.addTextChangedListener(
            TextFieldWatcher(0, this, TextFieldCallback(this, 1))
        )
        binding.closeIconView.setOnClickListener(ClickDispatcher(this, 17))
        listeners.add(AmountTextWatcher(this))
        // Every focus change goes through applyFocusState, which refreshes the close icon, hint,
        // label, background and label animation.
        binding.inputView.setOnFocusChangeListener { _, hasFocus ->
            applyFocusState(hasFocus)
        }
        inputMode.onTextFieldBound(this, state)

        // Copies the final state into the getter caches.
        placeholderValue = state.placeholder
        labelValue = state.label
        helperTextValue = state.helperText
        errorValue = state.error
        typeValue = state.type
        suffixValue = state.suffix
        prefixValue = state.prefix
        imeOptionsValue = state.imeOptions
    }

    // Runs the label animation forward while focused or holding text, back to the start otherwise.
    private fun updateLabelTransition(isFocusing: Boolean) {
        if (isFocusing || state.text.isNotBlank()) {
            binding.motionLayout.transitionToEnd()
        } else if (state.text.isBlank()) {
            binding.motionLayout.setProgress(0.0f)
        }
    }

    /**
     * State is updated first because each following update reads isFocusing from it.
     */
    internal fun applyFocusState(isFocusing: Boolean) {
        state = state.copy(isFocusing = isFocusing)
        updateCloseIcon()
        updatePlaceholder()
        updateLabel()
        updateBackground()
        updateLabelTransition(isFocusing)
    }

    internal fun updateCloseIcon() {
        // Shows the clear button only when there is text, the field has focus and it is
        // single-line.
        binding.closeIconView.isVisible = state.text.isNotEmpty() &&
            state.isFocusing &&
            !state.isMultiLine
    }

    internal fun updateHelperText() {
        // Grey when there is no error and the text is within the maximum count, or no maximum is
        // set; red otherwise. With a maximum of 10, an 11-character text turns it red even without
        // an error.
        binding.helperTextView.apply {
            text = state.supportingText()
            isVisible = state.supportingText().isNotEmpty()
            setTextColor(
                context.getColor(
                    if ((
                        state.maxCharacterCount
                            ?.let { state.text.length <= it }
                            ?: true
                        ) && state.error.isEmpty()
                    ) {
                        R.color.color_64748b_grey
                    } else {
                        R.color.color_red
                    }
                )
            )
        }
    }

    internal fun updateBackground() {
        binding.backgroundView.apply {
            // An error, text over the maximum count or error mode wins over focus; for example, a
            // maximum of 5 with "abcdef" gives red even while focused.
            setBackgroundResource(
                if (state.error.isNotEmpty() ||
                    (state.maxCharacterCount?.let { state.text.length > it } == true) ||
                    state.isErrorMode
                ) {
                    R.color.color_red
                } else if (state.isFocusing) {
                    R.color.text_field_focused_background
                } else {
                    R.color.text_field_background
                }
            )
        }
    }

    internal fun setInputTypeAndCursor(type: Int) {
        binding.inputView.inputType = type
        // Keeps the cursor at the end after the input type changes.
        binding.inputView.setSelection(state.text.length)
    }

    internal fun updateLabel() {
        // A hidden label is GONE and takes no space; otherwise it is INVISIBLE, keeping its space,
        // until there is text or focus.
        if (!state.isLabelVisibleInternal) {
            binding.labelView.isGone = true
        } else {
            binding.labelView.apply {
                visibility = if (
                    state.text.isNotEmpty() ||
                    (state.isLabelVisibleInternal && state.isFocusing)
                ) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
            }
        }
        binding.labelView.apply {
            // An empty label falls back to the placeholder, which is why the placeholder setters
            // also refresh the label.
            text = state.label.ifEmpty { state.placeholder }
        }
    }

    private fun updateLeftIcon() {
        binding.leftIconView.apply {
            setImageDrawable(state.leftIconDrawable)
            isVisible = state.leftIconDrawable != null
        }
    }

    private fun updateMultiLine() {
        if (state.isMultiLine) {
            binding.inputView.apply {
                // Adds or clears only the multi-line bit, keeping the class and other flags set by
                // updateInputMode.
                inputType = inputType or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            }
        } else {
            binding.inputView.apply {
                inputType = inputType and InputType.TYPE_TEXT_FLAG_MULTI_LINE.inv()
            }
        }
    }

    internal fun updatePlaceholder() {
        binding.inputView.apply {
            // The hint appears only while focused.
            hint = if (state.isFocusing) state.placeholder else ""
        }
    }

    private fun updatePrefix() {
        binding.prefixView.apply {
            text = state.prefix
            isVisible = state.prefix.isNotEmpty()
        }
    }

    private fun updateRightIcon() {
        binding.rightIconView.apply {
            setImageDrawable(state.rightIconDrawable)
            isVisible = state.rightIconDrawable != null
        }
    }

    private fun updateSuffix() {
        binding.suffixView.apply {
            text = state.suffix
            isVisible = state.suffix.isNotEmpty()
        }
    }

    // The tag marks text changes made by the program rather than by the user.
    internal fun syncEditText() {
        binding.inputView.apply {
            // setText notifies the text watchers at once, so the tag is present while they run and
            // cleared right after.
            tag = "Set text from program"
            setText(state.text)
            tag = null
            // Moves the cursor to the end of the new text.
            setSelection(state.text.length)
        }
    }

    private fun updateInputMode() {
        val inputTypeClass = state.type.inputType
        setInputTypeAndCursor(inputTypeClass)
        // Picks the mode by enum ordinal, so reordering TextFieldType changes which fields get
        // which mode.
        inputMode = when (state.type.ordinal) {
            1 -> SecondaryInputMode(2)
            3 -> CurrencySignDecorator().also {
                // Every switch to the currency mode installs a fresh shared CurrencyFormatter
                // instance.
                CurrencyFormatter.instance = CurrencyFormatter()
            }
            else -> DefaultInputMode(4)
        }
        inputMode.onTextFieldUnbound(this, state)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // When the input is disabled but this view has a click listener, it takes the touch so the
        // click reaches its own listener instead of the children.
        if (!binding.inputView.isEnabled && this.hasOnClickListeners()) {
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun setEnabled(enabled: Boolean) {
        // Does not call super, so this container's own enabled flag stays as it was.
        binding.inputView.isEnabled = enabled
    }

    /**
     * Exposes the inner input view directly; changes made through it bypass the state.
     */
    val editText: EditText get() = binding.inputView

    fun getPlaceholder() = placeholderValue

    fun setPlaceholder(placeholder: String) {
        placeholderValue = placeholder
        state = state.copy(placeholder = placeholder)
        updatePlaceholder()
        updateLabel()
    }

    fun getPlaceholderResource() = suppliedPlaceholder

    fun setPlaceholderResource(resourceId: Int?) {
        suppliedPlaceholder = resourceId
        // A null resource clears the placeholder to an empty string.
        state = state.copy(placeholder = resourceId?.let { context.getString(it) } ?: "")
        updatePlaceholder()
        updateLabel()
    }

    fun getLabel() = labelValue

    fun setLabel(label: String) {
        labelValue = label
        state = state.copy(label = label)
        updateLabel()
    }

    fun getLabelResource() = suppliedLabel

    fun setLabelResource(resourceId: Int?) {
        suppliedLabel = resourceId
        state = state.copy(label = resourceId?.let { context.getString(it) } ?: "")
        updateLabel()
    }

    fun setLabelVisible(labelVisible: Boolean) {
        // Refreshes only the label, since visibility is decided there.
        state = state.copy(isLabelVisibleInternal = labelVisible)
        updateLabel()
    }

    fun setLeftIconDrawable(drawable: Drawable?) {
        suppliedLeftIconDrawable = drawable
        state = state.copy(leftIconDrawable = drawable)
        updateLeftIcon()
    }

    fun setLeftIconResource(resourceId: Int?) {
        suppliedLeftIconResource = resourceId
        // A null resource removes the icon.
        state = state.copy(leftIconDrawable = resourceId?.let { context.getDrawable(it) })
        updateLeftIcon()
    }

    fun getLeftIconDrawable() = suppliedLeftIconDrawable

    fun getLeftIconResource() = suppliedLeftIconResource

    fun getPrefix() = prefixValue

    fun setPrefix(prefix: String) {
        prefixValue = prefix
        state = state.copy(prefix = prefix)
        updatePrefix()
    }

    fun getPrefixResource() = suppliedPrefix

    fun setPrefixResource(resourceId: Int?) {
        suppliedPrefix = resourceId
        state = state.copy(prefix = resourceId?.let { context.getString(it) } ?: "")
        updatePrefix()
    }

    /**
     * Returns the state text, filtered by resolvedText for currency fields, not the raw content of
     * the input view.
     */
    fun getText() = resolvedText

    /**
     * The view is synced first so the hint, label and animation see the new text.
     */
    fun setText(text: String) {
        state = state.copy(text = text)
        syncEditText()
        updatePlaceholder()
        updateLabel()
        updateLabelTransition(state.isFocusing)
    }

    fun getHelperText() = helperTextValue

    fun setHelperText(helperText: String) {
        helperTextValue = helperText
        state = state.copy(helperText = helperText)
        updateHelperText()
    }

    fun getHelperTextResource() = suppliedHelperText

    fun setHelperTextResource(resourceId: Int?) {
        suppliedHelperText = resourceId
        state = state.copy(helperText = resourceId?.let { context.getString(it) } ?: "")
        updateHelperText()
    }

    fun getSuffix() = suffixValue

    fun setSuffix(suffix: String) {
        suffixValue = suffix
        state = state.copy(suffix = suffix)
        updateSuffix()
    }

    fun getSuffixResource() = suppliedSuffix

    fun setSuffixResource(resourceId: Int?) {
        suppliedSuffix = resourceId
        state = state.copy(suffix = resourceId?.let { context.getString(it) } ?: "")
        updateSuffix()
    }

    fun setRightIconDrawable(drawable: Drawable?) {
        suppliedRightIconDrawable = drawable
        state = state.copy(rightIconDrawable = drawable)
        updateRightIcon()
    }

    fun setRightIconResource(resourceId: Int?) {
        suppliedRightIconResource = resourceId
        state = state.copy(rightIconDrawable = resourceId?.let { context.getDrawable(it) })
        updateRightIcon()
    }

    fun getRightIconDrawable() = suppliedRightIconDrawable

    fun getRightIconResource() = suppliedRightIconResource

    fun getType() = typeValue

    /**
     * The input type is rebuilt first, then the multi-line flag is added back, and only then is
     * the new mode bound with the updated state.
     */
    fun setType(type: TextFieldType) {
        typeValue = type
        state = state.copy(type = type)
        updateInputMode()
        updateMultiLine()
        inputMode.onTextFieldBound(this, state)
    }

    fun getImeOptions() = imeOptionsValue

    fun setImeOptions(imeOptions: Int) {
        imeOptionsValue = imeOptions
        state = state.copy(imeOptions = imeOptions)
        binding.inputView.imeOptions = state.imeOptions
    }

    fun setMultiLine(multiLine: Boolean) {
        state = state.copy(isMultiLine = multiLine)
        updateMultiLine()
    }

    fun setErrorMode(errorMode: Boolean) {
        // Changes only the background; the helper text colour depends on the error string and the
        // count.
        state = state.copy(isErrorMode = errorMode)
        updateBackground()
    }

    fun getError() = errorValue

    fun setError(error: String) {
        errorValue = error
        // Error mode follows the error string, so setting "" also clears error mode set earlier by
        // setErrorMode.
        state = state.copy(error = error, isErrorMode = error.isNotBlank())
        updateHelperText()
        updateBackground()
    }

    fun getErrorResource() = suppliedError

    fun setErrorResource(resourceId: Int?) {
        suppliedError = resourceId
        // Leaves error mode, the cached error string and the background as they were and refreshes
        // only the helper text.
        state = state.copy(error = resourceId?.let { context.getString(it) } ?: "")
        updateHelperText()
    }

    fun setIMEActionListener(
        action: ((Int) -> Unit)?,
    ) {
        if (action != null) {
            // Returning true reports every editor action as handled.
            binding.inputView.setOnEditorActionListener { _, idr, _ ->
                action.invoke(idr)
                true
            }
        } else {
            binding.inputView.setOnEditorActionListener(null)
        }
    }

    /**
     * Passing null removes the click listener from the left icon.
     */
    fun setLeftIconOnClickListener(onClick: (() -> Unit)?) {
        if (onClick != null) {
            binding.leftIconView.setOnClickListener { onClick.invoke() }
        } else {
            binding.leftIconView.setOnClickListener(null)
        }
    }

    /**
     * Passing null removes the click listener from the right icon.
     */
    fun setRightIconOnClickListener(onClick: (() -> Unit)?) {
        if (onClick != null) {
            binding.rightIconView.setOnClickListener { onClick.invoke() }
        } else {
            binding.rightIconView.setOnClickListener(null)
        }
    }

    /** Redraws what the character count drives: the helper text and the over-limit background. */
    fun updateCounter() {
        updateHelperText()
        updateBackground()
    }
}
