/*
 * Maps font files reached through a content URI straight into memory instead of reading them into
 * a copy.
 */
package app.io;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * File helpers for downloaded fonts.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Maps the whole file behind uri into memory, read-only. Returns null when it cannot be
     * opened.
     */
    public static ByteBuffer mapFile(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        try {
            // Opened read-only, with no cancellation signal.
            ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "r", null);
            if (pfd == null) {
                return null;
            }
            try {
                FileInputStream in = new FileInputStream(pfd.getFileDescriptor());
                try {
                    FileChannel channel = in.getChannel();
                    // The mapping stays valid after the stream and descriptor close in the finally
                    // blocks, so the returned buffer outlives them.
                    return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
                } finally {
                    in.close();
                }
            } finally {
                pfd.close();
            }
        } catch (Exception e) {
            // Any failure, such as a missing file or a refused permission, gives null, just like a
            // null descriptor.
            return null;
        }
    }
}
