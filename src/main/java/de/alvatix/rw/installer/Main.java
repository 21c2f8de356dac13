package de.alvatix.rw.installer;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import tk.welmevo.downloader.Downloader;

public class Main {
    private static int[] constants;
    private static String[] strings;

    // Builds the constant table first, the encoded string table relies on it
    static {
        initConstants();
        initStrings();
 
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    private static int compareFloats(float a, float b) {
        return (a > b) ? 1 : ((a == b) ? 0 : -1);
    }


    private static String decryptDes(String encryptedData, String key) {
        try {
            SecretKeySpec Key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], Key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static String decryptWithDigestKey(String data, String key) {
        try {
            SecretKeySpec Key = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[2], Key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isPositive(int n) {
        return n > 0;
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

    private static void initConstants() {
        constants = new int[11];
        constants[0] = ((0xB4 ^ 0x90) & ~(0x3 ^ 0x27));
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = 0x48 ^ 0x35 ^ (0x1c ^ 0x65);
        constants[5] = 0x7c ^ 0x79;
        constants[6] = 0x81 ^ 0x87;
        constants[7] = 0xb0 ^ 0xa1 ^ (0x88 ^ 0x9e);
        constants[8] = 0x5e ^ 0x56;
        constants[9] = 0x46 ^ 0x2a ^ (0x7d ^ 0x18);
        constants[10] = 0x8b ^ 0x81;
    }

    public static void main(String[] args) {
        if (isZero(Files.exists(Paths.get(strings[constants[0]], new String[constants[0]]), new LinkOption[constants[0]]) ? 1 : 0)) {
            (new File(strings[constants[1]])).mkdirs();


            try {
                Downloader.download(strings[constants[2]], strings[constants[3]]);
                Downloader.download(strings[constants[4]], strings[constants[5]]);
                Downloader.download(strings[constants[6]], strings[constants[7]]);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }


        try {
            URL url = new URL(strings[constants[8]]);
            String currentVersionString = strings[constants[9]];
            URLConnection connection = url.openConnection();
            String versionString;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                versionString = reader.readLine();
            }
            float versionTo;
            float versionFrom;

            versionTo = Float.parseFloat(versionString);
            versionFrom = Float.parseFloat(currentVersionString);

            if (isPositive(compareFloats(versionTo, versionFrom))) {
                UpdateGUI.open();
            } else {
                GUIKeyInput.auth();
            }
        } catch (Exception exception) {
            Error_GUI.error();
            exception.printStackTrace();
        }
    }

    private static void initStrings() {
        strings = new String[constants[10]];
        strings[constants[0]] = decryptDes("", "");
        strings[constants[1]] = xorDecode("", "");
        strings[constants[2]] = decryptDes("", "");
        strings[constants[3]] = decryptWithDigestKey("", "");
        strings[constants[4]] = xorDecode("", "");
        strings[constants[5]] = xorDecode("", "");
        strings[constants[6]] = xorDecode("", "");
        strings[constants[7]] = decryptDes("", "");
        strings[constants[8]] = decryptWithDigestKey("", "");
        strings[constants[9]] = decryptDes("", "");
    }
    
    private static boolean isZero(int i) {
    	return (i == 0);
    }
}
