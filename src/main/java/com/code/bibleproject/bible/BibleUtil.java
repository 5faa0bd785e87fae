/*
 * Static helpers for directory creation, file and asset copying, a letter-mirroring text
 * transform, and background HTTP file downloads. A download starts in the public
 * sendFileDownloadRequest, which builds an HttpURLConnection and hands it to TaskExecutor. There,
 * downloadFileInternal streams the body into a timestamp-named temp file, renames it to the
 * requested name and reports progress, success or failure to an OnDownloadFileListener.
 * decryptList applies getDecryptionStr to each entity's text in place. The asset and file copy
 * helpers call createDir before writing and delete any existing target first. The only shared
 * state is the timeout constant.
 */
package com.code.bibleproject.bible;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.bible.DB.BibleEntity;
import com.facebook.appevents.i;

import app.executor.TaskExecutor;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.storage.FileUtils;

/**
 * Holds only static methods; the one field is a constant.
 */
public class BibleUtil {
    //连接超时时长
    final static int Time_Out_Duration = 8000;


    /**
     * Returns true if the path already exists, even when it is a plain file rather than a
     * directory; otherwise returns whatever mkdirs reports, which is false if any level cannot be
     * created.
     */
    public static boolean createDir(String dirPath) throws IOException {
        File file = new File(dirPath);
        if (!file.exists()) {
            return file.mkdirs();
        } else {
            return true;
        }
    }

    /*
     * 功能：判断是网址还是名称
     * @param name
     * @return boolean true-是网址，false-是名称
     */
    public static boolean isHttpUrl(String name) {
        // The pattern must match the whole trimmed string, because matches() is used rather than
        // find(); a null name throws before matching.
        String urls =
                "(((https|http)?://)?([a-z0-9]+[.])|(www.))"
                        + "\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;\u4E00-\u9FA5]]+)+)?([.][a-z0-9]{0,}+|/?)";
        Pattern pat = Pattern.compile(urls);
        Matcher mat = pat.matcher(name.trim());
        return mat.matches();
    }

    /**
     * Runs on the executor thread, so every listener callback arrives off the caller's thread. A
     * null listener means a 200 response is never read or saved at all.
     */
    public static void downloadFileInternal(
            HttpURLConnection conn,
            OnDownloadFileListener listener,
            String saveDir, String fileName) {
        InputStream inStream = null;
        OutputStream os = null;
        File resultFile = null;
        try {
            // The timeouts must be set here, before getResponseCode opens the connection, for them
            // to take effect.
            conn.setConnectTimeout(Time_Out_Duration);
            conn.setReadTimeout(Time_Out_Duration);
            //读取成功
            if (200 == conn.getResponseCode()) {
                //获取InputStream
                if (listener != null) {
                    inStream = conn.getInputStream();
                    int len = 0;
                    byte[] buffer = new byte[1024];
                    //创建根目录
                    createDir(saveDir);
                    //获取长度
                    long fileLength = conn.getContentLength();
                    //定义文件
                    resultFile = new File(saveDir, System.currentTimeMillis() + ".jpg");
                    os = new FileOutputStream(resultFile);
                    long current = 0;
                    int lastProgress = 0; //上次更新的进度，避免频繁UI更新Callback
                    while ((len = inStream.read(buffer)) != -1) {
                        //写入
                        os.write(buffer, 0, len);
                        current += len;
                        //更新进度
                        int progress = (int) (current * 1.0f / fileLength * 100);
                        if (fileLength > 0 && lastProgress != progress) {
                            listener.onDownloading(progress);
                            lastProgress = progress;
                        }
                    }
                    os.flush();
                    // The stream must be closed before renameTo so that all bytes are on disk when
                    // the file is moved.
                    os.close();

                    // 下载完成：
                    File targetFile = new File(saveDir + "/" + fileName);
                    // The old target is removed first so that renameTo does not fail on an
                    // existing file.
                    if (targetFile.exists()) {
                        targetFile.delete();
                    }
                    // onDownloadSuccess fires only when the rename succeeds. An IOException it
                    // throws falls into the catch below and is also reported as onDownloadFailed.
                    if (resultFile.renameTo(targetFile))
                        listener.onDownloadSuccess(targetFile);
                }
            } else {
                if (listener != null) listener.onDownloadFailed();
            }
        } catch (Exception e) {
            // Deletes a partly written temp file; all failures, including missing directories and
            // read errors, end in a single onDownloadFailed.
            if (resultFile != null) resultFile.delete();
            if (listener != null) listener.onDownloadFailed();
            e.printStackTrace();
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Callbacks run on the TaskExecutor thread, never on the thread that started the download.
     */
    public interface OnDownloadFileListener {
        //下载成功
        void onDownloadSuccess(File file) throws IOException;

        //更新下载进度
        void onDownloading(int progress);

        //下载失败
        void onDownloadFailed();
    }

    /**
     * Modifies each entity's text in place and returns the same list instance, not a copy.
     */
    public static List<BibleEntity> decryptList(List<BibleEntity> target) {
        for (BibleEntity dto : target) {
            dto.setText(getDecryptionStr(dto.getText()));
        }
        return target;
    }


    /**
     * readLine strips line terminators, so lines are joined with no newline between them. Bytes
     * are decoded with the platform default charset.
     */
    public static String readFileToString(File file)  {
        StringBuilder str = new StringBuilder();
        String str1;
        FileInputStream inFile = null;
        InputStreamReader isReader = null;
        BufferedReader bthread = null;
        try {
            inFile = new FileInputStream(file);
            isReader = new InputStreamReader(inFile);
            bthread = new BufferedReader(isReader);
            while ((str1 = bthread.readLine()) != null)
                str.append(str1);
        } catch (Exception e) {
            // whatever was read so far is returned
        } finally {
            if (bthread != null) {
                try {
                    bthread.close();
                } catch (Exception ex) {
                }
            }

            if (isReader != null) {
                try {
                    isReader.close();
                } catch (Exception ex) {
                }
            }

            if (inFile != null) {
                try {
                    inFile.close();
                } catch (Exception ex) {
                }
            }
        }
        return str.toString();
    }

    /**
     * Mirrors each letter within its case, so 'a' becomes 'n' + ('m' - 'a') = 'z' and 'n' becomes
     * 'm' - 0 = 'm'. It also swaps ':' and ','. Applying it twice returns the input, and null or
     * empty input gives "".
     */
    public static String getDecryptionStr(String str) {
        if (TextUtils.isEmpty(str)) return "";
        StringBuilder sb = new StringBuilder();
        for (char c : str.toCharArray()) {
            if (c >= 'a' && c <= 'z') {
                if (c > 'm') {
                    c = (char) ('m' - (c - (char) 'n'));
                } else {
                    c = (char) ('n' + ((char) 'm' - c));
                }
            } else if (c >= (char) 'A' && c <= 'Z') {
                if (c > (char) 'M') {
                    c = (char) ('M' - (c - (char) 'N'));
                } else {
                    c = (char) ('N' + ((char) 'M' - c));
                }
            } else if (c == (char) ':') {
                c = ',';
            } else if (c == ',') {
                c = ':';
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Performs the same mapping as getDecryptionStr, so the two are inverses of each other.
     */
    public static String getEncryptionStr(String str) {
        if (TextUtils.isEmpty(str)) return "";
        StringBuilder sb = new StringBuilder();
        for (char c : str.toCharArray()) {
            if (c >= 'a' && c <= 'z') {
                if (c > 'm') {
                    c = (char) ('m' - (c - (char) 'n'));
                } else {
                    c = (char) ('n' + ((char) 'm' - c));
                }
            } else if (c >= (char) 'A' && c <= 'Z') {
                if (c > (char) 'M') {
                    c = (char) ('M' - (c - (char) 'N'));
                } else {
                    c = (char) ('N' + ((char) 'M' - c));
                }
            } else if (c == (char) ':') {
                c = ',';
            } else if (c == ',') {
                c = ':';
            }
            sb.append(c);
        }
        return sb.toString();
    }


    /**
     * The asset text is written back as UTF-8 into localBibleFile, which is replaced if it exists.
     * An IOException is only printed, not rethrown.
     */
    public static void readAssertFileToInnerFile(String localPath, String localDirPath, File localBibleFile) {
        String data = FileUtils.readAssetFile(
                MainApplication.instance, localPath);
        try {
            BibleUtil.createDir(localDirPath);
            if (localBibleFile.exists()) localBibleFile.delete();
            FileOutputStream fos = new FileOutputStream(localBibleFile);
            fos.write(data.getBytes(StandardCharsets.UTF_8));
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the asset byte for byte, creating the parent directory and replacing any existing
     * file first. Copy errors are printed, but failures while closing the streams are thrown to
     * the caller.
     */
    public static void readBibleToInnerFile(String bible, File bibleFile) throws IOException {
        InputStream inputSteam = null;
        FileOutputStream outputStream = null;
        int byteread = 0;//读取的字节数
        try {
            AssetManager assetManager = MainApplication.instance.getAssets();
            inputSteam = assetManager.open(bible);
            BibleUtil.createDir(bibleFile.getParent());
            if (bibleFile.exists()) bibleFile.delete();
            outputStream = new FileOutputStream(bibleFile);
            byte[] buffer = new byte[1024];
            while ((byteread = inputSteam.read(buffer)) > 0) {//直到读完为止
                outputStream.write(buffer, 0, byteread);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputSteam != null) {
                inputSteam.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        }

    }


    public static void copyFile2OtherFile(File srcFile, File destFile) throws IOException {
        // The destination is deleted and recreated, so a failed copy can leave an empty or partial
        // file behind.
        if (destFile.exists()) destFile.delete();
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            destFile.createNewFile();
            inputStream = new FileInputStream(srcFile);
            outputStream = new FileOutputStream(destFile);
            byte[] b = new byte[1024];
            int byteRead = 0;
            while ((byteRead = inputStream.read(b)) > 0) {
                outputStream.write(b, 0, byteRead);
            }
        } catch (IOException e) {
            // Copy errors are passed as a message to i.c instead of being rethrown; only failures
            // when closing reach the caller.
            i.c(MainApplication.instance, "copyFile2OtherFile:" + e.getMessage());
        } finally {
            if (outputStream != null) {
                outputStream.close();
            }
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    public static void deleteDataBase(Context context, String dataBase) {

        context.deleteDatabase(dataBase);
    }

    public static boolean checkDatabaseExists(Context context, String databaseName) {
        return context.getDatabasePath(databaseName).exists();
    }

    /**
     * Returns the directory that holds the app's databases, ending in '/'; getDatabasePath only
     * resolves a path, so the named database need not exist.
     */
    public static String getDataBasePath() {
        File dataBaseFile = MainApplication.instance.getDatabasePath("app_unique_x.db");
        return dataBaseFile.getParent() + "/";
    }

    /**
     * The parent directory is created from saveDir, so fullLocalPath is expected to lie inside
     * saveDir. Any existing file at that path is overwritten.
     */
    public static void saveBytesToFile(String saveDir, String fullLocalPath, byte[] buffer) throws IOException {
        BufferedOutputStream bos = null;
        File file = new File(fullLocalPath);
        createDir(saveDir);
        FileOutputStream fos = new FileOutputStream(file);
        bos = new BufferedOutputStream(fos);
        bos.write(buffer);
        bos.flush();
        bos.close();
    }


    /**
     * deleteRecursively also removes a directory's contents; a missing path is ignored.
     */
    public static void deleteInnerAudioFile(String filePath) {
        File file = new File(filePath);
        if (file.exists())
            FileUtils.deleteRecursively(file);
    }

    private static void sendFileDownloadRequest(HttpURLConnection conn,
                                                String saveDir, String fileName, OnDownloadFileListener listener) {
        // Moves the blocking network read off the calling thread.
        TaskExecutor.instance.execute(() -> downloadFileInternal(conn, listener, saveDir, fileName));
    }

    /**
     * An empty link or a malformed URL returns silently, without calling the listener. A link on
     * the backend's placeholder host goes to AnalyticsTracker.backendOrigin.
     */
    public static void sendFileDownloadRequest(String fileLink, String saveDir, String fileName,
                                               OnDownloadFileListener listener) {
        if (TextUtils.isEmpty(fileLink)) return;
        HttpURLConnection urlConn = null;
        try {
            URL url = new URL(network.AnalyticsTracker.backendUrl(fileLink));
            // openConnection does not connect yet; the request is made on the executor thread when
            // downloadFileInternal calls getResponseCode.
            urlConn = (HttpURLConnection) url.openConnection();
            if (null == urlConn) return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        sendFileDownloadRequest(urlConn, saveDir, fileName, listener);
    }

    public static boolean isUsefulTime(long restoreTime) {
        // Accepts only values strictly between 0 and 86,400,000 ms, one day; both 0 and exactly
        // one day are rejected.
        return restoreTime > 0 && restoreTime < TimeUnit.DAYS.toMillis(1);
    }
}
