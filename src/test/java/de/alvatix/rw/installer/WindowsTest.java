/*
 * Drives the installer's Swing windows on a real display. Each test opens a window through its
 * entry point, finds the new visible frame, then clicks or closes it on the event thread and
 * checks the result. newFrameAfter snapshots the existing frames first, so frames left by earlier
 * tests are ignored. waitFor polls for up to about ten seconds, and find takes the first direct
 * child of a type.
 */
package de.alvatix.rw.installer;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

// Needs a display: run under xvfb-run.
class WindowsTest {

	@Test
	void keyWindowRefusesKeysTheLicenceCheckDoesNotAccept() throws Exception {
		GUIKeyInput.auth();
		JFrame frame = waitFor(() -> GUIKeyInput.frmAlvatixInstaller != null
				&& GUIKeyInput.frmAlvatixInstaller.isVisible() ? GUIKeyInput.frmAlvatixInstaller : null);
		Container content = frame.getContentPane();
		JPanel keyPanel = null;
		JPanel mainPanel = null;
		// A child that directly holds a text field is taken as the key panel, and any other child
		// as the main panel, so every child must be a JPanel or the cast fails.
		for (Component c : content.getComponents()) {
			if (find((Container) c, JTextField.class) != null) {
				keyPanel = (JPanel) c;
			} else {
				mainPanel = (JPanel) c;
			}
		}
		JTextField field = find(keyPanel, JTextField.class);
		JButton button = find(keyPanel, JButton.class);
		JLabel error = null;
		// The error label is recognised as the label still hidden before any key is tried; if
		// several are hidden, the last one found is used.
		for (Component c : keyPanel.getComponents()) {
			if (c instanceof JLabel && !c.isVisible()) {
				error = (JLabel) c;
			}
		}
		assertNotNull(error);
		for (String key : new String[] { "ABCD-1234-EFGH", "" }) {
			JLabel shown = error;
			// Hiding the label, setting the text and clicking run as one event-thread task, so
			// each key starts from a hidden error label.
			EventQueue.invokeAndWait(() -> {
				shown.setVisible(false);
				field.setText(key);
				button.doClick();
			});
			assertTrue(error.isVisible(), key);
			assertFalse(mainPanel.isVisible(), key);
			assertTrue(keyPanel.isVisible(), key);
			assertFalse(GUIKeyInput.activated, key);
		}
	}

	@Test
	void errorWindowShowsAndItsButtonClosesIt() throws Exception {
		JFrame frame = newFrameAfter(Error_GUI::error);
		EventQueue.invokeAndWait(() -> find(frame.getContentPane(), JButton.class).doClick());
		assertFalse(frame.isDisplayable());
	}

	@Test
	void closingAfterAFailedConnectionShowsTheErrorAndEndsWhenItCloses() throws Exception {
		// the address ExitOnClose opens is hidden (null), so its connection fails
		JFrame frame = newFrameAfter(() -> ExitOnClose.exit(true));
		EventQueue.invokeAndWait(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
		assertFalse(frame.isDisplayable());
	}

	@Test
	void updateWindowShowsAndItsButtonClosesIt() throws Exception {
		JFrame frame = newFrameAfter(UpdateGUI::open);
		EventQueue.invokeAndWait(() -> find(frame.getContentPane(), JButton.class).doClick());
		assertFalse(frame.isDisplayable());
	}

	private static JFrame newFrameAfter(Runnable open) throws Exception {
		// Flushing the event queue first lets frames queued by earlier calls appear before the
		// snapshot, so they are not reported as new.
		EventQueue.invokeAndWait(() -> { });
		List<Frame> before = Arrays.asList(Frame.getFrames());
		open.run();
		return waitFor(() -> {
			for (Frame f : Frame.getFrames()) {
				if (!before.contains(f) && f.isVisible()) {
					return (JFrame) f;
				}
			}
			return null;
		});
	}

	private static <T> T find(Container container, Class<T> type) {
		for (Component c : container.getComponents()) {
			if (type.isInstance(c)) {
				return type.cast(c);
			}
		}
		return null;
	}

	private static <T> T waitFor(Supplier<T> probe) throws Exception {
		for (int i = 0; i < 100; i++) {
			AtomicReference<T> found = new AtomicReference<>();
			EventQueue.invokeAndWait(() -> found.set(probe.get()));
			if (found.get() != null) {
				return found.get();
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no window showed");
	}
}
