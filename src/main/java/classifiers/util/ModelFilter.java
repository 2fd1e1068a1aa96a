/*
 * Lets a file chooser show folders, so the user can browse them, and files whose name ends in .xml
 * in any letter case.
 */
package classifiers.util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Filter for stored model files (*.xml).
 */
public class ModelFilter extends FileFilter {

    @Override
    public boolean accept(File f) {
        return f.isDirectory() || f.getName().toLowerCase().endsWith(".xml");
    }

    @Override
    public String getDescription() {
        return "Model files (*.xml)";
    }
}
