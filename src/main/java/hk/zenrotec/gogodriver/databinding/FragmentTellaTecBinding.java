/*
 * Declares the abstract binding for the layout inflated under the integer id below. It exposes
 * that layout's buttons, labels, text views, image views and containers as final fields and holds
 * a TellaTecViewModel. The constructor only stores the view references it is given, so the
 * subclass that pulls them from the inflated layout decides which view lands in which field.
 * Static factories inflate or bind the layout through the data binding library. The overloads
 * without a component call DataBindingUtil.getDefaultComponent, then hand off with a null
 * component. setViewModel is left to the subclass, which also turns view model changes into view
 * updates.
 */
package hk.zenrotec.gogodriver.databinding;

import app.tellatec.TellaTecViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.ui.button.Button;
import hk.zenrotec.ui.label.Label;

public abstract class FragmentTellaTecBinding extends ViewDataBinding {
    /**
     * This and the two button fields after it are filled from the last three slots of the
     * implementation's bindings array, and executeBindings never touches them.
     */
    @NonNull
    public final Button btnBreak;
    @NonNull
    public final Button btnPickOrder;
    @NonNull
    public final Button btnPrepare;
    @NonNull
    public final Label driverStatus;
    @NonNull
    public final LinearLayout layoutOaCompleteOrderCount;
    @NonNull
    public final LinearLayout layoutOaInfo;
    @NonNull
    public final LinearLayout layoutOaInfoAcceptRate;
    @NonNull
    public final LinearLayout layoutOaInfoBreakTime;
    @NonNull
    public final LinearLayout layoutOaInfoIncome;
    @NonNull
    public final ConstraintLayout layoutOaStatistics;
    @NonNull
    public final Flow layoutOaStatisticsFlow;
    @NonNull
    public final LinearLayout llDriverActionButton;
    @NonNull
    public final TextView oaCompleteOrderCount;
    @NonNull
    public final TextView oaEndInfo;
    @NonNull
    public final TextView oaInfoAssignedOrder;
    @NonNull
    public final TextView oaInfoBreakTime;
    @NonNull
    public final TextView oaInfoIncome;
    @NonNull
    public final TextView oaInfoIncomeTitle;
    /**
     * Its text follows the view model's driverInfoStatus field, copied in the implementation's
     * executeBindings.
     */
    @NonNull
    public final TextView oaInfoTitle;
    /**
     * Shows the warningInfo text, but the implementation sets it to GONE whenever it processes the
     * full-refresh bit.
     */
    @NonNull
    public final TextView oaInfoWarning;
    /**
     * Its text follows the view model's operatingTimes field.
     */
    @NonNull
    public final TextView oaInfoWorkTime;
    /**
     * This text and the chevron image below both get click callbacks, and in the implementation
     * both start the same view model coroutine.
     */
    @NonNull
    public final TextView oaRecord;
    @NonNull
    public final ImageView oaRecordChevronRight;
    @NonNull
    public final TextView oaStatus;
    @NonNull
    public final ImageView operatingInfo;
    /**
     * Root of the layout, taken from slot 0 of the implementation's bindings array.
     */
    @NonNull
    public final RelativeLayout tellaTecLayout;
    @NonNull
    public final ImageView statusImage;
    /**
     * Assigned only through the subclass's setViewModel, which also schedules a rebind. While it
     * is null the implementation shows empty text, hides the record row and ignores clicks.
     */
    protected TellaTecViewModel mViewModel;

    public FragmentTellaTecBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnBreak, Button btnPickOrder, Button btnPrepare, Label driverStatus, LinearLayout layoutOaCompleteOrderCount, LinearLayout layoutOaInfo, LinearLayout layoutOaInfoAcceptRate, LinearLayout layoutOaInfoBreakTime, LinearLayout layoutOaInfoIncome, ConstraintLayout layoutOaStatistics, Flow layoutOaStatisticsFlow, LinearLayout llDriverActionButton, TextView oaCompleteOrderCount, TextView oaEndInfo, TextView oaInfoAssignedOrder, TextView oaInfoBreakTime, TextView oaInfoIncome, TextView oaInfoIncomeTitle, TextView oaInfoTitle, TextView oaInfoWarning, TextView oaInfoWorkTime, TextView oaRecord, ImageView oaRecordChevronRight, TextView oaStatus, ImageView operatingInfo, RelativeLayout tellaTecLayout, ImageView statusImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBreak = btnBreak;
        this.btnPickOrder = btnPickOrder;
        this.btnPrepare = btnPrepare;
        this.driverStatus = driverStatus;
        this.layoutOaCompleteOrderCount = layoutOaCompleteOrderCount;
        this.layoutOaInfo = layoutOaInfo;
        this.layoutOaInfoAcceptRate = layoutOaInfoAcceptRate;
        this.layoutOaInfoBreakTime = layoutOaInfoBreakTime;
        this.layoutOaInfoIncome = layoutOaInfoIncome;
        this.layoutOaStatistics = layoutOaStatistics;
        this.layoutOaStatisticsFlow = layoutOaStatisticsFlow;
        this.llDriverActionButton = llDriverActionButton;
        this.oaCompleteOrderCount = oaCompleteOrderCount;
        this.oaEndInfo = oaEndInfo;
        this.oaInfoAssignedOrder = oaInfoAssignedOrder;
        this.oaInfoBreakTime = oaInfoBreakTime;
        this.oaInfoIncome = oaInfoIncome;
        this.oaInfoIncomeTitle = oaInfoIncomeTitle;
        this.oaInfoTitle = oaInfoTitle;
        this.oaInfoWarning = oaInfoWarning;
        this.oaInfoWorkTime = oaInfoWorkTime;
        this.oaRecord = oaRecord;
        this.oaRecordChevronRight = oaRecordChevronRight;
        this.oaStatus = oaStatus;
        this.operatingInfo = operatingInfo;
        this.tellaTecLayout = tellaTecLayout;
        this.statusImage = statusImage;
    }

    /**
     * The subclass records the model, marks it dirty and requests a rebind instead of updating
     * views immediately.
     */
    public abstract void setViewModel(TellaTecViewModel tellaTecViewModel);

    public TellaTecViewModel getViewModel() {
        return this.mViewModel;
    }

    @NonNull
    public static FragmentTellaTecBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static FragmentTellaTecBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast succeeds only when the data binding mapper resolves this layout id to a
        // subclass of this type.
        return (FragmentTellaTecBinding) ViewDataBinding.inflateInternal(inflater, 2131558601, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTellaTecBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static FragmentTellaTecBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return (FragmentTellaTecBinding) ViewDataBinding.inflateInternal(inflater, 2131558601, null, false, component);
    }

    /**
     * The view must come from this layout, because the same layout id selects the binding class.
     */
    public static FragmentTellaTecBinding bind(@NonNull View view) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static FragmentTellaTecBinding bind(@NonNull View view, Object component) {
        return (FragmentTellaTecBinding) ViewDataBinding.bind(component, view, 2131558601);
    }
}
