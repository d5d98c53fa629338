package crypto;

import java.security.GeneralSecurityException;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The password of the encrypted settings. An empty password is allowed: the key then rests on the
 * salt alone.
 */
public class StorageKey {
    private final char[] password;

    public StorageKey(char[] password) {
        this.password = password;
    }

    /** A 256-bit AES key: PBKDF2 (HMAC-SHA1, 1000 rounds) of the password with the given salt. */
    public SecretKey deriveKey(byte[] salt) throws GeneralSecurityException {
        PBEKeySpec spec = new PBEKeySpec(password, salt, 1000, 256);
        byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
        return new SecretKeySpec(key, "AES");
    }
}
