/*
 * Static data-binding helpers for TextView: reading text, setting the right compound drawable,
 * labelling a region selection, setting text only on real change, and swapping text watchers.
 * bindTextWatcher keeps the attached watcher in the view tag R.id.textWatcher so the next call can
 * find and remove it. setTerritoryText reads the shared DeliveryRegions.INSTANCE lists.
 */
package app.binding.adapters;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.textfield.TextFieldWatcher;
import app.util4.MiscUtils;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.gogodriver.data.delivery.DeliveryRegions;
import hk.zenrotec.gogodriver.data.delivery.District;
import hk.zenrotec.gogodriver.data.delivery.Region;
import hk.zenrotec.gogodriver.data.delivery.Territory;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class TextViewBindings {
    public static String getTextString(TextView tv) {
        return tv.getText().toString();
    }

    public static void setEndDrawable(TextView tv, Drawable drawable) {
        // Compound drawables draw only within bounds the caller sets, so intrinsic size is applied
        // here; a null drawable clears the slot.
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        // Index 2 is the right slot in left, top, right, bottom order; the other three are passed
        // back unchanged.
        Drawable currentDrawable[] = tv.getCompoundDrawables();
        tv.setCompoundDrawables(currentDrawable[0], currentDrawable[1], drawable, currentDrawable[3]);
    }

    /**
     * Every region selected gives the all string; matches in two or more territories give resId
     * with the count; one territory gives the region name for a single pick, else the territory
     * name; otherwise the text is untouched.
     */
    public static final void setTerritoryText(TextView tv, List<Region> selectedRegions, int resId) {
        // Territories that contain at least one of the selected regions
        List<Territory> territoriesMatchedRegions = new ArrayList<>();
        for (Territory territory : DeliveryRegions.INSTANCE.getTerritories()) {
            // Collects all regions of the territory's districts, regardless of selection.
            List<Region> selectedRegionsInTerritory = new ArrayList<>();
            for (District d : territory.getDistricts()) {
                CollectionsKt.toCollection(d.getRegions(), selectedRegionsInTerritory);
            }
            if (MiscUtils.INSTANCE.containsAny((ArrayList<?>) selectedRegionsInTerritory, selectedRegions)) {
                territoriesMatchedRegions.add(territory);
            }
        }

        // Checked first, so selecting every region shows the all string even though it spans
        // several territories.
        if (selectedRegions.size() == DeliveryRegions.INSTANCE.getAllRegions().size()) {
            tv.setText(tv.getContext().getString(R.string.delivery_selectedTerritories_all));
        } else if (territoriesMatchedRegions.size() > 1) {
            // e.g. 3 regions in 2 territories formats resId with 3.
            tv.setText(tv.getContext().getString(resId, selectedRegions.size()));
        } else if (territoriesMatchedRegions.size() == 1) {
            if (selectedRegions.size() == 1) {
                tv.setText(CollectionsKt.first(selectedRegions).getName());
            } else {
                tv.setText(CollectionsKt.first(territoriesMatchedRegions).getName());
            }
        }
    }

    public static void setTextIfChanged(TextView tv, CharSequence text) {
        final CharSequence oldText = tv.getText();
        // Same instance, or null over empty text, counts as no change.
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        // Spanned compares with equals so span changes still update; plain text compares by
        // characters, so a StringBuilder holding "abc" matches a String "abc".
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return; // No change in the spans, so don't set anything.
            }
        } else if (!haveContentsChanged(text, oldText)) {
            return; // No content changes, so don't set anything.
        }
        tv.setText(text);

    }

    /**
     * One null differs, two nulls match; otherwise length then each char decide, e.g. "abc" vs
     * "abd" differs at index 2.
     */
    private static boolean haveContentsChanged(CharSequence str1, CharSequence str2) {
        if ((str1 == null) != (str2 == null)) {
            return true;
        } else if (str1 == null) {
            return false;
        }
        final int length = str1.length();
        if (length != str2.length()) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            if (str1.charAt(i) != str2.charAt(i)) {
                return true;
            }
        }
        return false;
    }

    public static void bindTextWatcher(TextView tv,
                                       TextViewBindingAdapter.OnTextChanged listener,
                                       InverseBindingListener factory) {
        // Null when both callbacks are null, so the call only detaches any earlier watcher.
        final TextFieldWatcher newTextWatcher = listener == null && factory == null ? null
                : new TextFieldWatcher(1, listener, factory);

        int ignored = Build.VERSION.SDK_INT;
        // The previously attached watcher is kept in the view's tag and swapped for the new one
        Object oldTag = tv.getTag(R.id.textWatcher);
        tv.setTag(R.id.textWatcher, newTextWatcher);
        TextWatcher oldTextWatcher = (TextWatcher) oldTag;

        // Removing the old watcher keeps a rebind from leaving two watchers firing on each edit.
        if (oldTextWatcher != null) {
            tv.removeTextChangedListener(oldTextWatcher);
        }
        if (newTextWatcher != null) {
            tv.addTextChangedListener(newTextWatcher);
        }
    }
}
