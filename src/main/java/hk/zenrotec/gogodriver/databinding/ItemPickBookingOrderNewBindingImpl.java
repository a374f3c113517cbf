/*
 * Binds one pick-or-book order list item to an OrderItemViewModel. It keeps a bit set of dirty
 * inputs, recomputes only the view values those bits touch, and sends clicks back to the view
 * model. Setting the item model, a change in any of sixteen observed fields, or invalidateAll
 * marks bits in mDirtyFlags and requests a rebind. executeBindings then snapshots and clears the
 * bits, reads the observables, re-registers listeners on them, and writes visibility, enablement,
 * alpha and text to the views. The included order base layout shares the lifecycle owner, the
 * invalidation and the pending-binding check, and its own bindings run at the end of every pass.
 */
package hk.zenrotec.gogodriver.databinding;

import callback.ClickCallbackHandler;
import callback.ClickCallback;

import app.binding.OrderItemViewModel;

import app.binding2.ViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LifecycleOwner;

import hk.zenrotec.gogodriver.data.order.ClientPaymentMethod;
import hk.zenrotec.gogodriver.data.order.OrderStatus;
import hk.zenrotec.ui.button.Button;
import hk.zenrotec.ui.card.Card;

/**
 * Implements ClickCallbackHandler so the three ClickCallback listeners can route taps back into
 * _internalCallbackOnClick by source id.
 */
public class ItemPickBookingOrderNewBindingImpl extends ItemPickBookingOrderNewBinding implements ClickCallbackHandler
{
  /**
   * Fourteen view slots are mapped from the layout; slot 13 holds the included order base binding
   * registered in the static block.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final Card mboundView1;
  @NonNull
  private final LinearLayout mboundView2;
  @NonNull
  private final Button mboundView4;
  @NonNull
  private final TextView mboundView7;
  @NonNull
  private final LinearLayout mboundView9;
  /**
   * Built once in the constructor with source ids 1 to 3; they are attached to views only when a
   * full invalidation passes through executeBindings.
   */
  private final View.OnClickListener mCallback242;
  private final View.OnClickListener mCallback243;
  private final View.OnClickListener mCallback244;

  /**
   * Bit n (0x1 to 0x8000) stands for local field id n from 0 to 15, 0x10000 marks a new item model
   * and 0x20000 a full invalidation; the starting -1 is replaced by invalidateAll at the end of
   * the constructor.
   */
  private long mDirtyFlags = -1L;

  static
  {
    String[] includedLayouts = {"item_base_order_new"};
    // the included order base layout sits at binding index 13 inside view index 2
    sIncludes.setIncludes(2, includedLayouts, new int[]{13}, new int[]{2131558700});
    // A null array means no extra views are looked up by id during mapping.
    sViewsWithIds = null;
  }

  public ItemPickBookingOrderNewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root)
  {
    // Maps the 14 slots out of the view tree first, so the private constructor only casts and
    // wires them.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ItemPickBookingOrderNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // 16 is the count of local observable field ids (0 to 15) that onFieldChange dispatches; the
    // listed views become the base class's named fields.
    super(bindingComponent, root, 16
        , (Button) bindings[5]
        , (ImageView) bindings[10]
        , (ImageView) bindings[11]
        , (ImageView) bindings[12]
        , (LinearLayout) bindings[6]
        , (ItemBaseOrderNewBinding) bindings[13]
        , (ProgressBar) bindings[8]
        , (TextView) bindings[3]
        );
    // Each mapped view's tag is cleared after mapping, because the tag only served to locate the
    // view in the layout.
    this.btnPickOrder.setTag(null);
    this.ivFavouritedByOrganization.setTag(null);
    this.ivHasBonus.setTag(null);
    this.ivNotReleasable.setTag(null);
    this.llInactiveLayer.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (Card) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (Button) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView9 = (LinearLayout) bindings[9];
    this.mboundView9.setTag(null);
    // Makes this binding the container of the included base binding.
    setContainedBinding(this.orderBase);
    this.pbLoading.setTag(null);
    this.tvPriceRemark.setTag(null);
    // Stores this binding on the root view so it can be found from the view later.
    setRootTag(root);
    // listeners
    this.mCallback242 = new ClickCallback(this, 1, 0);
    this.mCallback243 = new ClickCallback(this, 2, 0);
    this.mCallback244 = new ClickCallback(this, 3, 0);
    // Runs after every field above is set, because it touches orderBase and schedules the first
    // bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll()
  {
    synchronized(this)
    {
      // Assigning rather than OR-ing is enough here: 0x20000 is in every mask executeBindings
      // tests, so every value is recomputed and the click listeners are attached.
      mDirtyFlags = 0x20000L;
    }
    // Cascades to the included binding so both refresh together.
    this.orderBase.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized(this)
    {
      if (mDirtyFlags != 0)
      {
        return true;
      }
    }
    // The included binding keeps its own dirty state, so pending work there also counts as pending
    // here.
    if (this.orderBase.hasPendingBindings())
    {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    boolean variableSet = true;
    // 16 is the only variable id this layout accepts; any other id leaves the binding untouched
    // and returns false so the caller knows it was not consumed.
    if (16 == variableId)
    {
      setItemmodel((OrderItemViewModel) variable);
    }
    else
    {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemmodel(OrderItemViewModel Item)
  {
    // Only the dirty bit is set under the lock; executeBindings reads mItemmodel after taking its
    // snapshot.
    this.mItemmodel = Item;
    synchronized(this)
    {
      // 0x10000 is in every recompute mask, so a new model rereads every observable and moves each
      // listener registration to the new model's fields.
      mDirtyFlags |= 0x10000L;
    }
    // Tells observers of this binding that the item model variable changed.
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
  {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included binding observes with the same owner.
    this.orderBase.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Each case index matches the id given to updateRegistration in executeBindings, and its
    // handler sets dirty bit 1 << id; for example, a change to the isLoading observable arrives as
    // id 14 and sets 0x4000.
    switch (localFieldId)
    {
      case 0:
        return onChangeItemmodelNewPriceBreakdown((ObservableBoolean) object, fieldId);
      case 1:
        return onChangeItemmodelIsFavouritedByOrganization((ObservableBoolean) object, fieldId);
      case 2:
        return onChangeItemmodelPremiumServiceFee((ObservableInt) object, fieldId);
      case 3:
        return onChangeItemmodelHasBonus((ObservableBoolean) object, fieldId);
      case 4:
        return onChangeItemmodelNotReleasable((ObservableBoolean) object, fieldId);
      case 5:
        return onChangeOrderBase((ItemBaseOrderNewBinding) object, fieldId);
      case 6:
        return onChangeItemmodelPaymentMethod((ObservableField) object, fieldId);
      case 7:
        return onChangeItemmodelNeedPremiumService((ObservableBoolean) object, fieldId);
      case 8:
        return onChangeItemmodelShowPriceRemark((ObservableBoolean) object, fieldId);
      case 9:
        return onChangeItemmodelCargoInsuranceFee((ObservableInt) object, fieldId);
      case 10:
        return onChangeItemmodelExpanded((ObservableBoolean) object, fieldId);
      case 11:
        return onChangeItemmodelFlagOrderCardRevamp((ObservableBoolean) object, fieldId);
      case 12:
        return onChangeItemmodelOrderStatus((ObservableField) object, fieldId);
      case 13:
        return onChangeItemmodelIsBooking((ObservableBoolean) object, fieldId);
      case 14:
        return onChangeItemmodelIsLoading((ObservableBoolean) object, fieldId);
      case 15:
        return onChangeItemmodelRentHours((ObservableField) object, fieldId);
    }
    return false;
  }

  private boolean onChangeItemmodelNewPriceBreakdown(ObservableBoolean ItemmodelNewPriceBreakdown, int fieldId)
  {
    // fieldId 0 means the whole observable changed; any other field id is ignored and returns
    // false, so no rebind is requested for it.
    if (fieldId == 0)
    {
      synchronized(this)
      {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeItemmodelIsFavouritedByOrganization(ObservableBoolean ItemmodelIsFavouritedByOrganization, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized(this)
      {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeItemmodelPremiumServiceFee(ObservableInt ItemmodelPremiumServiceFee, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized(this)
      {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeItemmodelHasBonus(ObservableBoolean ItemmodelHasBonus, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized(this)
      {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeItemmodelNotReleasable(ObservableBoolean ItemmodelNotReleasable, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized(this)
      {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeOrderBase(ItemBaseOrderNewBinding OrderBase, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized(this)
      {
        // Bit 0x20 is left out of the 0x3ffdf mask in executeBindings, so a change signalled by
        // the base binding recomputes nothing in this class; the base binding is refreshed by
        // executeBindingsOn at the end of each pass.
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeItemmodelPaymentMethod(ObservableField ItemmodelPaymentMethod, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized(this)
      {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeItemmodelNeedPremiumService(ObservableBoolean ItemmodelNeedPremiumService, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized(this)
      {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeItemmodelCargoInsuranceFee(ObservableInt ItemmodelCargoInsuranceFee, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized(this)
      {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeItemmodelShowPriceRemark(ObservableBoolean ItemmodelShowPriceRemark, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized(this)
      {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeItemmodelExpanded(ObservableBoolean ItemmodelExpanded, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized(this)
      {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeItemmodelFlagOrderCardRevamp(ObservableBoolean ItemmodelFlagOrderCardRevamp, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized(this)
      {
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeItemmodelOrderStatus(ObservableField ItemmodelOrderStatus, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized(this)
      {
        mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeItemmodelIsBooking(ObservableBoolean ItemmodelIsBooking, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized(this)
      {
        mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeItemmodelIsLoading(ObservableBoolean ItemmodelIsLoading, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized(this)
      {
        mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeItemmodelRentHours(ObservableField ItemmodelRentHours, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized(this)
      {
        mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg)
  {
    // Source ids come from the ClickCallback constructors: 1 is the card, 2 is mboundView4 and 3
    // is btnPickOrder.
    switch (sourceId)
    {
      case 1:
      {
        // card clicked
        OrderItemViewModel itemmodel = mItemmodel;
        if (itemmodel != null)
        {
          itemmodel.confirmOrder();
        }
        break;
      }
      case 2:
      {
        // mboundView4 clicked
        OrderItemViewModel itemmodel = mItemmodel;
        if (itemmodel != null)
        {
          itemmodel.loadOrderDetails();
        }
        break;
      }
      case 3:
      {
        // btnPickOrder clicked
        OrderItemViewModel itemmodel = mItemmodel;
        if (itemmodel != null)
        {
          itemmodel.pickOrder();
        }
        break;
      }
    }
  }

  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized(this)
    {
      // Snapshot and clear under the lock; bits set by changes that arrive during this pass stay
      // in mDirtyFlags for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Bits above 0x20000 that this method ORs into the local dirtyFlags only mark which branches
    // ran in this pass; they never reach mDirtyFlags.
    OrderItemViewModel itemmodel = mItemmodel;
    float alpha = 0.0F;
    boolean needPremiumService;
    boolean notReleasable;
    boolean isBooking;
    boolean notBooking;
    boolean newPriceBreakdown;
    int premiumServiceFee;
    ClientPaymentMethod paymentMethod;
    boolean showPriceRemark;
    int cargoInsuranceFee;
    Double rentHours;
    String remark;
    OrderStatus orderStatus;
    int loadingVisibility;
    boolean isFavouritedByOrganization;
    boolean hasBonus;
    ObservableBoolean expandedObservable;
    boolean notLoading;
    int inactiveLayerVisibility;
    boolean expanded;

    // 0x3ffdf covers every input bit except 0x20, the base binding. If only isLoading changed
    // (0x4000), this block runs but the 0x387c5 block below does not, so its values keep their
    // defaults; the price remark text is written only under that same mask, so the defaults never
    // reach the view.
    if ((dirtyFlags & 0x3ffdfL) != 0L)
    {
      // 0x387c5 gathers the eight observed inputs of the price remark text (new price breakdown,
      // premium fee, payment method, premium service need, remark visibility, insurance fee,
      // expanded, rent hours) plus the model and full-invalidation bits.
      if ((dirtyFlags & 0x387c5L) != 0L)
      {
        ObservableBoolean newPriceBreakdownObservable;
        ObservableInt premiumServiceFeeObservable;
        ObservableField paymentMethodObservable;
        ObservableBoolean needPremiumServiceObservable;
        ObservableBoolean showPriceRemarkObservable;
        ObservableInt cargoInsuranceFeeObservable;
        ObservableField rentHoursObservable;
        if (itemmodel != null)
        {
          newPriceBreakdownObservable = itemmodel.newPriceBreakdown;
          premiumServiceFeeObservable = itemmodel.getPremiumServiceAmount();
          paymentMethodObservable = itemmodel.getPaymentMethod();
          needPremiumServiceObservable = itemmodel.getNeedPremiumService();
          showPriceRemarkObservable = itemmodel.showPriceRemark;
          cargoInsuranceFeeObservable = itemmodel.getCargoInsuranceAmount();
          expandedObservable = itemmodel.isExpanded();
          rentHoursObservable = itemmodel.getRentHours();
          // The remark comes from getCountry() by a plain getter, so it is refreshed only when
          // this mask matches.
          remark = itemmodel.getCountry();
        }
        else
        {
          rentHoursObservable = null;
          remark = null;
          newPriceBreakdownObservable = null;
          expandedObservable = null;
          premiumServiceFeeObservable = null;
          paymentMethodObservable = null;
          needPremiumServiceObservable = null;
          showPriceRemarkObservable = null;
          cargoInsuranceFeeObservable = null;
        }
        // Registering under the id that onFieldChange uses moves the listener to the current
        // observable; a null observable drops the listener for that id.
        updateRegistration(0, newPriceBreakdownObservable);
        updateRegistration(2, premiumServiceFeeObservable);
        updateRegistration(6, paymentMethodObservable);
        updateRegistration(7, needPremiumServiceObservable);
        updateRegistration(8, showPriceRemarkObservable);
        updateRegistration(9, cargoInsuranceFeeObservable);
        updateRegistration(10, expandedObservable);
        updateRegistration(15, rentHoursObservable);
        // A missing model or observable falls back to false, 0 or null instead of throwing.
        newPriceBreakdown = newPriceBreakdownObservable != null ? newPriceBreakdownObservable.get() : false;
        premiumServiceFee = premiumServiceFeeObservable != null ? premiumServiceFeeObservable.get() : 0;
        paymentMethod = paymentMethodObservable != null ? (ClientPaymentMethod) paymentMethodObservable.get() : null;
        needPremiumService = needPremiumServiceObservable != null ? needPremiumServiceObservable.get() : false;
        showPriceRemark = showPriceRemarkObservable != null ? showPriceRemarkObservable.get() : false;
        cargoInsuranceFee = cargoInsuranceFeeObservable != null ? cargoInsuranceFeeObservable.get() : 0;
        expanded = expandedObservable != null ? expandedObservable.get() : false;
        rentHours = rentHoursObservable != null ? (Double) rentHoursObservable.get() : null;
      }
      else
      {
        rentHours = null;
        remark = null;
        newPriceBreakdown = false;
        premiumServiceFee = 0;
        expandedObservable = null;
        paymentMethod = null;
        needPremiumService = false;
        showPriceRemark = false;
        cargoInsuranceFee = 0;
        expanded = false;
      }
      // The favourited icon depends on its own flag (0x2), the card revamp flag (0x800), the model
      // and full invalidation.
      if ((dirtyFlags & 0x30802L) != 0L)
      {
        ObservableBoolean isFavouritedByOrganizationObservable;
        if (itemmodel != null)
        {
          isFavouritedByOrganizationObservable = itemmodel.isFavouriteDriver();
        }
        else
        {
          isFavouritedByOrganizationObservable = null;
        }
        updateRegistration(1, isFavouritedByOrganizationObservable);
        isFavouritedByOrganization = isFavouritedByOrganizationObservable != null ? isFavouritedByOrganizationObservable.get() : false;
        if ((dirtyFlags & 0x30802L) != 0L)
        {
          // Marks whether favourited is true; bit 0x80000000 later decides whether the card revamp
          // flag has to be read at all.
          dirtyFlags |= isFavouritedByOrganization ? 0x80000000L : 0x40000000L;
        }
      }
      else
      {
        isFavouritedByOrganization = false;
      }
      if ((dirtyFlags & 0x30808L) != 0L)
      {
        ObservableBoolean hasBonusObservable;
        if (itemmodel != null)
        {
          hasBonusObservable = itemmodel.getTipsVisible();
        }
        else
        {
          hasBonusObservable = null;
        }
        updateRegistration(3, hasBonusObservable);
        hasBonus = hasBonusObservable != null ? hasBonusObservable.get() : false;
        if ((dirtyFlags & 0x30808L) != 0L)
        {
          // Bit 0x20000000 marks hasBonus true, which is another trigger for reading the card
          // revamp flag.
          dirtyFlags |= hasBonus ? 0x20000000L : 0x10000000L;
        }
      }
      else
      {
        hasBonus = false;
      }
      if ((dirtyFlags & 0x30810L) != 0L)
      {
        ObservableBoolean notReleasableObservable;
        if (itemmodel != null)
        {
          notReleasableObservable = itemmodel.getReleaseQuotaExceeded();
        }
        else
        {
          notReleasableObservable = null;
        }
        updateRegistration(4, notReleasableObservable);
        notReleasable = notReleasableObservable != null ? notReleasableObservable.get() : false;
        if ((dirtyFlags & 0x30810L) != 0L)
        {
          // Bit 0x2000000000 marks notReleasable true, the third trigger for reading the card
          // revamp flag.
          dirtyFlags |= notReleasable ? 0x2000000000L : 0x1000000000L;
        }
      }
      else
      {
        notReleasable = false;
      }
      // 0x30000 has no observable bit: the inactive state and alpha come from the order request
      // through plain calls, so they refresh only when the model is set or everything is
      // invalidated.
      if ((dirtyFlags & 0x30000L) != 0L)
      {
        // the order is inactive once it is no longer pending
        boolean inactive;
        if (itemmodel != null)
        {
          inactive = !itemmodel.getOrderRequest().isStatusPending();
          // alpha is assigned only when a model is present; with a null model it keeps 0.0, and
          // that value is applied to both layouts below.
          alpha = app.order.item.OrderRequestItemViewModel.Companion.alphaFor(itemmodel.getOrderRequest());
        }
        else
        {
          inactive = false;
        }
        if ((dirtyFlags & 0x30000L) != 0L)
        {
          dirtyFlags |= inactive ? 0x80000L : 0x40000L;
        }
        // A pending order hides the overlay; any other status shows it.
        inactiveLayerVisibility = inactive ? View.VISIBLE : View.GONE;
      }
      else
      {
        inactiveLayerVisibility = 0;
      }
      if ((dirtyFlags & 0x31000L) != 0L)
      {
        ObservableField orderStatusObservable;
        if (itemmodel != null)
        {
          orderStatusObservable = itemmodel.getStatusField();
        }
        else
        {
          orderStatusObservable = null;
        }
        updateRegistration(12, orderStatusObservable);
        // Order status is reread only on its own bit 0x1000, a model change or full invalidation.
        orderStatus = orderStatusObservable != null ? (OrderStatus) orderStatusObservable.get() : null;
      }
      else
      {
        orderStatus = null;
      }
      // 0x32400 joins isBooking (0x2000) and expanded (0x400), because both action buttons depend
      // on both values.
      if ((dirtyFlags & 0x32400L) != 0L)
      {
        ObservableBoolean isBookingObservable;
        if (itemmodel != null)
        {
          isBookingObservable = itemmodel.isBooking;
        }
        else
        {
          isBookingObservable = null;
        }
        updateRegistration(13, isBookingObservable);
        isBooking = isBookingObservable != null ? isBookingObservable.get() : false;
        if ((dirtyFlags & 0x32400L) != 0L)
        {
          // Exactly one of 0x200000000 and 0x20000000000 ends up set in this block, so the step at
          // 737 always rereads expanded after this block runs.
          dirtyFlags |= isBooking ? 0x200000000L : 0x100000000L;
        }
        notBooking = !isBooking;
        if ((dirtyFlags & 0x32400L) != 0L)
        {
          dirtyFlags |= notBooking ? 0x20000000000L : 0x10000000000L;
        }
      }
      else
      {
        isBooking = false;
        notBooking = false;
      }
      if ((dirtyFlags & 0x34000L) != 0L)
      {
        ObservableBoolean isLoadingObservable;
        if (itemmodel != null)
        {
          isLoadingObservable = itemmodel.isLoading();
        }
        else
        {
          isLoadingObservable = null;
        }
        updateRegistration(14, isLoadingObservable);
        boolean isLoading = isLoadingObservable != null ? isLoadingObservable.get() : false;
        if ((dirtyFlags & 0x34000L) != 0L)
        {
          dirtyFlags |= isLoading ? 0x2000000L : 0x1000000L;
        }
        notLoading = !isLoading;
        loadingVisibility = isLoading ? View.VISIBLE : View.GONE;
      }
      else
      {
        loadingVisibility = 0;
        notLoading = false;
      }
    }
    else
    {
      // With no relevant bits set, every value keeps a default that is never written, because each
      // view write below is guarded by the same mask as its value.
      alpha = 0.0F;
      hasBonus = false;
      inactiveLayerVisibility = 0;
      loadingVisibility = 0;
      orderStatus = null;
      notLoading = false;
      expandedObservable = null;
      isFavouritedByOrganization = false;
      needPremiumService = false;
      expanded = false;
      notReleasable = false;
      isBooking = false;
      notBooking = false;
      paymentMethod = null;
      rentHours = null;
      premiumServiceFee = 0;
      cargoInsuranceFee = 0;
      newPriceBreakdown = false;
      remark = null;
      showPriceRemark = false;
    }

    // Rereads expanded because it may still hold the false default when only isBooking changed,
    // since 0x2000 is outside 0x387c5. Example: isBooking flips to true while expanded is true;
    // 0x200000000 is set, expanded becomes true, and mboundView4 is shown.
    if ((dirtyFlags & 0x20200000000L) != 0L)
    {
      if (itemmodel != null)
      {
        expandedObservable = itemmodel.isExpanded();
      }
      updateRegistration(10, expandedObservable);
      if (expandedObservable != null)
      {
        expanded = expandedObservable.get();
      }
    }
    boolean notFlagOrderCardRevamp;
    // 0x20a0000000 joins the true markers of notReleasable, favourited and hasBonus, so the card
    // revamp flag is read and registered only when one of those icons could show; otherwise
    // notFlagOrderCardRevamp stays false and all three icons end up hidden, since each also needs
    // its own flag.
    if ((dirtyFlags & 0x20a0000000L) != 0L)
    {
      ObservableBoolean flagOrderCardRevampObservable;
      if (itemmodel != null)
      {
        flagOrderCardRevampObservable = itemmodel.flagOrderCardRevamp;
      }
      else
      {
        flagOrderCardRevampObservable = null;
      }
      updateRegistration(11, flagOrderCardRevampObservable);
      notFlagOrderCardRevamp = !(flagOrderCardRevampObservable != null ? flagOrderCardRevampObservable.get() : false);
    }
    else
    {
      notFlagOrderCardRevamp = false;
    }
    int hasBonusVisibility;
    if ((dirtyFlags & 0x30808L) != 0L)
    {
      // An icon shows only when its flag is true and the card revamp flag is false: hasBonus true
      // with revamp false gives VISIBLE, and any other combination gives GONE.
      boolean showHasBonus = hasBonus ? notFlagOrderCardRevamp : false;
      if ((dirtyFlags & 0x30808L) != 0L)
      {
        dirtyFlags |= showHasBonus ? 0x8000000L : 0x4000000L;
      }
      hasBonusVisibility = showHasBonus ? View.VISIBLE : View.GONE;
    }
    else
    {
      hasBonusVisibility = 0;
    }
    int favouritedVisibility;
    if ((dirtyFlags & 0x30802L) != 0L)
    {
      // The same rule as the bonus icon, applied to the favourited flag.
      boolean showFavourited = isFavouritedByOrganization ? notFlagOrderCardRevamp : false;
      if ((dirtyFlags & 0x30802L) != 0L)
      {
        dirtyFlags |= showFavourited ? 0x800000000L : 0x400000000L;
      }
      favouritedVisibility = showFavourited ? View.VISIBLE : View.GONE;
    }
    else
    {
      favouritedVisibility = 0;
    }
    int mboundView4Visibility;
    int btnPickOrderVisibility;
    if ((dirtyFlags & 0x32400L) != 0L)
    {
      // Booking items show mboundView4 and other items show btnPickOrder, in both cases only while
      // the item is expanded.
      boolean showBookingExpanded = isBooking ? expanded : false;
      boolean showPickExpanded = notBooking ? expanded : false;
      if ((dirtyFlags & 0x32400L) != 0L)
      {
        dirtyFlags |= showBookingExpanded ? 0x800000L : 0x400000L;
      }
      if ((dirtyFlags & 0x32400L) != 0L)
      {
        dirtyFlags |= showPickExpanded ? 0x200000L : 0x100000L;
      }
      mboundView4Visibility = showBookingExpanded ? View.VISIBLE : View.GONE;
      btnPickOrderVisibility = showPickExpanded ? View.VISIBLE : View.GONE;
    }
    else
    {
      mboundView4Visibility = 0;
      btnPickOrderVisibility = 0;
    }
    int notReleasableVisibility;
    if ((dirtyFlags & 0x30810L) != 0L)
    {
      // notFlagOrderCardRevamp is reused here as the not-releasable result, so this step must stay
      // after its reads for the bonus and favourited icons; moving it earlier would hide those
      // icons whenever the order is releasable.
      if (!notReleasable)
      {
        notFlagOrderCardRevamp = false;
      }
      if ((dirtyFlags & 0x30810L) != 0L)
      {
        dirtyFlags |= notFlagOrderCardRevamp ? 0x8000000000L : 0x4000000000L;
      }
      notReleasableVisibility = notFlagOrderCardRevamp ? View.VISIBLE : View.GONE;
    }
    else
    {
      notReleasableVisibility = 0;
    }

    if ((dirtyFlags & 0x34000L) != 0L)
    {
      // Both action buttons are disabled while loading, and the progress bar shows in that state.
      DataBindingUtilsKt.enabled(this.btnPickOrder, notLoading);
      DataBindingUtilsKt.enabled(this.mboundView4, notLoading);
      this.pbLoading.setVisibility(loadingVisibility);
    }
    // Listeners are attached only on full invalidation; they read mItemmodel at click time, so a
    // new model needs no reattachment.
    if ((dirtyFlags & 0x20000L) != 0L)
    {
      ViewBindingAdapter.setOnClick(this.btnPickOrder, mCallback244);
      ViewBindingAdapter.setOnClick(this.mboundView1, mCallback242);
      ViewBindingAdapter.setOnClick(this.mboundView4, mCallback243);
    }
    if ((dirtyFlags & 0x32400L) != 0L)
    {
      this.btnPickOrder.setVisibility(btnPickOrderVisibility);
      this.mboundView4.setVisibility(mboundView4Visibility);
    }
    if ((dirtyFlags & 0x30802L) != 0L)
    {
      this.ivFavouritedByOrganization.setVisibility(favouritedVisibility);
    }
    if ((dirtyFlags & 0x30808L) != 0L)
    {
      this.ivHasBonus.setVisibility(hasBonusVisibility);
    }
    if ((dirtyFlags & 0x30810L) != 0L)
    {
      this.ivNotReleasable.setVisibility(notReleasableVisibility);
    }
    if ((dirtyFlags & 0x30000L) != 0L)
    {
      this.llInactiveLayer.setVisibility(inactiveLayerVisibility);
      // Both content rows take the same alpha from the order request.
      DataBindingUtilsKt.setAlpha(this.mboundView2, alpha);
      DataBindingUtilsKt.setAlpha(this.mboundView9, alpha);
    }
    if ((dirtyFlags & 0x31000L) != 0L)
    {
      DataBindingUtilsKt.setOrderStatusText(this.mboundView7, orderStatus);
    }
    if ((dirtyFlags & 0x387c5L) != 0L)
    {
      // Rewritten whenever any of the eight observed price inputs, the model or full invalidation
      // is dirty; the constant true and the other values are passed straight through.
      DataBindingUtilsKt.setPriceRemarkText(this.tvPriceRemark, paymentMethod, rentHours, needPremiumService, premiumServiceFee, cargoInsuranceFee, newPriceBreakdown, remark, true, showPriceRemark, expanded);
    }
    // Runs the included base binding's pending work on every pass, after this layout's own views
    // are set.
    ViewDataBinding.executeBindingsOn(this.orderBase);
  }
}
