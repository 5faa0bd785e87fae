/*
 * Static helpers for app-private storage. They delete a path recursively, format byte counts from
 * B to TB with a right-to-left variant, read an asset or an internal file into one string, and
 * write a string to an internal file. The read and write helpers catch every exception and close
 * their streams in finally blocks. Callers therefore get partial or empty text, or a silently
 * skipped write, instead of an error.
 */
package app.storage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.Locale;


public abstract class FileUtils {

    /**
     * Indexed by the 1024-based exponent computed in formatSize. Index 4 is the last entry, which
     * is why larger exponents are capped there.
     */
    public static final String[] sizeUnits = new String[]{
            "B",
            "KB",
            "MB",
            "GB",
            "TB"
    };

    /**
     * Deletion is depth-first, so children go before their directory. The first child that fails
     * stops the walk and returns false, and earlier deletions stay done. A path that does not
     * exist returns false.
     */
    public static boolean deleteRecursively(File file) {

        if(!file.exists()) {
            return false;
        }

        if(file.isDirectory()) {

            String[] children = file.list();

            if(children != null && children.length > 0) {
                for(String child : children) {

                    if(!deleteRecursively(new File(file, child))) {
                        return false;
                    }
                }
            }
        }

        return file.delete();
    }

    public static void deleteInternalFile(Context context, String fileName) {

        String path;

        // The path always contains the files directory and a slash, so it is never empty and this
        // check always passes.
        if(!TextUtils.isEmpty(path = context.getFilesDir().getAbsolutePath() + "/" + fileName)) {
            deleteRecursively(new File(path));
        }
    }

    public static String formatSize(long bytes) {

        // Zero and negative sizes return before the logarithm, which would be undefined for them.
        // They get a fixed zero string, mirrored for right-to-left locales.
        if(bytes <= 0L) {
            return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
                    ? "B 00.0 " : "0.00 B";
        }

        double value;
        String unit;
        // This is the floor of log base 1024. For 1536 bytes, 3.186 / 3.010 is about 1.058, so the
        // exponent is 1, the value is 1.5, the unit is KB and the result is "1.50 KB".
        int exponent = (int)(Math.log10((double)bytes) / Math.log10(1024.0D));

        // Sizes of 1024 to the fifth power and above get a fixed cap instead of indexing past
        // sizeUnits.
        if(exponent > 4) {
            return "999 TB";
        }

        value = bytes / Math.pow(1024.0D, exponent);
        unit = sizeUnits[exponent];

        // Right-to-left locales put the unit first, then the number, then a trailing space.
        if(TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            return new StringBuilder(unit).append(new DecimalFormat("#.00").format(value)).append(" ").toString();
        }

        return new DecimalFormat("#.00").format(value) + " " + unit;
    }

    public static String readAssetFile(Context context,
                                              String fileName) {

        StringBuilder builder = new StringBuilder();
        InputStream stream = null;
        InputStreamReader streamReader = null;
        BufferedReader reader = null;
        String line;

        try {
            // A missing asset throws here, and the catch returns an empty string.
            stream = context.getResources().getAssets().open(fileName);
            streamReader = new InputStreamReader(stream);
            reader = new BufferedReader(streamReader);
            // Lines are appended without separators, so multi-line content comes back joined into
            // one line.
            while((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch(Exception e){
            // On a read failure, return whatever was read so far
            return builder.toString();
        } finally {
            // Each layer is closed on its own and its exception is ignored, so a failed close does
            // not skip the others.
            if(reader != null) {
                try {
                    reader.close();
                } catch(Exception ignored) {}
            }

            if(streamReader != null) {
                try {
                    streamReader.close();
                } catch(Exception ignored) {}
            }

            if(stream != null) {
                try {
                    stream.close();
                } catch(Exception ignored) {}
            }
        }

        return builder.toString();
    }

    /**
     * Reads from the app's private files directory in the same way as readAssetFile. A missing
     * file yields an empty string.
     */
    public static String readInternalFile(Context context,
                                                 String fileName) {

        StringBuilder builder = new StringBuilder();
        FileInputStream stream = null;
        InputStreamReader streamReader = null;
        BufferedReader reader = null;
        String line;

        try {
            stream = context.openFileInput(fileName);
            streamReader = new InputStreamReader(stream);
            reader = new BufferedReader(streamReader);

            while((line = reader.readLine()) != null) {
                builder.append(line);
            }

            return builder.toString();
        } catch(Exception e){
            // On a read failure, return whatever was read so far
            return builder.toString();
        } finally {
            if(reader != null) {
                try {
                    reader.close();
                } catch(Exception ignored) {}
            }

            if(streamReader != null) {
                try {
                    streamReader.close();
                } catch(Exception ignored) {}
            }

            if(stream != null) {
                try {
                    stream.close();
                } catch(Exception ignored) {}
            }
        }
    }

    public static void writeInternalFile(Context context,
                                                String fileName,
                                                String content) {

        FileOutputStream stream = null;

        try {
            // MODE_PRIVATE replaces any existing content of the file.
            stream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            // getBytes uses the platform default charset. Any failure here, including a null
            // content, is caught and dropped.
            stream.write(content.getBytes());
        } catch(Exception e){
            // Write failures are ignored
        } finally {
            if(stream != null) {
                try {
                    stream.close();
                } catch(Exception ignored) {
                }
            }
        }
    }
}
