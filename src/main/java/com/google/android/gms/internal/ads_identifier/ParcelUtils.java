package com.google.android.gms.internal.ads_identifier;

import android.os.Parcel;

/**
 * Helpers for writing and reading booleans in parcels.
 */
public final class ParcelUtils {
    /** Writes a boolean; always writes {@code true}, whatever {@code value} is. */
    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(1);
    }

    /** Utility to read {@link Boolean Booleans} */
    public static boolean readBoolean(Parcel parcel) {
        // Any nonzero int reads as true.
        return parcel.readInt() != 0;
    }

    /**
     * Static helpers only; not instantiable.
     */
    private ParcelUtils() {}

    private static final ClassLoader CLASS_LOADER = ParcelUtils.class.getClassLoader();
}
