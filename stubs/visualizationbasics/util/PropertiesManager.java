/*
 * Stand-in for the outside library visualizationbasics' class
 * visualizationbasics.util.PropertiesManager, with only the members this project calls.
 */
package visualizationbasics.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Properties kept in a file of the working directory, one instance per file name.
 */
public class PropertiesManager {

    private static final Map<String, PropertiesManager> instances = new HashMap<>();
    private final File file;
    private final Properties properties = new Properties();

    private PropertiesManager(String filename) throws IOException {
        file = new File(filename);
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            }
        }
    }

    /**
     * Loads the file the first time a name is asked for; an absent file starts empty.
     */
    public static synchronized PropertiesManager getInstance(String filename) throws IOException {
        PropertiesManager instance = instances.get(filename);
        if (instance == null) {
            instance = new PropertiesManager(filename);
            instances.put(filename, instance);
        }
        return instance;
    }

    public String getProperty(String key) {
        return properties.getProperty(key);
    }

    /**
     * Stores the value and writes the whole file back.
     */
    public void setProperty(String key, String value) throws IOException {
        properties.setProperty(key, value);
        try (OutputStream out = new FileOutputStream(file)) {
            properties.store(out, null);
        }
    }
}
