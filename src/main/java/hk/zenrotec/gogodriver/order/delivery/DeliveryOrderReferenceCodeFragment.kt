/*
 * Runs a delivery step where the driver enters or scans a reference code inside
 * DeliveryOrderDetailsActivity. onCreateView takes its dependencies from the activity's order
 * component and binds the view model, which is shared at activity scope. When camera permission
 * request 17880 is granted, startQrScanner builds a WorkProgressDao controller. onPause then stops
 * that controller, onResume restarts it and onDestroy uses it to release the camera.
 * isAlternateMenu should be set before the menu and view exist, since it picks the menu, the
 * toolbar title and the clickable flag.
 */
package hk.zenrotec.gogodriver.order.delivery

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.settings.AppConfig
import app.core3.AppComponent
import app.core3.TracedFragment
import app.delivery.DeliveryOrderDetailsViewModel
import app.delivery.LayoutChangeListener
import app.delivery.PickupCode
import app.delivery.ReferenceCodeLifecycleCollector
import androidx.appcompat.app.AlertDialog
import app.order.history.DialogClickHandler
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.FragmentDeliveryOrderReferenceCodeBinding
import hk.zenrotec.widget.qrcode.QRCodeCameraView
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.wallet.DialogClickHandler as FragmentDialogListener
import observers.WorkflowObserver
import app.tagged2.WorkProgressDao
import state.ScannerStatus
import app.util4.getCachedDrawable
import app.util4.hideKeyboard
import app.util.WorkRequestBuilder
import dagger.internal.Preconditions

class DeliveryOrderReferenceCodeFragment : TracedFragment() {
    lateinit var binding: FragmentDeliveryOrderReferenceCodeBinding
    val viewModel: DeliveryOrderDetailsViewModel by activityViewModels()
    private val disposables = CompositeDisposable()

    lateinit var appConfig: AppConfig

    lateinit var codeInput: ViewGroup

    var workProgressDao: WorkProgressDao? = null

    var isAlternateMenu: Boolean = false

    /**
     * There is no replay and one extra slot with DROP_OLDEST, so tryEmit never fails and a slow
     * collector sees only the newest code. Values emitted while nothing collects are lost.
     */
    val eventFlow = MutableSharedFlow<PickupCode>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)


    /**
     * Links a new controller to the camera view, to this fragment as callback and to a fresh
     * WorkRequestBuilder. That builder's status and result LiveData feed WorkflowObserver tags 0
     * and 1, observed for the activity's lifecycle rather than the view's.
     */
    fun startQrScanner() {
        val detailsActivity = activity as DeliveryOrderDetailsActivity
        val cameraView: QRCodeCameraView = binding.qrCodeCameraView
        val controller = WorkProgressDao()
        controller.view = cameraView
        controller.callback = this
        cameraView.initCamera()
        val model = WorkRequestBuilder()
        controller.workflowModel = model
        model.statusLiveData.observe(detailsActivity, WorkflowObserver(controller, 0))
        controller.workflowModel.resultLiveData.observe(detailsActivity, WorkflowObserver(controller, 1))

        // Kept so onPause, onResume and onDestroy can reach it; while it is null they skip it.
        workProgressDao = controller
        controller.start()
    }

    /**
     * Acts on codeInput's first child and returns if there is none. The keyboard is shown at once
     * only when the view's layout has settled; otherwise a LayoutChangeListener is added to the
     * view instead.
     */
    fun setCodeInputFocus(focused: Boolean) {
        val targetView = codeInput.getChildAt(0) ?: return
        if (focused) {
            targetView.requestFocus()
            if (targetView.isLaidOut && !targetView.isLayoutRequested) {
                (targetView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(targetView, InputMethodManager.SHOW_IMPLICIT)
            } else {
                targetView.addOnLayoutChangeListener(LayoutChangeListener(0, targetView))
            }
        } else {
            targetView.clearFocus()
            targetView.hideKeyboard()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        // Read each time the menu is built, so a later change to isAlternateMenu needs the menu to
        // be rebuilt.
        if (isAlternateMenu) {
            menuInflater.inflate(R.menu.menu_delivery_alternative, menu)
        } else {
            menuInflater.inflate(R.menu.menu_delivery, menu)
        }
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_delivery_order_reference_code, container, false)
        val orderComponent = (activity as DeliveryOrderDetailsActivity)
            .orderComponent.component as AppComponent
        // checkNotNullFromComponent throws at once on a null from the component, instead of
        // failing later when the value is used.
        this.firebasePerformanceTraceConnector =
            Preconditions.checkNotNullFromComponent(orderComponent.getPerformanceTrace())
        this.performanceManager = Preconditions.checkNotNullFromComponent(orderComponent.getPerformanceManager())
        this.appConfig = Preconditions.checkNotNullFromComponent(orderComponent.appSettings)
        // only checked, the result is not kept
        Preconditions.checkNotNullFromComponent(orderComponent.userSession)
        this.binding = FragmentDeliveryOrderReferenceCodeBinding.bind(view)
        this.binding.viewModel = viewModel
        // Cancelled with the view and launched again for each new view.
        viewLifecycleOwner.lifecycleScope.launch { ReferenceCodeLifecycleCollector(this@DeliveryOrderReferenceCodeFragment) }
        // Copied when the view is created, so later changes to isAlternateMenu reach the view
        // model only with a new view.
        viewModel.clickable.set(isAlternateMenu)
        return binding.root
    }

    /**
     * Runs only if startQrScanner set the controller; its view is the QRCodeCameraView that
     * startQrScanner assigned, which is released here.
     */
    override fun onDestroy() {
        workProgressDao?.apply {
            (view as QRCodeCameraView).releaseCamera()
        }

        super.onDestroy()
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Consumes the help item even when context is null and no dialog appears; other items get
        // the default handling.
        if (item.itemId == R.id.action_help) {
            context?.let {
                AlertDialog.Builder(it)
                    .setMessage(R.string.dialog_message_no_qr_code)
                    .setPositiveButton(
                        R.string.view_text_yes,
                        FragmentDialogListener(this, 5)
                    )
                    .setNegativeButton(
                        R.string.view_text_no,
                        DialogClickHandler(15)
                    )
                    .show()
            }
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()

        // Status is reset to NOT_STARTED before stop(), so the start() in onResume begins from
        // that status.
        workProgressDao?.apply {
            status = ScannerStatus.NOT_STARTED
            stop() }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.action_navigate)?.isVisible = false
        menu.findItem(R.id.action_next_order)?.isVisible = false
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request 17880 is handled, and only the first result is read. A denial, or an empty
        // array as on a cancelled request, does nothing.
        if (requestCode == 17880) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setCodeInputFocus(false)

                viewModel.apply {
                    refreshing.set(true)
                    loading.set(false)
                }

                // start QR scanner
                startQrScanner()
            }
        }
    }

    /**
     * Toolbar changes apply only under DeliveryOrderDetailsActivity, though requireActivity throws
     * when the fragment is detached. The title follows isAlternateMenu, and the action frame and
     * waypoint tabs are hidden.
     */
    override fun onResume() {
        (requireActivity() as? DeliveryOrderDetailsActivity)?.let {
            it.binding.toolbar.navigationIcon = context?.resources?.let { resources ->
                resources.getCachedDrawable(R.drawable.ic_ab_back_grogo_dark)
            }
            if (isAlternateMenu) {
                it.binding.toolbar.setTitle(R.string.delivery_order_details_alternative_title)
            } else {
                it.binding.toolbar.setTitle(R.string.delivery_order_details_title)
            }
            it.binding.apply {
                actionFrame.visibility = View.GONE
                tabWaypoints.visibility = View.GONE
            }
        }

        super.onResume()

        // Restarts the scanner stopped in onPause; does nothing until permission has been granted.
        workProgressDao?.start()
    }
}
