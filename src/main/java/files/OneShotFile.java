package files;

import java.io.File;

/** Hands out its file once, then only null. */
public final class OneShotFile extends FileSource {
    /**
     * Set by the first next call. Public, so outside code can clear or pre-set it.
     */
    public boolean consumed;

    @Override // files.FileSource
    public final File next() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.file;
    }

    public OneShotFile(File file) {
        super(file);
    }
}
