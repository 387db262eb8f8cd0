package server;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import dalvik.system.DexFile;

/**
 * The host's stand-in for the APK's dex file: under Robolectric there is no dex, so a DexFile
 * lists the classes of the app's class folders (target/classes holds the app's and its libraries'
 * classes). ARouter's init scans the dex this way to find its route tables.
 * Registered for every run in robolectric.properties.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    private static List<String> classes;

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected static DexFile loadDex(String sourcePathName, String outputPathName, int flags) throws IOException {
        return new DexFile(sourcePathName);
    }

    @Implementation
    protected Enumeration<String> entries() {
        return Collections.enumeration(classes());
    }

    @Implementation
    protected void close() {
    }

    private static synchronized List<String> classes() {
        if (classes == null) {
            classes = new ArrayList<>();
            try {
                for (URL url : Collections.list(ShadowDexFile.class.getClassLoader().getResources("com/velrevex"))) {
                    if ("file".equals(url.getProtocol())) {
                        File root = new File(url.toURI()).getParentFile().getParentFile();
                        collect(root, root.getPath().length() + 1);
                    }
                }
            } catch (IOException | URISyntaxException e) {
                throw new IllegalStateException(e);
            }
        }
        return classes;
    }

    private static void collect(File dir, int prefix) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, prefix);
            } else if (file.getName().endsWith(".class")) {
                String path = file.getPath();
                classes.add(path.substring(prefix, path.length() - 6).replace(File.separatorChar, '.'));
            }
        }
    }
}
