/*
 * Static array helpers: joining arrays, testing for and removing values, converting between
 * arrays, lists and boxed or unboxed ints, and appending arrays to a StringBuilder as
 * comma-separated text. Test and removal compare elements through
 * com.google.android.gms.common.internal.u790.ؠ, and removal reuses the single-array test when
 * several values are given.
 */
package com.google.android.gms.common.util;

import androidx.annotation.u7a1;
import androidx.annotation.u7a2;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

@com.google.android.gms.common.annotation.u58f
@u79b
public final class u620
{
    private u620() {
    }

    @u7a1
    @com.google.android.gms.common.annotation.u58f
    public static <T> T[] ֏(@u7a1 final T[]... array) {
        if (array.length == 0) {
            return (T[])Array.newInstance(((Object)array).getClass(), 0);
        }
        // Two passes: sum every part's length, then copy array[0] into a buffer of that size with
        // Arrays.copyOf, which gives the result array[0]'s runtime type, and append each later
        // part at the running offset. Example: {a,b} and {c} total 3, buffer {a,b,null}, then c
        // lands at offset 2. A null part throws NullPointerException; elements the first part's
        // type cannot hold make System.arraycopy throw ArrayStoreException.
        int i = 0;
        int total = 0;
        while (i < array.length) {
            total += array[i].length;
            ++i;
        }
        final T[] copy = Arrays.copyOf(array[0], total);
        int offset = array[0].length;
        for (int k = 1; k < array.length; ++k) {
            final T[] part = array[k];
            final int length = part.length;
            System.arraycopy(part, 0, copy, offset, length);
            offset += length;
        }
        return copy;
    }

    @u7a1
    @com.google.android.gms.common.annotation.u58f
    public static byte[] ؠ(@u7a1 final byte[]... original) {
        // No arguments yields a fresh empty array. Otherwise the same two passes: {1,2}, {}, {3}
        // total 3, the empty part copies nothing and leaves the offset at 2, giving {1,2,3}.
        if (original.length == 0) {
            return new byte[0];
        }
        int i = 0;
        int total = 0;
        while (i < original.length) {
            total += original[i].length;
            ++i;
        }
        final byte[] copy = Arrays.copyOf(original[0], total);
        int offset = original[0].length;
        for (int k = 1; k < original.length; ++k) {
            final byte[] part = original[k];
            final int length = part.length;
            System.arraycopy(part, 0, copy, offset, length);
            offset += length;
        }
        return copy;
    }

    @com.google.android.gms.common.annotation.u58f
    public static boolean ހ(@u7a1 final int[] array, final int value) {
        // A null array counts as empty, so the answer is false instead of an exception.
        if (array == null) {
            return false;
        }
        for (final int element : array) {
            if (element == value) {
                return true;
            }
        }
        return false;
    }

    @com.google.android.gms.common.annotation.u58f
    public static <T> boolean ށ(@u7a1 final T[] array, @u7a1 final T value) {
        // A null array is treated as length 0, so the loop returns false at once; otherwise
        // elements go to u790.ؠ one by one, element first and value second, stopping at the first
        // true.
        int length;
        if (array != null) {
            length = array.length;
        }
        else {
            length = 0;
        }
        int index = 0;
        while (true) {
            if (index >= length) {
                return false;
            }
            if (com.google.android.gms.common.internal.u790.ؠ(array[index], value)) {
                return true;
            }
            ++index;
        }
    }

    @u7a1
    @com.google.android.gms.common.annotation.u58f
    public static <T> ArrayList<T> ނ() {
        return new ArrayList<T>();
    }

    @u7a2
    @com.google.android.gms.common.annotation.u58f
    public static <T> T[] ރ(@u7a1 final T[] array, @u7a1 final T... values) {
        // A null source returns null; a null or empty values array returns a same-length copy of
        // the source with nothing removed.
        if (array == null) {
            return null;
        }
        if (values != null) {
            if (values.length != 0) {
                // The buffer takes its component type from values, not from array, and is sized to
                // the source length, the most that can be kept.
                final Object[] kept = (Object[])Array.newInstance(values.getClass().getComponentType(), array.length);
                final int length = array.length;
                int count = 0;
                int index;
                // One value is compared directly via u790.ؠ, value first; several values go
                // through ށ, scanning all of values for each element.
                if (values.length == 1) {
                    T t;
                    int next;
                    for (index = 0; index < length; ++index) {
                        t = array[index];
                        next = count;
                        if (!com.google.android.gms.common.internal.u790.ؠ(values[0], t)) {
                            kept[count] = t;
                            next = count + 1;
                        }
                        count = next;
                    }
                }
                else {
                    for (index = 0; index < length; ++index) {
                        final Object o = array[index];
                        int next = count;
                        if (!ށ(values, o)) {
                            kept[count] = o;
                            next = count + 1;
                        }
                        count = next;
                    }
                }
                if (kept == null) {
                    return null;
                }
                // If nothing was removed the full buffer is returned as is, else it is trimmed to
                // count. Example: {a,b,a,c} minus {a} keeps b and c in order, count 2, giving
                // {b,c}.
                if (count == kept.length) {
                    return (T[])kept;
                }
                return (T[])Arrays.copyOf(kept, count);
            }
        }
        return Arrays.copyOf(array, array.length);
    }

    @u7a1
    @com.google.android.gms.common.annotation.u58f
    public static <T> ArrayList<T> ބ(@u7a1 final T[] array) {
        // Elements are added in order to a list presized to the array length, nulls included; a
        // null array throws NullPointerException on length.
        final int length = array.length;
        final ArrayList<T> list = new ArrayList<T>(length);
        for (int i = 0; i < length; ++i) {
            list.add(array[i]);
        }
        return list;
    }

    @u7a1
    @com.google.android.gms.common.annotation.u58f
    public static int[] ޅ(@u7a1 final Collection<Integer> collection) {
        // Null or empty input returns a new empty array. Otherwise values are unboxed in iteration
        // order; a null element throws NullPointerException.
        if (collection == null || collection.size() == 0) {
            return new int[0];
        }
        final int[] array = new int[collection.size()];
        final Iterator<Integer> iterator = collection.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            array[index] = iterator.next();
            ++index;
        }
        return array;
    }

    @u7a2
    @com.google.android.gms.common.annotation.u58f
    public static Integer[] ކ(@u7a1 final int[] array) {
        // Null input returns null, unlike the collection conversion, which returns an empty array.
        if (array == null) {
            return null;
        }
        final int length = array.length;
        final Integer[] boxed = new Integer[length];
        for (int i = 0; i < length; ++i) {
            boxed[i] = array[i];
        }
        return boxed;
    }

    @com.google.android.gms.common.annotation.u58f
    public static void އ(@u7a1 final StringBuilder sb, @u7a1 final double[] array) {
        // A comma precedes every element but the first, with no spaces or brackets; an empty array
        // appends nothing. Example: {1.5, 2.0} appends 1.5,2.0.
        for (int length = array.length, i = 0; i < length; ++i) {
            if (i != 0) {
                sb.append(",");
            }
            sb.append(Double.toString(array[i]));
        }
    }

    @com.google.android.gms.common.annotation.u58f
    public static void ވ(@u7a1 final StringBuilder sb, @u7a1 final float[] array) {
        // Same comma layout; each value is written with Float.toString, so {0.5f} appends 0.5.
        for (int length = array.length, i = 0; i < length; ++i) {
            if (i != 0) {
                sb.append(",");
            }
            sb.append(Float.toString(array[i]));
        }
    }

    @com.google.android.gms.common.annotation.u58f
    public static void މ(@u7a1 final StringBuilder sb, @u7a1 final int[] array) {
        for (int length = array.length, i = 0; i < length; ++i) {
            if (i != 0) {
                sb.append(",");
            }
            sb.append(Integer.toString(array[i]));
        }
    }

    @com.google.android.gms.common.annotation.u58f
    public static void ފ(@u7a1 final StringBuilder sb, @u7a1 final long[] array) {
        // Same layout with Long.toString, so no L suffix is written.
        for (int length = array.length, i = 0; i < length; ++i) {
            if (i != 0) {
                sb.append(",");
            }
            sb.append(Long.toString(array[i]));
        }
    }

    @com.google.android.gms.common.annotation.u58f
    public static <T> void ދ(@u7a1 final StringBuilder sb, @u7a1 final T[] array) {
        // Each element goes through StringBuilder.append(Object), so its toString() is used and a
        // null element appears as null.
        for (int length = array.length, i = 0; i < length; ++i) {
            if (i != 0) {
                sb.append(",");
            }
            sb.append(array[i]);
        }
    }

    @com.google.android.gms.common.annotation.u58f
    public static void ތ(@u7a1 final StringBuilder sb, @u7a1 final boolean[] array) {
        for (int length = array.length, i = 0; i < length; ++i) {
            if (i != 0) {
                sb.append(",");
            }
            sb.append(Boolean.toString(array[i]));
        }
    }

    @com.google.android.gms.common.annotation.u58f
    public static void ލ(@u7a1 final StringBuilder sb, @u7a1 final String[] array) {
        // Each element is wrapped in double quotes without escaping; a null element appears as
        // "null" with quotes. Example: {a, b} appends "a","b".
        for (int length = array.length, i = 0; i < length; ++i) {
            if (i != 0) {
                sb.append(",");
            }
            sb.append("\"");
            sb.append(array[i]);
            sb.append("\"");
        }
    }
}
