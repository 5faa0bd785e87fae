// Stand-in for org.chromium.net.c_2 (Cronet upload data provider of a file): a plain local replacement; no network, no SDK.
package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

/** Opens the channel an upload body is read from. */
public interface c_2 {
    FileChannel d() throws IOException;
}
