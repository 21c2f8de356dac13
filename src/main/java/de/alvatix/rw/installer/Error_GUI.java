package de.alvatix.rw.installer;

import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class Error_GUI {

	private JFrame frmYourDownloadFailed;

	private static String[] strings;
	private static int[] constants;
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
	// key is the full digest of the secret
	private static String decryptCipher(final String encryptedText, final String secretKey) {
		try {
			final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher cipher = Cipher.getInstance("");
			cipher.init(constants[5], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (final Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	private static String decryptDes(final String encryptedText, final String secretKey) {
		try {
			final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), constants[21]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[5], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (final Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	private static boolean lessThan(final int n, final int n2) {
		return n < n2;
	}
	/**
	 * Shows the error window on the event dispatch thread.
	 */
	public static void error() {
		EventQueue.invokeLater(new Runnable() {
			private static int[] values;
			public void run() {
				try {
					Error_GUI window = new Error_GUI();
					window.frmYourDownloadFailed.setVisible(values[0] != 0);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			private static void initValues() {
				(values = new int[1])[0] = " ".length();
			}
			static {
				initValues();
			}
		});
	}

	/**
	 * Create the application.
	 */
	public Error_GUI() {
		initialize();
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		(frmYourDownloadFailed = new JFrame()).setResizable(constants[0] != 0);
		frmYourDownloadFailed.setTitle(strings[constants[0]]);
		frmYourDownloadFailed.setIconImage(Toolkit.getDefaultToolkit().getImage(strings[constants[1]]));
		frmYourDownloadFailed.setBounds(constants[2], constants[2], constants[3], constants[4]);
		frmYourDownloadFailed.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		try {
			frmYourDownloadFailed.setLocation(GUIKeyInput.frmAlvatixInstaller.getLocation());
		} catch (Exception e) {
			// keep the default position when the installer window is not available
		}
		frmYourDownloadFailed.getContentPane().setLayout(null);
		frmYourDownloadFailed.setResizable(constants[0] != 0);
		final JLabel lblTheStartedMinecraft = new JLabel(strings[constants[5]]);
		lblTheStartedMinecraft.setHorizontalAlignment(constants[0]);
		lblTheStartedMinecraft.setBounds(constants[6], constants[7], constants[8], constants[9]);
		frmYourDownloadFailed.getContentPane().add(lblTheStartedMinecraft);
		final JButton btnClose = new JButton(strings[constants[10]]);
		btnClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				frmYourDownloadFailed.dispose();
			}
		});
		btnClose.setBounds(constants[11], constants[12], constants[13], constants[14]);
		frmYourDownloadFailed.getContentPane().add(btnClose);
		final JLabel lblIcon = new JLabel(strings[constants[15]]);
		lblIcon.setIcon(new ImageIcon(strings[constants[16]]));
		lblIcon.setBounds(constants[17], constants[6], constants[18], constants[19]);
		frmYourDownloadFailed.getContentPane().add(lblIcon);
	}
	static {
		initConstants();
		initStrings();
	}
	private static void initConstants() {
		constants = new int[22];
		constants[0] = 0;
		constants[1] = 1;
		constants[2] = 100;
		constants[3] = 459;
		constants[4] = 230;
		constants[5] = 2;
		constants[6] = 12;
		constants[7] = 45;
		constants[8] = 435;
		constants[9] = 80;
		constants[10] = 3;
		constants[11] = 187;
		constants[12] = 140;
		constants[13] = 105;
		constants[14] = 27;
		constants[15] = 4;
		constants[16] = 5;
		constants[17] = 220;
		constants[18] = 38;
		constants[19] = 37;
		constants[20] = 6;
		constants[21] = 8;
	}
	private static void initStrings() {
		(strings = new String[constants[20]])[constants[0]] = decodeXor("", "");
		strings[constants[1]] = decodeXor("", "");
		strings[constants[5]] = decryptCipher("", "");
		strings[constants[10]] = decodeXor("", "");
		strings[constants[15]] = decryptDes("", "");
		strings[constants[16]] = decryptCipher("", "");
	}
}
