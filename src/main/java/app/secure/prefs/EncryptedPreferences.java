package app.secure.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import crypto.StorageKey;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Settings over the app's SharedPreferences file "secure_prefs": each key is stored as its SHA-256
 * hash, each value as a string encrypted with AES-GCM under a key made from the StorageKey and a
 * random salt kept in the same file. Writers (SettingsStore) edit {@link #preferences} directly with
 * hashKey and encryptValue; the getters below read back and parse.
 */
public class EncryptedPreferences {
    private static final String SALT_KEY = "salt";
    private static final SecureRandom RANDOM = new SecureRandom();

    public final SharedPreferences preferences;
    private final SecretKey key;

    public EncryptedPreferences(Context context, StorageKey storageKey) {
        preferences = context.getSharedPreferences("secure_prefs", Context.MODE_PRIVATE);
        String salt = preferences.getString(SALT_KEY, null);
        if (salt == null) {
            byte[] bytes = new byte[16];
            RANDOM.nextBytes(bytes);
            salt = Base64.encodeToString(bytes, Base64.NO_WRAP);
            preferences.edit().putString(SALT_KEY, salt).apply();
        }
        try {
            key = storageKey.deriveKey(Base64.decode(salt, Base64.NO_WRAP));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The name a setting is stored under: Base64 of the SHA-256 of the key. */
    public static String hashKey(String key) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Base64 of a fresh 12-byte IV followed by the AES-GCM ciphertext of the value. */
    public static String encryptValue(EncryptedPreferences prefs, String value) {
        try {
            byte[] iv = new byte[12];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, prefs.key, new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The decrypted value, or defValue when the key is absent or its value does not decrypt. */
    public String getString(String key, String defValue) {
        String stored = preferences.getString(hashKey(key), null);
        if (stored == null) {
            return defValue;
        }
        try {
            byte[] in = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, this.key, new GCMParameterSpec(128, in, 0, 12));
            return new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return defValue;
        }
    }

    public boolean getBoolean(String key, boolean defValue) {
        String value = getString(key, null);
        return value == null ? defValue : Boolean.parseBoolean(value);
    }

    /** defValue also when the stored string is not a number (keys can be shared, e.g. ""). */
    public int getInt(String key, int defValue) {
        try {
            return Integer.parseInt(getString(key, Integer.toString(defValue)));
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public long getLong(String key, long defValue) {
        try {
            return Long.parseLong(getString(key, Long.toString(defValue)));
        } catch (NumberFormatException e) {
            return defValue;
        }
    }
}
