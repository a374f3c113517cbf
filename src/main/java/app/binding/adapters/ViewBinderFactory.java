/*
 * Base type whose implementations create a ViewBinding from a LayoutInflater and a parent
 * ViewGroup.
 */
package app.binding.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public abstract class ViewBinderFactory {
	public abstract ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup root);
}
