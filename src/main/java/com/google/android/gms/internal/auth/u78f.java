/*
 * Parcelable creator that rebuilds a zzaq: it walks field headers until the end position, reading
 * field 1 as an int and field 2 as a string and skipping any other id, then checks the end
 * position before construction.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class u78f implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.ྈ(parcel);
        String second = null;
        // Missing fields keep these defaults, 0 and null; a repeated field id keeps the last value
        // read.
        int first = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.ࢩ(parcel);
            switch (SafeParcelReader.ޱ(header)) {
                case 1:
                    first = SafeParcelReader.ࢫ(parcel, header);
                    break;
                case 2:
                    second = SafeParcelReader.ޞ(parcel, header);
                    break;
                default:
                    SafeParcelReader.ໟ(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ޥ(parcel, end);
        return new zzaq(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzaq[size];
    }
}
