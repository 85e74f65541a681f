/*
 * Rebuilds a GoogleSignInOptionsExtensionParcelable from a parcel. It reads one header per field
 * until the data position reaches the bound returned by the first reader call. The header's id
 * picks which local variable gets the value. Any field that never appears keeps its default of 0
 * or null.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class u780 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.ྈ(parcel);
        int firstValue = 0;
        Bundle bundle = null;
        int secondValue = 0;
        // Fields 1 and 2 are ints, field 3 is a bundle; anything else is skipped.
        while (parcel.dataPosition() < end) {
            // The header is passed back into the read and skip calls, so a read stays tied to the
            // field it belongs to.
            int header = SafeParcelReader.ࢩ(parcel);
            int fieldId = SafeParcelReader.ޱ(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        SafeParcelReader.ໟ(parcel, header);
                    } else {
                        bundle = SafeParcelReader.ބ(parcel, header);
                    }
                } else {
                    secondValue = SafeParcelReader.ࢫ(parcel, header);
                }
            } else {
                firstValue = SafeParcelReader.ࢫ(parcel, header);
            }
        }
        // This call runs after the loop, with the same bound that the loop used.
        SafeParcelReader.ޥ(parcel, end);
        // The constructor takes its arguments in the order field 1, field 2, bundle.
        return new GoogleSignInOptionsExtensionParcelable(firstValue, secondValue, bundle);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new GoogleSignInOptionsExtensionParcelable[size];
    }
}
