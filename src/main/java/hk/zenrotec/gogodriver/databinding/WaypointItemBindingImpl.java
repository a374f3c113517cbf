/*
 * Keeps one waypoint row's views in step with a PriceViewModel and the row's position. The index,
 * last, viewmodel and isOrderOwned setters record a dirty bit and ask for a rebind, and replacing
 * the value of viewmodel.waypointItems does the same through onFieldChange. executeBindings takes
 * and clears the pending bits, reads the row's WaypointData and, for rows after the first, the
 * previous item's arrived flag, then derives drawables and visibilities and writes only the view
 * groups whose inputs changed. Taps reach _internalCallbackOnClick by source id and call into the
 * viewmodel; the expand toggle stores a new list into waypointItems, which returns through
 * onFieldChange as a new binding pass.
 */
package hk.zenrotec.gogodriver.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.order.ui.PriceViewModel;
import app.order.ui.WaypointData;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;


import epod.EpodSubmitStatus;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.gogodriver.data.order.Waypoint;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;


/**
 * Binds one waypoint row to PriceViewModel and the row index. The row's data comes from
 * viewmodel.waypointItems.get()[index], not from the waypoint, iconRes or submissionState
 * variables. Dirty bits: 0x1 means the waypointItems value was replaced, 0x2 index, 0x8 last, 0x10
 * viewmodel, 0x20 isOrderOwned, and 0x100 means rebind everything. Higher bits are set only on the
 * local copy inside executeBindings, to remember which side of each condition was taken, and are
 * never written back.
 */
public class WaypointItemBindingImpl extends WaypointItemBinding implements ClickCallbackHandler {

    /**
     * Null: the layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression are found by id;
        // space_waypoint_description goes into slot 26 of the 27-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space_waypoint_description, 26);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Shown and hidden together with progressBar, mboundView16 and transparentView whenever the
     * item's epod status is SUBMITTING or WAITING.
     */
    @NonNull
    private final View mboundView15;
    /**
     * Follows the same progressVisibility as mboundView15.
     */
    @NonNull
    private final ProgressBar mboundView16;
    /**
     * Shows the previous waypoint's arrival drawable and is hidden (GONE) on the row at index 0.
     */
    @NonNull
    private final ImageView mboundView2;
    /**
     * Follows contactInfoVisibility, so it appears only together with the contact-info block.
     */
    @NonNull
    private final Space mboundView24;
    /**
     * Hidden on the last row, along with mboundView3.
     */
    @NonNull
    private final View mboundView25;
    /**
     * Shows this waypoint's own arrival drawable and is hidden on the last row.
     */
    @NonNull
    private final ImageView mboundView3;
    // listeners
    private final View.OnClickListener mCallback112;
    /**
     * Source id 1, attached to ivWaypointIcon: opens the waypoint at index.
     */
    private final View.OnClickListener mCallback108;
    /**
     * Source id 6, attached to clContactInfo: calls the item's phone number.
     */
    private final View.OnClickListener mCallback113;
    /**
     * Source id 2, attached to tvWaypointName: does the same as the icon.
     */
    private final View.OnClickListener mCallback109;
    /**
     * Source id 3, attached to ivWaypointDetails: toggles the item's expanded flag.
     */
    private final View.OnClickListener mCallback110;
    /**
     * Source id 4, attached to flEpodPhoto, shows the large photo. mCallback112 above is source 5
     * on flEpodSignature and shows the large signature.
     */
    private final View.OnClickListener mCallback111;

    /**
     * mapBindings walks the inflated root and fills a 27-slot array with the bound views, which
     * the private constructor then hands out to fields.
     */
    public WaypointItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private WaypointItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding tracks; slot 0 is
        // viewmodel.waypointItems, which executeBindings registers.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.Space) bindings[17]
            , (android.widget.Space) bindings[19]
            , (android.widget.Space) bindings[21]
            , (android.widget.Space) bindings[8]
            , (View) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // The layout tags that mapBindings used to locate each bound view are cleared once the
        // view is stored.
        this.clContactInfo.setTag(null);
        this.flEpodPhoto.setTag(null);
        this.flEpodSignature.setTag(null);
        this.ivWaypointArrivalDetails.setTag(null);
        this.ivWaypointDetails.setTag(null);
        this.ivWaypointIcon.setTag(null);
        // mboundView0 is the row's root ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView15 = (View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ProgressBar) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView24 = (android.widget.Space) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (View) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.photoEpodView.setTag(null);
        this.photoSignatureView.setTag(null);
        this.progressBar.setTag(null);
        this.spaceGetSignature.setTag(null);
        this.spaceGetSignatureCountDown.setTag(null);
        this.spaceWaiting.setTag(null);
        this.spaceWaypointArrivalDetails.setTag(null);
        this.transparentView.setTag(null);
        this.tvContactInfo.setTag(null);
        this.tvCountDownTime.setTag(null);
        this.tvWaiting.setTag(null);
        this.tvWaypointArrivalDetails.setTag(null);
        this.tvWaypointName.setTag(null);
        // Stores this binding on the root view's tag so that it can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback112 = new ClickCallback(this, 5, 1);
        // The second argument is the source id that _internalCallbackOnClick switches on. Each
        // listener is created once and reused across rebinds.
        mCallback108 = new ClickCallback(this, 1, 1);
        mCallback113 = new ClickCallback(this, 6, 1);
        mCallback109 = new ClickCallback(this, 2, 1);
        mCallback110 = new ClickCallback(this, 3, 1);
        mCallback111 = new ClickCallback(this, 4, 1);
        // Sets 0x100 so the first pass binds every view and also attaches the click listeners,
        // which only a 0x100 pass does.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x100 on its own enters every
                // block of executeBindings.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including 0x100 before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps binding variable ids to setters: 9 index, 28 submissionState, 17 last, 33
        // viewmodel, 11 isOrderOwned, 34 waypoint, 8 iconRes. A value of the wrong type fails at
        // the cast.
        boolean variableSet = true;
        if (9 == variableId) {
            setIndex((Integer) variable);
        }
        else if (28 == variableId) {
            setSubmissionState((EpodSubmitStatus) variable);
        }
        else if (17 == variableId) {
            setLast((Boolean) variable);
        }
        else if (33 == variableId) {
            setViewmodel((PriceViewModel) variable);
        }
        else if (11 == variableId) {
            setIsOrderOwned((Boolean) variable);
        }
        else if (34 == variableId) {
            setWaypoint((Waypoint) variable);
        }
        else if (8 == variableId) {
            setIconRes((Integer) variable);
        }
        else {
            // An unknown id is reported back as not handled instead of throwing.
            variableSet = false;
        }
            return variableSet;
    }

    public void setIndex(@Nullable Integer Index) {
        // The field is written before the bit is set, so the rebind that follows reads the new
        // index. A null index is treated as 0 during binding.
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        // Index drives the first-row check, the row lookup and the previous-row lookup, so a
        // change re-runs both the 0x102 group and the 0x113 group.
        super.requestRebind();
    }
    public void setSubmissionState(@Nullable EpodSubmitStatus SubmissionState) {
        // Only stored: it sets no dirty bit and requests no rebind, and the status shown comes
        // from the item in waypointItems instead.
        this.mSubmissionState = SubmissionState;
    }
    public void setLast(@Nullable Boolean Last) {
        // Null is read as false, so mboundView25 and mboundView3 stay visible.
        this.mLast = Last;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable PriceViewModel Viewmodel) {
        // Flag 0x10 re-enters the 0x113 group, which re-registers slot 0 on the new viewmodel's
        // waypointItems. A null viewmodel unregisters the slot and blanks the row data.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public void setIsOrderOwned(@Nullable Boolean IsOrderOwned) {
        // Only the details-icon group (0x133) reads this value. Null counts as not owned, which
        // hides ivWaypointDetails.
        this.mIsOrderOwned = IsOrderOwned;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setWaypoint(@Nullable Waypoint Waypoint) {
        // Stored only, like submissionState; the address shown comes from the item's waypoint.
        this.mWaypoint = Waypoint;
    }
    public void setIconRes(@Nullable Integer IconRes) {
        // Stored only; the icon shown is the item's own icon.
        this.mIconRes = IconRes;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so changes reported for any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelWaypointData((ObservableField<List<WaypointData>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelWaypointData(ObservableField<List<WaypointData>> ViewmodelWaypointData, int fieldId) {
        // Field id 0 signals that the whole ObservableField value was set. Returning true makes
        // the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Pending bits are taken and cleared under the lock. A setter that runs during this pass
        // therefore schedules another pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works on one set of values.
        Integer index = this.mIndex;
        Boolean last = this.mLast;
        PriceViewModel viewmodel = this.mViewmodel;
        Boolean isOrderOwned = this.mIsOrderOwned;
        // Starts true. For an owned order it stays true when the item has contact info and
        // otherwise takes the item's hasDetails flag; in every other case it ends false.
        boolean detailsVisible = true;
        Drawable previousArrivedDrawable = null;
        boolean submittedEpodPhoto;
        int contactInfoLength;
        boolean hasContactInfo;
        boolean isWaiting;
        boolean isSubmitting;
        List waypointList;
        Drawable arrivedDrawable;
        boolean hasEpodSignature;
        boolean hasCountDown;
        WaypointData waypointData;
        EpodSubmitStatus epodSubmitStatus;
        Drawable expandDrawable;
        int detailTextVisibility;
        boolean submittedEpodSignature;
        int icon;
        boolean expanded;
        boolean notFirst;
        boolean hasEpodPhoto;
        ObservableField<List<WaypointData>> waypointItems;
        String epodPhoto;
        String epodSignature;
        int firstVisibility;
        String detailText;
        String countDownText;
        Waypoint waypoint;
        String contactInfo;

        // Recomputes everything taken from viewmodel.waypointItems.get()[index] when the list,
        // index or viewmodel changed, or on a full pass.
        if ((dirtyFlags & 0x113L) != 0) {
            // A null index unboxes to 0, so an unset index binds the first item.
            int indexValue = ViewDataBinding.safeUnbox(index);
            if (viewmodel != null) {
                // read viewmodel.waypointItems
                waypointItems = viewmodel.waypointItems;
            } else {
                waypointItems = null;
            }
            // Registering on each pass moves the listener to the current waypointItems. With a
            // null viewmodel the slot is cleared, and list changes stop arriving.
            updateRegistration(0, waypointItems);

            if ((dirtyFlags & 0x102L) != 0) {
                // 是否是第一项
                boolean isFirst = indexValue == 0;
                if ((dirtyFlags & 0x102L) != 0) {
                    dirtyFlags |= isFirst ? 4194304L : 2097152L;
                }
                // Index 0 gives GONE for mboundView2, because no waypoint comes before it; index 3
                // gives VISIBLE.
                firstVisibility = isFirst ? View.GONE : View.VISIBLE;
            } else {
                firstVisibility = 0;
            }

            // The previous-item lookup needs an index above 0, so a negative index skips it even
            // though it does not count as first.
            notFirst = indexValue > 0;
            if ((dirtyFlags & 0x113L) != 0) {
                if (notFirst) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }

            if (waypointItems != null) {
                // read viewmodel.waypointItems.get()
                waypointList = (List) waypointItems.get();
            } else {
                waypointList = null;
            }
            // getFromList returns null when the index lies outside the list, so an index past the
            // end leaves the row blank instead of throwing.
            if (waypointList != null) {
                // read viewmodel.waypointItems.get()[index]
                waypointData = (WaypointData) ViewDataBinding.getFromList(waypointList, indexValue);
            } else {
                waypointData = null;
            }

            int countDownTime;
            boolean arrived;
            // Every field the row needs is copied out once. Without an item the strings are null,
            // the flags false, and the icon and countdown 0.
            if (waypointData != null) {
                detailText = waypointData.getDetailText();
                countDownTime = waypointData.getCountDownTime();
                expanded = waypointData.getExpanded();
                arrived = waypointData.getArrived();
                epodPhoto = waypointData.getEpodPhoto();
                epodSignature = waypointData.getEpodSignature();
                submittedEpodPhoto = waypointData.getSubmittedEpodPhoto();
                contactInfo = waypointData.getContactInfo();
                epodSubmitStatus = waypointData.getEpodSubmitStatus();
                submittedEpodSignature = waypointData.getSubmittedEpodSignature();
                waypoint = waypointData.getWaypoint();
                icon = waypointData.getIcon();
            } else {
                epodSubmitStatus = null;
                epodPhoto = null;
                epodSignature = null;
                detailText = null;
                contactInfo = null;
                waypoint = null;
                submittedEpodPhoto = false;
                icon = 0;
                arrived = false;
                countDownTime = 0;
                expanded = false;
                submittedEpodSignature = false;
            }

            if ((dirtyFlags & 0x113L) != 0) {
                dirtyFlags |= expanded ? 274877906944L : 137438953472L;
            }
            if ((dirtyFlags & 0x113L) != 0) {
                dirtyFlags |= arrived ? 18014398509481984L : 9007199254740992L;
            }
            if ((dirtyFlags & 0x113L) != 0) {
                if (submittedEpodPhoto) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            if ((dirtyFlags & 0x113L) != 0) {
                if (submittedEpodSignature) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }

            // A null detail text counts as length 0, which hides the arrival-details views.
            int detailTextLength = detailText != null ? detailText.length() : 0;
            // Formats a string resource with countDownTime as its argument. The text is built even
            // when the countdown stays hidden.
            countDownText = this.tvCountDownTime.getResources().getString(2131955073, Integer.valueOf(countDownTime));
            // -1 means no countdown. Any other value counts as a countdown, including the 0 used
            // when there is no item; that row is collapsed, so nothing shows.
            hasCountDown = countDownTime != -1;
            // The details icon switches between two drawables according to the item's expanded
            // flag.
            if (expanded) {
                expandDrawable = AppCompatResources.getDrawable(this.ivWaypointDetails.getContext(), 2131231296);
            } else {
                expandDrawable = AppCompatResources.getDrawable(this.ivWaypointDetails.getContext(), 2131231294);
            }
            // Picks one of two drawables by this item's arrived flag; the previous-row image
            // further down uses the same pair.
            arrivedDrawable = AppCompatResources.getDrawable(this.mboundView3.getContext(), arrived ? 2131231764 : 2131231757);
            // A photo or signature counts as present whenever its string is non-null, even when
            // that string is empty.
            hasEpodPhoto = epodPhoto != null;
            hasEpodSignature = epodSignature != null;
            // A null status, as when there is no item, makes both of these false.
            isSubmitting = epodSubmitStatus == EpodSubmitStatus.SUBMITTING;
            isWaiting = epodSubmitStatus == EpodSubmitStatus.WAITING;

            if ((dirtyFlags & 0x113L) != 0) {
                if (hasCountDown) {
                    dirtyFlags |= 0x1000000000000000L;
                } else {
                    dirtyFlags |= 0x800000000000000L;
                }
            }
            if ((dirtyFlags & 0x113L) != 0) {
                dirtyFlags |= hasEpodPhoto ? 67108864L : 33554432L;
            }
            if ((dirtyFlags & 0x113L) != 0) {
                dirtyFlags |= hasEpodSignature ? 70368744177664L : 35184372088832L;
            }
            if ((dirtyFlags & 0x113L) != 0) {
                dirtyFlags |= isSubmitting ? 1099511627776L : 549755813888L;
            }
            if ((dirtyFlags & 0x113L) != 0) {
                dirtyFlags |= isWaiting ? 4398046511104L : 2199023255552L;
            }

            if (contactInfo != null) {
                contactInfoLength = contactInfo.length();
            } else {
                contactInfoLength = 0;
            }
            // hasDetailText alone sets the visibility of the arrival-details icon, text and
            // spacer: "abc" gives VISIBLE, while null or "" gives GONE.
            boolean hasDetailText = detailTextLength > 0;
            hasContactInfo = contactInfoLength > 0;

            if ((dirtyFlags & 0x113L) != 0) {
                dirtyFlags |= hasDetailText ? 288230376151711744L : 144115188075855872L;
            }
            if ((dirtyFlags & 0x113L) != 0) {
                if (hasContactInfo) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x400L) != 0) {
                if (hasContactInfo) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }

            detailTextVisibility = hasDetailText ? View.VISIBLE : View.GONE;
        } else {
            // Defaults for a pass where the row data did not change. Views that show these values
            // are written only under the 0x113 mask. The details icon gets what it needs from the
            // block keyed on 0x400.
            detailText = null;
            countDownText = null;
            expandDrawable = null;
            waypoint = null;
            arrivedDrawable = null;
            epodSubmitStatus = null;
            epodPhoto = null;
            waypointData = null;
            waypointItems = null;
            waypointList = null;
            epodSignature = null;
            contactInfo = null;
            firstVisibility = 0;
            detailTextVisibility = 0;
            icon = 0;
            hasEpodPhoto = false;
            isSubmitting = false;
            isWaiting = false;
            notFirst = false;
            expanded = false;
            submittedEpodSignature = false;
            submittedEpodPhoto = false;
            hasCountDown = false;
            hasEpodSignature = false;
            contactInfoLength = 0;
            hasContactInfo = false;
        }

        int lastVisibility;
        // Recomputed when last changes or on a full pass; null counts as not last.
        if ((dirtyFlags & 0x108L) != 0) {
            boolean isLast = ViewDataBinding.safeUnbox(last);
            if ((dirtyFlags & 0x108L) != 0) {
                dirtyFlags |= isLast ? 281474976710656L : 140737488355328L;
            }
            // The last row hides mboundView25 and mboundView3: true gives GONE, while false or
            // null gives VISIBLE.
            lastVisibility = isLast ? View.GONE : View.VISIBLE;
        } else {
            lastVisibility = 0;
        }

        boolean orderOwned;
        // Ownership is re-read on any change that can affect the details icon: list, index,
        // viewmodel, ownership or a full pass.
        if ((dirtyFlags & 0x133L) != 0) {
            orderOwned = ViewDataBinding.safeUnbox(isOrderOwned);
            if ((dirtyFlags & 0x133L) != 0) {
                if (orderOwned) {
                    // 0x400 marks an owned order and later enables the contact-info and details
                    // lookups; 0x200 marks the other side.
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            orderOwned = false;
        }

        // Bit 0x20000000 means the photo has not been submitted. The photo block is then offered
        // when the status is anything but NONE, null included. The submitted case is added further
        // down.
        boolean showEpodPhoto = (dirtyFlags & 0x20000000L) != 0 && epodSubmitStatus != EpodSubmitStatus.NONE;

        boolean previousArrived;
        boolean requireSignature;
        // Runs when the row is not first (0x1000000), when no signature is submitted yet (0x8000),
        // or when the order is owned (0x400), because each of these needs a fresh read from the
        // list.
        if ((dirtyFlags & 0x1008400L) != 0) {
            // Index and the list are read again here, because this block can run when the 0x113
            // group did not, as when only isOrderOwned changed.
            int indexValue = ViewDataBinding.safeUnbox(index);
            if (viewmodel != null) {
                waypointItems = viewmodel.waypointItems;
            }
            int previousIndex = 0;
            updateRegistration(0, waypointItems);
            if ((dirtyFlags & 0x1000000L) != 0) {
                // Example: index 2 reads item 1's arrived flag. This runs only when index is above
                // 0, so it never looks up -1.
                previousIndex = indexValue - 1;
            }
            if (waypointItems != null) {
                waypointList = (List) waypointItems.get();
            }
            if ((dirtyFlags & 0x1000000L) != 0) {
                // read viewmodel.waypointItems.get()[index - 1].arrived
                WaypointData previousData;
                if (waypointList != null) {
                    previousData = (WaypointData) ViewDataBinding.getFromList(waypointList, previousIndex);
                } else {
                    previousData = null;
                }
                // A missing previous item counts as not arrived.
                if (previousData != null) {
                    previousArrived = previousData.getArrived();
                } else {
                    previousArrived = false;
                }
            } else {
                previousArrived = false;
            }
            if ((dirtyFlags & 0x8400L) != 0) {
                if (waypointList != null) {
                    waypointData = (WaypointData) ViewDataBinding.getFromList(waypointList, indexValue);
                }
                // The item's own signature requirement is read only while no signature is
                // submitted; a submitted signature forces the value to true further down.
                if ((dirtyFlags & 0x8000L) != 0 && waypointData != null) {
                    requireSignature = waypointData.getRequireSignature();
                } else {
                    requireSignature = false;
                }
                // For owned orders, contact info is fetched again here, so hasContactInfo and its
                // branch bits are right even when the 0x113 group was skipped.
                if ((dirtyFlags & 0x400L) != 0) {
                    if (waypointData != null) {
                        contactInfo = waypointData.getContactInfo();
                    }
                    // Falls back to the length found earlier when the item gives no contact info.
                    hasContactInfo = (contactInfo != null ? contactInfo.length() : contactInfoLength) > 0;
                    if ((dirtyFlags & 0x113L) != 0) {
                        if (hasContactInfo) {
                            dirtyFlags |= 0x4000L;
                        } else {
                            dirtyFlags |= 0x2000L;
                        }
                    }
                    if ((dirtyFlags & 0x400L) != 0) {
                        if (hasContactInfo) {
                            dirtyFlags |= 0x10000000L;
                        } else {
                            dirtyFlags |= 0x8000000L;
                        }
                    }
                }
            } else {
                requireSignature = false;
            }
        } else {
            previousArrived = false;
            requireSignature = false;
        }

        // Bit 0x1000000000000000 means countDownTime is not -1. The countdown is then offered
        // unless the status is WAITING.
        boolean countDownNotWaiting = (dirtyFlags & 0x1000000000000000L) != 0 && epodSubmitStatus != EpodSubmitStatus.WAITING;

        int progressVisibility;
        int waitingVisibility;
        if ((dirtyFlags & 0x113L) != 0) {
            if (!hasEpodPhoto) {
                epodPhoto = null;
            }
            // SUBMITTING or WAITING shows the progress overlay: progressBar, mboundView15,
            // mboundView16 and transparentView.
            boolean inProgress = isSubmitting || isWaiting;
            // The waiting text and its spacer need WAITING and an expanded row.
            boolean showWaiting = isWaiting ? expanded : false;
            if (!hasEpodSignature) {
                epodSignature = null;
            }
            if ((dirtyFlags & 0x113L) != 0) {
                dirtyFlags |= inProgress ? 1125899906842624L : 562949953421312L;
            }
            if ((dirtyFlags & 0x113L) != 0) {
                dirtyFlags |= showWaiting ? 1048576L : 524288L;
            }
            progressVisibility = inProgress ? View.VISIBLE : View.GONE;
            waitingVisibility = showWaiting ? View.VISIBLE : View.GONE;
        } else {
            epodPhoto = null;
            epodSignature = null;
            waitingVisibility = 0;
            progressVisibility = 0;
        }

        // Merges the two halves of each condition. A submitted or required signature offers the
        // signature block. A submitted photo, or any status other than NONE, offers the photo
        // block.
        if ((dirtyFlags & 0x113L) != 0) {
            if (submittedEpodSignature) {
                requireSignature = true;
            }
            if (!notFirst) {
                previousArrived = false;
            }
            if (submittedEpodPhoto) {
                showEpodPhoto = true;
            }
            if (!hasCountDown) {
                countDownNotWaiting = false;
            }
            if ((dirtyFlags & 0x113L) != 0) {
                dirtyFlags |= requireSignature ? 72057594037927936L : 36028797018963968L;
            }
            if ((dirtyFlags & 0x113L) != 0) {
                dirtyFlags |= previousArrived ? 17592186044416L : 8796093022208L;
            }
            if ((dirtyFlags & 0x113L) != 0) {
                dirtyFlags |= showEpodPhoto ? 4611686018427387904L : 2305843009213693952L;
            }
            if ((dirtyFlags & 0x113L) != 0) {
                dirtyFlags |= countDownNotWaiting ? 4294967296L : 2147483648L;
            }
            // Picks from the same pair of drawables as this row's arrival image, but by the
            // previous item's arrived flag.
            if (previousArrived) {
                previousArrivedDrawable = AppCompatResources.getDrawable(this.mboundView2.getContext(), 2131231764);
            } else {
                previousArrivedDrawable = AppCompatResources.getDrawable(this.mboundView2.getContext(), 2131231757);
            }
        } else {
            countDownNotWaiting = false;
            requireSignature = false;
            showEpodPhoto = false;
        }

        int contactInfoVisibility;
        int signatureVisibility;
        int photoVisibility;
        int countDownVisibility;
        if ((dirtyFlags & 0x113L) != 0) {
            // Every expandable section also needs expanded. Example: with contact info "123", an
            // expanded row gets VISIBLE and a collapsed row gets GONE.
            boolean showContactInfo = hasContactInfo ? expanded : false;
            boolean showCountDown = countDownNotWaiting ? expanded : false;
            boolean showSignature = requireSignature ? expanded : false;
            boolean showPhoto = showEpodPhoto ? expanded : false;
            if ((dirtyFlags & 0x113L) != 0) {
                dirtyFlags |= showContactInfo ? 68719476736L : 34359738368L;
            }
            if ((dirtyFlags & 0x113L) != 0) {
                dirtyFlags |= showCountDown ? 4096L : 2048L;
            }
            if ((dirtyFlags & 0x113L) != 0) {
                dirtyFlags |= showSignature ? 4503599627370496L : 2251799813685248L;
            }
            if ((dirtyFlags & 0x113L) != 0) {
                dirtyFlags |= showPhoto ? 17179869184L : 8589934592L;
            }
            contactInfoVisibility = showContactInfo ? View.VISIBLE : View.GONE;
            signatureVisibility = showSignature ? View.VISIBLE : View.GONE;
            photoVisibility = showPhoto ? View.VISIBLE : View.GONE;
            countDownVisibility = showCountDown ? View.VISIBLE : View.GONE;
        } else {
            signatureVisibility = 0;
            photoVisibility = 0;
            countDownVisibility = 0;
            contactInfoVisibility = 0;
        }

        // Bit 0x8000000 marks an owned order with no contact info; only then does the item's
        // hasDetails flag decide the details icon.
        boolean hasDetails = (dirtyFlags & 0x8000000L) != 0 && waypointData != null ? waypointData.getHasDetails() : false;
        // Owned with contact info keeps detailsVisible true; owned without contact info uses
        // hasDetails; not owned gives false.
        if ((dirtyFlags & 0x400L) != 0) {
            if (!hasContactInfo) {
                detailsVisible = hasDetails;
            }
        } else {
            detailsVisible = false;
        }

        int detailsVisibility;
        if ((dirtyFlags & 0x133L) != 0) {
            // A null or false isOrderOwned hides the details icon, whatever the item holds.
            if (!orderOwned) {
                detailsVisible = false;
            }
            if ((dirtyFlags & 0x133L) != 0) {
                dirtyFlags |= detailsVisible ? 262144L : 131072L;
            }
            // Example: owned, no contact info and hasDetails true give VISIBLE, while not owned
            // gives GONE.
            detailsVisibility = detailsVisible ? View.VISIBLE : View.GONE;
        } else {
            detailsVisibility = 0;
        }

        // Listeners are set only on a full pass. They read index and viewmodel at tap time, so
        // they never need to be set again.
        if ((dirtyFlags & 0x100L) != 0) {
            ViewBindingAdapter.setOnClick(this.clContactInfo, mCallback113);
            ViewBindingAdapter.setOnClick(this.flEpodPhoto, mCallback111);
            ViewBindingAdapter.setOnClick(this.flEpodSignature, mCallback112);
            ViewBindingAdapter.setOnClick(this.ivWaypointDetails, mCallback110);
            ViewBindingAdapter.setOnClick(this.ivWaypointIcon, mCallback108);
            ViewBindingAdapter.setOnClick(this.tvWaypointName, mCallback109);
        }
        // Writes every view that depends on the row's WaypointData. With no item, the expandable
        // blocks and the progress views are GONE and the texts are null.
        if ((dirtyFlags & 0x113L) != 0) {
            this.clContactInfo.setVisibility(contactInfoVisibility);
            this.flEpodPhoto.setVisibility(photoVisibility);
            this.flEpodSignature.setVisibility(signatureVisibility);
            this.ivWaypointArrivalDetails.setVisibility(detailTextVisibility);
            this.ivWaypointDetails.setImageDrawable(expandDrawable);
            DataBindingUtilsKt.setVectorDrawable(this.ivWaypointIcon, icon);
            this.mboundView15.setVisibility(progressVisibility);
            this.mboundView16.setVisibility(progressVisibility);
            this.mboundView2.setImageDrawable(previousArrivedDrawable);
            this.mboundView24.setVisibility(contactInfoVisibility);
            this.mboundView3.setImageDrawable(arrivedDrawable);
            // The photo and signature strings are passed exactly as read, null when absent.
            DataBindingUtilsKt.setEpod(this.photoEpodView, epodPhoto);
            DataBindingUtilsKt.setEpod(this.photoSignatureView, epodSignature);
            this.progressBar.setVisibility(progressVisibility);
            this.spaceGetSignature.setVisibility(photoVisibility);
            this.spaceGetSignatureCountDown.setVisibility(countDownVisibility);
            this.spaceWaiting.setVisibility(waitingVisibility);
            this.spaceWaypointArrivalDetails.setVisibility(detailTextVisibility);
            this.transparentView.setVisibility(progressVisibility);
            TextViewBindingAdapter.setText(this.tvContactInfo, contactInfo);
            TextViewBindingAdapter.setText(this.tvCountDownTime, countDownText);
            this.tvCountDownTime.setVisibility(countDownVisibility);
            this.tvWaiting.setVisibility(waitingVisibility);
            TextViewBindingAdapter.setText(this.tvWaypointArrivalDetails, detailText);
            this.tvWaypointArrivalDetails.setVisibility(detailTextVisibility);
            DataBindingUtilsKt.setTextAsWaypointAddress(this.tvWaypointName, waypoint);
        }
        // The details icon has its own mask, so an ownership change on its own updates only this
        // view.
        if ((dirtyFlags & 0x133L) != 0) {
            this.ivWaypointDetails.setVisibility(detailsVisibility);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.mboundView25.setVisibility(lastVisibility);
            this.mboundView3.setVisibility(lastVisibility);
        }
        // Only a change of index or a full pass touches mboundView2's visibility.
        if ((dirtyFlags & 0x102L) != 0) {
            this.mboundView2.setVisibility(firstVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each ClickCallback was built with. Every case reads index and
        // viewmodel at the moment of the tap.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // index
                java.lang.Integer index = this.mIndex;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                PriceViewModel viewmodel = this.mViewmodel;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // Icon tap: does nothing while no viewmodel is set.
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.openWaypoint(index);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // index
                java.lang.Integer index = this.mIndex;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                PriceViewModel viewmodel = this.mViewmodel;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // Name tap: makes the same openWaypoint call as the icon.
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.openWaypoint(index);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // index
                java.lang.Integer index = this.mIndex;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                PriceViewModel viewmodel = this.mViewmodel;
                // viewmodel.waypointItems
                ObservableField<List<WaypointData>> viewmodelWaypointItems = null;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    int indexValue = index;
                    viewmodelWaypointItems = viewmodel.waypointItems;
                    // Toggling depends on the viewmodel's own isOrderOwned field, not on the
                    // isOrderOwned binding variable that controls the icon's visibility.
                    if (viewmodel.isOrderOwned) {
                        List viewmodelWaypointItemsGet = (List) viewmodelWaypointItems.get();
                        if (viewmodelWaypointItemsGet != null) {
                            // toggle the expanded state of this waypoint
                            List viewmodelWaypointItems1 = CollectionsKt.toMutableList((java.util.Collection) viewmodelWaypointItemsGet);
                            // The list is copied into a mutable list, and the item at index is
                            // replaced with a copy whose expanded flag is flipped.
                            viewmodelWaypointItems1.set(indexValue, ((WaypointData) viewmodelWaypointItems1.get(indexValue)).copyWithExpanded(!((WaypointData) viewmodelWaypointItems1.get(indexValue)).getExpanded()));
                            // Setting a new list object makes ObservableField notify, since it
                            // compares by reference. That arrives in onFieldChange as bit 0x1 and
                            // rebinds this row.
                            viewmodelWaypointItems.set(CollectionsKt.toList(viewmodelWaypointItems1));
                        }
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // index
                java.lang.Integer index = this.mIndex;
                // viewmodel
                PriceViewModel viewmodel = this.mViewmodel;

                // Photo tap: each step stops quietly on a null viewmodel, field or list, or an
                // out-of-range item.
                if (viewmodel != null) {
                    ObservableField<List<WaypointData>> viewmodelWaypointItems = viewmodel.waypointItems;
                    if (viewmodelWaypointItems != null) {
                        // read viewmodel.waypointItems.get()
                        List viewmodelWaypointItemsGet = (List) viewmodelWaypointItems.get();
                        if (viewmodelWaypointItemsGet != null) {
                            // viewmodel.waypointItems.get()[index]
                            WaypointData viewmodelWaypointItemsGet1 = (WaypointData) ViewDataBinding.getFromList(viewmodelWaypointItemsGet, index.intValue());
                            if (viewmodelWaypointItemsGet1 != null) {
                                // read viewmodel.waypointItems.get()[index].epodPhotoLarge
                                java.lang.String viewmodelWaypointItemsGetEpodPhotoLarge1 = viewmodelWaypointItemsGet1.getEpodPhotoLarge();
                                // The large photo string goes into largeImage, and
                                // largeImageNeedWhiteBg and showLargeImage become true. Nothing happens when
                                // the item is missing.
                                java.lang.Boolean valueTrue = java.lang.Boolean.TRUE;
                                viewmodel.largeImageNeedWhiteBg.set(valueTrue);
                                viewmodel.largeImage.set(viewmodelWaypointItemsGetEpodPhotoLarge1);
                                viewmodel.showLargeImage.set(valueTrue);
                            }
                        }
                    }
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // index
                java.lang.Integer index = this.mIndex;
                // viewmodel
                PriceViewModel viewmodel = this.mViewmodel;

                // Signature tap: follows the same steps as the photo tap, but uses the signature's
                // large image.
                if (viewmodel != null) {
                    ObservableField<List<WaypointData>> viewmodelWaypointItems = viewmodel.waypointItems;
                    if (viewmodelWaypointItems != null) {
                        // read viewmodel.waypointItems.get()
                        List viewmodelWaypointItemsGet = (List) viewmodelWaypointItems.get();
                        if (viewmodelWaypointItemsGet != null) {
                            // viewmodel.waypointItems.get()[index]
                            WaypointData viewmodelWaypointItemsGet1 = (WaypointData) ViewDataBinding.getFromList(viewmodelWaypointItemsGet, index.intValue());
                            if (viewmodelWaypointItemsGet1 != null) {
                                // read viewmodel.waypointItems.get()[index].epodSignatureLarge
                                java.lang.String viewmodelWaypointItemsGetEpodSignatureLarge2 = viewmodelWaypointItemsGet1.getEpodSignatureLarge();
                                java.lang.Boolean valueTrue = java.lang.Boolean.TRUE;
                                viewmodel.largeImageNeedWhiteBg.set(valueTrue);
                                viewmodel.largeImage.set(viewmodelWaypointItemsGetEpodSignatureLarge2);
                                viewmodel.showLargeImage.set(valueTrue);
                            }
                        }
                    }
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewmodel
                PriceViewModel viewmodel = this.mViewmodel;
                // index
                java.lang.Integer index = this.mIndex;

                // Contact tap: passes the item's phone number to callClient and does nothing if
                // any link in the chain is missing.
                if (viewmodel != null) {
                    ObservableField<List<WaypointData>> viewmodelWaypointItems = viewmodel.waypointItems;
                    if (viewmodelWaypointItems != null) {
                        // read viewmodel.waypointItems.get()
                        List viewmodelWaypointItemsGet = (List) viewmodelWaypointItems.get();
                        if (viewmodelWaypointItemsGet != null) {
                            // viewmodel.waypointItems.get()[index]
                            WaypointData viewmodelWaypointItemsGet2 = (WaypointData) ViewDataBinding.getFromList(viewmodelWaypointItemsGet, index.intValue());
                            if (viewmodelWaypointItemsGet2 != null) {
                                // read viewmodel.callClient(viewmodel.waypointItems.get()[index].phoneNumber)
                                viewmodel.callClient(viewmodelWaypointItemsGet2.getPhoneNumber());
                            }
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
