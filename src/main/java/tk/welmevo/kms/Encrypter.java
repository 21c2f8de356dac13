/*
 * Hashes a string with a digest algorithm whose name is kept in a private string table, and
 * returns the digest as uppercase hex. The static initializer fills an int table first and then
 * the string table. The string table is filled by two private decoders, a DES decrypter and a
 * Base64-plus-XOR decoder, which read indexes and lengths from the int table, so that table must
 * be built before them.
 */
package tk.welmevo.kms;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.bind.DatatypeConverter;

public class Encrypter {

  private static void initIntConstants() {
    intConstants = new int[4];
    intConstants[0] = ((0x29 ^ 0x7) & ~(0x5 ^ '+'));
    intConstants[1] = (0 + 1 - 1 + 1);
    intConstants[2] = (2 + 0 - 2 + 2);
    intConstants[3] = ((0x5c ^ 'z') ^ ('z' ^ 'T'));
  }
  private static int[] intConstants;

  private static void initStringConstants() {
    stringConstants = new String[intConstants[2]];
    stringConstants[intConstants[0]] = decryptDes("", "");
    stringConstants[intConstants[1]] =
        xorDecode("", "");
  }
  static {
    initIntConstants();
    initStringConstants();
  }

  /**
   * Base64-decodes data and decrypts it with a DES key made from the digest of keyText, cut to
   * intConstants[3] bytes; on any exception it prints the trace and returns null.
   */
  private static String decryptDes(String data, String keyText) {


    try {
      // DES key is the first 8 bytes of the digested key text
      SecretKeySpec keySpec = new SecretKeySpec(Arrays
          .copyOf(MessageDigest
              .getInstance("")
              .digest(keyText.getBytes(StandardCharsets.UTF_8)),
              intConstants[3]),
          "DES");
      Cipher cipher = Cipher.getInstance(
          "DES");
      cipher.init(Cipher.DECRYPT_MODE, keySpec);
      return new String(
          cipher.doFinal(
              Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))),
          StandardCharsets.UTF_8);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  // Base64-decodes the input, then XORs it with the repeating key
  private static String xorDecode(String encoded, String key) {
    encoded = new String(
        Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
        StandardCharsets.UTF_8);
    StringBuilder result = new StringBuilder();
    char[] keyChars = key.toCharArray();
    // The key position starts at intConstants[0] and wraps with the modulo, so the key repeats
    // across the whole decoded text.
    int keyIndex = intConstants[0];
    for (char c : encoded.toCharArray()) {
      result.append((char) (c ^ keyChars[keyIndex++ % keyChars.length]));

    }
    return String.valueOf(result);
  }

  public static String encrypt(String input) throws NoSuchAlgorithmException {

    String output = stringConstants[intConstants[0]];
    MessageDigest md = MessageDigest.getInstance(stringConstants[intConstants[1]]);

    // getBytes() uses the platform default charset, so the digest of non-ASCII input can differ
    // between platforms.
    md.update(input.getBytes());
    byte[] hashData = md.digest();

    // Each digest byte becomes two hex characters.
    output = DatatypeConverter.printHexBinary(hashData).toUpperCase();

    return output;
  }
  private static String[] stringConstants;
}
