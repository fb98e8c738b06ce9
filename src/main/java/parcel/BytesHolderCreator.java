package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.Tile;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BytesHolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Absent fields stay null or 0, and a repeated id keeps the last value read.
        byte[] bytes = null;
        int firstValue = 0;
        int secondValue = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 2) {
                firstValue = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 3) {
                secondValue = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                bytes = SafeParcelReader.createByteArray(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Tile(firstValue, secondValue, bytes);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Tile[size];
    }
}
