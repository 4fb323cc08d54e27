package app.main;

import app.resources.StringResources;

import core.GBase;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the purchase fields kept in the tranactions table (ref id, cellphone, pin) and the saved
 * cards' CVV2 as hex text,
 * with the same AES key and IV (string resources mciv and mcsk) as the saved bank cards. A null
 * field stays null.
 */
public class StringEncryptor {
    public final AesCipher cipher = new AesCipher();

    public StringEncryptor() {
        // Both values are Base64-decoded string resources.
        String iv = GBase.decodeBase64(GBase.getContext().getResources().getString(StringResources.mciv));
        String key = GBase.decodeBase64(GBase.getContext().getResources().getString(StringResources.mcsk));
        // AES needs a 16-byte IV and a 16, 24 or 32-byte key once encoded.
        cipher.ivSpec = new IvParameterSpec(iv.getBytes());
        cipher.keySpec = new SecretKeySpec(key.getBytes(), "AES");
    }

    public String encrypt(String text) {
        if (text == null) return null;
        return cipher.encryptToHex(text);
    }

    public String decrypt(String hex) {
        if (hex == null) return null;
        try {
            // Decrypted bytes are read as UTF-8. Any failure returns null, the same as a null
            // input.
            return new String(cipher.decrypt(hex), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
