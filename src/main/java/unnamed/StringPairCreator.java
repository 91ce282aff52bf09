/*
 * Parcelable creator that rebuilds a StringPair by reading tagged fields until the object's end
 * position; fields 1 and 2 fill the pair, any other field is skipped, and a field not present
 * stays null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(android.os.Parcel parcel) {
        String first = null;
        int end = Helpers.readObjectEnd(parcel);
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting the header to char keeps its low 16 bits, which select the field.
            switch ((char) header) {
                case 1:
                    first = Helpers.readString(parcel, header);
                    break;
                case 2:
                    str = Helpers.readString(parcel, header);
                    break;
                default:
                    Helpers.skipField(parcel, header);
                    break;
            }
        }
        Helpers.checkObjectEnd(parcel, end);
        return new StringPair(first, str);
    }
    @Override
    public final Object[] newArray(int size) {
        return new StringPair[size];
    }
}
