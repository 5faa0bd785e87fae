/*
 * Wraps one configured image and fetches it lazily. The first getBitmap or setImageView call finds
 * src empty, asks loadSrc to start a download and shows the bundled bg_jigsaw_default drawable
 * instead. loadSrc downloads httpUrl through AnalyticsTracker, writes the body to an internal file
 * and sets src to that file's path. Later calls read the file once through getByteArray, keep the
 * bytes in cacheFile and display them.
 */
package com.code.bibleproject.daily_img.basic;

import network.AnalyticsTracker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import net.FailCallback;
import net.ResponseCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.code.bibleproject.R;
import com.code.bibleproject.app.MainApplication;
import com.facebook.appevents.m_2;

import app.storage.FileUtils;

import java.io.File;

public class DailyImage {

    Context context;
    /**
     * Set while a download is in flight, so repeated calls to loadSrc start only one request;
     * cleared on success or failure.
     */
    private boolean loading;
    /**
     * Prefix of the internal file name; loadSrc builds the full name from it.
     */
    private final static String Daily_Image_FileName_Prefix = "daily_image_";

    public int cVersion;
    public String httpUrl;

    public String fileName;
    public String src = null;
    /**
     * Bytes read from src, filled by the first getByteArray call after src is set and reused from
     * then on.
     */
    byte[] cacheFile = null;

    public DailyImage(ConfDailyImg confDailyImg) {
        cVersion =confDailyImg.cVersion;
        httpUrl =confDailyImg.httpUrl;
        fileName =confDailyImg.fileName;
        // Application context, so the image can later write and locate internal files without a
        // caller-supplied context.
        context= MainApplication.instance;
    }

    public Bitmap byteToBitmap(byte[] imageBytes){
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
    }

    public Bitmap getBitmap(){
        // Until a download has finished, this returns the placeholder decoded from resources and
        // asks loadSrc to start the download.
        if (TextUtils.isEmpty(src)) {
            loadSrc();
            return  BitmapFactory.decodeResource(context.getResources(),R.drawable.bg_jigsaw_default );
        }else {
            return  byteToBitmap(getByteArray());
        }
    }

    public byte[] getByteArray(){
        if (cacheFile != null){
            return cacheFile;
        }
        if (!TextUtils.isEmpty(src)){
            File file =new File(src);
            cacheFile = m_2.o(m_2.p(file));
            return cacheFile;
        }
        // Null only when nothing is cached and no file has been downloaded yet.
        return null;
    }

    public String getFileName() {
        return fileName;
    }

    public String getHttpUrl() {
        return httpUrl;
    }

    public int getcVersion() {
        return cVersion;
    }

    public void loadSrc() {
        // Does nothing once src is set; the loading check keeps later callers from starting a
        // second download.
        if (TextUtils.isEmpty(src)){
            if(loading){
                return;
            }
            loading =true;
            AnalyticsTracker.downloadFile(httpUrl, new ResponseCallback() {
                @Override
                public void onSuccess(String content) {
                    // The file name joins the prefix, fileName with dots turned into underscores,
                    // and the version. For example, fileName 3.jpg with cVersion 2 gives
                    // daily_image_3_jpg_v_2, so a new version writes a new file.
                    FileUtils.writeInternalFile(context, Daily_Image_FileName_Prefix +fileName.replace(".","_")+"_v_"+cVersion, content);
                    loading=false;
                    // src is assigned only after the write, so readers never see a path before its
                    // file is written. src is set nowhere else, so each new instance downloads
                    // once before showing its file.
                    src =context.getFilesDir()+"/"+Daily_Image_FileName_Prefix +fileName.replace(".","_")+"_v_"+cVersion;
                }
            }, new FailCallback() {
                @Override
                public void onFail() {
                    // Only the flag is reset, so the next getBitmap or setImageView call retries
                    // the download.
                    loading =false;
                }
            });
        }
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setHttpUrl(String httpUrl) {
        this.httpUrl = httpUrl;
    }

    public void setImageView(ImageView imageView) {
        if (TextUtils.isEmpty(src)){
            loadSrc();
            imageView.setImageResource(R.drawable.bg_jigsaw_default);
        }else {
            // Glide is given the cached bytes rather than the path, with a cross-fade transition
            // onto the view.
            RequestBuilder<Drawable> glideBuilder = Glide.with(imageView.getContext()).load(getByteArray());
            DrawableTransitionOptions requestOptions =new DrawableTransitionOptions();
            requestOptions.crossFade();
            glideBuilder.transition(requestOptions).into(imageView);
        }
    }

    public void setcVersion(int cVersion) {
        this.cVersion = cVersion;
    }
}
