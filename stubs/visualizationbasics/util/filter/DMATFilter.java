/*
 * Stand-in for the outside library visualizationbasics' class
 * visualizationbasics.util.filter.DMATFilter.
 */
package visualizationbasics.util.filter;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class DMATFilter extends FileFilter {

    @Override
    public boolean accept(File f) {
        return f.isDirectory() || f.getName().toLowerCase().endsWith(".dmat");
    }

    @Override
    public String getDescription() {
        return "DMAT files (*.dmat)";
    }
}
