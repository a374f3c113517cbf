/*
 * Binds a rating dashboard layout to a RatingViewModel. Each of ten observable fields on the view
 * model owns one bit of mDirtyFlags, and two more bits stand for the view model itself and a full
 * rebind. setViewModel, invalidateAll and onFieldChange only set bits and ask for a rebind.
 * executeBindings later takes and clears the bits under the lock, recomputes only the values whose
 * bits are set, and writes them to text, drawable, visibility and tab-listener setters. Fifteen
 * included child bindings inside two LinearLayouts get every invalidate, pending check, lifecycle
 * owner and binding pass forwarded to them.
 */
package hk.zenrotec.gogodriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

import hk.zenrotec.gogodriver.BR;
import hk.zenrotec.gogodriver.R;

import kotlin.jvm.functions.Function1;

import app.rating.RatingViewModel;

/**
 * The superclass receives the views at slots 32, 36, 35, 1, 34 and 33 (tabRating among them).
 * Every other bound view and every included binding is held privately here and written only by
 * executeBindings.
 */
public class LayoutDashboardRatingBindingImpl extends LayoutDashboardRatingBinding  {

    /**
     * Says which slots of the 37-entry bindings array are filled by included layouts, so
     * mapBindings can bind each include's root into its slot.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to fixed slots 32 to 36, so mapBindings places
     * those views by id rather than by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 16 hold tagged views, 17 to 31 the included bindings, and 32 to 36 the
        // id-only views. The casts in the private constructor depend on this layout, so slot
        // indexes must stay in step with it.
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        // The six includes nested in the LinearLayout at slot 2 take slots 17 to 22 in this order.
        // The three parallel arrays must have the same length and stay aligned index by index.
        sIncludes.setIncludes(2,
            new String[] {"item_rating_subheading_loading", "item_rating_loading", "item_rating_subheading_loading", "item_rating_detail_loading", "item_rating_detail_loading", "item_rating_detail_loading"},
            new int[] {17, 18, 19, 20, 21, 22},
            new int[] {R.layout.item_rating_subheading_loading, R.layout.item_rating_loading, R.layout.item_rating_subheading_loading, R.layout.item_rating_detail_loading, R.layout.item_rating_detail_loading, R.layout.item_rating_detail_loading});
        // The nine includes nested in the LinearLayout at slot 3 take slots 23 to 31. Unlike slot
        // 2, this group has three count rows between the rating row and the second subheading.
        sIncludes.setIncludes(3,
            new String[] {"item_rating_subheading_loading", "item_rating_loading", "item_rating_count_loading", "item_rating_count_loading", "item_rating_count_loading", "item_rating_subheading_loading", "item_rating_detail_loading", "item_rating_detail_loading", "item_rating_detail_loading"},
            new int[] {23, 24, 25, 26, 27, 28, 29, 30, 31},
            new int[] {R.layout.item_rating_subheading_loading, R.layout.item_rating_loading, R.layout.item_rating_count_loading, R.layout.item_rating_count_loading, R.layout.item_rating_count_loading, R.layout.item_rating_subheading_loading, R.layout.item_rating_detail_loading, R.layout.item_rating_detail_loading, R.layout.item_rating_detail_loading});
        // These slots start at 32 because 0 to 31 are already taken by tagged views and includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 32);
        sViewsWithIds.put(R.id.viewStat, 33);
        sViewsWithIds.put(R.id.viewDetail, 34);
        sViewsWithIds.put(R.id.viewSummary, 35);
        sViewsWithIds.put(R.id.viewSummaryContent, 36);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows recentAverageRating with the starDrawableId drawable on its left, the same text and
     * drawable that mboundView13 and mboundView5 get.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Visible only while currentRatingTab is 1; GONE for any other tab value.
     */
    @NonNull
    private final android.widget.ScrollView mboundView11;
    /**
     * Receives the formatted date-start text, built from the same resource string and argument as
     * mboundView9.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * mboundView14, 15 and 16 show star5OrderCount, star4OrderCount and star3OrderCount
     * respectively, each as the raw string with no formatting.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Holds the first group of includes (slots 17 to 22). It is VISIBLE only while ratingLoading
     * is true and currentRatingTab is 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Field suffixes do not match slots: mboundView21 to 26 read slots 17 to 22. Included bindings
     * are not views, so they get no setTag call. Instead each one needs every call that is
     * forwarded in invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings.
     */
    private final hk.zenrotec.gogodriver.databinding.ItemRatingSubheadingLoadingBinding mboundView21;
    private final hk.zenrotec.gogodriver.databinding.ItemRatingLoadingBinding mboundView22;
    private final hk.zenrotec.gogodriver.databinding.ItemRatingSubheadingLoadingBinding mboundView23;
    private final hk.zenrotec.gogodriver.databinding.ItemRatingDetailLoadingBinding mboundView24;
    private final hk.zenrotec.gogodriver.databinding.ItemRatingDetailLoadingBinding mboundView25;
    private final hk.zenrotec.gogodriver.databinding.ItemRatingDetailLoadingBinding mboundView26;
    /**
     * Holds the second group of includes (slots 23 to 31). It is VISIBLE only while ratingLoading
     * is true and currentRatingTab is 1.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * mboundView31 to 39 read slots 23 to 31 in order.
     */
    private final hk.zenrotec.gogodriver.databinding.ItemRatingSubheadingLoadingBinding mboundView31;
    private final hk.zenrotec.gogodriver.databinding.ItemRatingLoadingBinding mboundView32;
    private final hk.zenrotec.gogodriver.databinding.ItemRatingCountLoadingBinding mboundView33;
    private final hk.zenrotec.gogodriver.databinding.ItemRatingCountLoadingBinding mboundView34;
    private final hk.zenrotec.gogodriver.databinding.ItemRatingCountLoadingBinding mboundView35;
    private final hk.zenrotec.gogodriver.databinding.ItemRatingSubheadingLoadingBinding mboundView36;
    private final hk.zenrotec.gogodriver.databinding.ItemRatingDetailLoadingBinding mboundView37;
    private final hk.zenrotec.gogodriver.databinding.ItemRatingDetailLoadingBinding mboundView38;
    private final hk.zenrotec.gogodriver.databinding.ItemRatingDetailLoadingBinding mboundView39;
    /**
     * VISIBLE when inactiveShowRating is true or todayActive is false. It is GONE only when
     * inactiveShowRating is false and todayActive is true.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Written by two groups: the 0xc08 group sets its average-rating text and the 0xc01 group sets
     * its visibility from inactiveShowRating.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Shares mboundView5's visibility: VISIBLE when inactiveShowRating is true, GONE when it is
     * false.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Inverse of todayActive: hidden while it is true, and shown when it is false or when there is
     * no view model.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Visible only while currentRatingTab is 0, the counterpart of mboundView11 for tab 1.
     */
    @NonNull
    private final android.widget.ScrollView mboundView8;
    /**
     * Gets the same formatted date-start text as mboundView12.
     */
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Builds the 37-slot array from the inflated root using tags, the include table and the id
     * map, then passes it to the private constructor.
     */
    public LayoutDashboardRatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private LayoutDashboardRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of local observable ids this binding registers. It matches ids 0 to
        // 9, which updateRegistration uses in executeBindings and onFieldChange switches on.
        super(bindingComponent, root, 10
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[35]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            );
        // Each bound view's tag is cleared once its reference is captured, so the tags used for
        // mapping do not stay on the live views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ScrollView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Slot 17 is the first include under slot 2. setContainedBinding links the child to this
        // binding, so the child's rebind requests go through this one.
        this.mboundView21 = (hk.zenrotec.gogodriver.databinding.ItemRatingSubheadingLoadingBinding) bindings[17];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (hk.zenrotec.gogodriver.databinding.ItemRatingLoadingBinding) bindings[18];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (hk.zenrotec.gogodriver.databinding.ItemRatingSubheadingLoadingBinding) bindings[19];
        setContainedBinding(this.mboundView23);
        this.mboundView24 = (hk.zenrotec.gogodriver.databinding.ItemRatingDetailLoadingBinding) bindings[20];
        setContainedBinding(this.mboundView24);
        this.mboundView25 = (hk.zenrotec.gogodriver.databinding.ItemRatingDetailLoadingBinding) bindings[21];
        setContainedBinding(this.mboundView25);
        this.mboundView26 = (hk.zenrotec.gogodriver.databinding.ItemRatingDetailLoadingBinding) bindings[22];
        setContainedBinding(this.mboundView26);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (hk.zenrotec.gogodriver.databinding.ItemRatingSubheadingLoadingBinding) bindings[23];
        setContainedBinding(this.mboundView31);
        this.mboundView32 = (hk.zenrotec.gogodriver.databinding.ItemRatingLoadingBinding) bindings[24];
        setContainedBinding(this.mboundView32);
        this.mboundView33 = (hk.zenrotec.gogodriver.databinding.ItemRatingCountLoadingBinding) bindings[25];
        setContainedBinding(this.mboundView33);
        this.mboundView34 = (hk.zenrotec.gogodriver.databinding.ItemRatingCountLoadingBinding) bindings[26];
        setContainedBinding(this.mboundView34);
        this.mboundView35 = (hk.zenrotec.gogodriver.databinding.ItemRatingCountLoadingBinding) bindings[27];
        setContainedBinding(this.mboundView35);
        this.mboundView36 = (hk.zenrotec.gogodriver.databinding.ItemRatingSubheadingLoadingBinding) bindings[28];
        setContainedBinding(this.mboundView36);
        this.mboundView37 = (hk.zenrotec.gogodriver.databinding.ItemRatingDetailLoadingBinding) bindings[29];
        setContainedBinding(this.mboundView37);
        this.mboundView38 = (hk.zenrotec.gogodriver.databinding.ItemRatingDetailLoadingBinding) bindings[30];
        setContainedBinding(this.mboundView38);
        this.mboundView39 = (hk.zenrotec.gogodriver.databinding.ItemRatingDetailLoadingBinding) bindings[31];
        setContainedBinding(this.mboundView39);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ScrollView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // tabRating is a superclass field filled from slot 1, and its tag is cleared like those of
        // the private views.
        this.tabRating.setTag(null);
        // Stores this binding on the root view, so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // Must come after every field assignment, because invalidateAll calls each included
        // binding and would hit null fields otherwise. It also schedules the first full binding
        // pass.
        invalidateAll();
    }

    /**
     * Sets only bit 11 (0x800). Every group mask in executeBindings contains that bit, so the next
     * pass recomputes and writes every value. Assigning is enough here, since that single bit
     * already covers all groups.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // Each child is invalidated as well, because this binding's own flags do not reach the
        // views inside the included layouts.
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        mboundView24.invalidateAll();
        mboundView25.invalidateAll();
        mboundView26.invalidateAll();
        mboundView31.invalidateAll();
        mboundView32.invalidateAll();
        mboundView33.invalidateAll();
        mboundView34.invalidateAll();
        mboundView35.invalidateAll();
        mboundView36.invalidateAll();
        mboundView37.invalidateAll();
        mboundView38.invalidateAll();
        mboundView39.invalidateAll();
        // Schedules the pass instead of running it on this call.
        requestRebind();
    }

    /**
     * Checks its own flags under the lock first, then each of the fifteen includes in field order.
     * It returns true at the first one with work pending, and false only when all are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        if (mboundView24.hasPendingBindings()) {
            return true;
        }
        if (mboundView25.hasPendingBindings()) {
            return true;
        }
        if (mboundView26.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView32.hasPendingBindings()) {
            return true;
        }
        if (mboundView33.hasPendingBindings()) {
            return true;
        }
        if (mboundView34.hasPendingBindings()) {
            return true;
        }
        if (mboundView35.hasPendingBindings()) {
            return true;
        }
        if (mboundView36.hasPendingBindings()) {
            return true;
        }
        if (mboundView37.hasPendingBindings()) {
            return true;
        }
        if (mboundView38.hasPendingBindings()) {
            return true;
        }
        if (mboundView39.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 32 is recognised; it goes to setViewModel through a cast to
     * RatingViewModel, and null is accepted. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setViewModel((RatingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference before marking bit 10 (0x400), so the pass that follows reads the new
     * object. Bit 10 is in every group mask, so a new view model rereads and re-registers all ten
     * observables and rewrites every view. A null view model sends every view to its default:
     * false, 0 or null.
     */
    @Override
    public void setViewModel(@Nullable RatingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells listeners on this binding that variable 32 changed, then schedules the rebind
        // through the superclass.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Forwards the owner to each include, so they observe with the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView23.setLifecycleOwner(lifecycleOwner);
        mboundView24.setLifecycleOwner(lifecycleOwner);
        mboundView25.setLifecycleOwner(lifecycleOwner);
        mboundView26.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
        mboundView32.setLifecycleOwner(lifecycleOwner);
        mboundView33.setLifecycleOwner(lifecycleOwner);
        mboundView34.setLifecycleOwner(lifecycleOwner);
        mboundView35.setLifecycleOwner(lifecycleOwner);
        mboundView36.setLifecycleOwner(lifecycleOwner);
        mboundView37.setLifecycleOwner(lifecycleOwner);
        mboundView38.setLifecycleOwner(lifecycleOwner);
        mboundView39.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id this binding passed to updateRegistration: 0 for inactiveShowRating
     * through 9 for currentRatingTab. The cast in each case must match the type registered under
     * that id. Returning true makes the base class schedule a rebind, while an unknown id returns
     * false and nothing happens.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInactiveShowRating((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTodayActive((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelStarDrawableId((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelRecentAverageRating((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelRatingDateStartString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelStar5OrderCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelStar4OrderCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelStar3OrderCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelRatingLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelCurrentRatingTab((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler from here marks its own bit and returns true only for a BR._all notification;
     * any other field id is ignored and returns false. Bit 0 feeds masks 0xc01 and 0xc03, so a
     * change also recomputes mboundView4, which combines it with todayActive.
     */
    private boolean onChangeViewModelInactiveShowRating(androidx.databinding.ObservableBoolean ViewModelInactiveShowRating, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) is in masks 0xc02 and 0xc03, so a todayActive change updates both mboundView7
     * and mboundView4.
     */
    private boolean onChangeViewModelTodayActive(androidx.databinding.ObservableBoolean ViewModelTodayActive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStarDrawableId(androidx.databinding.ObservableInt ViewModelStarDrawableId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecentAverageRating(androidx.databinding.ObservableField<java.lang.String> ViewModelRecentAverageRating, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRatingDateStartString(androidx.databinding.ObservableField<java.lang.String> ViewModelRatingDateStartString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStar5OrderCount(androidx.databinding.ObservableField<java.lang.String> ViewModelStar5OrderCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * For example, a new star4OrderCount sets 0x40. In executeBindings only the outer 0xfff gate
     * and the 0xc40 group match, so only mboundView15's text is rewritten.
     */
    private boolean onChangeViewModelStar4OrderCount(androidx.databinding.ObservableField<java.lang.String> ViewModelStar4OrderCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStar3OrderCount(androidx.databinding.ObservableField<java.lang.String> ViewModelStar3OrderCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) appears only in the 0xf00 mask. A loading change therefore reworks just the
     * two placeholder containers and the tab read they depend on.
     */
    private boolean onChangeViewModelRatingLoading(androidx.databinding.ObservableBoolean ViewModelRatingLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) is in masks 0xe00 and 0xf00, so a tab change updates both the content
     * ScrollViews and the loading containers.
     */
    private boolean onChangeViewModelCurrentRatingTab(androidx.databinding.ObservableInt ViewModelCurrentRatingTab, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in phases: take and clear the stored flags, compute values only for groups whose bits
     * are set, write to views under the same masks, then run each include's pass. Bits above 0x800
     * never live in mDirtyFlags. They are set only on the local copy to record which branch of a
     * condition was taken, and later steps test them to decide whether a dependent value must be
     * read.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change that arrives during the
        // pass sets fresh bits and causes another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works against one view model even if
        // setViewModel runs meanwhile.
        RatingViewModel viewModel = mViewModel;
        int viewModelInactiveShowRatingViewVISIBLEViewGONE;
        androidx.databinding.ObservableBoolean viewModelTodayActive;
        boolean viewModelTodayActiveGet;
        java.lang.String viewModelRecentAverageRatingGet;
        java.lang.String mboundView9RatingDateStartText;
        java.lang.String mboundView12RatingDateStartText;
        java.lang.String viewModelStar5OrderCountGet;
        java.lang.String viewModelStar4OrderCountGet;
        java.lang.String viewModelStar3OrderCountGet;
        boolean viewModelRatingLoadingGet;
        int viewModelCurrentRatingTabGet;
        int viewModelCurrentRatingTabInt0ViewVISIBLEViewGONE;
        int viewModelStarDrawableIdGet;
        int viewModelTodayActiveViewGONEViewVISIBLE;
        int viewModelCurrentRatingTabInt1ViewVISIBLEViewGONE;
        boolean viewModelCurrentRatingTabInt1;
        boolean viewModelInactiveShowRatingGet;
        androidx.databinding.ObservableInt viewModelCurrentRatingTab;
        boolean viewModelCurrentRatingTabInt0;
        Function1 viewModelOnTabSelectedListener;

        // 0xfff covers all twelve stored bits. When none is set, every local takes its default in
        // the else branch and no view writer below runs, because each one tests a subset of these
        // bits.
        if ((dirtyFlags & 0xfffL) != 0) {
            // 0xc03 combines inactiveShowRating, todayActive, the view model and full rebind.
            // todayActive is in the mask because mboundView4's visibility depends on both flags.
            if ((dirtyFlags & 0xc03L) != 0) {
                androidx.databinding.ObservableBoolean viewModelInactiveShowRating;
                if (viewModel != null) {
                    // read viewModel.inactiveShowRating
                    viewModelInactiveShowRating = viewModel.inactiveShowRating;
                }
                else {
                    viewModelInactiveShowRating = null;
                }
                // Registers this observable under id 0, replacing any earlier one, so later
                // changes reach onFieldChange. Passing null drops the registration when there is
                // no view model.
                updateRegistration(0, viewModelInactiveShowRating);
                if (viewModelInactiveShowRating != null) {
                    // read viewModel.inactiveShowRating.get()
                    viewModelInactiveShowRatingGet = viewModelInactiveShowRating.get();
                }
                else {
                    viewModelInactiveShowRatingGet = false;
                }
                // Records the branch taken: 0x80000 when the flag is true, 0x40000 when it is
                // false. The 0x40000 bit later decides whether !todayActive has to be computed for
                // mboundView4.
                if((dirtyFlags & 0xc03L) != 0) {
                    if(viewModelInactiveShowRatingGet) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0xc01L) != 0) {
                    dirtyFlags |= viewModelInactiveShowRatingGet ? 0x80000000L : 0x40000000L;
                }
                // GONE results only when this group is dirty and the flag is false. For example,
                // if only todayActive changed (0x2), 0xc01 does not match, so VISIBLE is computed
                // here but never written, because the mboundView5/6 writer tests the same mask.
                if((dirtyFlags & 0xc01L) != 0 && !viewModelInactiveShowRatingGet) {
                    viewModelInactiveShowRatingViewVISIBLEViewGONE = android.view.View.GONE;
                }
                else {
                    viewModelInactiveShowRatingViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
            }
            else {
                viewModelInactiveShowRatingViewVISIBLEViewGONE = android.view.View.VISIBLE;
                viewModelInactiveShowRatingGet = false;
            }
            // 0xc02 drives mboundView7, which depends on todayActive alone.
            if ((dirtyFlags & 0xc02L) != 0) {
                if (viewModel != null) {
                    // read viewModel.todayActive
                    viewModelTodayActive = viewModel.todayActive;
                }
                else {
                    viewModelTodayActive = null;
                }
                updateRegistration(1, viewModelTodayActive);
                if (viewModelTodayActive != null) {
                    // read viewModel.todayActive.get()
                    viewModelTodayActiveGet = viewModelTodayActive.get();
                }
                else {
                    viewModelTodayActiveGet = false;
                }
                if((dirtyFlags & 0xc02L) != 0) {
                    if(viewModelTodayActiveGet) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // Inverted mapping: a true todayActive gives GONE.
                if(viewModelTodayActiveGet) {
                    viewModelTodayActiveViewGONEViewVISIBLE = android.view.View.GONE;
                }
                else {
                    viewModelTodayActiveViewGONEViewVISIBLE = android.view.View.VISIBLE;
                }
            }
            else {
                viewModelTodayActive = null;
                viewModelTodayActiveViewGONEViewVISIBLE = android.view.View.VISIBLE;
                viewModelTodayActiveGet = false;
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                androidx.databinding.ObservableInt viewModelStarDrawableId;
                if (viewModel != null) {
                    // read viewModel.starDrawableId
                    viewModelStarDrawableId = viewModel.starDrawableId;
                }
                else {
                    viewModelStarDrawableId = null;
                }
                updateRegistration(2, viewModelStarDrawableId);
                if (viewModelStarDrawableId != null) {
                    // read viewModel.starDrawableId.get()
                    viewModelStarDrawableIdGet = viewModelStarDrawableId.get();
                }
                else {
                    // A missing observable yields drawable id 0, which is passed to
                    // setLeftDrawable unchanged.
                    viewModelStarDrawableIdGet = 0;
                }
            }
            else {
                viewModelStarDrawableIdGet = 0;
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelRecentAverageRating;
                if (viewModel != null) {
                    // read viewModel.recentAverageRating
                    viewModelRecentAverageRating = viewModel.recentAverageRating;
                }
                else {
                    viewModelRecentAverageRating = null;
                }
                updateRegistration(3, viewModelRecentAverageRating);
                if (viewModelRecentAverageRating != null) {
                    // read viewModel.recentAverageRating.get()
                    viewModelRecentAverageRatingGet = viewModelRecentAverageRating.get();
                }
                else {
                    viewModelRecentAverageRatingGet = null;
                }
            }
            else {
                viewModelRecentAverageRatingGet = null;
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelRatingDateStartString;
                if (viewModel != null) {
                    // read viewModel.ratingDateStartString
                    viewModelRatingDateStartString = viewModel.ratingDateStartString;
                }
                else {
                    viewModelRatingDateStartString = null;
                }
                updateRegistration(4, viewModelRatingDateStartString);
                java.lang.String viewModelRatingDateStartStringGet;
                if (viewModelRatingDateStartString != null) {
                    // read viewModel.ratingDateStartString.get()
                    viewModelRatingDateStartStringGet = viewModelRatingDateStartString.get();
                }
                else {
                    viewModelRatingDateStartStringGet = null;
                }
                // Both date views get the same resource string, formatted with the view model's
                // date string as its single argument. A null date string is passed as that
                // argument unchanged.
                mboundView9RatingDateStartText = mboundView9.getResources().getString(2131953661, viewModelRatingDateStartStringGet);
                mboundView12RatingDateStartText = mboundView12.getResources().getString(2131953661, viewModelRatingDateStartStringGet);
            }
            else {
                mboundView12RatingDateStartText = null;
                mboundView9RatingDateStartText = null;
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelStar5OrderCount;
                if (viewModel != null) {
                    // read viewModel.star5OrderCount
                    viewModelStar5OrderCount = viewModel.star5OrderCount;
                }
                else {
                    viewModelStar5OrderCount = null;
                }
                updateRegistration(5, viewModelStar5OrderCount);
                if (viewModelStar5OrderCount != null) {
                    // read viewModel.star5OrderCount.get()
                    viewModelStar5OrderCountGet = viewModelStar5OrderCount.get();
                }
                else {
                    viewModelStar5OrderCountGet = null;
                }
            }
            else {
                viewModelStar5OrderCountGet = null;
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelStar4OrderCount;
                if (viewModel != null) {
                    // read viewModel.star4OrderCount
                    viewModelStar4OrderCount = viewModel.star4OrderCount;
                }
                else {
                    viewModelStar4OrderCount = null;
                }
                updateRegistration(6, viewModelStar4OrderCount);
                if (viewModelStar4OrderCount != null) {
                    // read viewModel.star4OrderCount.get()
                    viewModelStar4OrderCountGet = viewModelStar4OrderCount.get();
                }
                else {
                    viewModelStar4OrderCountGet = null;
                }
            }
            else {
                viewModelStar4OrderCountGet = null;
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelStar3OrderCount;
                if (viewModel != null) {
                    // read viewModel.star3OrderCount
                    viewModelStar3OrderCount = viewModel.star3OrderCount;
                }
                else {
                    viewModelStar3OrderCount = null;
                }
                updateRegistration(7, viewModelStar3OrderCount);
                if (viewModelStar3OrderCount != null) {
                    // read viewModel.star3OrderCount.get()
                    viewModelStar3OrderCountGet = viewModelStar3OrderCount.get();
                }
                else {
                    viewModelStar3OrderCountGet = null;
                }
            }
            else {
                viewModelStar3OrderCountGet = null;
            }
            // 0xf00 covers ratingLoading, currentRatingTab, the view model and full rebind,
            // because the loading containers depend on both loading and tab.
            if ((dirtyFlags & 0xf00L) != 0) {
                androidx.databinding.ObservableBoolean viewModelRatingLoading;
                if (viewModel != null) {
                    // read viewModel.ratingLoading
                    viewModelRatingLoading = viewModel.ratingLoading;
                }
                else {
                    viewModelRatingLoading = null;
                }
                updateRegistration(8, viewModelRatingLoading);
                if (viewModelRatingLoading != null) {
                    // read viewModel.ratingLoading.get()
                    viewModelRatingLoadingGet = viewModelRatingLoading.get();
                }
                else {
                    viewModelRatingLoadingGet = false;
                }
                // When loading is true, this sets 0x200000 and 0x8000, asking the block after the
                // 0xe00 group to read the tab and compute tab==1 and tab==0 even if the tab bit is
                // clean. When loading is false, the later tab matches are forced false instead.
                if((dirtyFlags & 0xf00L) != 0) {
                    if(viewModelRatingLoadingGet) {
                        dirtyFlags |= 0x208000L;
                    }
                    else {
                        dirtyFlags |= 0x104000L;
                    }
                }
            }
            else {
                viewModelRatingLoadingGet = false;
            }
            // 0xe00 covers currentRatingTab, the view model and full rebind; the tab value chooses
            // which content ScrollView is shown.
            if ((dirtyFlags & 0xe00L) != 0) {
                if (viewModel != null) {
                    // read viewModel.currentRatingTab
                    viewModelCurrentRatingTab = viewModel.currentRatingTab;
                }
                else {
                    viewModelCurrentRatingTab = null;
                }
                updateRegistration(9, viewModelCurrentRatingTab);
                if (viewModelCurrentRatingTab != null) {
                    // read viewModel.currentRatingTab.get()
                    viewModelCurrentRatingTabGet = viewModelCurrentRatingTab.get();
                }
                else {
                    viewModelCurrentRatingTabGet = 0;
                }
                // read viewModel.currentRatingTab.get() == 1
                viewModelCurrentRatingTabInt1 = (viewModelCurrentRatingTabGet == 1);
                // read viewModel.currentRatingTab.get() == 0
                viewModelCurrentRatingTabInt0 = (viewModelCurrentRatingTabGet == 0);
                if((dirtyFlags & 0xe00L) != 0) {
                    if(viewModelCurrentRatingTabInt1) {
                        dirtyFlags |= 0x20000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                if((dirtyFlags & 0xe00L) != 0) {
                    if(viewModelCurrentRatingTabInt0) {
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                // Tab 1 shows mboundView11 and tab 0 shows mboundView8. Any other value, for
                // example 2, hides both; a missing observable reads as 0.
                viewModelCurrentRatingTabInt1ViewVISIBLEViewGONE = viewModelCurrentRatingTabInt1 ? android.view.View.VISIBLE : android.view.View.GONE;
                if(viewModelCurrentRatingTabInt0) {
                    viewModelCurrentRatingTabInt0ViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
                else {
                    viewModelCurrentRatingTabInt0ViewVISIBLEViewGONE = android.view.View.GONE;
                }
            }
            else {
                // These defaults apply when the tab group is clean. They never reach mboundView8
                // or mboundView11, whose writer tests the same 0xe00 mask.
                viewModelCurrentRatingTabGet = 0;
                viewModelCurrentRatingTabInt1 = false;
                viewModelCurrentRatingTabInt1ViewVISIBLEViewGONE = android.view.View.VISIBLE;
                viewModelCurrentRatingTab = null;
                viewModelCurrentRatingTabInt0 = false;
                viewModelCurrentRatingTabInt0ViewVISIBLEViewGONE = android.view.View.VISIBLE;
            }
            // The listener is reread only for a new view model or a full rebind, because it is a
            // plain field with no registered change notification.
            if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {
                // read viewModel.onTabSelectedListener
                viewModelOnTabSelectedListener = viewModel.onTabSelectedListener;
            }
            else {
                viewModelOnTabSelectedListener = null;
            }
        }
        else {
            // Nothing is dirty, so every local gets a default to be definitely assigned. None of
            // these values is written, since every writer's mask is inside 0xfff.
            viewModelCurrentRatingTabInt1ViewVISIBLEViewGONE = android.view.View.VISIBLE;
            viewModelCurrentRatingTabInt0ViewVISIBLEViewGONE = android.view.View.VISIBLE;
            viewModelStar4OrderCountGet = null;
            viewModelStar3OrderCountGet = null;
            viewModelInactiveShowRatingViewVISIBLEViewGONE = android.view.View.VISIBLE;
            mboundView12RatingDateStartText = null;
            viewModelTodayActive = null;
            viewModelOnTabSelectedListener = null;
            viewModelInactiveShowRatingGet = false;
            viewModelTodayActiveViewGONEViewVISIBLE = android.view.View.VISIBLE;
            viewModelRecentAverageRatingGet = null;
            viewModelStar5OrderCountGet = null;
            mboundView9RatingDateStartText = null;
            viewModelStarDrawableIdGet = 0;
            viewModelCurrentRatingTabGet = 0;
            viewModelTodayActiveGet = false;
            viewModelCurrentRatingTabInt1 = false;
            viewModelCurrentRatingTabInt0 = false;
            viewModelRatingLoadingGet = false;
            viewModelCurrentRatingTab = null;
        }
        // !viewModel.todayActive.get(), only needed while inactiveShowRating is false
        boolean viewModelTodayActiveNot;
        // Runs only when inactiveShowRating was just read as false, because mboundView4 then
        // depends on todayActive. todayActive is read and registered here even if only bit 0
        // changed. For example, inactiveShowRating false with todayActive true gives
        // viewModelTodayActiveNot false, so mboundView4 becomes GONE.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (viewModel != null) {
                viewModelTodayActive = viewModel.todayActive;
            }
            updateRegistration(1, viewModelTodayActive);
            if (viewModelTodayActive != null) {
                viewModelTodayActiveGet = viewModelTodayActive.get();
            }
            if((dirtyFlags & 0xc02L) != 0) {
                if(viewModelTodayActiveGet) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            viewModelTodayActiveNot = !viewModelTodayActiveGet;
        }
        else {
            viewModelTodayActiveNot = false;
        }
        // current tab, only needed while the rating is loading
        if ((dirtyFlags & 0x208000L) != 0) {
            if (viewModel != null) {
                viewModelCurrentRatingTab = viewModel.currentRatingTab;
            }
            updateRegistration(9, viewModelCurrentRatingTab);
            // Falls back to the value from the 0xe00 block when no observable is available. For
            // example, if only ratingLoading flipped to true (0x100) with the tab at 1, the 0xe00
            // block was skipped. The tab is read here, tab==1 becomes true, mboundView3 is shown
            // and mboundView2 is hidden.
            int currentRatingTab = viewModelCurrentRatingTab != null ? viewModelCurrentRatingTab.get() : viewModelCurrentRatingTabGet;
            // 0x200000 requests the tab==1 test and 0x8000 the tab==0 test; the loading branch
            // sets both together.
            if ((dirtyFlags & 0x200000L) != 0) {
                viewModelCurrentRatingTabInt1 = (currentRatingTab == 1);
                if((dirtyFlags & 0xe00L) != 0) {
                    if(viewModelCurrentRatingTabInt1) {
                        dirtyFlags |= 0x20000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                viewModelCurrentRatingTabInt0 = (currentRatingTab == 0);
                if((dirtyFlags & 0xe00L) != 0) {
                    if(viewModelCurrentRatingTabInt0) {
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L;
                    }
                }
            }
        }
        int loadingTab0Visibility;
        int loadingTab1Visibility;
        // A tab match counts only while loading, so both comparisons are forced false when
        // ratingLoading is false, which hides mboundView2 and mboundView3 whatever the tab is.
        if ((dirtyFlags & 0xf00L) != 0) {
            if (!viewModelRatingLoadingGet) {
                viewModelCurrentRatingTabInt0 = false;
            }
            if (!viewModelRatingLoadingGet) {
                viewModelCurrentRatingTabInt1 = false;
            }
            if((dirtyFlags & 0xf00L) != 0) {
                dirtyFlags |= viewModelCurrentRatingTabInt0 ? 0x8000000L : 0x4000000L;
            }
            if((dirtyFlags & 0xf00L) != 0) {
                dirtyFlags |= viewModelCurrentRatingTabInt1 ? 0x2000000L : 0x1000000L;
            }
            loadingTab0Visibility = viewModelCurrentRatingTabInt0 ? android.view.View.VISIBLE : android.view.View.GONE;
            loadingTab1Visibility = viewModelCurrentRatingTabInt1 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        else {
            loadingTab0Visibility = android.view.View.VISIBLE;
            loadingTab1Visibility = android.view.View.VISIBLE;
        }
        int inactiveShowRatingOrNotTodayActiveVisibility;
        // Completes the OR for mboundView4: a true inactiveShowRating overrides the todayActive
        // result. For example, inactiveShowRating true with todayActive true gives VISIBLE.
        if ((dirtyFlags & 0xc03L) != 0) {
            if (viewModelInactiveShowRatingGet) {
                viewModelTodayActiveNot = true;
            }
            if((dirtyFlags & 0xc03L) != 0) {
                dirtyFlags |= viewModelTodayActiveNot ? 0x20000L : 0x10000L;
            }
            inactiveShowRatingOrNotTodayActiveVisibility = viewModelTodayActiveNot ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        else {
            inactiveShowRatingOrNotTodayActiveVisibility = android.view.View.VISIBLE;
        }
        // The three average-rating views always get the same text. A null from a missing view
        // model or field is passed straight to setText.
        if ((dirtyFlags & 0xc08L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, viewModelRecentAverageRatingGet);
            TextViewBindingAdapter.setText(this.mboundView13, viewModelRecentAverageRatingGet);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelRecentAverageRatingGet);
        }
        // Passes the same drawable id, 0 when missing, to setLeftDrawable for each of the three
        // average-rating views.
        if ((dirtyFlags & 0xc04L) != 0) {
            DataBindingUtilsKt.setLeftDrawable(this.mboundView10, viewModelStarDrawableIdGet);
            DataBindingUtilsKt.setLeftDrawable(this.mboundView13, viewModelStarDrawableIdGet);
            DataBindingUtilsKt.setLeftDrawable(this.mboundView5, viewModelStarDrawableIdGet);
        }
        // Writes use the same masks as the computations above, so a default computed for a clean
        // group never reaches a view.
        if ((dirtyFlags & 0xe00L) != 0) {
            this.mboundView11.setVisibility(viewModelCurrentRatingTabInt1ViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(viewModelCurrentRatingTabInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, mboundView12RatingDateStartText);
            TextViewBindingAdapter.setText(this.mboundView9, mboundView9RatingDateStartText);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, viewModelStar5OrderCountGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView15, viewModelStar4OrderCountGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView16, viewModelStar3OrderCountGet);
        }
        // Placeholder containers are rewritten whenever loading, tab, view model or full rebind is
        // dirty; at most one of them is VISIBLE, since the tab cannot be both 0 and 1.
        if ((dirtyFlags & 0xf00L) != 0) {
            this.mboundView2.setVisibility(loadingTab0Visibility);
            this.mboundView3.setVisibility(loadingTab1Visibility);
        }
        // Uses 0xc03 rather than 0xc01 because mboundView4 also reacts to todayActive.
        if ((dirtyFlags & 0xc03L) != 0) {
            this.mboundView4.setVisibility(inactiveShowRatingOrNotTodayActiveVisibility);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.mboundView5.setVisibility(viewModelInactiveShowRatingViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(viewModelInactiveShowRatingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            this.mboundView7.setVisibility(viewModelTodayActiveViewGONEViewVISIBLE);
        }
        // Attaches the view model's Function1 tab listener to tabRating, or passes null when there
        // is no view model.
        if ((dirtyFlags & 0xc00L) != 0) {
            DataBindingUtilsKt.setOnTabSelectedListener(this.tabRating, viewModelOnTabSelectedListener);
        }
        // Each include's pending pass runs after this binding's own views are written, in field
        // order through mboundView39.
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView23);
        executeBindingsOn(mboundView24);
        executeBindingsOn(mboundView25);
        executeBindingsOn(mboundView26);
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView32);
        executeBindingsOn(mboundView33);
        executeBindingsOn(mboundView34);
        executeBindingsOn(mboundView35);
        executeBindingsOn(mboundView36);
        executeBindingsOn(mboundView37);
        executeBindingsOn(mboundView38);
        executeBindingsOn(mboundView39);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inactiveShowRating
        flag 1 (0x2L): todayActive
        flag 2 (0x4L): starDrawableId
        flag 3 (0x8L): recentAverageRating
        flag 4 (0x10L): ratingDateStartString
        flag 5 (0x20L): star5OrderCount
        flag 6 (0x40L): star4OrderCount
        flag 7 (0x80L): star3OrderCount
        flag 8 (0x100L): ratingLoading
        flag 9 (0x200L): currentRatingTab
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
