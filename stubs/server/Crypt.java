/*
 * Stand-in server: the protocol's cipher on the server's side, which is the app's own
 * (com.task.money.data.secure.SecureCipher with the key tables of SecureKeys): the primary table
 * for request_data and reply data, the secondary one for logdata.
 */
package server;

import com.task.money.data.secure.SecureCipher;

public final class Crypt {

    private Crypt() {
    }

    public static String encrypt(String plain, boolean secondary) {
        return secondary ? SecureCipher.INSTANCE.encryptWithTableKey(plain) : SecureCipher.INSTANCE.encryptWithCurrentKey(plain);
    }

    /** The plain text, or null when the text is no ciphertext of the table. */
    public static String decrypt(String text, boolean secondary) {
        return secondary ? SecureCipher.INSTANCE.decryptByTable(text) : SecureCipher.INSTANCE.decryptByIndex(text);
    }
}
