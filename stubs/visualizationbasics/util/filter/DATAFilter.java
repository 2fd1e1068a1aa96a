/*
 * Stand-in for the outside library visualizationbasics' class
 * visualizationbasics.util.filter.DATAFilter.
 */
package visualizationbasics.util.filter;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class DATAFilter extends FileFilter {

    @Override
    public boolean accept(File f) {
        return f.isDirectory() || f.getName().toLowerCase().endsWith(".data");
    }

    @Override
    public String getDescription() {
        return "DATA files (*.data)";
    }
}
