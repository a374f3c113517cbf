/*
 * Wraps the view_chat_button_showcase layout, whose root is itself a TextView, as a plain
 * ViewBinding with no data binding. Both inflate overloads inflate without attaching, add the view
 * to the parent on request, and then pass it to bind, which casts it and keeps it as the root.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import hk.zenrotec.gogodriver.R;
import androidx.viewbinding.ViewBinding;

public final class ViewChatButtonShowcaseBinding implements ViewBinding {

    @NonNull
    private final android.widget.TextView rootView;

    private ViewChatButtonShowcaseBinding(@NonNull android.widget.TextView rootView
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public android.widget.TextView getRoot() {
        return this.rootView;
    }

    
    @NonNull
    public static ViewChatButtonShowcaseBinding bind(@NonNull View rootView) {
        // Fails early on a null view rather than building a binding whose root is null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the view is not a TextView.
        return new ViewChatButtonShowcaseBinding((android.widget.TextView) rootView
        );
    }
                
                        @NonNull
    public static ViewChatButtonShowcaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

        @NonNull
    public static ViewChatButtonShowcaseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflated with attachToRoot false so that root only supplies layout params. Attaching is
        // done by hand next.
        View root_ = inflater.inflate(R.layout.view_chat_button_showcase, root, false);
        if (attachToRoot) {
            // Needs a non-null root whenever attachToRoot is true.
            root.addView(root_);
        }
        return bind(root_);
    }
}
