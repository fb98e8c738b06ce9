/*
 * Rebuilds a BytesHolder from a parcel. It reads a header per field until the data position
 * reaches the value from M, and branches on the id that v gives. Ids 2 and 3 are read through F as
 * ints, id 4 through g as a byte array, and any other header is passed to L.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class BytesHolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = a7.b_2.M(parcel);
        byte[] bytes = null;
        int firstValue = 0;
        int secondValue = 0;
        while (parcel.dataPosition() < end) {
            int header = a7.b_2.D(parcel);
            int fieldId = a7.b_2.v(header);
            if (fieldId == 2) {
                firstValue = a7.b_2.F(parcel, header);
            } else if (fieldId == 3) {
                secondValue = a7.b_2.F(parcel, header);
            } else if (fieldId != 4) {
                a7.b_2.L(parcel, header);
            } else {
                bytes = a7.b_2.g(parcel, header);
            }
        }
        a7.b_2.u(parcel, end);
        // Fields the parcel lacked keep their defaults here: 0 for both ints and null for the
        // bytes.
        return new BytesHolder(firstValue, secondValue, bytes);
    }

    @Override
    public final Object[] newArray(int size) {
        // Gives a typed BytesHolder array of the requested length.
        return new BytesHolder[size];
    }
}
