/*
 * Drives the new-ticket screen. It takes the title, description and report from the shared
 * session, gets a ReportViewModel from the store owner that ServiceLocator supplies, and reacts to
 * that model's LiveData streams by refreshing the attachment list, opening dialogs or handing
 * navigation to navigator. User actions go back into the view model through submit, addAttachment
 * and onPickerItemSelected. onViewCreated has to call setupToolbar before setupRecyclerView,
 * because the toolbar step creates the item decoration that the list then attaches.
 */
package com.syvinor.shake.internal

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.syvinor.shake.R
import com.syvinor.shake.internal.domain.models.Attachment
import com.syvinor.shake.internal.domain.models.ShakeReport
import java.io.File

internal class NewTicketFragment : BaseFragment(R.layout.shake_sdk_new_ticket_fragment) {
    /**
     * Read once when the fragment is constructed. If it is null, onViewCreated falls back to empty
     * strings and a new ShakeReport.
     */
    private val ticketDraft: ShakeSession? = ServiceLocator.shakeSession()

    /**
     * The view model is scoped to this owner, not to the fragment, so it lasts as long as the
     * owner's store keeps it. When the owner is null, viewModel stays null and every viewModel?.
     * call below does nothing.
     */
    private val viewModelStoreOwner: ViewModelStoreOwner? = ServiceLocator.viewModelStoreOwner()
    private var viewModel: ReportViewModel? = null
    private var historyItemDecoration: HistoryItemDecoration? = null

    private val attachmentAdapter = AttachmentAdapter()

    /**
     * Registered as a field initializer so the launcher exists before the fragment is created, as
     * the Activity Result API requires.
     */
    private val attachmentPickerLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent(), ::onFileSelected)

    private fun showVideoAttachment(attachment: Attachment) {
        // Method is intentionally left empty
    }

    private fun showOtherAttachment(attachment: Attachment) {
        openFileWithIntent(attachment.editingFile, attachment.mimeType)
    }

    /**
     * GetContent returns a null URI when the user cancels the picker, so nothing is added in that
     * case.
     */
    internal fun onFileSelected(uri: Uri?) {
        uri?.also { viewModel?.addAttachment(it) }
    }

    private fun openFileWithIntent(
        path: String,
        mimeType: String,
    ) {
        // Any failure, from building the URI or from startActivity (for example when no installed
        // app handles this MIME type), is logged and the screen stays open.
        try {
            // A detached fragment has no context, so the call does nothing.
            context?.let {
                // Content URI that can be shared with the viewer app
                val uri = getUriForFile(it, File(path))
                val openAttachmentIntent =
                    Intent(Intent.ACTION_VIEW).apply {
                        setDataAndType(
                            uri,
                            mimeType,
                        )
                        // Temporary read access for the receiving app
                        addFlags(
                            Intent.FLAG_GRANT_READ_URI_PERMISSION,
                        )
                    }
                startActivity(
                    openAttachmentIntent,
                )
            }
        } catch (ex: Exception) {
            ShakeLogger.error("Failed to open file", ex)
        }
    }

    private fun setupSubmitButton() {
        view?.findViewById<MaterialButton>(R.id.shake_sdk_submit_button)?.setOnClickListener {
            viewModel?.submit()
        }
        // Falls back to color int 0, which is fully transparent, when there is no context.
        view?.findViewById<View>(R.id.shake_sdk_background_submit_button)
            ?.setBackgroundColor(
                context?.getColor(R.color.shake_sdk_primary_color)
                    ?: 0,
            )
    }

    private fun setupToolbar() {
        val closeDrawable = context?.getDrawable(R.drawable.shake_sdk_ic_back)

        val toolbarContainer = view?.findViewById<FrameLayout>(R.id.shake_sdk_toolbar_root)
        val toolbar = toolbarContainer?.findViewById<MaterialToolbar>(R.id.shake_sdk_toolbar)
        toolbar?.apply {
            navigationIcon = closeDrawable
            setNavigationOnClickListener { goBack() }
            // Returning true tells the menu that the click was handled.
            menu?.findItem(R.id.shake_sdk_action_close)?.setOnMenuItemClickListener {
                close()
                true
            }
        }
        val titleView = toolbarContainer?.findViewById<TextView>(R.id.shake_sdk_toolbar_title)
        titleView?.text = context?.getString(R.string.shake_sdk_new_ticket_title)
        // Built from the title view and attached to the list later in setupRecyclerView, which
        // only adds it if this line has already run.
        historyItemDecoration = HistoryItemDecoration(titleView)
    }

    private fun setupRecyclerView() {
        val recyclerView = view?.findViewById<RecyclerView>(R.id.shake_sdk_recycler_ui)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = attachmentAdapter
        historyItemDecoration?.also { recyclerView?.addItemDecoration(it) }
    }

    private fun grabScreenshot() {
        navigator?.takeScreenshot()
    }

    private fun recordScreen() {
        navigator?.startScreenRecording()
    }

    /**
     * Before Android 14 (UPSIDE_DOWN_CAKE) this is always true. From Android 14 on, the
     * foreground-service media-projection permission must have been granted. requireContext throws
     * if the fragment is not attached.
     */
    private fun isScreenRecordingSupported(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE ||
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION,
                ) == PackageManager.PERMISSION_GRANTED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BackPressHandler.registerOn(requireActivity())
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupRecyclerView()
        setupSubmitButton()

        // Empty strings and a default report stand in for a missing session.
        val title = ticketDraft?.getTitle() ?: ""
        val description = ticketDraft?.getDescription() ?: ""
        val mergeReport = ticketDraft?.getReport() ?: ShakeReport()

        // ViewModelProvider only calls the factory when the owner has no ReportViewModel yet. If
        // one already exists, it is returned as it is and this mergeReport is not used.
        viewModel =
            viewModelStoreOwner?.let { owner ->
                ViewModelProvider(owner, ReportViewModelFactory.create(mergeReport)).get(ReportViewModel::class.java)
            }

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // building the view again does not stack duplicate handlers.
        viewModel?.shakeUi?.observe(viewLifecycleOwner, ::updateUi)
        viewModel?.showAttachmentsDialog?.observe(viewLifecycleOwner, ::showAttachmentsDialog)
        viewModel?.videoAttachment?.observe(viewLifecycleOwner, ::showVideoAttachment)
        viewModel?.imageAttachment?.observe(viewLifecycleOwner, ::showImageAttachment)
        viewModel?.otherAttachment?.observe(viewLifecycleOwner, ::showOtherAttachment)
        viewModel?.pickerItems?.observe(viewLifecycleOwner, ::showPickerItemsDialog)
        viewModel?.inspect?.observe(viewLifecycleOwner, ::navigateInspect)
        viewModel?.shakeWebsite?.observe(viewLifecycleOwner, ::openShakeWebsite)
        viewModel?.fileSizeLimit?.observe(viewLifecycleOwner, ::showFileSizeLimitDialog)
        viewModel?.filesNumLimit?.observe(viewLifecycleOwner, ::showFilesNumLimitDialog)
        viewModel?.drawingInfo?.observe(viewLifecycleOwner, ::showDrawingInfoDialog)
        viewModel?.unreadBadge?.observe(viewLifecycleOwner, ::showUnreadBadge)
        viewModel?.finishReport?.observe(viewLifecycleOwner, ::finishReport)
        viewModel?.sendButtonEnabled?.observe(viewLifecycleOwner, ::setSendButtonEnabled)

        // The draft's title and description are pushed into the model before load() runs.
        viewModel?.setTitle(title)
        viewModel?.setDescription(description)
        viewModel?.load()
    }

    private fun showImageAttachment(attachment: Attachment) {
        navigator?.previewAttachment(attachment)
    }

    /**
     * The Boolean value is ignored, so any emission ends the report.
     */
    private fun finishReport(finish: Boolean) {
        navigator?.finishReport()
    }

    /**
     * A disabled button is also drawn at 30% opacity, so users can see it cannot be pressed.
     */
    private fun setSendButtonEnabled(enabled: Boolean) {
        val submitButton = view?.findViewById<MaterialButton>(R.id.shake_sdk_submit_button)
        if (enabled) {
            submitButton?.alpha = 1f
            submitButton?.isEnabled = true
        } else {
            submitButton?.alpha = 0.3f
            submitButton?.isEnabled = false
        }
    }

    /**
     * The flag is ignored. Any emission opens the link stored in the string resource, if the
     * activity is available.
     */
    private fun openShakeWebsite(openShakeWebsite: Boolean) {
        val shakeLinkUrl = activity?.getString(R.string.shake_sdk_logo_link)
        shakeLinkUrl?.let {
            LinkOpener.open(requireActivity(), it)
        }
    }

    private fun openFilePicker() {
        attachmentPickerLauncher.launch("*/*")
    }

    private fun showDrawingInfoDialog(showDrawingInfo: Boolean) {
        InfoDialog(
            context?.getString(R.string.shake_sdk_dialog_drawing_info_title),
            context?.getString(R.string.shake_sdk_dialog_drawing_info_message),
            context?.getString(R.string.shake_sdk_dialog_drawing_info_button),
        ).create(context).show()
    }

    /**
     * Each option's id matches a branch of the when below: 0 takes a screenshot, 1 records the
     * screen, 2 opens the file picker. Option 1 is only added when isScreenRecordingSupported(),
     * so the list has two or three entries. The when matches on id, not on position, so leaving
     * out option 1 does not send taps on "browse" to the wrong action.
     */
    private fun showAttachmentsDialog(showDialog: Boolean) {
        val options =
            mutableListOf<DialogOption>(
                DialogOption(
                    0,
                    requireContext().getString(R.string.shake_sdk_dialog_add_attachment_grab_screenshot),
                    requireContext().getDrawable(R.drawable.shake_sdk_ic_add_attachment_grab_screenshot),
                ),
            ).apply {
                if (isScreenRecordingSupported()) {
                    add(
                        DialogOption(
                            1,
                            requireContext().getString(R.string.shake_sdk_dialog_add_attachment_record_screen),
                            requireContext().getDrawable(R.drawable.shake_sdk_ic_add_attachment_record_screen),
                        ),
                    )
                }
                add(
                    DialogOption(
                        2,
                        requireContext().getString(R.string.shake_sdk_dialog_add_attachment_browse_locations),
                        requireContext().getDrawable(R.drawable.shake_sdk_ic_add_attachment_browse_locations),
                    ),
                )
            }

        val dialog = ListDialog(title = R.string.shake_sdk_dialog_add_attachment_title, options = options)
        dialog.setOnItemSelected { option ->
            when (option.id) {
                0 -> grabScreenshot()
                1 -> recordScreen()
                2 -> openFilePicker()
            }
        }
        dialog.create(context).show()
    }

    /**
     * The Boolean is ignored. The message always states a limit of "10" files.
     */
    private fun showFilesNumLimitDialog(attachmentsLimit: Boolean) {
        InfoDialog(
            context?.getString(R.string.shake_sdk_dialog_attachments_num_limit_title),
            context?.getString(R.string.shake_sdk_dialog_attachments_num_limit_message, "10"),
            context?.getString(R.string.shake_sdk_dialog_attachments_limit_button),
        ).create(context).show()
    }

    /**
     * The size is turned into whole megabytes by Long integer division, which truncates. For
     * example, 15728640 bytes / 1048576 gives 15, and 16252928 bytes (15.5 MB) also shows as 15.
     */
    private fun showFileSizeLimitDialog(attachmentSize: Long) {
        InfoDialog(
            context?.getString(R.string.shake_sdk_dialog_attachments_size_limit_title),
            context?.getString(R.string.shake_sdk_dialog_attachments_size_limit_message, "10", "${(attachmentSize) / BYTES_IN_MB}"),
            context?.getString(R.string.shake_sdk_dialog_attachments_limit_button),
        ).create(context).show()
    }

    private fun navigateInspect(navigateInspect: Boolean) {
        navigator?.navigateInspect()
    }

    private fun showUnreadBadge(show: Boolean) {
        val toolbarContainer = view?.findViewById<FrameLayout>(R.id.shake_sdk_toolbar_root)
        val badge = toolbarContainer?.findViewById<ImageView>(R.id.shake_sdk_toolbar_badge)
        // The badge is shown or hidden to match the flag. Nothing happens if the toolbar or badge
        // view is missing.
        if (show) badge?.isVisible = true else badge?.isVisible = false
    }

    /**
     * Only the attachments list from the UI state is applied here.
     */
    private fun updateUi(shakeUi: ShakeUi) {
        attachmentAdapter.submitList(shakeUi.attachments)
    }

    /**
     * Each item's title comes from its literal text first, then from its string resource, then
     * from an empty string. Its icon comes from the literal drawable, then from the drawable
     * resource, and otherwise stays null.
     */
    private fun showPickerItemsDialog(picker: PickerComponent) {
        val options =
            picker.items.map { item ->
                DialogOption(
                    id = item.id,
                    title = item.title ?: item.titleRes?.let { context?.getString(it) } ?: "",
                    icon = item.icon ?: item.iconRes?.let { requireContext().getDrawable(it) },
                )
            }

        val title = picker.title
        val titleRes = picker.titleRes

        // The picker's resource title becomes the dialog title, and its literal title is shown as
        // the message.
        ListDialog(title = titleRes, message = title, options = options)
            .apply {
                // The selection is sent back to the view model together with the picker it came
                // from, so the model can tell which picker was answered.
                setOnItemSelected { option -> viewModel?.onPickerItemSelected(picker, option) }
                create(context).show()
            }
    }

    companion object {
        /**
         * The number of bytes in one megabyte (1024 × 1024), used for the size shown in the
         * file-size limit dialog.
         */
        private const val BYTES_IN_MB = 1048576
    }
}
