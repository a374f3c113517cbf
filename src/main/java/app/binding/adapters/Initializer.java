/*
 * Base type for components that perform setup given an Android Context.
 */
package app.binding.adapters;

import android.content.Context;

public abstract class Initializer {
    public abstract void initialize(Context context);
}
