/*
 * Turns a hex string into bytes and decrypts them with AES under a fixed key, returning the result
 * as a string in the platform charset.
 */
package app.ads;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class HexAesDecryptor {
 public static byte[] keyBytes;

 public static String keyText = "";

 // Decodes the hex text and decrypts it with AES.
 public static String decrypt(String text) throws Exception {
         keyText="MyActivity.class";
         keyBytes = "MyActivity.class".getBytes();
         // Each byte takes two hex digits, so "0aff" gives {10, -1}; with an odd length the last
         // digit is dropped, and a non-hex pair throws NumberFormatException.
         byte[] bytes = new byte[text.length() / 2];
         for (int i = 0; i < bytes.length; i++) {
                 bytes[i] = Integer.valueOf(text.substring(i * 2, i * 2 + 2), 16).byteValue();
         }
         SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
         Cipher cipher = Cipher.getInstance("AES");
         cipher.init(Cipher.DECRYPT_MODE, keySpec);
         byte[] returnBytes = cipher.doFinal(bytes);
         return new String(returnBytes);
 }

}
