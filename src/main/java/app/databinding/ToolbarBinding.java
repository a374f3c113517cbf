/*
 * Holds typed references to a screen's toolbar, title, list, container and two action buttons,
 * together with the ScreenViewModel bound to them; setViewModel is abstract, so a generated
 * subclass supplies the binding logic that pushes model values into these views.
 */
package app.databinding;

import app.collect.ScreenViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarBinding extends ViewDataBinding {
    public final Button primaryButton;
    public final Button secondaryButton;
    public final ConstraintLayout container;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;
    public final TextView titleText;
    public ScreenViewModel viewModel;

    public abstract void setViewModel(ScreenViewModel viewModel);

    /**
     * Arguments map to fields by position: the first Button becomes primaryButton and the second
     * secondaryButton, so swapping them at the call site swaps the buttons' roles.
     */
    public ToolbarBinding(DataBindingComponent dataBindingComponent, View view, Button button, Button button2, ConstraintLayout constraintLayout, RecyclerView recyclerView, MaterialToolbar materialToolbar, TextView textView) {
        // The 2 is the local field count given to ViewDataBinding, the number of observable fields
        // this binding tracks.
        super(dataBindingComponent, view, 2);
        this.primaryButton = button;
        this.secondaryButton = button2;
        this.container = constraintLayout;
        this.recyclerView = recyclerView;
        this.toolbar = materialToolbar;
        this.titleText = textView;
    }
}
