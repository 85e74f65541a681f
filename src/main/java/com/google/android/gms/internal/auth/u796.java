/*
 * Rebuilds a zzaz from a parcel: values are read by id until the parcel position reaches the bound
 * returned by ྈ, then zzaz is built from an int (id 1), a String (id 2) and a byte array (id 3).
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class u796 implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.ྈ(parcel);
        String str = null;
        byte[] bytes = null;
        int intValue = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.ࢩ(parcel);
            int fieldId = SafeParcelReader.ޱ(header);
            if (fieldId == 1) {
                intValue = SafeParcelReader.ࢫ(parcel, header);
            } else if (fieldId == 2) {
                str = SafeParcelReader.ޞ(parcel, header);
            } else if (fieldId != 3) {
                // Ids outside 1 to 3 go to ໟ; unseen fields stay 0 or null, and a repeated id
                // replaces the value read earlier.
                SafeParcelReader.ໟ(parcel, header);
            } else {
                bytes = SafeParcelReader.ޅ(parcel, header);
            }
        }
        SafeParcelReader.ޥ(parcel, end);
        return new zzaz(intValue, str, bytes);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzaz[size];
    }

}
