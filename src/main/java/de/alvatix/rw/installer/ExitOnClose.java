package de.alvatix.rw.installer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ExitOnClose {

	private static String[] strings;
	private static int[] constants;
	public static void exit(final boolean openUrl) {
		try {
			if (isNonZero(openUrl ? 1 : 0)) {
				final URL url = new URL(strings[constants[0]]);
				final URLConnection con = url.openConnection();
				final BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
			}
		} catch (Exception e) {
			Error_GUI.error();
			return;
		}
		System.out.println(strings[constants[1]]);
		System.exit(constants[0]);
	}
	private static boolean isNonZero(final int n) {
		return n != 0;
	}
	private static boolean lessThan(final int n, final int n2) {
		return n < n2;
	}
	private static String decodeXor(final String encryptedData, final String key) {
		String encrypted = new String(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] keyChars = key.toCharArray();
		int keyIndex = constants[0];
		final char[] chars = encrypted.toCharArray();
		final int length = chars.length;
		int i = constants[0];
		while (lessThan(i, length)) {
			final char c = chars[i];
			sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
			i++;
		}
		return String.valueOf(sb);
	}
	private static String decryptDes(final String encryptedText, final String secretKey) {
		try {
			final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), constants[3]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[2], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (final Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	static {
		initConstants();
		initStrings();
	}
	private static void initStrings() {
		(strings = new String[constants[2]])[constants[0]] = decodeXor("", "");
		strings[constants[1]] = decryptDes("", "");
	}
	private static void initConstants() {
		constants = new int[4];
		constants[0] = 0;
		constants[1] = 1;
		constants[2] = 2;
		constants[3] = 8;
	}
}
