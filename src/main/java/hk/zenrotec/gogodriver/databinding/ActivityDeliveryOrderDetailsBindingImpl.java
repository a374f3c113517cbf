/*
 * Concrete binding for the order details screen: it maps the layout's views, watches four
 * observable fields on two view models, and pushes their values into a PhotoView preview, a close
 * ImageView and the two tab bars. State moves through mDirtyFlags. Setters and field-change
 * callbacks set bits under a lock and request a rebind. executeBindings later snapshots and clears
 * the bits, reads only the values whose bits are set, and applies them to the views. Clicking the
 * close image runs _internalCallbackOnClick, which clears the preview state on the order view
 * model; those changes come back through onFieldChange and hide the preview.
 */
package hk.zenrotec.gogodriver.databinding;

import app.binding2.ViewBindingAdapter;
import app.delivery.DeliveryOrderViewModel2;
import app.delivery.DeliveryOrderActionViewModel;
import app.delivery.DeliveryOrderViewModel;
import app.order.history.CallbackDispatcher;



import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.tabs.TabLayout;

import hk.zenrotec.gogodriver.R;
import callback.ClickCallback;
import callback.ClickCallbackHandler;

public class ActivityDeliveryOrderDetailsBindingImpl extends ActivityDeliveryOrderDetailsBinding implements ClickCallbackHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 5 to 8 are looked up by id; slots 0 to 4 hold the root, the two tab bars, the
     * PhotoView and the ImageView, which the library finds by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.order_frame, 6);
        sViewsWithIds.put(R.id.actionFrame, 7);
        sViewsWithIds.put(R.id.orderContainer, 8);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final PhotoView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    // listeners
    private final View.OnClickListener mCallback301;
    /**
     * Bit layout: 0x1 isOrderConfirmed changed, 0x2 largeImage, 0x4 largeImageNeedWhiteBg, 0x8
     * showLargeImage, 0x10 viewModel replaced, 0x20 mapViewModel replaced, 0x40
     * activeOrderStatusViewModel replaced, 0x80 full refresh. It starts at -1, and invalidateAll
     * in the constructor then replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;

    public ActivityDeliveryOrderDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, the four tagged views and the four ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDeliveryOrderDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed fields, matching the registration ids 0 to 3 used in executeBindings and
        // onFieldChange.
        super(bindingComponent, root, 4
            , (FrameLayout) bindings[7]
            , (FrameLayout) bindings[8]
            , (FrameLayout) bindings[6]
            , (TabLayout) bindings[1]
            , (TabLayout) bindings[2]
            , (Toolbar) bindings[5]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tags that located these views during mapBindings.
        this.mboundView0.setTag(null);
        this.mboundView3 = (PhotoView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.tabMapWaypoints.setTag(null);
        this.tabWaypoints.setTag(null);
        setRootTag(root);
        // listeners
        mCallback301 = new ClickCallback(this, 1, 1);
        // Sets 0x80 so that the first executeBindings applies every binding, including the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is part of every mask tested in executeBindings, so a full refresh recomputes
            // and reapplies all values.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the ones each setter passes to notifyPropertyChanged; any other id leaves
        // the bindings untouched and returns false.
        if (32 == variableId) {
            setViewModel((DeliveryOrderViewModel) variable);
        }
        else if (18 == variableId) {
            setMapViewModel((DeliveryOrderActionViewModel) variable);
        }
        else if (1 == variableId) {
            setActiveOrderStatusViewModel((DeliveryOrderViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Any replacement, null included, sets 0x10, which selects the image, adapter and visibility
     * branches on the next pass.
     */
    public void setViewModel(@Nullable DeliveryOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    /**
     * Sets 0x20, which only re-reads the map tab listener.
     */
    public void setMapViewModel(@Nullable DeliveryOrderActionViewModel MapViewModel) {
        this.mMapViewModel = MapViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Sets 0x40, which only recomputes the visibility of the waypoint tabs.
     */
    public void setActiveOrderStatusViewModel(@Nullable DeliveryOrderViewModel2 activeOrderStatusViewModel) {
        this.mActiveOrderStatusViewModel = activeOrderStatusViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock: changes that arrive while the views are being updated
            // set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeliveryOrderViewModel viewModel = mViewModel;
        DeliveryOrderActionViewModel mapViewModel = mMapViewModel;
        DeliveryOrderViewModel2 activeOrderStatusViewModel = mActiveOrderStatusViewModel;
        // Each local is filled only inside the branch whose mask matches, and is read only under
        // the same mask further down.
        java.lang.String viewModelLargeImage = null;
        java.lang.Boolean viewModelLargeImageNeedWhiteBg = null;
        CallbackDispatcher mapViewModelEventHandler = null;
        CallbackDispatcher viewModelOrderAdapter = null;
        int viewModelShowLargeImageViewVISIBLEViewGONE = 0;
        boolean activeOrderStatusViewModelIsOrderConfirmed = false;
        int activeOrderStatusViewModelIsOrderConfirmedViewVISIBLEViewGONE = 0;
        ObservableField viewModelLargeImage1 = null;
        ObservableField viewModelLargeImageNeedWhiteBg1 = null;
        ObservableField viewModelShowLargeImage1 = null;
        java.lang.Boolean viewModelShowLargeImage = null;
        boolean viewModelShowLargeImageBoolean0 = false;
        ObservableBoolean activeOrderStatusViewModelIsOrderConfirmed1 = null;

        // 0x9e groups every bit that touches the order view model: 0x2, 0x4, 0x8, 0x10 and 0x80.
        if ((dirtyFlags & 0x9eL) != 0) {


            // Example: if only largeImage changed, dirtyFlags is 0x2. Since 0x2 & 0x96 is nonzero,
            // both image fields are read, while 0x2 & 0x98 is zero, so visibility is left alone.
            if ((dirtyFlags & 0x96L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.largeImage
                        viewModelLargeImage1 = viewModel.largeImage;
                        // read viewModel.largeImageNeedWhiteBg
                        viewModelLargeImageNeedWhiteBg1 = viewModel.largeImageNeedWhiteBg;
                    }
                    // updateRegistration keeps slots 1 and 2 listening to the current field
                    // objects, so a replaced view model stops reporting changes from the old
                    // model's fields.
                    updateRegistration(1, viewModelLargeImage1);
                    updateRegistration(2, viewModelLargeImageNeedWhiteBg1);

                    if (viewModelLargeImage1 != null) {
                        viewModelLargeImage = (java.lang.String) viewModelLargeImage1.get();
                    }
                    if (viewModelLargeImageNeedWhiteBg1 != null) {
                        viewModelLargeImageNeedWhiteBg = (java.lang.Boolean) viewModelLargeImageNeedWhiteBg1.get();
                    }
                }


            // The adapter comes from a plain getter, not an observable, so it is re-read only when
            // the view model is replaced or everything is refreshed (0x90).
            if ((dirtyFlags & 0x90L) != 0) {



                if (viewModel != null) {
                    // read viewModel.orderAdapter
                    viewModelOrderAdapter = viewModel.getOrderAdapter();
                }
            }
            if ((dirtyFlags & 0x98L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showLargeImage
                        viewModelShowLargeImage1 = viewModel.showLargeImage;
                    }
                    updateRegistration(3, viewModelShowLargeImage1);

                    // safeUnbox turns a null Boolean into false, so an unset or null
                    // showLargeImage hides both preview views.
                    if (viewModelShowLargeImage1 != null) {
                        viewModelShowLargeImage = (java.lang.Boolean) viewModelShowLargeImage1.get();
                    }

                    // read safeUnbox(viewModel.showLargeImage)
                    viewModelShowLargeImageBoolean0 = safeUnbox(viewModelShowLargeImage);
                if((dirtyFlags & 0x98L) != 0) {
                    if(viewModelShowLargeImageBoolean0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read safeUnbox(viewModel.showLargeImage) ? View.VISIBLE : View.GONE
                    viewModelShowLargeImageViewVISIBLEViewGONE = (viewModelShowLargeImageBoolean0) ? (View.VISIBLE) : (View.GONE);
            }
        }

        // 0xc1 covers the isOrderConfirmed field, a new status model and a full refresh; a null
        // model or field leaves the flag false, so tabWaypoints is hidden.
        if ((dirtyFlags & 0xc1L) != 0) {



                if (activeOrderStatusViewModel != null) {
                    // read activeOrderStatusViewModel.isOrderConfirmed
                    activeOrderStatusViewModelIsOrderConfirmed1 = activeOrderStatusViewModel.isOrderConfirmed;
                }
                updateRegistration(0, activeOrderStatusViewModelIsOrderConfirmed1);

                if (activeOrderStatusViewModelIsOrderConfirmed1 != null) {
                    // read activeOrderStatusViewModel.isOrderConfirmed.get()
                    activeOrderStatusViewModelIsOrderConfirmed = activeOrderStatusViewModelIsOrderConfirmed1.get();
                }
            if((dirtyFlags & 0xc1L) != 0) {
                if(activeOrderStatusViewModelIsOrderConfirmed) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read activeOrderStatusViewModel.isOrderConfirmed.get() ? View.VISIBLE : View.GONE
                activeOrderStatusViewModelIsOrderConfirmedViewVISIBLEViewGONE = ((activeOrderStatusViewModelIsOrderConfirmed) ? (View.VISIBLE) : (View.GONE));
        }
        // Only a new map model or a full refresh re-reads the handler, since getIndexedAction is
        // not observed.
        if ((dirtyFlags & 0xa0L) != 0) {




            if (mapViewModel != null) {
                // read mapViewModel.eventHandler
                mapViewModelEventHandler = mapViewModel.getIndexedAction();
            }
        }
        if ((dirtyFlags & 0x98L) != 0) {

            // The close image shares the preview's visibility, so it appears only while the large
            // image is shown.
            this.mboundView3.setVisibility(viewModelShowLargeImageViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewModelShowLargeImageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x96L) != 0) {

            // Runs under 0x96, so a change that only affects visibility does not reload the
            // bitmap.
            DataBindingUtilsKt.setBitmapDrawable(this.mboundView3, viewModelLargeImage, viewModelLargeImageNeedWhiteBg);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Attached only on a full refresh, since the listener object never changes after
            // construction.
            ViewBindingAdapter.setOnClick(this.mboundView4, mCallback301);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // Passes a null handler when the map model is null.
            DataBindingUtilsKt.setOnTabSelectedListener(this.tabMapWaypoints, mapViewModelEventHandler);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.tabWaypoints.setVisibility(activeOrderStatusViewModelIsOrderConfirmedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // tabWaypoints gets its visibility and its listener from two different models, under
            // separate masks.
            DataBindingUtilsKt.setOnTabSelectedListener(this.tabWaypoints, viewModelOrderAdapter);
        }
    }

    // closes the large image preview
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        DeliveryOrderViewModel viewModel = mViewModel;

        // With no view model the click does nothing; the source id and the view are not consulted.
        if (viewModel != null) {




                // Each set fires the field's change callback, which sets 0x2 here and 0x8 below,
                // so the next pass hides the preview and reloads the now-empty image.
                viewModel.largeImage.set(null);

                viewModel.showLargeImage.set(Boolean.FALSE);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot from executeBindings; returning true tells the
        // library to schedule a rebind.
        switch (localFieldId) {
            case 0: {
                return onChangeActiveOrderStatusViewModelIsOrderConfirmed((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangeViewModelLargeImage((ObservableField) object, fieldId);
            }
            case 2: {
                return onChangeViewModelLargeImageNeedWhiteBg((ObservableField) object, fieldId);
            }
            case 3: {
                return onChangeViewModelShowLargeImage((ObservableField) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeActiveOrderStatusViewModelIsOrderConfirmed(ObservableBoolean ActiveOrderStatusViewModelIsOrderConfirmed, int fieldId) {
        // Field id 0 is what the observable reports when its whole value changes, as set() does;
        // any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with one bit per slot: slot 1 sets 0x2, slot 2 sets 0x4 and slot 3 sets 0x8.
     */
    private boolean onChangeViewModelLargeImage(ObservableField ViewModelLargeImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLargeImageNeedWhiteBg(ObservableField ViewModelLargeImageNeedWhiteBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLargeImage(ObservableField ViewModelShowLargeImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
}
