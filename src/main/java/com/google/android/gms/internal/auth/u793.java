/*
 * Parcelable creator that rebuilds a zzav: it walks field headers until the end position, reading
 * fields 1 and 3 as ints and field 2 as a string and skipping any other id, then checks the end
 * position before construction.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class u793 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.ྈ(parcel);
        String second = null;
        int first = 0;
        // Missing fields keep the defaults 0, null and 0; for example, a parcel holding only field
        // 2 yields zzav(0, that string, 0).
        int third = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.ࢩ(parcel);
            switch (SafeParcelReader.ޱ(header)) {
                case 1:
                    first = SafeParcelReader.ࢫ(parcel, header);
                    break;
                case 2:
                    second = SafeParcelReader.ޞ(parcel, header);
                    break;
                case 3:
                    third = SafeParcelReader.ࢫ(parcel, header);
                    break;
                default:
                    SafeParcelReader.ໟ(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ޥ(parcel, end);
        return new zzav(first, second, third);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzav[size];
    }
}
