package app.main;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC cipher for the saved bank card numbers. Callers set the IV and key (decoded from the
 * string resources mciv and mcsk) before use; the table credit_cards_v2 keeps the ciphertext as
 * hex text written with hexChars.
 */
public class AesCipher {
    /**
     * Lowercase only, yet decrypt's parseInt reads either case.
     */
    public static char[] hexChars = "0123456789abcdef".toCharArray();

    public String ivText;
    public String keyText;
    /**
     * ivSpec and keySpec must be set before any call, or Cipher.init throws.
     */
    public IvParameterSpec ivSpec;
    public SecretKeySpec keySpec;

    public byte[] encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        return cipher.doFinal(text.getBytes("UTF-8"));
    }

    public byte[] decrypt(String hex) throws Exception {
        // Two hex characters make one byte, so an odd trailing character is ignored. "0a1f"
        // becomes {0x0a, 0x1f}.
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        return cipher.doFinal(data);
    }

    /**
     * The hex text that credit_cards_v2 stores for this number, or null when it can't be encrypted.
     */
    public String encryptToHex(String text) {
        try {
            byte[] encrypted = encrypt(text);
            char[] chars = new char[encrypted.length * 2];
            for (int i = 0; i < encrypted.length; i++) {
                // High nibble first, then low. The mask keeps a negative byte from sign-extending,
                // so byte 0xA3 becomes "a3".
                chars[i * 2] = hexChars[(encrypted[i] & 0xf0) >>> 4];
                chars[i * 2 + 1] = hexChars[encrypted[i] & 0x0f];
            }
            return new String(chars);
        } catch (Exception e) {
            // Any failure, a missing key included, ends in null rather than an exception.
            e.printStackTrace();
            return null;
        }
    }
}
