package com.google.android.gms.internal.auth;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class u797 implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.ྈ(parcel);
        String str = null;
        PendingIntent pendingIntent = null;
        int intValue = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.ࢩ(parcel);
            int fieldId = SafeParcelReader.ޱ(header);
            if (fieldId == 1) {
                intValue = SafeParcelReader.ࢫ(parcel, header);
            } else if (fieldId == 2) {
                str = SafeParcelReader.ޞ(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.ໟ(parcel, header);
            } else {
                // The PendingIntent is rebuilt through its own CREATOR, which is passed to ޚ.
                pendingIntent = SafeParcelReader.ޚ(parcel, header, PendingIntent.CREATOR);
            }
        }
        SafeParcelReader.ޥ(parcel, end);
        return new zzbb(intValue, str, pendingIntent);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzbb[size];
    }

}
