/*
 * Abstract iterator over files; the File given at construction stays fixed.
 */
package files;

import java.io.File;

/**
 * Hands out files one at a time from next(); null means there are no more.
 */
public abstract class FileSource {
    public final File file;

    public FileSource(File file) {
        this.file = file;
    }

    public abstract File next();
}
