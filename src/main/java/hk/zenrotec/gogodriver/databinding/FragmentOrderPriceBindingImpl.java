/*
 * Binds an order screen's price panel to two view models: a PriceViewModel that supplies the
 * breakdown, commission, GST and coin values, and an OrderViewModel2 that supplies the order
 * status flags. Each observable change or setter sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then snapshots and clears those bits, reads only the observables whose bits are
 * set, and registers each one for change callbacks. It then writes visibility, text, margins,
 * enabled state and click handlers to the views. Clicks come back through ClickCallback into
 * _internalCallbackOnClick, and the included total-price binding is kept in step by forwarding
 * invalidation, lifecycle, pending checks and execution to it.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.ui.PriceViewModel;
import order.OrderStatusClickCoroutine;
import app.order.ui.OrderViewModel2;
import app.order.ui.TotalPriceBreakdown;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;


import androidx.databinding.adapters.TextViewBindingAdapter;



import hk.zenrotec.gogodriver.BR;
import hk.zenrotec.gogodriver.R;
import hk.zenrotec.ui.button.Button;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


/**
 * Implements ClickCallbackHandler so that the four ClickCallback listeners built in the
 * constructor can route clicks back here by their integer source id.
 */
public class FragmentOrderPriceBindingImpl extends FragmentOrderPriceBinding implements ClickCallbackHandler {

	/**
	 * Describes which slot of the bound-view array holds an included layout, so that mapBindings
	 * creates a child binding there instead of a plain view.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// The size of 11 matches the view count passed to mapBindings. Slot 9 is the included
		// binding and slot 10 is the id-only view registered below.
		sIncludes = new ViewDataBinding.IncludedLayouts(11);
		// layout_total_price is included at index 9 inside the view at index 1
		sIncludes.setIncludes(1,
				new String[]{"layout_total_price"},
				new int[]{9},
				new int[]{R.layout.layout_total_price});
		// Views found by resource id rather than by binding tag. view_bottom_margin lands in slot
		// 10, which the constructor hands to the superclass.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.view_bottom_margin, 10);
	}

	/**
	 * Guarded by synchronized(this). Bit n (n = 0..13) marks a change in the observable registered
	 * with local field id n. Bit 14 marks a new viewmodel, bit 15 a new activeOrderStatusViewModel
	 * and bit 16 a full rebind. Higher bits are derived inside executeBindings from the values
	 * read. The constructor's invalidateAll replaces the starting -1 with bit 16.
	 */
	private long mDirtyFlags = -1L;

	@NonNull
	private final LinearLayout mboundView0;

	@NonNull
	private final LinearLayout mboundView1;

	/**
	 * Child binding for the included total-price layout. This binding sets its breakdown and the
	 * visibility of its root.
	 */
	@NonNull
	private final LayoutTotalPriceBinding mboundView11;

	/**
	 * Spacer view whose left and right margins follow the order-confirmed state.
	 */
	@NonNull
	private final View mboundView2;

	/**
	 * Shows the commission or coin label. Its visibility comes from enableTotalPriceCommission and
	 * its text from goCoin.
	 */
	@NonNull
	private final TextView mboundView3;

	@NonNull
	private final TextView mboundView4;

	/**
	 * Button shown only for a finished trip with an amendment and a price amendment. Its clicks
	 * launch OrderStatusClickCoroutine.
	 */
	@NonNull
	private final Button mboundView5;

	/**
	 * Button shown only for a finished trip that still needs payment collected. Its clicks call
	 * completeWithFps.
	 */
	@NonNull
	private final Button mboundView8;

	/**
	 * The four listeners are created once and attached only on a full rebind. Their ids 1 to 4 are
	 * the source ids switched on in _internalCallbackOnClick.
	 */
	private final View.OnClickListener mCallback144;

	private final View.OnClickListener mCallback145;

	private final View.OnClickListener mCallback146;

	private final View.OnClickListener mCallback147;

	/**
	 * mapBindings walks the root view and fills an 11-slot array, using sIncludes for the include
	 * and sViewsWithIds for the id-only view.
	 */
	public FragmentOrderPriceBindingImpl(DataBindingComponent bindings, @NonNull View root) {
		this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 11, sIncludes, sViewsWithIds));
	}

	private FragmentOrderPriceBindingImpl(DataBindingComponent bindings, View root, Object[] boundViews) {
		// The count of 14 tells the superclass how many observables it tracks, matching local
		// field ids 0 to 13 used with updateRegistration. Slots 6, 7 and 10 become the
		// superclass's view fields.
		super(bindings, root, 14, (Button) boundViews[6], (Button) boundViews[7], (LinearLayout) boundViews[10]);
		// Clearing the tags removes the binding markers that mapBindings used to locate these
		// views.
		btnCompleteOrder.setTag(null);
		btnTellaTecCompleteOrder.setTag(null);
		mboundView0 = (LinearLayout) boundViews[0];
		mboundView0.setTag(null);
		mboundView1 = (LinearLayout) boundViews[1];
		mboundView1.setTag(null);
		mboundView11 = (LayoutTotalPriceBinding) boundViews[9];
		// Registering the include as a contained binding ties it to this binding's lifecycle and
		// rebind handling.
		setContainedBinding(mboundView11);
		mboundView2 = (View) boundViews[2];
		mboundView2.setTag(null);
		mboundView3 = (TextView) boundViews[3];
		mboundView3.setTag(null);
		mboundView4 = (TextView) boundViews[4];
		mboundView4.setTag(null);
		mboundView5 = (Button) boundViews[5];
		mboundView5.setTag(null);
		mboundView8 = (Button) boundViews[8];
		mboundView8.setTag(null);
		setRootTag(root);
		mCallback144 = new ClickCallback(this, 1, 1);
		mCallback145 = new ClickCallback(this, 2, 1);
		mCallback146 = new ClickCallback(this, 3, 1);
		mCallback147 = new ClickCallback(this, 4, 1);
		// Called last so that every final field is assigned before the first rebind is scheduled.
		invalidateAll();
	}

	/**
	 * Source ids match the ClickCallback ids built in the constructor: 1 is mboundView5, 2 is
	 * btnCompleteOrder, 3 is btnTellaTecCompleteOrder and 4 is mboundView8. Clicks with no
	 * active order status view model do nothing.
	 */
	@Override
	public final void _internalCallbackOnClick(int sourceId, View callbackArg1) {
		OrderViewModel2 viewModel;
		switch (sourceId) {
		case 2: {
			viewModel = mActiveOrderStatusViewModel;
			if (viewModel != null) {
				viewModel.completeOrder();
			}
			break;
		}
		case 1: {
			viewModel = mActiveOrderStatusViewModel;
			if (viewModel != null) {
				// runs in the view model's coroutine scope
				BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OrderStatusClickCoroutine(viewModel, null));
			}
			break;
		}
		case 4: {
			viewModel = mActiveOrderStatusViewModel;
			if (viewModel != null) {
				viewModel.completeWithFps();
			}
			break;
		}
		case 3: {
			viewModel = mActiveOrderStatusViewModel;
			if (viewModel != null) {
				viewModel.completeOrder();
			}
			break;
		}
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		// The bits are copied and cleared under the lock, so a change that arrives while views are
		// being written sets a fresh bit and schedules another pass instead of being lost.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		PriceViewModel viewModel = mViewmodel;
		OrderViewModel2 activeOrderStatusViewModel = mActiveOrderStatusViewModel;
		TotalPriceBreakdown totalPriceBreakdown;
		int commissionVisibility;
		int gstVisibility;
		String gstText;
		boolean updatedGoCoin;
		// 0x16998 combines bits 3, 4, 7, 8, 11 and 13 with 14 and 16, that is, the PriceViewModel
		// values read in this block. Bits 0 and 5 are read later because they combine with order
		// status flags.
		if ((dirtyFlags & 0x16998L) != 0L) {
			if ((dirtyFlags & 0x14008L) != 0L) {
				ObservableField totalPriceBreakdownField;
				if (viewModel != null) {
					totalPriceBreakdownField = viewModel.totalPriceBreakdown;
				} else {
					totalPriceBreakdownField = null;
				}
				// Re-registering id 3 swaps the listener to the current field. Passing null, when
				// viewmodel is null, drops the old registration.
				updateRegistration(3, totalPriceBreakdownField);
				if (totalPriceBreakdownField != null) {
					totalPriceBreakdown = (TotalPriceBreakdown) totalPriceBreakdownField.get();
				} else {
					totalPriceBreakdown = null;
				}
			} else {
				totalPriceBreakdown = null;
			}
			long commissionFlags = dirtyFlags & 0x14080L;
			if (commissionFlags != 0L) {
				ObservableBoolean enableTotalPriceCommission;
				if (viewModel != null) {
					enableTotalPriceCommission = viewModel.enableTotalPriceCommission;
				} else {
					enableTotalPriceCommission = null;
				}
				updateRegistration(7, enableTotalPriceCommission);
				boolean commissionEnabled;
				if (enableTotalPriceCommission != null) {
					commissionEnabled = enableTotalPriceCommission.get();
				} else {
					commissionEnabled = false;
				}
				if (commissionFlags != 0L) {
					dirtyFlags |= commissionEnabled ? 1099511627776L : 549755813888L;
				}
				// 8 and 0 are View.GONE and View.VISIBLE. For example, a null viewmodel gives
				// commissionEnabled false, and mboundView3 is hidden.
				if (!commissionEnabled) {
					commissionVisibility = 8;
				} else {
					commissionVisibility = 0;
				}
			} else {
				commissionVisibility = 0;
			}
			long gstVisibilityFlags = dirtyFlags & 0x14100L;
			if (gstVisibilityFlags != 0L) {
				ObservableBoolean isSg;
				if (viewModel != null) {
					isSg = viewModel.isSg;
				} else {
					isSg = null;
				}
				updateRegistration(8, isSg);
				boolean singapore;
				if (isSg != null) {
					singapore = isSg.get();
				} else {
					singapore = false;
				}
				if (gstVisibilityFlags != 0L) {
					dirtyFlags |= singapore ? 1125899906842624L : 562949953421312L;
				}
				// For example, isSg true gives gstVisibility 0, so mboundView4 is shown. A false
				// or missing flag hides it.
				if (!singapore) {
					gstVisibility = 8;
				} else {
					gstVisibility = 0;
				}
			} else {
				gstVisibility = 0;
			}
			if ((dirtyFlags & 0x14800L) != 0L) {
				ObservableField gstField;
				if (viewModel != null) {
					gstField = viewModel.gst;
				} else {
					gstField = null;
				}
				updateRegistration(11, gstField);
				// A null field yields a null argument, but the resource string is still formatted,
				// so mboundView4 gets text whenever bit 11, 14 or 16 is set.
				String gst = gstField != null ? (String) gstField.get() : null;
				gstText = mboundView4.getResources().getString(2131954922, gst);
			} else {
				gstText = null;
			}
			// 0x16010 covers goCoin (bit 4), updatedGoCoin (bit 13), bit 14 and bit 16. The value
			// read here picks bit 30 (true) or bit 29 (false), and that bit decides which coin
			// string is formatted below.
			long goCoinFlags = dirtyFlags & 0x16010L;
			if (goCoinFlags != 0L) {
				ObservableBoolean updatedGoCoinField;
				if (viewModel != null) {
					updatedGoCoinField = viewModel.updatedGoCoin;
				} else {
					updatedGoCoinField = null;
				}
				updateRegistration(13, updatedGoCoinField);
				if (updatedGoCoinField != null) {
					updatedGoCoin = updatedGoCoinField.get();
				} else {
					updatedGoCoin = false;
				}
				if (goCoinFlags != 0L) {
					if (updatedGoCoin) {
						dirtyFlags |= 0x40000000L;
					} else {
						dirtyFlags |= 0x20000000L;
					}
				}
			} else {
				updatedGoCoin = false;
			}
		} else {
			gstText = null;
			totalPriceBreakdown = null;
			commissionVisibility = 0;
			gstVisibility = 0;
			updatedGoCoin = false;
		}
		boolean orderTripFinished;
		boolean notLoading;
		boolean orderConfirmed;
		int marginSize;
		// 0x1d667 covers the status flags (bits 1, 2, 6, 9, 10, 12) together with bits 0 and 5 of
		// the price model, because those two are combined with the status flags, plus bits 14 to
		// 16.
		if ((dirtyFlags & 0x1d667L) != 0L) {
			// orderTripFinished is re-read whenever any value ANDed with it changes. That includes
			// hasPriceAmendment, needCollectPayment, isOrderCompleted and hasAmendment.
			if ((dirtyFlags & 0x1d226L) != 0L) {
				ObservableBoolean orderTripFinishedField;
				if (activeOrderStatusViewModel != null) {
					orderTripFinishedField = activeOrderStatusViewModel.orderTripFinished;
				} else {
					orderTripFinishedField = null;
				}
				updateRegistration(1, orderTripFinishedField);
				if (orderTripFinishedField != null) {
					orderTripFinished = orderTripFinishedField.get();
				} else {
					orderTripFinished = false;
				}
				// Each true bit set here gates a later read. 0x40000 enables reading hasAmendment,
				// 0x1000000 reading needCollectPayment, and 0x400000000 reading isOrderCompleted.
				// Those values matter only when the trip is finished.
				if ((dirtyFlags & 0x19006L) != 0L) {
					if (orderTripFinished) {
						dirtyFlags |= 0x40000L;
					} else {
						dirtyFlags |= 0x20000L;
					}
				}
				if ((dirtyFlags & 0x1c022L) != 0L) {
					if (orderTripFinished) {
						dirtyFlags |= 0x1000000L;
					} else {
						dirtyFlags |= 0x800000L;
					}
				}
				if ((dirtyFlags & 0x1c222L) != 0L) {
					if (orderTripFinished) {
						dirtyFlags |= 0x400000000L;
					} else {
						dirtyFlags |= 0x200000000L;
					}
				}
			} else {
				orderTripFinished = false;
			}
			if ((dirtyFlags & 0x18040L) != 0L) {
				ObservableBoolean isLoading;
				if (activeOrderStatusViewModel != null) {
					isLoading = activeOrderStatusViewModel.isLoading;
				} else {
					isLoading = null;
				}
				updateRegistration(6, isLoading);
				// A null view model or a null flag counts as not loading, so the four buttons stay
				// enabled.
				notLoading = !(isLoading != null ? isLoading.get() : false);
			} else {
				notLoading = false;
			}
			if ((dirtyFlags & 0x1c401L) != 0L) {
				ObservableBoolean isOrderConfirmed;
				if (activeOrderStatusViewModel != null) {
					isOrderConfirmed = activeOrderStatusViewModel.isOrderConfirmed;
				} else {
					isOrderConfirmed = null;
				}
				updateRegistration(10, isOrderConfirmed);
				if (isOrderConfirmed != null) {
					orderConfirmed = isOrderConfirmed.get();
				} else {
					orderConfirmed = false;
				}
				if ((dirtyFlags & 0x18400L) != 0L) {
					dirtyFlags |= orderConfirmed ? 67108864L : 33554432L;
				}
				if ((dirtyFlags & 0x1c401L) != 0L) {
					if (orderConfirmed) {
						// Bit 46 is set only when the order is confirmed. It lets the code below
						// read newPriceBreakdown, which affects nothing for an unconfirmed order.
						dirtyFlags |= 0x400000000000L;
					} else {
						dirtyFlags |= 0x200000000000L;
					}
				}
				// For example, a confirmed order gives mboundView2 margins of 16 on both sides.
				// Otherwise the margins are 0.
				if ((dirtyFlags & 0x18400L) != 0L && orderConfirmed) {
					marginSize = 16;
				} else {
					marginSize = 0;
				}
			} else {
				orderConfirmed = false;
				marginSize = 0;
			}
		} else {
			orderTripFinished = false;
			notLoading = false;
			orderConfirmed = false;
			marginSize = 0;
		}
		boolean notCompleted;
		// Reached only through bit 34, that is, when orderTripFinished was true in this pass.
		if ((dirtyFlags & 0x400000000L) != 0L) {
			ObservableBoolean isOrderCompleted;
			if (activeOrderStatusViewModel != null) {
				isOrderCompleted = activeOrderStatusViewModel.isOrderCompleted;
			} else {
				isOrderCompleted = null;
			}
			updateRegistration(9, isOrderCompleted);
			notCompleted = !(isOrderCompleted != null ? isOrderCompleted.get() : false);
		} else {
			notCompleted = false;
		}
		boolean hasAmendment;
		// Reached only through bit 18, set above when the trip is finished.
		if ((dirtyFlags & 0x40000L) != 0L) {
			ObservableBoolean hasAmendmentField;
			if (activeOrderStatusViewModel != null) {
				hasAmendmentField = activeOrderStatusViewModel.hasAmendment;
			} else {
				hasAmendmentField = null;
			}
			updateRegistration(12, hasAmendmentField);
			if (hasAmendmentField != null) {
				hasAmendment = hasAmendmentField.get();
			} else {
				hasAmendment = false;
			}
		} else {
			hasAmendment = false;
		}
		String updatedGoCoinText;
		ObservableBoolean needCollectPaymentField;
		boolean needCollectPayment;
		boolean noNewPriceBreakdown;
		String goCoinText;
		// Covers bits 46, 30, 29 and 24, the derived bits that request newPriceBreakdown, either
		// coin string, or needCollectPayment.
		if ((dirtyFlags & 0x400061000000L) != 0L) {
			if ((dirtyFlags & 0x400000000000L) != 0L) {
				ObservableBoolean newPriceBreakdown;
				if (viewModel != null) {
					newPriceBreakdown = viewModel.newPriceBreakdown;
				} else {
					newPriceBreakdown = null;
				}
				updateRegistration(0, newPriceBreakdown);
				noNewPriceBreakdown = !(newPriceBreakdown != null ? newPriceBreakdown.get() : false);
			} else {
				noNewPriceBreakdown = false;
			}
			if ((dirtyFlags & 0x60000000L) != 0L) {
				ObservableField goCoinField;
				if (viewModel != null) {
					goCoinField = viewModel.goCoin;
				} else {
					goCoinField = null;
				}
				updateRegistration(4, goCoinField);
				String goCoin;
				if (goCoinField != null) {
					goCoin = (String) goCoinField.get();
				} else {
					goCoin = null;
				}
				// Both strings format the same goCoin value. Bit 30 (updatedGoCoin true) uses one
				// resource and bit 29 the other, and only the chosen one is built.
				if ((dirtyFlags & 0x40000000L) != 0L) {
					Resources resources = mboundView3.getResources();
					Object[] formatArgs = new Object[1];
					formatArgs[0] = goCoin;
					updatedGoCoinText = resources.getString(2131955128, formatArgs);
				} else {
					updatedGoCoinText = null;
				}
				if ((dirtyFlags & 0x20000000L) != 0L) {
					goCoinText = mboundView3.getResources().getString(2131954924, goCoin);
				} else {
					goCoinText = null;
				}
			} else {
				goCoinText = null;
				updatedGoCoinText = null;
			}
			if ((dirtyFlags & 0x1000000L) != 0L) {
				if (viewModel != null) {
					needCollectPaymentField = viewModel.needCollectPayment;
				} else {
					needCollectPaymentField = null;
				}
				updateRegistration(5, needCollectPaymentField);
				if (needCollectPaymentField != null) {
					needCollectPayment = needCollectPaymentField.get();
				} else {
					needCollectPayment = false;
				}
			} else {
				needCollectPaymentField = null;
				needCollectPayment = false;
			}
		} else {
			goCoinText = null;
			needCollectPaymentField = null;
			noNewPriceBreakdown = false;
			needCollectPayment = false;
			updatedGoCoinText = null;
		}
		// Effective hasAmendment = orderTripFinished AND hasAmendment. When true, bit 32 is set,
		// which requests hasPriceAmendment below.
		long amendmentFlags = dirtyFlags & 0x19006L;
		if (amendmentFlags != 0L) {
			if (!orderTripFinished) {
				hasAmendment = false;
			}
			if (amendmentFlags != 0L) {
				dirtyFlags |= hasAmendment ? 4294967296L : 2147483648L;
			}
		} else {
			hasAmendment = false;
		}
		long collectPaymentFlags = dirtyFlags & 0x1c022L;
		int collectPaymentVisibility;
		if (collectPaymentFlags != 0L) {
			boolean showCollectPayment;
			// For example, finished true and needCollectPayment true give visibility 0 for
			// mboundView8. If either is false it is GONE.
			if (orderTripFinished) {
				showCollectPayment = needCollectPayment;
			} else {
				showCollectPayment = false;
			}
			if (collectPaymentFlags != 0L) {
				dirtyFlags |= showCollectPayment ? 4398046511104L : 2199023255552L;
			}
			collectPaymentVisibility = showCollectPayment ? 0 : 8;
		} else {
			collectPaymentVisibility = 0;
		}
		// goCoinLabel is chosen only when a coin-related bit is set. updatedGoCoin true selects
		// updatedGoCoinText, and false selects goCoinText.
		String goCoinLabel = (dirtyFlags & 0x16010L) != 0L ? !updatedGoCoin ? goCoinText : updatedGoCoinText : null;
		long completedFlags = dirtyFlags & 0x1c222L;
		if (completedFlags != 0L) {
			if (!orderTripFinished) {
				notCompleted = false;
			}
			if (completedFlags != 0L) {
				// Effective notCompleted = finished AND not completed. The true bit, 0x4000000000,
				// is the one that requests needCollectPayment for the complete buttons below.
				dirtyFlags |= notCompleted ? 274877906944L : 137438953472L;
			}
		} else {
			notCompleted = false;
		}
		// Effective noNewPriceBreakdown = orderConfirmed AND NOT newPriceBreakdown. For example, a
		// confirmed order without a new breakdown shows the included total-price root, and every
		// other case hides it.
		long breakdownFlags = dirtyFlags & 0x1c401L;
		int breakdownVisibility;
		if (breakdownFlags != 0L) {
			if (!orderConfirmed) {
				noNewPriceBreakdown = false;
			}
			if (breakdownFlags != 0L) {
				dirtyFlags |= noNewPriceBreakdown ? 68719476736L : 34359738368L;
			}
			if (!noNewPriceBreakdown) {
				breakdownVisibility = 8;
			} else {
				breakdownVisibility = 0;
			}
		} else {
			breakdownVisibility = 0;
		}
		boolean hasPriceAmendment;
		// Reached only through bit 32, that is, when the trip is finished and hasAmendment is
		// true.
		if ((dirtyFlags & 0x100000000L) != 0L) {
			ObservableBoolean hasPriceAmendmentField;
			if (activeOrderStatusViewModel != null) {
				hasPriceAmendmentField = activeOrderStatusViewModel.hasPriceAmendment;
			} else {
				hasPriceAmendmentField = null;
			}
			updateRegistration(2, hasPriceAmendmentField);
			if (hasPriceAmendmentField != null) {
				hasPriceAmendment = hasPriceAmendmentField.get();
			} else {
				hasPriceAmendment = false;
			}
		} else {
			hasPriceAmendment = false;
		}
		boolean showCompleteButtons;
		if ((dirtyFlags & 0x4000000000L) != 0L) {
			if (viewModel != null) {
				needCollectPaymentField = viewModel.needCollectPayment;
			}
			updateRegistration(5, needCollectPaymentField);
			// needCollectPaymentField may already hold the field from the earlier read. It is
			// re-registered under id 5 so that later changes still reach this binding.
			showCompleteButtons = !(needCollectPaymentField != null ? needCollectPaymentField.get() : needCollectPayment);
		} else {
			showCompleteButtons = false;
		}
		long amendmentButtonFlags = dirtyFlags & 0x19006L;
		int amendmentButtonVisibility;
		if (amendmentButtonFlags != 0L) {
			// mboundView5 is visible only when finished, hasAmendment and hasPriceAmendment are
			// all true.
			if (!hasAmendment) {
				hasPriceAmendment = false;
			}
			if (amendmentButtonFlags != 0L) {
				dirtyFlags |= hasPriceAmendment ? 17592186044416L : 8796093022208L;
			}
			if (!hasPriceAmendment) {
				amendmentButtonVisibility = 8;
			} else {
				amendmentButtonVisibility = 0;
			}
		} else {
			amendmentButtonVisibility = 0;
		}
		long completeButtonsFlags = dirtyFlags & 0x1c222L;
		if (completeButtonsFlags != 0L) {
			if (!notCompleted) {
				showCompleteButtons = false;
			}
			if (completeButtonsFlags != 0L) {
				// 269484032 is bits 20 and 28, which the next block tests to read isTellaTecMode.
				// 134742016 sets neither of those bits, so the mode is never read when the buttons
				// stay hidden.
				dirtyFlags |= showCompleteButtons ? 269484032L : 134742016L;
			}
		} else {
			showCompleteButtons = false;
		}
		boolean showCompleteOrder;
		boolean isTellaTec;
		// isTellaTec is a plain field, not an observable, so changing it alone causes no
		// rebind. It is read only when the complete buttons are to be shown.
		if ((dirtyFlags & 0x10100000L) != 0L) {
			if (activeOrderStatusViewModel != null) {
				isTellaTec = activeOrderStatusViewModel.isTellaTecMode();
			} else {
				isTellaTec = false;
			}
			// showCompleteOrder is the inverse of the mode, but only when bit 20 shows that the
			// complete buttons are wanted.
			if ((dirtyFlags & 0x100000L) != 0L) {
				showCompleteOrder = !isTellaTec;
			} else {
				showCompleteOrder = false;
			}
		} else {
			isTellaTec = false;
			showCompleteOrder = false;
		}
		long completeVisibilityFlags = dirtyFlags & 0x1c222L;
		int completeOrderVisibility;
		int assignmentCompleteVisibility;
		// Exactly one complete button shows, and only when the trip is finished, the order is not
		// completed and no payment needs collecting. isTellaTec chooses
		// btnTellaTecCompleteOrder over btnCompleteOrder; otherwise both are gone.
		if (completeVisibilityFlags != 0L) {
			if (!showCompleteButtons) {
				showCompleteOrder = false;
			}
			if (!showCompleteButtons) {
				isTellaTec = false;
			}
			if (completeVisibilityFlags != 0L) {
				dirtyFlags |= showCompleteOrder ? 4194304L : 2097152L;
			}
			if ((dirtyFlags & 0x1c222L) != 0L) {
				dirtyFlags |= isTellaTec ? 281474976710656L : 140737488355328L;
			}
			completeOrderVisibility = showCompleteOrder ? 0 : 8;
			assignmentCompleteVisibility = isTellaTec ? 0 : 8;
		} else {
			assignmentCompleteVisibility = 0;
			completeOrderVisibility = 0;
		}
		// Both buttons are written together so that a mode change can never leave both visible.
		if ((dirtyFlags & 0x1c222L) != 0L) {
			btnCompleteOrder.setVisibility(completeOrderVisibility);
			btnTellaTecCompleteOrder.setVisibility(assignmentCompleteVisibility);
		}
		// Bit 16 is set only by invalidateAll, so listeners and the include's fixed options are
		// applied once per full rebind, not on every value change.
		if ((dirtyFlags & 0x10000L) != 0L) {
			ViewBindingAdapter.setOnClick(btnCompleteOrder, mCallback145);
			ViewBindingAdapter.setOnClick(btnTellaTecCompleteOrder, mCallback146);
			mboundView11.setShowAllInclusive(false);
			mboundView11.setWithBreakdownColor(true);
			ViewBindingAdapter.setOnClick(mboundView5, mCallback144);
			ViewBindingAdapter.setOnClick(mboundView8, mCallback147);
		}
		// 0x18040 is isLoading (bit 6), a new activeOrderStatusViewModel (bit 15) or a full
		// rebind. All four buttons share one enabled state.
		if ((dirtyFlags & 0x18040L) != 0L) {
			DataBindingUtilsKt.enabled(btnCompleteOrder, notLoading);
			DataBindingUtilsKt.enabled(btnTellaTecCompleteOrder, notLoading);
			DataBindingUtilsKt.enabled(mboundView5, notLoading);
			DataBindingUtilsKt.enabled(mboundView8, notLoading);
		}
		if ((dirtyFlags & 0x14008L) != 0L) {
			mboundView11.setBreakdown(totalPriceBreakdown);
		}
		// Uses the same mask as the breakdownVisibility calculation, so the include's root is
		// written only when that value was computed.
		if ((dirtyFlags & 0x1c401L) != 0L) {
			mboundView11.getRoot().setVisibility(breakdownVisibility);
		}
		if ((dirtyFlags & 0x18400L) != 0L) {
			float margin = marginSize;
			DataBindingUtilsKt.setRightMargin(this.mboundView2, margin);
			DataBindingUtilsKt.setLeftMargin(this.mboundView2, margin);
		}
		if ((dirtyFlags & 0x14080L) != 0L) {
			mboundView3.setVisibility(commissionVisibility);
		}
		if ((dirtyFlags & 0x16010L) != 0L) {
			TextViewBindingAdapter.setText(mboundView3, goCoinLabel);
		}
		if ((dirtyFlags & 0x14100L) != 0L) {
			mboundView4.setVisibility(gstVisibility);
		}
		if ((dirtyFlags & 0x14800L) != 0L) {
			TextViewBindingAdapter.setText(mboundView4, gstText);
		}
		if ((dirtyFlags & 0x19006L) != 0L) {
			mboundView5.setVisibility(amendmentButtonVisibility);
		}
		if ((dirtyFlags & 0x1c022L) != 0L) {
			mboundView8.setVisibility(collectPaymentVisibility);
		}
		// Runs the child's pending bindings in the same pass, after its breakdown and visibility
		// have been set here.
		ViewDataBinding.executeBindingsOn(mboundView11);
	}

	@Override
	public boolean hasPendingBindings() {

		// Checks this binding's bits before the include's. Either one being dirty means a pass is
		// still due.
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (mboundView11.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {

		synchronized (this) {
			// Assigns instead of ORing, and keeps only bit 16. Every view-writing step in
			// executeBindings tests bit 16, so the next pass rewrites every view.
			mDirtyFlags = 65536L;
		}

		mboundView11.invalidateAll();
		requestRebind();

	}

	@Override
	public boolean onFieldChange(int mLocalFieldId, Object observable, int fieldId) {

		// The ids match the updateRegistration calls in executeBindings. Returning true tells the
		// framework that a rebind is needed, and unknown ids return false.
		switch (mLocalFieldId) {
		case 2: {

			return onChangeActiveOrderStatusViewModelHasPriceAmendment((ObservableBoolean) observable,
				fieldId);
		}
		case 10: {
			return onChangeActiveOrderStatusViewModelIsOrderConfirmed((ObservableBoolean) observable,
				fieldId);
		}
		case 1: {
			return onChangeActiveOrderStatusViewModelOrderTripFinished((ObservableBoolean) observable,
				fieldId);
		}
		case 5: {
			return onChangeViewmodelNeedCollectPayment((ObservableBoolean) observable,
				fieldId);
		}
		case 13: {
			return onChangeViewmodelUpdatedGoCoin((ObservableBoolean) observable,
				fieldId);
		}
		case 8: {
			return onChangeViewmodelIsSg((ObservableBoolean) observable,
				fieldId);
		}
		case 7: {
			return onChangeViewmodelEnableTotalPriceCommission((ObservableBoolean) observable,
				fieldId);
		}
		case 0: {
			return onChangeViewmodelNewPriceBreakdown((ObservableBoolean) observable,
				fieldId);
		}
		case 12: {
			return onChangeActiveOrderStatusViewModelHasAmendment((ObservableBoolean) observable,
				fieldId);
		}
		case 4: {
			return onChangeViewmodelGoCoin((ObservableField) observable,
				fieldId);
		}
		case 9: {
			return onChangeActiveOrderStatusViewModelIsOrderCompleted((ObservableBoolean) observable,
				fieldId);
		}
		case 3: {
			return onChangeViewmodelTotalPriceBreakdown((ObservableField) observable,
				fieldId);
		}
		case 6: {
			return onChangeActiveOrderStatusViewModelIsLoading((ObservableBoolean) observable,
				fieldId);
		}
		case 11: {
			return onChangeViewmodelGst((ObservableField) observable,
				fieldId);
		}
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {

		super.setLifecycleOwner(lifecycleOwner);
		mboundView11.setLifecycleOwner(lifecycleOwner);

	}

	@Override
	public boolean setVariable(int variableId, Object variable) {

		boolean variableSet = true;
		// 33 and 1 are the same ids these setters pass to notifyPropertyChanged. Any other id
		// returns false, meaning this layout does not use that variable.
		if (33 == variableId) {
			setViewmodel((PriceViewModel) variable);
		} else if (1 == variableId) {

			setActiveOrderStatusViewModel((OrderViewModel2) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setActiveOrderStatusViewModel(@Nullable OrderViewModel2 activeOrderStatusViewModel) {

		// Bit 15 alone triggers the order status reads and button updates. notifyPropertyChanged
		// informs listeners on the binding itself before the rebind is requested.
		this.mActiveOrderStatusViewModel = activeOrderStatusViewModel;

		synchronized (this) {
			mDirtyFlags |= 32768L;
		}

		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public void setViewmodel(@Nullable PriceViewModel viewmodel) {

		// Bit 14 re-reads every PriceViewModel value on the next pass, even if the new model is
		// the same object.
		this.mViewmodel = viewmodel;

		synchronized (this) {
			mDirtyFlags |= 16384L;
		}

		notifyPropertyChanged(33);
		super.requestRebind();
	}

	/**
	 * Each onChange handler follows this pattern: only a whole-object change (BR._all) marks its
	 * bit, and other field ids are ignored.
	 */
	private boolean onChangeActiveOrderStatusViewModelHasAmendment(ObservableBoolean observable, int fieldId) {

		if (fieldId == BR._all) {

			synchronized (this) {
				mDirtyFlags |= 4096L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeActiveOrderStatusViewModelIsOrderConfirmed(ObservableBoolean observable, int fieldId) {

		if (fieldId == BR._all) {

			synchronized (this) {
				mDirtyFlags |= 1024L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Bit 2 is in the 0x19006 mask, so a change here re-reads orderTripFinished and reruns the
	 * amendment chain before mboundView5 is updated.
	 */
	private boolean onChangeActiveOrderStatusViewModelHasPriceAmendment(ObservableBoolean observable, int fieldId) {

		if (fieldId == BR._all) {

			synchronized (this) {
				mDirtyFlags |= 4L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Bit 5 feeds two outputs: the collect-payment button (0x1c022) and the complete buttons
	 * (0x1c222).
	 */
	private boolean onChangeViewmodelNeedCollectPayment(ObservableBoolean observable, int fieldId) {

		if (fieldId == BR._all) {

			synchronized (this) {
				mDirtyFlags |= 32L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewmodelUpdatedGoCoin(ObservableBoolean observable, int fieldId) {

		if (fieldId == BR._all) {

			synchronized (this) {
				mDirtyFlags |= 8192L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewmodelIsSg(ObservableBoolean observable, int fieldId) {

		if (fieldId == BR._all) {

			synchronized (this) {
				mDirtyFlags |= 256L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewmodelEnableTotalPriceCommission(ObservableBoolean observable, int fieldId) {

		if (fieldId == BR._all) {

			synchronized (this) {
				mDirtyFlags |= 128L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewmodelNewPriceBreakdown(ObservableBoolean observable, int fieldId) {

		if (fieldId == BR._all) {

			synchronized (this) {
				mDirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewmodelGoCoin(ObservableField observable, int fieldId) {

		if (fieldId == BR._all) {

			synchronized (this) {
				mDirtyFlags |= 16L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Bit 6 affects only the enabled state of the four buttons.
	 */
	private boolean onChangeActiveOrderStatusViewModelIsLoading(ObservableBoolean observable, int fieldId) {

		if (fieldId == BR._all) {

			synchronized (this) {
				mDirtyFlags |= 64L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeActiveOrderStatusViewModelIsOrderCompleted(ObservableBoolean observable, int fieldId) {

		if (fieldId == BR._all) {

			synchronized (this) {
				mDirtyFlags |= 512L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewmodelTotalPriceBreakdown(ObservableField observable, int fieldId) {

		if (fieldId == BR._all) {

			synchronized (this) {
				mDirtyFlags |= 8L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Bit 1 appears in the amendment, collect-payment and complete-button masks, so one change can
	 * update three views.
	 */
	private boolean onChangeActiveOrderStatusViewModelOrderTripFinished(ObservableBoolean observable, int fieldId) {

		if (fieldId == BR._all) {

			synchronized (this) {
				mDirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Bit 11 only reformats the GST text. Its visibility follows isSg (bit 8) instead.
	 */
	private boolean onChangeViewmodelGst(ObservableField observable, int fieldId) {

		if (fieldId == BR._all) {

			synchronized (this) {
				mDirtyFlags |= 2048L;
			}
			return true;
		}
		return false;
	}
}
