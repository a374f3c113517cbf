/*
 * Shows a dialog laid out as a bottom sheet, whose title, message, images, footnote link, two
 * buttons, cancel behaviour and optional countdown all come from viewModel.builder. onCreateView
 * inflates the layout and builds the binding, and onViewCreated fills it from the builder, closing
 * at once if no builder is set. Button taps run the builder's actions and then dismiss when
 * dismissOnTap is set. When selectedIndex is above zero, a job kept on the view model counts down
 * once per second: each count goes to commandChannel to relabel the primary button, and the end is
 * signalled on eventChannel, which dismisses. The message field keeps text passed to updateMessage
 * before the view exists, and dismiss() cancels the countdown job.
 */
package app.dialog

import hk.zenrotec.gogodriver.R
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.theme.ThemeHolder
import hk.zenrotec.ui.button.Button
import uikit.ColorPair
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InfoDialogFragment : DialogFragment() {

    /**
     * viewModels() scopes this view model to the fragment, so builder, job and both channels
     * outlive a view being recreated, such as on rotation.
     */
    val viewModel: ChannelViewModel by viewModels()

    /**
     * Set in onCreateView; reading it earlier throws, which is why updateMessage checks
     * isInitialized first.
     */
    lateinit var binding: BottomSheetBinding

    //track message
    // internal, not public: a public setter would clash with setMessage(CharSequence?) below.
    internal var message: CharSequence? = null

    private var contentView: View? = null

    /**
     * Runs on every attach; the default does nothing.
     */
    var onAttachCallback: () -> Unit = {}

    /**
     * A disabled button gets the same disabled colour at both ends, so it shows a flat fill
     * instead of a gradient; isEnabled follows enableBtn as well.
     */
    fun setupButton(text: String, button: Button, enableBtn: Boolean) {
        button.text = text

        if (enableBtn){
            button.color = buttonColors
        } else {
            button.color = ColorPair(requireContext().getColor(R.color.v_2_button_disabled_gradient_start), requireContext().getColor(R.color.v_2_button_disabled_gradient_start))
        }

        button.visibility = View.VISIBLE

        button.isEnabled = enableBtn

    }

    //OK button gradient color
    private val buttonColors: ColorPair get() = with(viewModel.builder) {
        // This getter runs again on each read and calls requireContext, so it only works while
        // attached: red when positiveClickable, otherwise the support gradient when
        // ThemeHolder.theme is set, else the default gradient.
        if (positiveClickable) {
            ColorPair(
                    requireContext().getColor(R.color.v_2_button_start_red_gradient),
                    requireContext().getColor(R.color.v_2_button_end_red_gradient),
            )
        }else {
            if (ThemeHolder.theme != null) {//a support theme uses its own gradient
                ColorPair(
                    requireContext().getColor(R.color.v_2_button_start_gradient_support),
                    requireContext().getColor(R.color.v_2_button_end_gradient_support),
                )
            } else {
                ColorPair(
                    requireContext().getColor(R.color.v_2_button_start_gradient),
                    requireContext().getColor(R.color.v_2_button_end_gradient),
                )
            }
        }
    }

    private fun setIcon(icon: Drawable?) = with(binding) {
        this.icon.isVisible = icon != null
        // The container's top padding changes with the icon's visibility, so the content moves up
        // when there is no icon.
        val paddingRes = if (this.icon.isVisible) R.dimen.info_dialog_container_padding_top_with_icon else R.dimen.info_dialog_container_padding_top_without_icon
        container.setPadding(container.paddingLeft,
                requireContext().resources.getDimensionPixelSize(paddingRes),
                container.paddingRight,
                container.paddingBottom,
        )
        // A null icon only hides the view; the old drawable stays set.
        if (icon != null) {
            this.icon.setImageDrawable(icon)
        }
    }


    //Attach the custom contents
    private fun setCustomContent(content: View?) = with(binding) {
        contentContainer.isVisible = content != null
        // Any earlier child is removed, so the container holds at most one custom view.
        contentContainer.removeAllViews()
        if (content != null) {
            contentContainer.addView(content)
        }
        contentView = content
    }

    private fun setMessage(message: CharSequence?) = with(binding) {
        // Blank text hides the view, but the text is still set.
        messageView.isVisible = !message.isNullOrBlank()
        messageView.text = message
        // LinkMovementMethod lets ClickableSpans in the message take taps, and the transparent
        // highlight stops a tapped span from being tinted.
        messageView.movementMethod = LinkMovementMethod.getInstance()
        messageView.setHighlightColor(messageView.context.getColor(android.R.color.transparent))
        // Keeps the field in step with what is shown.
        this@InfoDialogFragment.message = message


    }

    private fun setHeaderImage(header: Drawable?) = with(binding) {
        headerImage.isVisible = header != null
        if (header != null) {
            headerImage.setImageDrawable(header)
        }
    }
//entry of the current dialog
    fun showDialog(fragmentManager: FragmentManager) {
        show(fragmentManager, InfoDialogFragment::class.simpleName)
    }

    /**
     * Cancels the countdown before closing so it stops emitting, and uses dismissAllowingStateLoss
     * so this also works after state has been saved.
     */
    override fun dismiss() {
            viewModel.job?.cancel()
            viewModel.job = null
        dismissAllowingStateLoss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachCallback()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet, container, false)

        // every child view is required, a missing one fails with its resource name
        fun <T : View> requireChild(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // The root is passed twice because the binding takes it in two slots.
        val rootView = view as LinearLayout
        val icon = requireChild<ImageView>(R.id.icon)
        val contentContainer = requireChild<FrameLayout>(R.id.contentContainer)
        val messageView = requireChild<TextView>(R.id.messageView)
        val headerImage = requireChild<ImageView>(R.id.headerImage)
        val titleView = requireChild<TextView>(R.id.titleView)
        val primaryButton = requireChild<Button>(R.id.primaryButton)
        val secondaryButton = requireChild<Button>(R.id.secondaryButton)
        val spaceBottom = requireChild<Space>(R.id.spaceBottom)
        val linkTextView = requireChild<TextView>(R.id.linkTextView)
        binding = BottomSheetBinding(rootView, icon, rootView, contentContainer, messageView, headerImage, titleView, primaryButton, secondaryButton, spaceBottom, linkTextView )

        // A transparent window background lets the layout's own background show, and
        // FEATURE_NO_TITLE removes the dialog's title area.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a builder there is nothing to show, so the dialog closes itself and no view is
        // filled.
        if (!viewModel.isBuilderInitialized) {
            dismiss()
            return
        }

        // Captured before the call below, because setMessage overwrites the field with the
        // layout's text; a message given earlier through updateMessage still wins at the
        // setMessage call further down.
        val pendingMessage = message
        binding.titleView.text = binding.titleView.text
        setMessage(binding.messageView.text)
        binding.primaryButton.text = binding.primaryButton.text
        binding.secondaryButton.text = binding.secondaryButton.text
        setHeaderImage(binding.headerImage.drawable)
        setIcon(binding.icon.drawable)
        setCustomContent(binding.contentContainer.children.firstOrNull())
        // process data for continued display
        val collector = viewModel.builder
        with(collector) {
            binding.titleView.text = title

            // The header image comes from iconRes and the small icon from titleRes.
            val headerImageDrawable = iconRes?.let { requireContext().getDrawable(it) }
            setHeaderImage(headerImageDrawable)
            val iconDrawable = titleRes?.let { requireContext().getDrawable(it) }
            setIcon(iconDrawable)

            if (titleRes != null) {
                // The listener only acts when the builder is missing; otherwise a tap does
                // nothing.
                binding.icon.setOnClickListener {
                    if (!viewModel.isBuilderInitialized){
                        dismiss()//hide ourselves
                        return@setOnClickListener
                    }
                }
            }
            // A pending message takes precedence over the builder's description.
            setMessage(pendingMessage ?: description)

            val fullText = footnoteText
            val linkText = footnoteLink
            val linkTextView = binding.linkTextView
            if (fullText != null) {
                val spannableString = SpannableString(fullText)

                linkText?.let { link ->
                    val url = requireContext()
                    val finalText = fullText.toString()
                    // The span opens footnoteLink through context?, so a tap after detaching does
                    // nothing.
                    val clickableSpan = LinkClickSpan {
                        context?.openUrlWithBrowser(link)
                    }
                    // The spannable holds the same text, so this finds index 0 and the link and
                    // colour spans cover the whole of footnoteText.
                    val startIndex = spannableString.indexOf(finalText)
                    // For footnoteText "Terms" the span runs from 0 to 5, making the whole
                    // footnote the link.
                    spannableString.setSpan(clickableSpan, startIndex, startIndex + finalText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannableString.setSpan(ForegroundColorSpan(url.getColor(R.color.v_2_button_start_gradient)), startIndex, startIndex + finalText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }

                linkTextView.setOnClickListener {
                    if (!viewModel.isBuilderInitialized){
                        dismiss()//hide ourselves
                        return@setOnClickListener
                    }
                }

                // Without this movement method the ClickableSpan would get no taps.
                linkTextView.movementMethod = LinkMovementMethod.getInstance()

                linkTextView.setText(spannableString, TextView.BufferType.SPANNABLE)
            }
            linkTextView.isVisible = fullText != null


            binding.primaryButton.apply {

                // Shown only when flagged visible and the text is not blank; with text " " the
                // button hides, although its text and colour are still set because they only need
                // a non-null value.
                val primaryTextVisible = isPositiveButtonVisible && !positiveText.isNullOrBlank()
                isVisible = primaryTextVisible
                if (positiveText != null) {
                    text = positiveText
                    this.color = buttonColors
                }

                // White text applies whenever negativeClickable is set, whatever the positive
                // settings are.
                if (negativeClickable) {
                    setTextColor(requireContext().getColor(R.color.v_2_button_white))
                }

                // Without a positiveAction no listener is set, so a tap does nothing and does not
                // dismiss.
                positiveAction?.let { action ->
                    setOnClickListener {
                        if (!viewModel.isBuilderInitialized) {
                            dismiss()
                            return@setOnClickListener
                        }

                        action()

                        if (dismissOnTap) {
                            dismiss()
                        }
                    }
                }
            }

            binding.secondaryButton.apply {
                // The secondary button is visible only when negativeText is not blank, and it
                // wires a listener only when negativeAction is set, following the same rules as
                // the primary button.
                isVisible = !negativeText.isNullOrBlank()
                if (negativeText != null) {
                    text = negativeText
                }

                negativeAction?.let { action ->
                    setOnClickListener {
                        if (!viewModel.isBuilderInitialized) {
                            dismiss()
                            return@setOnClickListener
                        }

                        action()

                        if (dismissOnTap) {
                            dismiss()
                        }
                    }
                }
            }

            // the bottom space only shows when neither button does
            with(binding.spaceBottom) {
                // With both buttons hidden the space appears; if either button shows, it stays
                // hidden.
                isVisible = !binding.primaryButton.isVisible && !binding.secondaryButton.isVisible
            }


            // This runs when the dialog is cancelled by back or an outside tap, which needs
            // cancelable to be true.
            cancelAction?.let { action ->
                dialog?.setOnCancelListener {
                    action()
                }
            }

            // Clears whatever child the layout held and hides the container.
            setCustomContent(null)
            isCancelable = cancelable

            // The countdown runs only for a positive selectedIndex; with footerIconRes set, the
            // primary button starts disabled and grey, its text made from that string and the
            // count.
            if (selectedIndex > 0 ) {
                footerIconRes?.let {
                        setupButton(getString(it, selectedIndex), binding.primaryButton, false)
                }

                // Any value on eventChannel closes the dialog, but only while at least STARTED.
                lifecycleScope.launch {
                    repeatOnLifecycle(Lifecycle.State.STARTED) {
                        viewModel.eventChannel.collect {
                            dismissAllowingStateLoss()
                        }
                    }
                }

                lifecycleScope.launch {
                    // Counts only relabel the button while the fragment is RESUMED.
                    repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        viewModel.commandChannel.collect { event ->
                            footerIconRes?.let { binding.primaryButton.text = getString(it, event) }
                        }
                    }
                }

                viewModel.run {
                    val seconds = collector.selectedIndex
                    val counter = Ref.IntRef()
                    counter.element = seconds
                    // A new job starts only when none is active, so a recreated view joins the
                    // running countdown instead of restarting it.
                    if (job?.isActive != true) job = stateFlow.launch {
                        // The starting count is sent at once, before the first delay.
                        commandChannel.emit(seconds)
                        // With seconds = 3: emit 3, then after 1 s emit 2, after 2 s emit 1, and
                        // after 3 s the counter reaches 0 and the zero branch runs.
                        while (counter.element > 0) {
                            delay(1000)
                            counter.element--
                            withContext(Dispatchers.Main) {
                                if (counter.element < 1) {
                                    // self destruction, cancel internal job, then emit event
                                    job?.cancel()
                                    job = null
                                    // The code cancels and clears job before this emit of
                                    // builder.dismissOnTap.
                                    eventChannel.emit(builder.dismissOnTap)
                                } else {
                                    commandChannel.emit(counter.element)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /** Replaces the message; shown at once when the sheet's view exists (EarningsSummaryLoader). */
    fun updateMessage(text: CharSequence?) {
        // Stored even before the view exists, so onViewCreated picks it up through pendingMessage.
        message = text
        if (::binding.isInitialized) setMessage(text)
    }
}
