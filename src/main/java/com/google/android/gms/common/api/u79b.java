/*
 * Rebuilds Scope objects from a Parcel read through SafeParcelReader, taking an int from field 1
 * and a string from field 2.
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class u79b implements Parcelable.Creator
{
    @Override
    public final Object[] newArray(final int n) {
        return new Scope[n];
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // These defaults, 0 and null, reach the Scope constructor unchanged when field 1 or 2 is
        // absent from the parcel.
        int field1 = 0;
        final int end = SafeParcelReader.ྈ(parcel);
        String field2 = null;
        // Reads fields by id until the end of the parcel; unknown ids are skipped
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.ࢩ(parcel);
            final int fieldId = SafeParcelReader.ޱ(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.ໟ(parcel, header);
                }
                else {
                    field2 = SafeParcelReader.ޞ(parcel, header);
                }
            }
            else {
                field1 = SafeParcelReader.ࢫ(parcel, header);
            }
        }
        SafeParcelReader.ޥ(parcel, end);
        // Field ids may come in any order; if an id repeats, the later value overwrites the
        // earlier one.
        return new Scope(field1, field2);
    }
}
