/*
 * Wraps one configured jigsaw background and produces its image, either from a bundled drawable
 * (type 1) or from a file downloaded into app storage (type 2). The constructor resolves src up
 * front, and getBitmap, setImageView and getByteArray read it. When src is still empty they call
 * loadSrc and fall back to a placeholder. The download callback only sets src, so callers see the
 * real image on their next request.
 */
package com.code.bibleproject.quiz.jigsaw;

import network.AnalyticsTracker;
import net.FailCallback;
import net.ResponseCallback;
import app.storage.FileUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.code.bibleproject.app.MainApplication;
import com.facebook.appevents.m_2;

import java.io.File;

public class JigsawBg {
    private static final String Jigsaw_FileName_Prefix = "jigsaw_";

    public int index;
    public String src;
    public int type;
    public int configVersion;

    public String url;
    public String title;
    public String description;

    Context context;
    private boolean loading;//true:正在加载；false:加载完成或者没有加载开始
    /**
     * Bytes of the downloaded file, read once by getByteArray and reused by every later call;
     * nothing here clears them.
     */
    byte[] cacheFile = null;

    public JigsawBg(ConfJigsawBg confJigsawBg) {
        index = confJigsawBg.index;
        type = confJigsawBg.type;
        configVersion = confJigsawBg.configVersion;
        url = confJigsawBg.httpUrl;
        title = confJigsawBg.title;
        description = confJigsawBg.description;
        context = MainApplication.instance;

        if (type == 1) {
            // For type 1 entries, url names a drawable; the resolved id is kept as a decimal
            // string and parsed back by every reader.
            int src_id = context.getResources().getIdentifier(url, "drawable", context.getPackageName());
            src = String.valueOf(src_id);
        } else {
            // The file name carries index and config version. For example, index 3 and version 5
            // give jigsaw_3_v_5, so a newer config version looks for a fresh file instead of
            // reusing the old one.
            String fileName = Jigsaw_FileName_Prefix + index + "_v_" + configVersion;
            String filePath = context.getFilesDir() + "/" + fileName;
            File file = new File(filePath);
            if (file.exists()) {
                src = filePath;
            }
        }
    }

    public Bitmap byteToBitmap(byte[] byteArray) {
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
    }


    public Bitmap getBitmap() {
        if (type == 1) {
            return BitmapFactory.decodeResource(context.getResources(), Integer.parseInt(src));
        } else {
            if (TextUtils.isEmpty(src)) {
                loadSrc();
                // No file yet: a download is started and a fixed placeholder drawable is returned
                // in the meantime.
                return BitmapFactory.decodeResource(context.getResources(), 2131231333);
            } else {
                Bitmap bitmap = byteToBitmap(getByteArray());
                // Scaled by ModelJigsawBg.alpha, which ModelJigsawBg.init must have set; with
                // alpha 0.5 a 900x1200 image becomes 450x600.
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * ModelJigsawBg.alpha), (int) (bitmap.getHeight() * ModelJigsawBg.alpha), true);
                return bitmap;
            }
        }
    }

    public byte[] getByteArray() {
        if (cacheFile != null) {
            return cacheFile;
        }
        // Returns null for type 1, and for a type 2 entry whose file has not been downloaded yet.
        if (type == 2 && !TextUtils.isEmpty(src)) {
            cacheFile = m_2.o(m_2.p(new java.io.File(src)));
            return cacheFile;
        }
        return null;
    }

    public void loadSrc() {
        if (type == 2 && TextUtils.isEmpty(src)) {
            // The flag stops repeated calls from starting parallel downloads of the same url. Both
            // callbacks reset it, so a failed download is retried on the next call.
            if (loading) {
                return;
            }
            loading = true;

            AnalyticsTracker.downloadFile(url, new ResponseCallback() {
                @Override
                public void onSuccess(String data) {
                    FileUtils.writeInternalFile(context, Jigsaw_FileName_Prefix + index + "_v_" + configVersion, data);
                    loading = false;
                    // src is set after the write and uses the same name the constructor builds, so
                    // a later JigsawBg for this entry also finds the file.
                    src = context.getFilesDir() + "/" + Jigsaw_FileName_Prefix + index + "_v_" + configVersion;
                }
            }, new FailCallback() {
                @Override
                public void onFail() {
                    loading = false;
                }
            });
        }
    }


    public void setImageView(ImageView imageView) {
        if (type == 1) {
            imageView.setImageResource(Integer.parseInt(src));
        } else {
            if (TextUtils.isEmpty(src)) {
                loadSrc();
                imageView.setImageResource(2131231333);
            } else {
                RequestBuilder builder = Glide.with(imageView.getContext()).load(getByteArray());
                DrawableTransitionOptions options = new DrawableTransitionOptions();
                options.crossFade();
                builder.transition(options).into(imageView);
            }
        }
    }
}
