/*
 * Saves and restores a behavior's open, locked, state, offset and hidden values through a Parcel.
 * The reading constructor and writeToParcel use the same field order after the superclass state,
 * written first from b; if either order changed, each field would be read from another field's
 * bytes.
 */
package app.behavior;

import android.os.Parcel;
import android.os.Parcelable;


public final class SavedState extends androidx.customview.view.AbsSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.ClassLoaderCreator<SavedState>() {
        @Override
        public SavedState createFromParcel(Parcel parcel, ClassLoader classLoader) { return new SavedState(parcel, classLoader); }

        @Override
        public SavedState createFromParcel(Parcel parcel) { return new SavedState(parcel, null); }

        @Override
        public SavedState[] newArray(int size) { return new SavedState[size]; }
    };
    public final int state;
    public final boolean isOpen;
    public final boolean isLocked;
    public final float offset;
    public final boolean isHidden;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Each boolean is stored as one byte, and any nonzero byte is read back as true.
        this.isOpen = parcel.readByte() != 0;
        this.isLocked = parcel.readByte() != 0;
        this.state = parcel.readInt();
        this.offset = parcel.readFloat();
        this.isHidden = parcel.readByte() != 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeByte((byte) (this.isOpen ? 1 : 0));
        parcel.writeByte((byte) (this.isLocked ? 1 : 0));
        parcel.writeInt(this.state);
        parcel.writeFloat(this.offset);
        parcel.writeByte((byte) (this.isHidden ? 1 : 0));
    }
}
