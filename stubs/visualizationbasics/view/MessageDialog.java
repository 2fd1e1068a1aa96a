/*
 * Stand-in for the outside library visualizationbasics' class
 * visualizationbasics.view.MessageDialog, with only the members this project calls.
 */
package visualizationbasics.view;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;

/**
 * Small non-modal window that shows a progress message until it is closed.
 */
public class MessageDialog extends JDialog {

    private MessageDialog(String message) {
        JLabel label = new JLabel(message);
        label.setBorder(BorderFactory.createEmptyBorder(15, 25, 15, 25));
        getContentPane().add(label);
        setUndecorated(true);
        pack();
    }

    /**
     * Opens the message near parent (centred on the screen when parent is null) and returns it
     * without blocking.
     */
    public static MessageDialog show(Component parent, String message) {
        MessageDialog dialog = new MessageDialog(message);
        dialog.setLocationRelativeTo(parent);
        dialog.setVisible(true);
        return dialog;
    }

    public void close() {
        dispose();
    }
}
