/*
 * Rebuilds a zzax from a parcel: values are read by id until the parcel position reaches the bound
 * returned by ྈ, then zzax is built from the int found under id 1 and the String under id 2.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class u794 implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.ྈ(parcel);
        int intValue = 0;
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.ࢩ(parcel);
            int fieldId = SafeParcelReader.ޱ(header);
            if (fieldId == 1) {
                intValue = SafeParcelReader.ࢫ(parcel, header);
            } else if (fieldId != 2) {
                // Any id other than 1 or 2 is handed to ໟ; a field that never appears keeps its
                // default of 0 or null.
                SafeParcelReader.ໟ(parcel, header);
            } else {
                str = SafeParcelReader.ޞ(parcel, header);
            }
        }
        SafeParcelReader.ޥ(parcel, end);
        return new zzax(intValue, str);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzax[size];
    }

}
