/*
 * Parcelable.Creator that rebuilds a SignInConfiguration from a parcel. It walks field headers
 * until the data position reaches end, keeping field 2 as the string and field 5 as the
 * GoogleSignInOptions, and passes every other id to ໟ.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class u795 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.ྈ(parcel);
        String str = null;
        GoogleSignInOptions googleSignInOptions = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.ࢩ(parcel);
            int fieldId = SafeParcelReader.ޱ(header);
            // Fields that never appear stay null; if an id repeats, the last value read wins.
            if (fieldId == 2) {
                str = SafeParcelReader.ޞ(parcel, header);
            } else if (fieldId != 5) {
                SafeParcelReader.ໟ(parcel, header);
            } else {
                googleSignInOptions = (GoogleSignInOptions) SafeParcelReader.ޚ(parcel, header, GoogleSignInOptions.CREATOR);
            }
        }
        SafeParcelReader.ޥ(parcel, end);
        return new SignInConfiguration(str, googleSignInOptions);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignInConfiguration[i];
    }
}
