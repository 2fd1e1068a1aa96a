/*
 * Stand-in for the outside library visualizationbasics' class
 * visualizationbasics.util.SaveDialog, with only the members this project calls.
 */
package visualizationbasics.util;

import java.awt.Component;
import java.io.File;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * File save dialog with a suggested file name.
 */
public class SaveDialog {

    private static String filename = "";

    /**
     * Starts in directory, or in the working directory when it is empty. A relative filename is
     * suggested inside that folder, an absolute one where it points.
     */
    public static int showSaveDialog(FileFilter filter, Component parent, String directory, String filename) {
        File folder = new File(directory.isEmpty() ? System.getProperty("user.dir") : directory);
        File suggested = new File(filename);
        JFileChooser chooser = new JFileChooser(folder);
        chooser.setFileFilter(filter);
        chooser.setSelectedFile(suggested.isAbsolute() ? suggested : new File(folder, filename));
        int result = chooser.showSaveDialog(parent);
        if (result == JFileChooser.APPROVE_OPTION) {
            SaveDialog.filename = chooser.getSelectedFile().getAbsolutePath();
        }
        return result;
    }

    /**
     * Starts in the folder remembered under "lastDirectory" and remembers the chosen one.
     */
    public static int showSaveDialog(PropertiesManager spm, FileFilter filter, Component parent, String filename) throws IOException {
        String directory = spm.getProperty("lastDirectory");
        int result = showSaveDialog(filter, parent, directory == null ? "" : directory, filename);
        if (result == JFileChooser.APPROVE_OPTION) {
            spm.setProperty("lastDirectory", new File(SaveDialog.filename).getParent());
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
