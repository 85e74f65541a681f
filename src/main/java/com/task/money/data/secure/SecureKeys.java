/*
 * Holds two fixed tables of 16-character strings and looks entries up by a digit position from 0
 * to 15. Each table is keyed by the character code of one of the 16 hex digits in HEX_DIGITS. A
 * position becomes a digit through HEX_DIGITS, and that digit's code is the table key: position 0
 * reads the entry under 97 ('a'), and position 6 reads the entry under 48 ('0'). The static block
 * fills both tables once, and static fields and the INSTANCE singleton share them process-wide.
 */
package com.task.money.data.secure;

import android.util.SparseArray;

import java.util.Random;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SecureKeys {

    @NotNull
    public static final SecureKeys INSTANCE = new SecureKeys();

    /**
     * Order matters: indexes 0 to 5 are 'a' to 'f' and indexes 6 to 15 are '0' to '9', and every
     * table lookup goes through this array.
     */
    @NotNull
    private static final char[] HEX_DIGITS = new char[]{
            'a', 'b', 'c', 'd', 'e', 'f',
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9'
    };

    /**
     * Both getters return these live maps, so a put by any caller changes what every later lookup
     * returns.
     */
    @NotNull
    private static final SparseArray<String> primaryKeys = new SparseArray<>(16);
    @NotNull
    private static final SparseArray<String> secondaryKeys = new SparseArray<>(16);

    private SecureKeys() {
        super();
    }

    static {
        primaryKeys.put(97, "brt4l3evg11u7xmv");
        primaryKeys.put(98, "g7fvjohokoxvznyc");
        primaryKeys.put(99, "x1hbnkmbvpqqalsq");
        primaryKeys.put(100, "ue4wbcgv4sv2aaxb");
        primaryKeys.put(101, "nrkkyhnkxnhc2ql6");
        primaryKeys.put(102, "o3zlww5kfximatta");
        primaryKeys.put(48, "hniakva3lvcgsv75");
        primaryKeys.put(49, "im1hdtmi7eaox5ul");
        primaryKeys.put(50, "aho1m99jwjasa6mj");
        primaryKeys.put(51, "qsxh6bh24j01iisv");
        primaryKeys.put(52, "ozbstdjrk1wwboaf");
        primaryKeys.put(53, "qlxacpg1a1vaj28w");
        primaryKeys.put(54, "ss44luxbgopu9gyo");
        primaryKeys.put(55, "vfrbhvy133m0ivnl");
        primaryKeys.put(56, "msusvz9ouildmwmj");
        primaryKeys.put(57, "coyr9bkkqxgpgowf");
        secondaryKeys.put(97, "rz18efAXUbdiaO7k");
        secondaryKeys.put(98, "rz18efAXUbdiaE7k");
        secondaryKeys.put(99, "rz28efAXUbdiaO7k");
        secondaryKeys.put(100, "rz38efAXUbdiaE7k");
        secondaryKeys.put(101, "rU18efAXUbdiaE7k");
        secondaryKeys.put(102, "Rz18efAXybdiaE7k");
        secondaryKeys.put(48, "Rz18efBXUbdia07k");
        secondaryKeys.put(49, "Rz18efBXUbdiaE7k");
        secondaryKeys.put(50, "Rz18efBXUbdiaE8k");
        secondaryKeys.put(51, "Rz18efBXGbdiaE8k");
        secondaryKeys.put(52, "Rz19efBXGbdiaE8k");
        secondaryKeys.put(53, "Rz16efBXGbdiaE8k");
        secondaryKeys.put(54, "Rz12efBXGbdiaE8k");
        secondaryKeys.put(55, "Rz16efBXGEdiaE8k");
        secondaryKeys.put(56, "Rz16efBXGEdiaE9k");
        secondaryKeys.put(57, "Rz16efBXGEdiaZ9k");
    }

    /**
     * Maps a position to its hex digit. Positions of 16 or more throw IllegalArgumentException,
     * and negative ones fail on the array access instead.
     */
    @JvmStatic
    public static final char hexCharAt(int pos) {
        if (pos < HEX_DIGITS.length) {
            return HEX_DIGITS[pos];
        } else {
            throw (new IllegalArgumentException("ContentPrivateKey: out of index"));
        }
    }

    /**
     * Returns null when charIndex is 16 or more. Otherwise it indexes HEX_DIGITS and reads the
     * table under that digit's code, so charIndex 10 gives '4', read under key 52. A negative
     * charIndex passes the size check and then fails on the array access.
     */
    @JvmStatic
    @JvmOverloads
    @Nullable
    public static final String getPrimaryKey(int charIndex) {
        return charIndex < primaryKeys.size() ?
                primaryKeys.get(HEX_DIGITS[charIndex]) : null;
    }

    @NotNull
    public static final SparseArray<String> getPrimaryKeys() {
        return primaryKeys;
    }

    // When bit 0 of randomPos is set, the code of a random hex digit replaces charIndex
    public static String getPrimaryKey(int charIndex, int randomPos, Object marker) {
        return getPrimaryKey((randomPos & 1) != 0 ? (int) HEX_DIGITS[randomIndex()] :
                charIndex);
    }

    /**
     * Returns 0 to 15 from a Random seeded with the current millisecond, so calls made within the
     * same millisecond get the same value.
     */
    @JvmStatic
    public static final int randomIndex() {
        return new Random(System.currentTimeMillis()).nextInt(16);
    }

    /**
     * Follows the same rule as getPrimaryKey(int), applied to the second table.
     */
    @Nullable
    public final String getSecondaryKey(int charIndex) {
        return (charIndex < secondaryKeys.size()) ?
                secondaryKeys.get(HEX_DIGITS[charIndex]) : null;
    }

    // When bit 0 of randomPos is set, the code of a random hex digit replaces charIndex
    public static String getSecondaryKey(SecureKeys keys, int charIndex, int randomPos, Object marker) {
        return keys.getSecondaryKey((randomPos & 1) != 0 ? (int) HEX_DIGITS[randomIndex()] :
                charIndex);
    }

    @NotNull
    public final SparseArray<String> getSecondaryKeys() {
        return secondaryKeys;
    }

    @JvmStatic
    @JvmOverloads
    @Nullable
    public static final String getDefaultKey() {
        return getPrimaryKey(0, 1, null);
    }

}
