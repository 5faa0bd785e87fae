/*
 * Receives a downloaded file once it is on disk, to load rules from it.
 */
package app.download;

import java.io.File;

/**
 * Told when a rules file is on disk, to load it.
 */
public interface FileCallback {
    void loadRulesFromFile(File file);
}
