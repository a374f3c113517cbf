/*
 * Binds the settings screen's views to an AccountViewModel: two notification switches, whether
 * their rows and the language row are shown, a language label, a font-size label and six clickable
 * views. Each pending change is a bit in mDirtyFlags. Observable callbacks, setViewModel and
 * invalidateAll set bits and ask for a rebind; executeBindings then takes and clears the bits and
 * refreshes only the views whose mask matches. Switch toggles flow back into the model's
 * ObservableBooleans through InverseBindingListeners. Clicks reach _internalCallbackOnClick
 * through ClickCallback objects, each carrying its own source id. The observables are registered
 * under local ids 0 to 6, and onFieldChange uses the same ids to pick its handler.
 */
package hk.zenrotec.gogodriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineLauncher;

import app.driver.ui.AccountViewModel;
import app.driver.ui.EmitUnitCoroutine;
import app.driver.ui.LocaleUpdateCoroutine;
import app.driver.ui.LogoutCoroutine;

import hk.zenrotec.gogodriver.BR;
import hk.zenrotec.gogodriver.R;
import hk.zenrotec.ui.button.Button;

import app.binding2.ViewBindingAdapter;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import callback.ClickCallback;
import callback.ClickCallbackHandler;



public class FragmentSettingBindingImpl extends FragmentSettingBinding implements ClickCallbackHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists the one view without a binding expression, the space view, which mapBindings stores at
     * index 13 so the constructor can hand it to the parent class.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView iconView;
    /**
     * These listeners are built once in the constructor and attached in executeBindings only on a
     * full invalidation (bit 256); each carries the source id that _internalCallbackOnClick
     * switches on.
     */
    private final View.OnClickListener iconClickListener;

    private final View.OnClickListener buttonFrameClickListener;

    private final View.OnClickListener actionButtonClickListener;

    private final View.OnClickListener thirdRowClickListener;

    private final View.OnClickListener fourthRowClickListener;

    private final View.OnClickListener fifthRowClickListener;

    @NonNull
    private final TextView valueText;
    @NonNull
    private final FrameLayout buttonFrame;
    @NonNull
    private final Button actionButton;
    @NonNull
    private final FrameLayout firstRow;
    @NonNull
    private final SwitchCompat firstSwitch;
    @NonNull
    private final FrameLayout secondRow;
    @NonNull
    private final SwitchCompat secondSwitch;
    @NonNull
    private final FrameLayout thirdRow;
    @NonNull
    private final FrameLayout fourthRow;
    @NonNull
    private final TextView fontSizeText;
    @NonNull
    private final FrameLayout fifthRow;
    /**
     * Two-way binding for the first switch: a user toggle is written into
     * transportOrderNotification, and the change is dropped silently when the view model or the
     * observable is missing. The set comes back through onFieldChange as bit 2, and setChecked
     * leaves the switch alone because it already matches, so the round trip ends there.
     */
    private InverseBindingListener firstSwitchChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean ret = firstSwitch.isChecked();
            AccountViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableBoolean transportOrderNotification = viewModel.transportOrderNotification;
                if (transportOrderNotification != null) {
                    transportOrderNotification.set(ret);

                }

            }
        }
    };

    /**
     * Same round trip as firstSwitchChangedListener, for the second switch and
     * deliveryOrderNotification, which comes back as bit 1.
     */
    private InverseBindingListener secondSwitchChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean ret = secondSwitch.isChecked();
            AccountViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableBoolean deliveryOrderNotification = viewModel.deliveryOrderNotification;
                if (deliveryOrderNotification != null) {
                    deliveryOrderNotification.set(ret);

                }

            }
        }
    };


    /**
     * Pending work as bits: 1, 2, 4, 8, 16, 32 and 64 mark the observables with local ids 0 to 6,
     * 128 a new view model and 256 a full invalidation. Every read and write of it happens under
     * this object's lock.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space, 13);
    }

    public FragmentSettingBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the 14-view tree and collects each bound view into the array by its
        // index, with the space view at 13 as given by sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14,
                sIncludes, sViewsWithIds));
    }

    private FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observables this binding registers, matching local ids 0 to 6 in
        // onFieldChange; bindings[13] is the space view handed to the parent class.
        super(bindingComponent, root, 7
                , (LinearLayout) bindings[13]
        );
        // -1 marks every bit dirty until invalidateAll below replaces it with 256.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the layout used to mark each view for mapping, now that the view is held
        // in a field.
        this.rootLayout.setTag((Object) null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag((Object) null);
        this.valueText = (TextView) bindings[10];
        this.valueText.setTag((Object) null);
        this.buttonFrame = (FrameLayout) bindings[11];
        this.buttonFrame.setTag((Object) null);
        this.actionButton = (Button) bindings[12];
        this.actionButton.setTag((Object) null);
        this.firstRow = (FrameLayout) bindings[2];
        this.firstRow.setTag((Object) null);
        this.firstSwitch = (SwitchCompat) bindings[3];
        this.firstSwitch.setTag((Object) null);
        this.secondRow = (FrameLayout) bindings[4];
        this.secondRow.setTag((Object) null);
        this.secondSwitch = (SwitchCompat) bindings[5];
        this.secondSwitch.setTag((Object) null);
        this.thirdRow = (FrameLayout) bindings[6];
        this.thirdRow.setTag((Object) null);
        this.fourthRow = (FrameLayout) bindings[7];
        this.fourthRow.setTag((Object) null);
        this.fontSizeText = (TextView) bindings[8];
        this.fontSizeText.setTag((Object) null);
        this.fifthRow = (FrameLayout) bindings[9];
        this.fifthRow.setTag((Object) null);
        this.setRootTag(root);
        // The source ids given here pick the branch in _internalCallbackOnClick: icon 1, third row
        // 2, fourth row 3, fifth row 4, button frame 5, action button 6.
        this.iconClickListener = new ClickCallback(this, 1, 1);
        this.buttonFrameClickListener = new ClickCallback(this, 5, 1);
        this.actionButtonClickListener = new ClickCallback(this, 6, 1);
        this.thirdRowClickListener = new ClickCallback(this, 2, 1);
        this.fourthRowClickListener = new ClickCallback(this, 3, 1);
        this.fifthRowClickListener = new ClickCallback(this, 4, 1);
        // Leaves only bit 256 and schedules the first pass, which still reads every observable
        // because 256 is part of every mask in executeBindings.
        this.invalidateAll();
    }

    /**
     * Called when a registered observable notifies. localFieldId is the index given to
     * updateRegistration, so each case maps to one observable and its dirty bit. A true result
     * asks the base class to schedule a rebind; an unknown id returns false and nothing is
     * redrawn.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelDeliveryOrderNotification((ObservableBoolean) object, fieldId);
            case 1:
                return this.onChangeViewModelTransportOrderNotification((ObservableBoolean) object, fieldId);
            case 2:
                return this.onChangeViewModelTransportOrderNotificationEnabled((ObservableBoolean) object, fieldId);
            case 3:
                return this.onChangeViewModelLanguage((ObservableInt) object, fieldId);
            case 4:
                return this.onChangeViewModelDeliveryOrderNotificationEnabled((ObservableBoolean) object, fieldId);
            case 5:
                return this.onChangeViewModelHasLanguageSwitch((ObservableBoolean) object, fieldId);
            case 6:
                return this.onChangeViewModelFontSize((ObservableFloat) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelDeliveryOrderNotification(ObservableBoolean observable, int fieldId) {
        // Only whole-object notifications (BR._all, which set on ObservableBoolean, ObservableInt
        // and ObservableFloat sends) mark bit 1; any other field id returns false. The six
        // handlers below follow the same pattern with bits 2 to 64.
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
    }

    private boolean onChangeViewModelTransportOrderNotification(ObservableBoolean observable, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        }
    }

    private boolean onChangeViewModelTransportOrderNotificationEnabled(ObservableBoolean observable, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        }
    }

    private boolean onChangeViewModelLanguage(ObservableInt observable, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        }
    }

    private boolean onChangeViewModelDeliveryOrderNotificationEnabled(ObservableBoolean observable, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        }
    }

    private boolean onChangeViewModelHasLanguageSwitch(ObservableBoolean observable, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        }
    }

    /**
     * Bit 64 alone matches only the 448 mask in executeBindings, so a font-size change refreshes
     * fontSizeText and nothing else.
     */
    private boolean onChangeViewModelFontSize(ObservableFloat observable, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        AccountViewModel viewModel;
        switch (sourceId) {
            case 1:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    // Icon click: pushes TRUE into the view model's finish subject.
                    viewModel.getFinishSubject().onNext(Boolean.TRUE);
                }
                break;
            case 2:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    // Third row: starts EmitUnitCoroutine through CoroutineLauncher, tied to the
                    // view model's viewModelScope.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new EmitUnitCoroutine(viewModel, null), 3);
                }
                break;
            case 3:
                viewModel = this.mViewModel;
                // The fourth row holds the font size (bindings[8]) and the fifth the language
                // (bindings[10], shown with hasLanguageSwitch): errorSubject opens the font-size
                // chooser, successSubject the language chooser (SettingFragmentCallback 2 and 5).
                if (viewModel != null) {
                    viewModel.errorSubject.onNext(true);
                }
                break;
            case 4:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.successSubject.onNext(true);
                }
                break;
            case 5:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    // Button frame: starts LocaleUpdateCoroutine the same way, in the view model's
                    // scope.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new LocaleUpdateCoroutine(viewModel, null), 3);
                }
                break;
            case 6:
                viewModel = this.mViewModel;
                // the flag keeps a second click from starting the job again
                if (viewModel != null && !viewModel.dirty) {
                    // Set before launching, so a second click that arrives before the job runs is
                    // already blocked.
                    viewModel.dirty = true;
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new LogoutCoroutine(viewModel, null), 3);
                }
        }
    }

    /**
     * Takes and clears the pending bits under the lock, so a change that arrives during this pass
     * sets a fresh bit for the next pass instead of being lost. Each observable is read only when
     * its own bit, 128 or 256 is set. For example, language alone (8) matches only the 392 mask,
     * so only valueText is refreshed.
     */
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean viewModelTransportOrderNotificationGet = false;
        boolean viewModelDeliveryOrderNotificationGet = false;
        int viewModelTransportOrderNotificationEnabledVisibility = 0;
        int viewModelLanguageGet = 0;
        int viewModelDeliveryOrderNotificationEnabledVisibility = 0;
        int viewModelHasLanguageSwitchVisibility = 0;
        float viewModelFontSizeGet = 0.0F;

        AccountViewModel viewModel = mViewModel;
        // 511 covers bits 1 through 256; with none of them set, no observable is read.
        if ((dirtyFlags & 511L) != 0L) {

            if ((dirtyFlags & 385L) != 0L) {

                ObservableBoolean viewModelDeliveryOrderNotification = null;

                if (viewModel != null) {
                    // read viewModel.deliveryOrderNotification
                    viewModelDeliveryOrderNotification = viewModel.deliveryOrderNotification;
                }
                // Registering on every read moves the listener to the current model's observable;
                // a null argument drops the old registration when there is no model.
                updateRegistration(0, viewModelDeliveryOrderNotification);
                if (viewModelDeliveryOrderNotification != null) {
                    // read viewModel.deliveryOrderNotification.get()
                    viewModelDeliveryOrderNotificationGet = viewModelDeliveryOrderNotification.get();
                }
            }
            if ((dirtyFlags & 386L) != 0L) {

                ObservableBoolean viewModelTransportOrderNotification = null;

                if (viewModel != null) {
                    // read viewModel.transportOrderNotification
                    viewModelTransportOrderNotification = viewModel.transportOrderNotification;
                }
                updateRegistration(1, viewModelTransportOrderNotification);
                if (viewModelTransportOrderNotification != null) {
                    // read viewModel.transportOrderNotification.get()
                    viewModelTransportOrderNotificationGet = viewModelTransportOrderNotification.get();
                }
            }
            if ((dirtyFlags & 388L) != 0L) {

                ObservableBoolean viewModelTransportOrderNotificationEnabled = null;

                if (viewModel != null) {
                    // read viewModel.transportOrderNotificationEnabled
                    viewModelTransportOrderNotificationEnabled = viewModel.transportOrderNotificationEnabled;
                }
                updateRegistration(2, viewModelTransportOrderNotificationEnabled);
                boolean viewModelTransportOrderNotificationEnabledGet = false;
                if (viewModelTransportOrderNotificationEnabled != null) {
                    // read viewModel.transportOrderNotificationEnabled.get()
                    viewModelTransportOrderNotificationEnabledGet = viewModelTransportOrderNotificationEnabled.get();
                }
                if ((dirtyFlags & 388L) != 0L) {
                    dirtyFlags |= viewModelTransportOrderNotificationEnabledGet ? 16384L : 8192L;
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so the row hides when the flag is false
                // or the observable is missing.
                viewModelTransportOrderNotificationEnabledVisibility = viewModelTransportOrderNotificationEnabledGet ? 0 : 8;
            }
            if ((dirtyFlags & 392L) != 0L) {
                ObservableInt viewModelLanguage = null;

                if (viewModel != null) {
                    // read viewModel.language
                    viewModelLanguage = viewModel.language;
                }
                updateRegistration(3, viewModelLanguage);
                if (viewModelLanguage != null) {
                    // read viewModel.language.get()
                    viewModelLanguageGet = viewModelLanguage.get();
                }
            }
            if ((dirtyFlags & 400L) != 0L) {

                ObservableBoolean viewModelDeliveryOrderNotificationEnabled = null;

                if (viewModel != null) {
                    // read viewModel.deliveryOrderNotificationEnabled
                    viewModelDeliveryOrderNotificationEnabled = viewModel.deliveryOrderNotificationEnabled;
                }
                updateRegistration(4, viewModelDeliveryOrderNotificationEnabled);
                boolean viewModelDeliveryOrderNotificationEnabledGet = false;
                if (viewModelDeliveryOrderNotificationEnabled != null) {
                    // read viewModel.deliveryOrderNotificationEnabled.get()
                    viewModelDeliveryOrderNotificationEnabledGet = viewModelDeliveryOrderNotificationEnabled.get();
                }
                if ((dirtyFlags & 400L) != 0L) {
                    dirtyFlags |= viewModelDeliveryOrderNotificationEnabledGet ? 1024L : 512L;
                }
                viewModelDeliveryOrderNotificationEnabledVisibility = viewModelDeliveryOrderNotificationEnabledGet ? 0 : 8;
            }
            if ((dirtyFlags & 416L) != 0L) {
                ObservableBoolean viewModelHasLanguageSwitch = null;

                if (viewModel != null) {
                    // read viewModel.hasLanguageSwitch
                    viewModelHasLanguageSwitch = viewModel.hasLanguageSwitch;
                }
                updateRegistration(5, viewModelHasLanguageSwitch);
                boolean viewModelHasLanguageSwitchGet = false;
                if (viewModelHasLanguageSwitch != null) {
                    // read viewModel.hasLanguageSwitch.get()
                    viewModelHasLanguageSwitchGet = viewModelHasLanguageSwitch.get();
                }
                if ((dirtyFlags & 416L) != 0L) {
                    dirtyFlags |= viewModelHasLanguageSwitchGet ? 4096L : 2048L;
                }
                viewModelHasLanguageSwitchVisibility = viewModelHasLanguageSwitchGet ? 0 : 8;
            }
            if ((dirtyFlags & 448L) != 0L) {
                ObservableFloat viewModelFontSize = null;

                if (viewModel != null) {
                    // read viewModel.fontSize
                    viewModelFontSize = viewModel.fontSize;
                }
                updateRegistration(6, viewModelFontSize);
                if (viewModelFontSize != null) {
                    // read viewModel.fontSize.get()
                    viewModelFontSizeGet = viewModelFontSize.get();
                }
            }
        }
        // Listeners are attached only on a full invalidation; they look up mViewModel when fired,
        // so a new view model (bit 128) needs no rewiring.
        if ((dirtyFlags & 256L) != 0L) {
            ViewBindingAdapter.setOnClick(this.iconView, this.iconClickListener);
            ViewBindingAdapter.setOnClick(this.buttonFrame, this.buttonFrameClickListener);
            ViewBindingAdapter.setOnClick(this.actionButton, this.actionButtonClickListener);
            // The null before-change listener leaves only the inverse listener on the switch,
            // which writes its state back to the model.
            CompoundButtonBindingAdapter.setListeners(this.firstSwitch, null, this.firstSwitchChangedListener);
            CompoundButtonBindingAdapter.setListeners(this.secondSwitch, null, this.secondSwitchChangedListener);
            ViewBindingAdapter.setOnClick(this.thirdRow, this.thirdRowClickListener);
            ViewBindingAdapter.setOnClick(this.fourthRow, this.fourthRowClickListener);
            ViewBindingAdapter.setOnClick(this.fifthRow, this.fifthRowClickListener);
        }

        if ((dirtyFlags & 392L) != 0L) {
            // With no view model, setTextById receives the default 0.
            DataBindingUtilsKt.setTextById(this.valueText, viewModelLanguageGet);
        }
        if ((dirtyFlags & 388L) != 0L) {
            this.firstRow.setVisibility(viewModelTransportOrderNotificationEnabledVisibility);
        }
        if ((dirtyFlags & 386L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.firstSwitch, viewModelTransportOrderNotificationGet);
        }
        if ((dirtyFlags & 400L) != 0L) {
            this.secondRow.setVisibility(viewModelDeliveryOrderNotificationEnabledVisibility);
        }
        if ((dirtyFlags & 385L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.secondSwitch, viewModelDeliveryOrderNotificationGet);
        }
        if ((dirtyFlags & 448L) != 0L) {
            // With no view model, the font size passed is 0.0.
            DataBindingUtilsKt.setFontSizeText(this.fontSizeText, viewModelFontSizeGet);
        }
        if ((dirtyFlags & 416L) != 0L) {
            this.fifthRow.setVisibility(viewModelHasLanguageSwitchVisibility);
        }
    }

    /**
     * Any single pending bit counts, including the -1 set at construction.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Replaces the bits rather than adding to them: 256 alone already makes every block in
     * executeBindings run.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 32 is the only variable id this binding accepts, and setViewModel announces the same id;
        // any other id returns false without storing anything.
        if (32 == variableId) {
            this.setViewModel((AccountViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(AccountViewModel viewModel) {
        // Bit 128 is in every per-observable mask, so the next pass re-reads and re-registers all
        // seven observables against the new model. notifyPropertyChanged(32) then reports the
        // variable change to listeners of this binding.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(32);
        super.requestRebind();
    }

}
