/*
 * Binds a ContractOrderItemViewModel to the contracted-order row: description, time and price
 * text, a nature label from the order, and the waypoint list. The four observable fields each own
 * a dirty bit, and a new model and invalidateAll own two more. executeBindings re-reads only the
 * fields whose bits are set and writes only the matching views. On each pass the field observers
 * are moved onto the current model's fields, so replacing the model stops updates from the old
 * one.
 */
package hk.zenrotec.gogodriver.databinding;

import app.contractorder.ContractOrderItemViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.gogodriver.data.order.contractorder.ContractOrder;
import hk.zenrotec.gogodriver.landing.order.WaypointsView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.order.item.WaypointViewWrapper;

public class ItemContractedOrderBindingImpl extends ItemContractedOrderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemContractedOrderBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 14 is the item model, and any other id returns false.
        if (14 == variableId) {
            setItemModel(variable == null ? null : (ContractOrderItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x10 is part of every per-field mask, so the next pass re-reads all five model
     * properties.
     */
    @Override
    public void setItemModel(ContractOrderItemViewModel ItemModel) {

        this.mItemModel = ItemModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    private boolean onChangeItemModelContractOrder(ObservableField ItemModel_order, int fieldId) {
        // ObservableField reports a set as field id 0, and other ids are ignored. Bit 0x1 limits
        // the next pass to the order and the nature label.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeItemModelDescription(ObservableField ItemModel_description, int fieldId) {
        // Bit 0x2 limits the next pass to the description text.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeItemModelTime(ObservableField ItemModel_time, int fieldId) {
        // Bit 0x4 limits the next pass to the time text.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeItemModelPrice(ObservableField ItemModel_price, int fieldId) {
        // Bit 0x8 limits the next pass to the formatted price.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 are order, description, time and price. They match the updateRegistration
        // calls and the 4 passed to the super constructor.
        switch (localFieldId) {
            case 0:
                return onChangeItemModelContractOrder((ObservableField) object, fieldId);
            case 1:
                return onChangeItemModelDescription((ObservableField) object, fieldId);
            case 2:
                return onChangeItemModelTime((ObservableField) object, fieldId);
            case 3:
                return onChangeItemModelPrice((ObservableField) object, fieldId);
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock keeps changes made during this pass for the next
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        ObservableField itemModelPrice = null;

        String javaLangStringText = null;

        ObservableField itemModelDescription = null;

        String itemModelTimeGet = null;

        ObservableField itemModelContractOrder = null;

        String itemModelDescriptionGet = null;

        ObservableField itemModelTime = null;

        WaypointViewWrapper itemModelLocations = null;

        String itemModelPriceGet = null;

        ContractOrder itemModelContractOrderGet = null;

        ContractOrderItemViewModel itemModel = mItemModel;

        // Mask 0x3f means any of the six bits is set. Each sub-mask joins one field bit with 0x30
        // (new model or invalidateAll). Example: a price change alone gives 0x08, which passes
        // only the 0x38 tests, so just tvPrice is rewritten.
        if ((dirtyFlags & 0x3fL) != 0) {
            // read itemModel
            itemModel = mItemModel;


            if ((dirtyFlags & 0x31L) != 0) {


                if (itemModel != null) {
                    // read itemModel.contractOrder
                    itemModelContractOrder = itemModel.getOrder();
                }

                // Registering null removes the old observer from the slot. A null model therefore
                // leaves the row unobserved and every value null.
                updateRegistration(0, itemModelContractOrder);


                if (itemModelContractOrder != null) {
                    // read itemModel.contractOrder.get()
                    itemModelContractOrderGet = (ContractOrder) itemModelContractOrder.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {


                if (itemModel != null) {
                    // read itemModel.description
                    itemModelDescription = itemModel.getDescription();
                }
                updateRegistration(1, itemModelDescription);


                if (itemModelDescription != null) {
                    // read itemModel.description.get()
                    itemModelDescriptionGet = (String) itemModelDescription.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {


                if (itemModel != null) {
                    // read itemModel.time
                    itemModelTime = itemModel.getTime();
                }
                updateRegistration(2, itemModelTime);


                if (itemModelTime != null) {
                    // read itemModel.time.get()
                    itemModelTimeGet = (String) itemModelTime.get();
                }
            }
            // Locations are not observed, so the waypoint list refreshes only when the model is
            // replaced or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {


                if (itemModel != null) {
                    // read itemModel.locations
                    itemModelLocations = itemModel.getLocations();
                }
            }
            // The price is the format argument of a string resource, so tvPrice shows the resource
            // text rather than the bare value. A null price is passed to the formatter unchanged.
            if ((dirtyFlags & 0x38L) != 0) {


                if (itemModel != null) {
                    // read itemModel.price
                    itemModelPrice = itemModel.getPrice();
                }

                updateRegistration(3, itemModelPrice);


                if (itemModelPrice != null) {
                    // read itemModel.price.get()
                    itemModelPriceGet = (String) itemModelPrice.get();
                }


                // format the price with the string resource
                javaLangStringText = ((TextView) (this.tvPrice)).getResources().getString(2131952180, itemModelPriceGet);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.tvDescription, itemModelDescriptionGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Receives the order, which is null when there is no model or the field holds nothing.
            DataBindingUtilsKt.setNatureTextByContractOrder(
                    this.tvNature,
                    itemModelContractOrderGet
            );

        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.tvPrice, javaLangStringText);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.tvTime, itemModelTimeGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.waypointsView.setWaypointWrapper(itemModelLocations);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits count, since the layout has no included bindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Bit 0x20 replaces any pending bits and lies in every mask, so the next pass rewrites
        // every bound view.
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Slots: 0 root, 1 tvNature, 2 waypointsView, 3 tvTime, 4 tvPrice, 5 tvDescription, 6
     * ivChevron, 7 ivLocation. The bound views' tags are cleared and the two icons are left alone.
     * invalidateAll then queues the first full bind.
     */
    private ItemContractedOrderBindingImpl(DataBindingComponent bindingComponent, @NonNull View root,
                                           @NonNull Object[] bindings) {
        super(bindingComponent, root, 4, (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (WaypointsView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        this.tvNature.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTime.setTag(null);
        this.waypointsView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    static {
        // The two icons have no expressions and are found by id, filling slots 6 and 7 of the
        // eight-slot array.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_chevron, 6);
        sViewsWithIds.put(R.id.iv_location, 7);
    }
}
