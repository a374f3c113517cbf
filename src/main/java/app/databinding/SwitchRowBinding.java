/*
 * Holds typed references to the views of a switch row (a title, a subtitle, a toggle and a
 * divider) and the FeatureFlagItem it shows; a concrete subclass must implement setViewModel to
 * bind that item to the views.
 */
package app.databinding;

import app.collect.FeatureFlagItem;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class SwitchRowBinding extends ViewDataBinding {
    public final TextView subtitleText;
    public final SwitchMaterial toggleSwitch;
    public final View divider;
    public final TextView titleText;
    public FeatureFlagItem viewModel;

    public abstract void setViewModel(FeatureFlagItem featureFlagItem);

    /**
     * The two TextViews arrive in the order title then subtitle, so callers must pass them in that
     * order or the labels swap.
     */
    public SwitchRowBinding(DataBindingComponent dataBindingComponent, View view, SwitchMaterial switchMaterial, TextView textView, TextView textView2, View view2) {
        // The 3 is the local field count given to ViewDataBinding, the number of observable fields
        // this binding tracks.
        super(dataBindingComponent, view, 3);
        this.toggleSwitch = switchMaterial;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.divider = view2;
    }
}
