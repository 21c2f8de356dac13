/*
 * Shows a fixed-size window saying a newer installer exists and that this one will not install
 * until the new one is fetched. open queues the frame's construction and display on the Swing
 * event thread. The constructor lays out a centred label and a Close button, and pressing the
 * button or the window's close box disposes only this frame.
 */
package de.alvatix.rw.installer;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

public class UpdateGUI {

	private JFrame frmUpdate;

	/**
	 * Shows the update window on the event dispatch thread.
	 */
	public static void open() {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					UpdateGUI window = new UpdateGUI();
					window.frmUpdate.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the application.
	 */
	public UpdateGUI() {
		initialize();
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		frmUpdate = new JFrame();
		frmUpdate.setTitle("Update available");
		frmUpdate.setResizable(false);
		frmUpdate.setBounds(100, 100, 459, 230);
		frmUpdate.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		// With a null layout, every component needs the explicit bounds set on it below, or it
		// stays invisible at zero size.
		frmUpdate.getContentPane().setLayout(null);
		JLabel lblNewVersion = new JLabel("<html><center>A newer version of the installer is out.<br>"
				+ "This one will not install until you fetch the new version.</center></html>");
		lblNewVersion.setHorizontalAlignment(SwingConstants.CENTER);
		lblNewVersion.setBounds(12, 30, 435, 80);
		frmUpdate.getContentPane().add(lblNewVersion);
		JButton btnClose = new JButton("Close");
		btnClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				frmUpdate.dispose();
			}
		});
		// The button's centre is 177 + 105 / 2 = 229.5, half of the 459-pixel frame width, so it
		// sits centred under the label.
		btnClose.setBounds(177, 140, 105, 27);
		frmUpdate.getContentPane().add(btnClose);
	}
}
