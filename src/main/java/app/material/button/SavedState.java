/*
 * Carries a button's checked flag through a Parcel on top of the superclass saved state.
 */
package app.material.button;

import parcels.IndexedCreator;

import viewstate.SuperSavedState;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState extends SuperSavedState {

    public static final Parcelable.Creator<SavedState> CREATOR = new IndexedCreator(3);

    public boolean checked;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        if (classLoader == null) {
            SavedState.class.getClassLoader();
        }
        // Read after the superclass data, matching the order writeToParcel writes; only exactly 1
        // gives true.
        this.checked = parcel.readInt() == 1;
    }

    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // Written as 1 or 0 after the superclass fields.
        parcel.writeInt(this.checked ? 1 : 0);
    }
}
