package de.alvatix.rw.installer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class UidManager {
	private static int[] constants;
	private static String[] strings;

	
    private static String decryptWithDigestKey(String encryptedData, String key) {
        try {
            SecretKeySpec Key = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[2], Key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
    
    private static void initConstants() {
		constants = new int[4];
		constants[0] = ((0x74 ^ 0x3f) & ~(0xf1 ^ 0xba));
		constants[1] = " ".length();
		constants[2] = "  ".length();
		constants[3] = "   ".length();
    }

    // Builds the constant table first, the encoded string table relies on it
    static {
		initConstants();
		initStrings();
	}
    
    private static String xorDecode(String input, String key) {
		input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		int index = constants[0];
		char[] keyChars = key.toCharArray();
		int i = constants[0];
		char[] inputChars = input.toCharArray();
		int length = inputChars.length;

		while (isLessThan(i, length)) {
			char c = inputChars[i];
			result.append((char) (c ^ keyChars[index % keyChars.length]));
			index++;
			i++;
		}

		return String.valueOf(result);
	}

    private static boolean isLessThan(int n, int n2) {
		return (n < n2);
	}

	private static void initStrings() {
		strings = new String[constants[3]];
		strings[constants[0]] = xorDecode("",
				"");

		strings[constants[1]] = decryptWithDigestKey("",
				"");

		strings[constants[2]] = xorDecode(
				"",
				"");
	}

	public static void write(String uid) {
		try {
			File file = new File(strings[constants[0]]);
			file.createNewFile();
			try (FileWriter myWriter = new FileWriter(strings[constants[1]])) {
				myWriter.write(String.valueOf(new StringBuilder(strings[constants[2]]).append(uid)));
			}
		} catch (IOException e) {
			Error_GUI.error();
		}
	}

}
