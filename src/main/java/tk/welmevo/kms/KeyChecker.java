/*
 * Validates a key by reading the first line served at a URL held in a string table. It compares
 * that line, ignoring case, with the key passed twice through Encrypter.encrypt. The outcome is
 * kept in the static flag succsess, which the static initializer seeds from intConstants[0] after
 * building both tables. check only ever sets the flag to true, so a true from an earlier call is
 * kept. Any exception opens Error_GUI.error(), and the current flag is still returned.
 */
package tk.welmevo.kms;

import de.alvatix.rw.installer.Error_GUI;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class KeyChecker {

	// Compares the first line served at the configured URL with the double-hashed key
	public static boolean check(String key) {
		try {
			URL url = new URL(stringConstants[intConstants[0]]);
			URLConnection con = url.openConnection();
			BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
			String response = in.readLine();
			System.out.println(response);
			System.out.println(Encrypter.encrypt(Encrypter.encrypt(key)));
			// A null response, when the server sends no line, throws inside the try and goes to
			// the error path.
			if (response.equalsIgnoreCase(Encrypter.encrypt(Encrypter.encrypt(key)))) {
				succsess = true;
			}
		} catch (Exception ex) {
			Error_GUI.error();
			}
		return succsess;
	}

	static boolean succsess;
	static {
		initIntConstants();
		initStringConstants();
		succsess = KeyChecker.intConstants[0] != 0;
	}

	/**
	 * Unlike the DES decoder, the whole digest of keyText becomes the Blowfish key; on failure it
	 * prints the trace and returns null.
	 */
	private static String decryptBlowfish(String data, String keyText) {

		try {
			SecretKeySpec keySpec =
					new SecretKeySpec(MessageDigest.getInstance("").digest(keyText.getBytes(StandardCharsets.UTF_8)),
							"Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	private static String[] stringConstants;
	private static int[] intConstants;

	private static void initIntConstants() {
		intConstants = new int[3];
		intConstants[0] = ((45 + 175 - 113 + 80 ^ 11 + 89 - -10 + 18)
				&(0xe0 ^ 0xbe ^ (0x48 ^ 0x2d) ^ -(0 + 1 - 1 + 1)));
		intConstants[1] = (0 + 1 - 1 + 1);
		intConstants[2] = (2 + 0 - 2 + 2);
	}

	private static void initStringConstants() {
		// The table is sized by intConstants[1] and written at intConstants[0], so
		// initIntConstants must have run first.
		stringConstants = new String[intConstants[1]];
		stringConstants[intConstants[0]] = decryptBlowfish("", "");

	}
}
