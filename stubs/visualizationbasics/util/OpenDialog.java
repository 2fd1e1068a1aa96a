/*
 * Stand-in for the outside library visualizationbasics' class
 * visualizationbasics.util.OpenDialog, with only the members this project calls.
 */
package visualizationbasics.util;

import java.awt.Component;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * File open dialog that starts in the folder remembered under "lastDirectory".
 */
public class OpenDialog {

    private static String filename;

    /**
     * Returns the chooser's answer; on approval the file's folder is remembered in spm.
     */
    public static int showOpenDialog(PropertiesManager spm, FileFilter filter, Component parent) throws IOException {
        JFileChooser chooser = new JFileChooser(spm.getProperty("lastDirectory"));
        chooser.setFileFilter(filter);
        int result = chooser.showOpenDialog(parent);
        if (result == JFileChooser.APPROVE_OPTION) {
            filename = chooser.getSelectedFile().getAbsolutePath();
            spm.setProperty("lastDirectory", chooser.getSelectedFile().getParent());
        }
        return result;
    }

    /**
     * Absolute path of the last approved file.
     */
    public static String getFilename() {
        return filename;
    }
}
