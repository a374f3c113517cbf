/*
 * Resolves theme attributes via the context's theme: the base lookup returns null when the
 * attribute is missing, the boolean lookup uses the fallback unless the value is boolean-typed,
 * and the required lookup throws IllegalArgumentException naming the caller and attribute. kind is
 * always 2, so toString returns describe().
 */
package app.binding.adapters;

import android.content.Context;
import android.util.TypedValue;

public abstract class ThemeAttributeResolver {
	public final int kind;

	public ThemeAttributeResolver() {
		kind = 2;
	}

	public abstract String describe();

	public static TypedValue resolveThemeAttribute(Context context, int id) {
		TypedValue res = new TypedValue();
		return context.getTheme().resolveAttribute(id, res, true) ? res : null;
	}

	public static boolean resolveBooleanAttribute(Context context, int id, boolean fallback) {
		final TypedValue value = resolveThemeAttribute(context, id);
		// e.g. a dimension-typed attribute yields fallback; a boolean with data 0 yields false.
		return value != null && value.type == TypedValue.TYPE_INT_BOOLEAN ? value.data != 0 : fallback;
	}

	public static TypedValue requireThemeAttribute(Context context, int id, String subscriber) {
		final TypedValue result = resolveThemeAttribute(context, id);
		if (result == null) {
			throw new IllegalArgumentException(
					String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
					subscriber, context.getResources().getResourceName(id)));
		}
		return result;
	}

	@Override
	public String toString() {
		switch (kind) {
			case 2:
				return describe();
			default:
				return super.toString();
		}
	}
}
