package callbacks;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.collect.FeatureFlagItem;
import app.databinding.FeatureConfigBinding;

/**
 * A data-binding layout's two-way change listener: when a bound view's value changes, the new
 * value is written back into the binding's view model. The kind says which binding and view.
 */
public final class BindingCallback implements InverseBindingListener {
    public final ViewDataBinding binding;
    public final int kind;

    public BindingCallback(ViewDataBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onChange() {
        switch (kind) {
            case 18: {
                // The feature-flag row (item_feature_flag_debug_list): the switch's checked state
                // goes into the row's enabled flag. Without a row nothing is written.
                FeatureConfigBinding row = (FeatureConfigBinding) binding;
                boolean checked = row.toggleSwitch.isChecked();
                FeatureFlagItem item = row.viewModel;
                if (item != null) {
                    item.getEnabled().set(checked);
                }
                break;
            }
        }
    }
}
