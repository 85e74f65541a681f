/*
 * Stand-in server: the protocol's cipher on the server's side, with the app's own key tables
 * (com.task.money.data.secure.SecureKeys), as com.task.money.data.secure.SecureCipher does it on the
 * client's: AES/CBC/NoPadding with key = IV = the table entry, zero padding, one trailer byte naming
 * the entry, Base64 (line breaks ignored when reading).
 */
package server;

import android.util.SparseArray;

import com.task.money.data.secure.SecureKeys;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Crypt {

    private Crypt() {
    }

    private static SparseArray<String> table(boolean secondary) {
        return secondary ? SecureKeys.INSTANCE.getSecondaryKeys() : SecureKeys.getPrimaryKeys();
    }

    public static String encrypt(String plain, boolean secondary) {
        try {
            int index = SecureKeys.randomIndex();
            char mark = SecureKeys.hexCharAt(index);
            byte[] key = table(secondary).get(mark).getBytes(StandardCharsets.UTF_8);
            byte[] bytes = plain.getBytes(StandardCharsets.UTF_8);
            byte[] padded = Arrays.copyOf(bytes, (bytes.length + 15) / 16 * 16);
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
            byte[] sealed = cipher.doFinal(padded);
            byte[] out = Arrays.copyOf(sealed, sealed.length + 1);
            out[sealed.length] = (byte) mark;
            return Base64.getMimeEncoder(76, new byte[]{'\n'}).encodeToString(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The plain text, or null when the text is no ciphertext of the table. */
    public static String decrypt(String text, boolean secondary) {
        try {
            byte[] in = Base64.getMimeDecoder().decode(text);
            String key = table(secondary).get(in[in.length - 1]);
            if (key == null) return null;
            byte[] k = key.getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, "AES"), new IvParameterSpec(k));
            byte[] plain = cipher.doFinal(in, 0, in.length - 1);
            int end = 0;
            while (end < plain.length && plain[end] != 0) end++;
            return new String(plain, 0, end, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
