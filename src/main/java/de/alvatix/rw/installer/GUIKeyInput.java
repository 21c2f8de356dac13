/*
 * Shows a Swing installer window that first asks for a key and, once KeyChecker accepts it, swaps
 * to a panel with an install button. All layout numbers and display text come from two static
 * tables, ints and strings, which the static initializer builds before any instance exists. Each
 * anonymous listener carries its own smaller tables, filled in its own static block. Entry is
 * auth(), which queues construction on the event thread and then shows the shared frame. The
 * accepted key is kept in the static key field and later sent, encrypted, in the download request,
 * while the activated flag goes to ExitOnClose when the window closes.
 */
package de.alvatix.rw.installer;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import tk.welmevo.downloader.Downloader;
import tk.welmevo.kms.Encrypter;
import tk.welmevo.kms.KeyChecker;

public class GUIKeyInput {
    /**
     * Numeric table holding coordinates, sizes, Swing constants and string indexes. One entry
     * often serves several roles: ints[8] is 12 and is used as an x coordinate, a font size and a
     * strings index, so editing a value changes every use.
     */
    private static int[] ints;
    /**
     * Text read back through ints indexes; a slot added here needs a matching index entry in ints.
     */
    private static String[] strings;
    /**
     * Shared by all instances: each construction replaces it, and auth() reads it right after
     * constructing, so the frame shown is the one just built.
     */
    public static JFrame frmAlvatixInstaller;
    /**
     * Starts as strings slot 0 from the static block; replaced by the text the user typed once
     * KeyChecker accepts it, and read by the install listener to build the download address.
     */
    static String key;
    private JTextField textField;
    /**
     * Starts false and becomes true only after a key passes KeyChecker; its value at close time is
     * what ExitOnClose.exit receives.
     */
    static boolean activated;

    /**
     * Builds the whole frame but does not show it; auth() does that.
     */
    public GUIKeyInput() {
        initialize();
    }

    /**
     * Swing components must be created and changed on the AWT event dispatch thread, so
     * construction is queued there; this returns at once, before the window exists. Exceptions
     * during construction are printed, not rethrown, so the caller never learns of a failure.
     */
    public static void auth() {
        EventQueue.invokeLater(new Runnable(){
            // Set once in the static block below to " ".length(), which is 1, so setVisible
            // receives true.
            private static int[] flags;

            @Override
            public void run() {
                try {
                    new GUIKeyInput();
                    // The frame is read only after the constructor has assigned it in initialize.
                    GUIKeyInput.frmAlvatixInstaller.setVisible(flags[0] != 0);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            
            static {
                flags = new int[1];
                flags[0] = " ".length();
            }
        });
    }

    /**
     * Places two panels at the same origin in a null layout: keyPanel for key entry and mainPanel
     * for installing. Only one shows at a time, and the key panel's button switches between them.
     */
    private void initialize() {
        GUIKeyInput.frmAlvatixInstaller = new JFrame();
        GUIKeyInput.frmAlvatixInstaller.addWindowListener(new WindowAdapter(){

            @Override
            public void windowClosed(WindowEvent windowEvent) {
                // windowClosed fires only after the frame is disposed, which the close operation
                // set below (ints[5], which is 2, DISPOSE_ON_CLOSE) provides.
                ExitOnClose.exit(GUIKeyInput.activated);
            }
        });
        GUIKeyInput.frmAlvatixInstaller.setTitle(strings[ints[1]]);
        // ints[0] evaluates to 0 (42 & ~42), so the frame is not resizable.
        GUIKeyInput.frmAlvatixInstaller.setResizable(ints[0] != 0);
        GUIKeyInput.frmAlvatixInstaller.setBounds(ints[2], ints[2], ints[3], ints[4]);
        GUIKeyInput.frmAlvatixInstaller.setDefaultCloseOperation(ints[5]);
        // With a null layout every component needs explicit setBounds, which is why each add below
        // is paired with one.
        GUIKeyInput.frmAlvatixInstaller.getContentPane().setLayout(null);
        // strings slot 2 is used as a file path for the icon image.
        GUIKeyInput.frmAlvatixInstaller.setIconImage(Toolkit.getDefaultToolkit().getImage(strings[ints[5]]));
        JPanel mainPanel = new JPanel();
        mainPanel.setBounds(ints[0], ints[0], ints[3], ints[6]);
        GUIKeyInput.frmAlvatixInstaller.getContentPane().add(mainPanel);
        mainPanel.setLayout(null);
        // ints[0] is 0, so the install panel starts hidden behind the key panel.
        mainPanel.setVisible(ints[0] != 0);
        JLabel mainDescription = new JLabel(strings[ints[7]]);
        // 0 is SwingConstants.CENTER.
        mainDescription.setHorizontalAlignment(ints[0]);
        mainDescription.setBounds(ints[8], ints[0], ints[9], ints[10]);
        mainPanel.add(mainDescription);
        JButton installButton = new JButton(strings[ints[11]]);
        installButton.addActionListener(new ActionListener(){
            // These tables shadow the outer class's ints and strings; inside this listener the
            // names refer to these smaller arrays, not GUIKeyInput's.
            private static int[] ints;
            private static String[] strings;

            @Override
            public void actionPerformed(ActionEvent arg0) {
                try {
                    // Creates the folder named by this listener's strings slot 0, with any missing
                    // parents, when it does not exist yet; the result of mkdirs is not checked.
                    File main = new File(strings[ints[0]]);
                    if (isZero(main.exists() ? 1 : 0)) {
                        main.mkdirs();
                    }
                    // Math.random() lies in [0, 1), so random is 0 to 999; for example 0.4237
                    // gives 423.7, truncated to 423. The same value goes to UidManager and into
                    // the file name, so both must keep using this one variable.
                    Integer random = (int)(Math.random() * 1000.0);
                    UidManager.write(Encrypter.encrypt(random.toString()));
                    // The address is strings slot 1 followed by the encrypted key; the target is
                    // strings slot 2, then the random number, then strings slot 3.
                    Downloader.download(String.valueOf(new StringBuilder(strings[ints[1]]).append(Encrypter.encrypt(GUIKeyInput.key))), String.valueOf(new StringBuilder(strings[ints[2]]).append(random.toString()).append(strings[ints[3]])));
                }
                catch (Exception e) {
                    // Any failure in the steps above opens the error window and prints the trace;
                    // nothing is retried.
                    Error_GUI.error();
                    e.printStackTrace();
                }
            }

            private static void initInts() {
                ints = new int[6];
                // 19 ^ 44 and 74 ^ 117 both give 63, so this is 63 & ~63, which is 0.
                ints[0] = (19 ^ 44) & ~(74 ^ 117);
                ints[1] = " ".length();
                ints[2] = "  ".length();
                ints[3] = "   ".length();
                // 117 ^ 113, which is 4: the size of this listener's strings table.
                ints[4] = 217 ^ 172 ^ (225 ^ 144);
                // 92 ^ 84, which is 8: the byte length DES keys need.
                ints[5] = 106 ^ 54 ^ (148 ^ 192);
            }

            static {
                // initStrings sizes its array from ints[4] and calls decryptors that read ints, so
                // initInts must run first.
                initInts();
                initStrings();
            }

            private static void initStrings() {
                strings = new String[ints[4]];
                strings[ints[0]] = decryptWithDigest("", "");
                strings[ints[1]] = decryptDesKey("", "");
                strings[ints[2]] = decryptDesKey("", "");
                strings[ints[3]] = decodeXor("", "");
            }

            // Hashes the key text, keeps the first ints[5] (8) bytes as the DES key,
            // Base64-decodes the input and decrypts it. Any exception is printed and null is
            // returned, so a slot filled from here can hold null.
            private static String decryptDesKey(String text, String key) {
                try {
                    SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ints[5]), "DES");
                    Cipher cipher = Cipher.getInstance("DES");
                    // ints[2] is 2, which is Cipher.DECRYPT_MODE.
                    cipher.init(ints[2], secretKey);
                    return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
                }
                catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            private static boolean isZero(int n) {
                return n == 0;
            }

            // Base64-decodes the text and XORs it with the repeating key.
            private static String decodeXor(String text, String key) {
                text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
                StringBuilder result = new StringBuilder();
                char[] keys = key.toCharArray();
                // keyPos and the loop index both start at 0 and advance together, so character i
                // is combined with key character i modulo the key length; with key "ab" and text
                // "xyz", x uses a, y uses b, z uses a again.
                int keyPos = ints[0];
                char[] cArray = text.toCharArray();
                int n = cArray.length;
                int n2 = ints[0];
                while (isLessThan(n2, n)) {
                    char ch = cArray[n2];
                    result.append((char)(ch ^ keys[keyPos % keys.length]));
                    ++keyPos;
                    ++n2;
                }
                return String.valueOf(result);
            }

            // Like decryptDesKey, but uses the whole digest as the key, with no truncation;
            // failures are printed and give null.
            private static String decryptWithDigest(String input, String key) {
                try {
                    SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
                    Cipher cipher = Cipher.getInstance("");
                    cipher.init(ints[2], secretKey);
                    return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
                }
                catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            private static boolean isLessThan(int n, int n2) {
                return n < n2;
            }
        });
        installButton.setBounds(ints[8], ints[12], ints[13], ints[14]);
        mainPanel.add(installButton);
        JLabel resultLabel = new JLabel(strings[ints[15]]);
        resultLabel.setBounds(ints[16], ints[17], ints[18], ints[10]);
        mainPanel.add(resultLabel);
        JComboBox<String> comboBox = new JComboBox<String>();
        String[] stringArray = new String[ints[1]];
        stringArray[ints[0]] = strings[ints[19]];
        comboBox.setModel(new DefaultComboBoxModel<String>(stringArray));
        comboBox.setBounds(ints[20], ints[17], ints[21], ints[10]);
        mainPanel.add(comboBox);
        JLabel curVersion = new JLabel(strings[ints[22]]);
        curVersion.setBounds(ints[8], ints[23], ints[9], ints[24]);
        mainPanel.add(curVersion);
        JButton discordButton = new JButton(strings[ints[25]]);
        discordButton.addActionListener(new ActionListener(){
            private static int[] ints;
            private static String[] strings;

            static {
                initInts();
                initStrings();
            }

            private static void initInts() {
                ints = new int[4];
                // 0x5C & ~0x5E, which is 0: used below both as a string index and as the exit
                // status.
                ints[0] = (0xe8 ^ 0xb4) & ~(0xd9 ^ 0x87);
                ints[1] = " ".length();
                // 93 ^ 85, which is 8, the DES key length used in decryptDes.
                ints[2] = 86 ^ 11 ^ (231 ^ 178);
                ints[3] = "  ".length();
            }

            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                try {
                    URL url = new URL(strings[ints[0]]);
                    url.openConnection();
                }
                catch (Exception e) {
                    // Parsing and connection failures end the same way as success: the whole
                    // program exits with status 0.
                    System.exit(ints[0]);
                }
                System.exit(ints[0]);
            }

            private static void initStrings() {
                strings = new String[ints[1]];
                strings[ints[0]] = decryptDes("", "");
            }

            // Same scheme as the install listener's decryptDesKey, with this listener's own table
            // supplying the 8-byte key length (ints[2]) and decrypt mode (ints[3], which is 2).
            private static String decryptDes(String input, String key) {
                try {
                    SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ints[2]), "DES");
                    Cipher cipher = Cipher.getInstance("DES");
                    cipher.init(ints[3], secretKey);
                    return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
                }
                catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        });
        discordButton.setBounds(ints[26], ints[0], ints[27], ints[10]);
        mainPanel.add(discordButton);
        JPanel keyPanel = new JPanel();
        // Same origin as mainPanel, so the two overlap and visibility decides which one is seen.
        keyPanel.setBounds(ints[0], ints[0], ints[28], ints[6]);
        GUIKeyInput.frmAlvatixInstaller.getContentPane().add(keyPanel);
        keyPanel.setLayout(null);
        JLabel title = new JLabel(strings[ints[29]]);
        title.setBounds(ints[0], ints[30], ints[28], ints[31]);
        keyPanel.add(title);
        // 1 is SwingConstants.TOP; the same 1 is Font.BOLD in the font on the next line.
        title.setVerticalAlignment(ints[1]);
        title.setFont(new Font(strings[ints[32]], ints[1], ints[8]));
        title.setHorizontalAlignment(ints[0]);
        this.textField = new JTextField();
        this.textField.setBounds(ints[33], ints[34], ints[35], ints[36]);
        keyPanel.add(this.textField);
        this.textField.setColumns(ints[32]);
        JLabel infoText = new JLabel(strings[ints[37]]);
        infoText.setBounds(ints[33], ints[38], ints[39], ints[40]);
        keyPanel.add(infoText);
        infoText.setVerticalAlignment(ints[1]);
        JLabel dcInfo = new JLabel(strings[ints[8]]);
        dcInfo.setBounds(ints[33], ints[41], ints[39], ints[31]);
        keyPanel.add(dcInfo);
        dcInfo.setVerticalAlignment(ints[1]);
        JLabel error = new JLabel(strings[ints[42]]);
        error.setBounds(ints[0], ints[43], ints[28], ints[12]);
        keyPanel.add(error);
        // ints[0] is 0, so the error label stays hidden until a rejected key.
        error.setVisible(ints[0] != 0);
        error.setForeground(Color.RED);
        error.setFont(new Font(strings[ints[44]], ints[1], ints[45]));
        error.setHorizontalAlignment(ints[0]);
        JButton button = new JButton(strings[ints[46]]);
        button.setBounds(ints[47], ints[48], ints[49], ints[14]);
        keyPanel.add(button);
        button.addActionListener(new ActionListener(){
            private static int[] ints;
            private static String[] strings;

            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                // The 1/0 round trip through isNonZero yields exactly KeyChecker's boolean.
                if (isNonZero(KeyChecker.check(textField.getText()) ? 1 : 0)) {
                    // The text is read again rather than reused from the check, so the stored key
                    // is whatever the field holds at that moment.
                    GUIKeyInput.key = textField.getText();
                    System.out.println(strings[ints[0]]);
                    // In this listener ints[0] is 0 and ints[1] is 1: the key panel hides, the
                    // install panel shows and activated becomes true.
                    keyPanel.setVisible(ints[0] != 0);
                    mainPanel.setVisible(ints[1] != 0);
                    GUIKeyInput.activated = ints[1] != 0;
                } else {
                    // Only ever made visible; after a later success it disappears along with the
                    // whole key panel.
                    error.setVisible(ints[1] != 0);
                }
            }

            private static boolean isNonZero(int n) {
                return n != 0;
            }

            // Full-digest key, decrypt mode ints[2] (2); failures are printed and give null.
            private static String decryptDigestKey(String input, String key) {
                try {
                    SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
                    Cipher cipher = Cipher.getInstance("");
                    cipher.init(ints[2], secretKey);
                    return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
                }
                catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            static {
                initInts();
                initStrings();
            }

            private static void initStrings() {
                strings = new String[ints[1]];
                strings[ints[0]] = decryptDigestKey("", "");
            }

            private static void initInts() {
                ints = new int[3];
                // 44 & ~44, which is 0.
                ints[0] = (140 ^ 160) & ~(171 ^ 135);
                ints[1] = " ".length();
                ints[2] = "  ".length();
            }
        });
    }

    /**
     * Uses the whole digest of the key text as the cipher key and ints[5] (2, decrypt mode); on
     * any exception it prints the trace and returns null.
     */
    private static String decryptDigestKey(String input, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(ints[5], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String input, String key) {
        try {
            // ints[25] is 8, so only the first 8 digest bytes form the DES key.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ints[25]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ints[5], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the text and XORs it with the repeating key.
    private static String decodeXor(String text, String key) {
        text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keys = key.toCharArray();
        // Key and text positions both start at ints[0] (0) and stay equal throughout.
        int keyPos = ints[0];
        char[] cArray = text.toCharArray();
        int n = cArray.length;
        int n2 = ints[0];
        while (GUIKeyInput.isLessThan(n2, n)) {
            char ch = cArray[n2];
            result.append((char)(ch ^ keys[keyPos % keys.length]));
            ++keyPos;
            ++n2;
        }
        return String.valueOf(result);
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    // Fills the table of numeric constants used throughout the class.
    private static void initInts() {
        // Fifty entries, indexes 0 to 49; initStrings and initialize read indexes up to 49.
        GUIKeyInput.ints = new int[50];
        // 42 & (42 ^ -1), that is 42 & ~42, which is 0.
        GUIKeyInput.ints[0] = (98 ^ 13 ^ (32 ^ 101)) & (217 ^ 148 ^ (68 ^ 35) ^ -" ".length());
        GUIKeyInput.ints[1] = " ".length();
        GUIKeyInput.ints[2] = 203 ^ 175;
        GUIKeyInput.ints[3] = -(~1122 & 31843) & (~1536 & 32766);
        GUIKeyInput.ints[4] = -(~7252 & 7773) & (~8192 & 9055);
        // 2 serves as DISPOSE_ON_CLOSE, as the cipher decrypt mode and as the icon's string index.
        GUIKeyInput.ints[5] = "  ".length();
        GUIKeyInput.ints[6] = -(~8245 & 27191) & (~12356 & 31615);
        GUIKeyInput.ints[7] = "   ".length();
        GUIKeyInput.ints[8] = 94 ^ 82;
        GUIKeyInput.ints[9] = -(~2880 & 3915) & (~27136 & 28655);
        GUIKeyInput.ints[10] = 123 ^ 106;
        GUIKeyInput.ints[11] = 59 ^ 63;
        GUIKeyInput.ints[12] = 119 + 24 - 117 + 103 ^ 165 + 43 - 118 + 78;
        GUIKeyInput.ints[13] = 44 + 111 - 119 + 185;
        GUIKeyInput.ints[14] = 40 ^ 60 ^ (0 ^ 15);
        GUIKeyInput.ints[15] = 59 ^ 117 ^ (80 ^ 27);
        GUIKeyInput.ints[16] = (120 ^ 124) + (122 ^ 101) - -(123 ^ 21) + (64 ^ 26);
        GUIKeyInput.ints[17] = 178 ^ 156;
        GUIKeyInput.ints[18] = 33 ^ 102 ^ (45 ^ 83);
        GUIKeyInput.ints[19] = 252 ^ 145 ^ (109 ^ 6);
        GUIKeyInput.ints[20] = ~14497 & 14783;
        GUIKeyInput.ints[21] = 232 ^ 185 ^ (175 ^ 171);
        GUIKeyInput.ints[22] = 68 ^ 125 ^ (148 ^ 170);
        GUIKeyInput.ints[23] = (22 ^ 79) + (180 ^ 141) - (93 ^ 20) + (18 + 121 - -28 + 8);
        GUIKeyInput.ints[24] = 108 ^ 90;
        GUIKeyInput.ints[25] = 66 ^ 74;
        GUIKeyInput.ints[26] = ~13380 & 13805;
        GUIKeyInput.ints[27] = 36 ^ 108;
        GUIKeyInput.ints[28] = -(~8600 & 31643) & (~8192 & 31743);
        GUIKeyInput.ints[29] = 56 ^ 49;
        GUIKeyInput.ints[30] = 149 ^ 133 ^ (139 ^ 141);
        GUIKeyInput.ints[31] = 75 ^ 105;
        GUIKeyInput.ints[32] = 54 ^ 60;
        GUIKeyInput.ints[33] = 149 ^ 141;
        GUIKeyInput.ints[34] = 58 ^ 97;
        GUIKeyInput.ints[35] = -(~306 & 14647) & (~16896 & 31709);
        GUIKeyInput.ints[36] = 190 ^ 171;
        GUIKeyInput.ints[37] = 71 ^ 76;
        GUIKeyInput.ints[38] = 111 + 71 - 67 + 33;
        GUIKeyInput.ints[39] = ~29234 & 29695;
        GUIKeyInput.ints[40] = 123 ^ 72;
        GUIKeyInput.ints[41] = 119 + 61 - 46 + 77;
        GUIKeyInput.ints[42] = 101 ^ 104;
        GUIKeyInput.ints[43] = 41 ^ 22 ^ (28 ^ 19);
        GUIKeyInput.ints[44] = 186 ^ 171 ^ (171 ^ 180);
        // 16: both the strings table size and the error label's font size.
        GUIKeyInput.ints[45] = 1 ^ 17;
        GUIKeyInput.ints[46] = 107 ^ 110 ^ (77 ^ 71);
        GUIKeyInput.ints[47] = -(~8352 & 29425) & (~9216 & 30685);
        GUIKeyInput.ints[48] = -(~29452 & 31741) & (~17920 & 20475);
        GUIKeyInput.ints[49] = 149 + 6 - 36 + 40 ^ 19 + 38 - -129 + 13;
    }

    private static void initStrings() {
        // Sixteen slots; the assignments below use indexes 0 through 15, each exactly once, in a
        // scattered order that follows the ints entries.
        GUIKeyInput.strings = new String[ints[45]];
        GUIKeyInput.strings[ints[0]] = GUIKeyInput.decryptDigestKey("", "");
        GUIKeyInput.strings[ints[1]] = GUIKeyInput.decodeXor("", "");
        GUIKeyInput.strings[ints[5]] = GUIKeyInput.decryptDigestKey("", "");
        GUIKeyInput.strings[ints[7]] = GUIKeyInput.decryptDigestKey("", "");
        GUIKeyInput.strings[ints[11]] = GUIKeyInput.decryptDigestKey("", "");
        GUIKeyInput.strings[ints[15]] = GUIKeyInput.decryptDigestKey("", "");
        GUIKeyInput.strings[ints[19]] = GUIKeyInput.decryptDigestKey("", "");
        GUIKeyInput.strings[ints[22]] = GUIKeyInput.decodeXor("", "");
        GUIKeyInput.strings[ints[25]] = GUIKeyInput.decodeXor("", "");
        GUIKeyInput.strings[ints[29]] = GUIKeyInput.decryptDes("", "");
        GUIKeyInput.strings[ints[32]] = GUIKeyInput.decryptDigestKey("", "");
        GUIKeyInput.strings[ints[37]] = GUIKeyInput.decodeXor("", "");
        GUIKeyInput.strings[ints[8]] = GUIKeyInput.decryptDigestKey("", "");
        GUIKeyInput.strings[ints[42]] = GUIKeyInput.decryptDes("", "");
        GUIKeyInput.strings[ints[44]] = GUIKeyInput.decryptDigestKey("", "");
        GUIKeyInput.strings[ints[46]] = GUIKeyInput.decryptDes("", "");
    }

    static {
        // initStrings sizes and indexes its array through ints, so initInts must run first; key
        // and activated read both tables, so they come last.
        GUIKeyInput.initInts();
        GUIKeyInput.initStrings();
        GUIKeyInput.key = GUIKeyInput.strings[GUIKeyInput.ints[0]];
        // ints[0] is 0, so activated starts false, and closing the window before a key is accepted
        // passes false to ExitOnClose.
        GUIKeyInput.activated = GUIKeyInput.ints[0] != 0;
    }
}
