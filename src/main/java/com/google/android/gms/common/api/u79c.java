/*
 * Rebuilds Status objects from a Parcel read through SafeParcelReader, collecting ints from fields
 * 1 and 1000, a string from field 2, and a PendingIntent and a ConnectionResult from fields 3 and
 * 4 through their own CREATORs.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class u79c implements Parcelable.Creator
{
    @Override
    public final Object[] newArray(final int n) {
        return new Status[n];
    }

    @Override
    public final Object createFromParcel(final Parcel obj) {
        // Each local keeps its 0 or null default when its field is absent, so a parcel missing
        // fields still yields a Status.
        int field1 = 0;
        final int end = SafeParcelReader.ྈ(obj);
        PendingIntent pendingIntent = null;
        String field2 = null;
        ConnectionResult connectionResult = null;
        int field1000 = 0;
        // Reads fields by id until the end of the parcel; unknown ids are skipped
        while (obj.dataPosition() < end) {
            final int header = SafeParcelReader.ࢩ(obj);
            // The default branch runs only when no case matches, so listing it first changes
            // nothing.
            switch (SafeParcelReader.ޱ(header)) {
                default: {
                    SafeParcelReader.ໟ(obj, header);
                    continue;
                }
                case 2: {
                    field2 = SafeParcelReader.ޞ(obj, header);
                    continue;
                }
                case 3: {
                    pendingIntent = SafeParcelReader.ޚ(obj, header, PendingIntent.CREATOR);
                    continue;
                }
                case 4: {
                    connectionResult = SafeParcelReader.ޚ(obj, header, ConnectionResult.CREATOR);
                    continue;
                }
                case 1: {
                    field1 = SafeParcelReader.ࢫ(obj, header);
                    continue;
                }
                case 1000: {
                    field1000 = SafeParcelReader.ࢫ(obj, header);
                    continue;
                }
            }
        }
        SafeParcelReader.ޥ(obj, end);
        // Field 1000 is passed first and field 1 second, so argument order differs from id order;
        // an id seen twice keeps its last value.
        return new Status(field1000, field1, field2, pendingIntent, connectionResult);
    }
}
