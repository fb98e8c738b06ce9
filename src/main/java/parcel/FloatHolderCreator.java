/*
 * Rebuilds a FloatHolder from a parcel by reading field headers up to the position from M. Id 2 is
 * read through F into an int, id 3 through C into a Float, and other ids are passed to L.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class FloatHolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = a7.b_2.M(parcel);
        Float floatValue = null;
        int intValue = 0;
        while (parcel.dataPosition() < end) {
            int header = a7.b_2.D(parcel);
            int fieldId = a7.b_2.v(header);
            if (fieldId == 2) {
                intValue = a7.b_2.F(parcel, header);
            } else if (fieldId != 3) {
                a7.b_2.L(parcel, header);
            } else {
                floatValue = a7.b_2.C(parcel, header);
            }
        }
        a7.b_2.u(parcel, end);
        // An absent id 3 leaves the Float null, and an absent id 2 leaves the int 0.
        return new FloatHolder(intValue, floatValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FloatHolder[size];
    }
}
