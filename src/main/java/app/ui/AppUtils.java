/*
 * Static helpers for an Android UI: view animations, dp and pixel conversion, saving or sharing
 * bitmaps, Glide image loading, notification permission checks and routing, and calendar-based
 * date keys. The methods share no mutable state and can be called in any order. Some build on each
 * other: getNotificationPermissionState decides areNotificationsEnabled, which decides
 * shouldRequestNotificationPermission. saveBitmapToGallery goes through hasStoragePermission,
 * saveBitmap and ensureFolder. today and toDateKey combine into getTodayKey. Every Glide loader
 * here builds its model as "decode:" plus the source, so a preload and a later load of the same
 * source and version resolve to the same cache key.
 */
package app.ui;

import com.code.bibleproject.R;
import ads.Action;
import ads.UiThreadRunnable;

import androidx.core.app.NotificationManagerCompat;
import app.callbacks.ForceSplashActivity;
import app.date.DateKey;
import app.executor.TaskExecutor;
import app.greeting.GreetingStore;
import settings.NotifyType;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.code.bibleproject.activity.ChatActivity;
import com.code.bibleproject.activity.DailyDevotionActivity;
import com.code.bibleproject.activity.FreePrayerActivity;
import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.activity.MorningAndNightPrayerActivity;
import com.code.bibleproject.activity.MyPrayersActivity;
import com.code.bibleproject.activity.QuizActivity;
import com.code.bibleproject.activity.SplashActivity;
import com.code.bibleproject.activity.StartPlanActivity;
import com.code.bibleproject.activity.VerseShareActivity;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.daily_img.basic.DailyImage;
import com.code.bibleproject.notification.notify_image.ModelNotifyImage;
import com.code.bibleproject.notification.notify_image.NotifyImageItem;
import com.code.bibleproject.quiz.ConfQuizItem;
import com.code.bibleproject.quiz.ModelQuiz;
import com.code.bibleproject.remote.PrefRemoteConfig;
import com.facebook.appevents.m_2;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Abstract and made only of static members, so it is never instantiated and all calls go through
 * the class name.
 */
public abstract class AppUtils {

    public static void startViewAnimation(Context context, View view, int animResId) {
        Animation animation = AnimationUtils.loadAnimation(context, animResId);
        // The animation is loaded before the null check, so a bad resource id fails even when the
        // view is null.
        if (view != null){
            view.startAnimation(animation);
        }
    }

    /**
     * action1 runs when the animation starts and action2 when it ends. With a null view nothing
     * starts, so neither action ever runs.
     */
    public static void startAnimationWithListener(Context context, View view, int animResId, Action action1, Action action2) {
        Animation animation = AnimationUtils.loadAnimation(context, animResId);
        if (view != null){
            Animation.AnimationListener animationListener = getAnimationListener(action1, action2);
            animation.setAnimationListener(animationListener);
            view.startAnimation(animation);
        }
    }

    /**
     * Either action may be null and is then skipped. Repeats invoke nothing.
     */
    private static Animation.AnimationListener getAnimationListener(Action action1, Action action2) {
        return new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
                if (action1 != null){
                    action1.invoke();
                }
            }
            public void onAnimationRepeat(Animation animation) {
            }
            public void onAnimationEnd(Animation animation) {
                if (action2 != null){
                    action2.invoke();
                }
            }
        };
    }

    public static void fadeIn(View view) {
        if (view == null){
            return;
        }
        // Always starts from fully transparent, whatever alpha the view had, so a visible view
        // blinks out before fading back over 500 ms.
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        fadeIn.setDuration(500);
        fadeIn.start();
    }

    public static void playBounce(View view) {
        // Starts the bounce at 30% of full size.
        playBounceAnimation(view, 0.3f);
    }

    /**
     * The scale runs in three stages: 400 ms from the initial scale up to 1.05, 200 ms down to
     * 0.99, then 200 ms settling at 1, for 800 ms in total. The fade runs alongside the scale
     * stages. The initial scale is unboxed, so a null value throws before anything animates.
     */
    public static void playBounceAnimation(View view, Float saveInitialScale) {
        if (view == null){
            return;
        }
        Float initialScale = saveInitialScale;

        // First Scale: Bigger scale
        ObjectAnimator firstScaleX = ObjectAnimator.ofFloat(view, "scaleX", initialScale, 1.05f);
        ObjectAnimator firstScaleY = ObjectAnimator.ofFloat(view, "scaleY", initialScale, 1.05f);
        AnimatorSet firstScale = new AnimatorSet();
        firstScale.play(firstScaleX).with(firstScaleY);
        firstScale.setDuration(400);
        firstScale.setInterpolator(new DecelerateInterpolator()); // Smooth easing

        // Second Scale: Slight squeeze
        ObjectAnimator secondScaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.05f, 0.99f);
        ObjectAnimator secondScaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.05f, 0.99f);
        AnimatorSet secondScale = new AnimatorSet();
        secondScale.play(secondScaleX).with(secondScaleY);
        secondScale.setDuration(200);
        secondScale.setInterpolator(new DecelerateInterpolator());

        ObjectAnimator thirdScaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.99f, 1f);
        ObjectAnimator thirdScaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.99f, 1f);
        AnimatorSet thirdScale = new AnimatorSet();
        thirdScale.play(thirdScaleX).with(thirdScaleY);
        thirdScale.setDuration(200);
        thirdScale.setInterpolator(new DecelerateInterpolator());

        // Fade in the view
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1);
        fadeIn.setDuration(500);

        // Combine animations
        AnimatorSet bounceAnimator = new AnimatorSet();
        bounceAnimator.playSequentially(firstScale, secondScale, thirdScale);
        // The fade is added without a dependency on the scale chain, so it starts together with
        // the first stage and finishes at 500 ms, before the 800 ms scale chain ends.
        bounceAnimator.playTogether(fadeIn);

        bounceAnimator.start();
    }

    /**
     *
     * @param isFromLeftRight  If true, the curve's control point lies at the left edge of the root view;
     *                         if false, it lies near the right edge (95% of the root view's width).
     */
    public static void animateFlyBetween(View flyingView, View fromView, View toView,
                                         long durationMs, Runnable onStart, Runnable onEnd, boolean isFromLeftRight) {
        // onStart, the views and onEnd must all be non-null. onStart runs before any positions are
        // measured, so it can change the flying view, for example by making it visible.
        onStart.run();
        // 1) Compute screen coordinates for top-left of fromView
        int[] loc = new int[2];
        // from screen coordinates
        fromView.getLocationOnScreen(loc);
        // Centers the flying view on the source view. For example, a 100 px source at x = 200 with
        // a 40 px flying view gives startX = 200 + 50 - 20 = 230.
        int startX = loc[0] + fromView.getWidth()/2 - flyingView.getWidth()/2;
        int startY = loc[1] + fromView.getHeight()/2 - flyingView.getHeight()/2;

        // 2) Compute screen coordinates for top-left of toView
        loc = new int[2];
        // to screen coordinates
        toView.getLocationOnScreen(loc);
        int endX = loc[0] + toView.getWidth()/2 - flyingView.getWidth()/2;
        int endY = loc[1] + toView.getHeight()/2 - flyingView.getHeight()/2;

        // 3) We'll create a Path that goes from (startX, startY) up to (endX, endY) with a peak.
        Path path = new Path();
        path.moveTo(startX, startY);

        // With a root width of 1080 px the right-hand control point sits at x = 1026.
        float rootViewWidth = 0.95f * flyingView.getRootView().getWidth();
        float controlX = !isFromLeftRight ? rootViewWidth : 0; // Move to either extreme
        // Halfway between the two vertical positions. For example, startY = 1000 and endY = 200
        // give controlY = 600, so the quadratic curve bows sideways toward controlX while it
        // climbs.
        float controlY = endY + ((startY - endY) / 2f); // Midpoint Y

        path.quadTo(controlX, controlY, endX, endY);

        // 4) Create an ObjectAnimator on flyingView's x,y
        ObjectAnimator animator = ObjectAnimator.ofFloat(flyingView, View.X, View.Y, path);
        animator.setDuration(durationMs);
        animator.addListener(
            new AnimatorEndRunnable(onEnd, 0)
        );

        // 5) Second animator for alpha fade-out (from 1f to 0f)
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(1f, 0f);
        alphaAnimator.addUpdateListener(
            new AnimatorUpdateHandler(flyingView, 0)
        );
        alphaAnimator.setDuration(durationMs);

        // Both animators share durationMs and start back to back, so the motion and the 1-to-0
        // value run side by side.
        alphaAnimator.start();
        animator.start();
    }

    /**
     * Reads the dimension in pixels, divides by density and rounds half up. For example, 50 px at
     * density 3 gives 16.67 + 0.5, which truncates to 17 dp.
     */
    public static int dimenToDp(int dpiId, Context context) {
        float px = context.getResources().getDimension(dpiId);
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px/density + 0.5f);
    }

    /**
     * Rounds half up. For example, 10 dp at density 2.625 gives 26.25 + 0.5 = 26.75, which
     * truncates to 26 px.
     */
    public static int dpToPx(Context context, float dp){
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static boolean shouldRequestNotificationPermission(Context context) {
        // Below API 33 there is no runtime notification permission, so this is always false there.
        // On API 33 and above it is true whenever the state is not 1, including the error state 2.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !areNotificationsEnabled(context);
    }

    public static boolean areNotificationsEnabled(Context context) {
        // Only state 1 counts as enabled. Both 0 and the error state 2 count as disabled.
        return getNotificationPermissionState(context) == 1;
    }

    /**
     * Below Q the file is written directly into public DCIM, which needs the storage permission.
     * From Q on, a MediaStore row is inserted into DCIM instead.
     */
    public static void saveBitmapToGallery(@NonNull final ForceSplashActivity activity, @Nullable Bitmap profileBitmap,
                                           @NonNull Bitmap.CompressFormat format) {
        final boolean success;
        OutputStream os = null;

        // JPEG gets the extension "JPG". Any other format uses its enum name, so PNG gives "PNG".
        String extension = format == Bitmap.CompressFormat.JPEG ? "JPG" : format.name();
        String filename = activity.getString(R.string.app_name) + "_" + System.currentTimeMillis() + "_" + 100 + "." + extension;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Without the permission the method returns silently, with no toast and no prompt.
            if (!hasStoragePermission(activity)) {
                return;
            }

            File dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File photoFile = new File(dcimDir, filename);

            // saveBitmap recycles the bitmap once it has compressed it, so the caller's bitmap
            // cannot be drawn after a pre-Q save.
            success = photoFile != null && saveBitmap(photoFile, profileBitmap, format);
            if (!success){
                return;
            }

            Toast.makeText(activity, "Saved", Toast.LENGTH_SHORT).show();
            if (photoFile != null && photoFile.exists())
            { // ask the media scanner to index the new file
                Uri uri = Uri.parse("file://" + photoFile.getAbsolutePath());
                // A file written directly to storage is not indexed automatically, so this
                // broadcast asks the media scanner to add it to the gallery.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(uri);
                activity.sendBroadcast(intent);
            }
        }
        else {
            String insertUriStr = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString();
            // Falls back to the internal image collection when external storage is not mounted.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                insertUriStr = MediaStore.Images.Media.INTERNAL_CONTENT_URI.toString();
            }

            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM+"/");
            // While IS_PENDING is 1, other apps do not see the half-written image. It is cleared
            // to 0 only after compression succeeds.
            values.put(MediaStore.Images.Media.IS_PENDING, 1);

            Uri uri = activity.getContentResolver().insert(Uri.parse(insertUriStr), values);

            if (uri == null) return;
            Toast.makeText(activity, "Saved", Toast.LENGTH_SHORT).show();

            try {
                os = activity.getContentResolver().openOutputStream(uri);
                // A null bitmap throws a NullPointerException here. The catch below then deletes
                // the inserted row, so no empty gallery entry stays behind.
                profileBitmap.compress(format, 100, os);

                values.clear();
                values.put(MediaStore.Images.Media.IS_PENDING, 0);
                activity.getContentResolver().update(uri, values, null, null);
            }
            catch (Exception e) {
                e.printStackTrace();
                activity.getContentResolver().delete(uri,null, null);
            }
            finally {
                if (os != null) {
                    try {
                        os.close();
                    }
                    catch (IOException ignore) {
                    }
                }
            }
        }

    }

    /**
     * Returns false unless the bitmap is non-null, not recycled and non-zero in both sizes, and
     * any existing file was deleted, its folder exists and a new file was created. On those
     * conditions, it returns what compress reports.
     */
    private static boolean saveBitmap(@NonNull File photoFile, @Nullable Bitmap profileBitmap, @NonNull Bitmap.CompressFormat format) {
        OutputStream os = null;
        boolean success = false;

        if (profileBitmap != null && !profileBitmap.isRecycled() && profileBitmap.getWidth() != 0 && profileBitmap.getHeight() != 0) {
            boolean fileCreated = false;
            if ((!photoFile.exists() || photoFile.delete()) && ensureFolder(photoFile.getParentFile())) {
                try {
                    fileCreated = photoFile.createNewFile();
                }
                catch (IOException ignore) {
                }
            }

            if (fileCreated) {
                try {
                    os = new BufferedOutputStream(
                        new FileOutputStream(photoFile)
                    );
                    // Quality 100 is used for lossy formats and ignored by lossless ones.
                    success = profileBitmap.compress(format, 100, os);

                    // Recycling frees the pixel memory straight after writing, so this method
                    // takes over the bitmap and the caller must not reuse it.
                    if (!profileBitmap.isRecycled()){
                        profileBitmap.recycle();
                    }
                }
                catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
                finally {
                    if (os != null) {
                        try {
                            os.close();
                        }
                        catch (IOException ignore) {
                        }
                    }
                }
            }
        }

        return success;
    }

    private static boolean ensureFolder(@Nullable File photoFolder)
    {
        if (photoFolder == null) {
            return false;
        }

        // an existing path is only usable if it is a directory
        if (photoFolder.exists()) {
            return photoFolder.isDirectory();
        }

        return photoFolder.mkdirs();
    }

    public static void shareViewAsImage(ForceSplashActivity activity, View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        // The view must already be laid out with a non-zero size, because creating a bitmap of
        // width or height zero throws.
        Bitmap bitmap = viewToBitmap(v);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

        // insertImage adds the bitmap to the shared image collection and returns its content URI
        // as a string, or null on failure. In that case EXTRA_STREAM is null and the chooser opens
        // without an image.
        String path = MediaStore.Images.Media.insertImage(activity.getContentResolver(),
            bitmap, "IMG_" + System.currentTimeMillis() + ".jpeg", null);
        Uri screenshotUri = path != null ? Uri.parse(path) : null;
        intent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
        try {
            activity.startActivity(Intent.createChooser(intent, "My Profile ..."));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static Bitmap viewToBitmap(View view){

        // Define a bitmap with the same size as the view
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Bind a canvas to it
        Canvas canvas = new Canvas(bitmap);
        // Get the view's background
        Drawable bgDrawable =view.getBackground();
        // Fills the background first, so a view without a background is rendered on opaque white
        // instead of transparent pixels, which JPEG cannot keep.
        if (bgDrawable!=null) {
            // has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        }
        else{
            // does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        }
        // draw the view on the canvas
        view.draw(canvas);
        // return the bitmap
        return bitmap;
    }

    /**
     * A null item for the type leaves the ImageView untouched. An item with id 1 shows the local
     * fallback drawable. Any other id loads the item's URL, versioned by its confVersion.
     */
    public static void loadNotifyImage(Context context, NotifyType notifyType, int errorId, ImageView iv) {
        NotifyImageItem item = ModelNotifyImage.getNotifyImage(notifyType);
        if (item == null){
            return;
        }

        if (item.id == 1){
            Glide.with(context).load(errorId).into(iv);
        }
        else {
            loadImageWithVersion(context, item.url, iv, errorId, item.confVersion);
        }
    }

    /**
     * A null context falls back to the application instance. An out-of-range position, an empty
     * list or a still-null context loads nothing. The list is raw and each element is cast to
     * DailyImage, so other element types throw.
     */
    public static void loadDailyImage(int position, int errorId, Context context, ImageView iv, List images) {
        if (context == null){
            context = MainApplication.instance;
        }
        if(context == null || images.isEmpty() || position > (images.size() - 1)){
            return;
        }

        // get item
        DailyImage item = (DailyImage) images.get(position);
        String src = item.httpUrl;
        // load
        RequestBuilder listenerDrawableTypedRequest = Glide.with(context)
            .load("decode:" + src)
            .dontAnimate()
            .placeholder(errorId)
            .signature(new ObjectKey(item.cVersion));

        // Delivery into the view is left to ImageLoadTarget, which receives everything needed to
        // retry or fall back.
        listenerDrawableTypedRequest.into(new ImageLoadTarget(position, errorId, context, iv, images));
    }

    /**
     * Has no signature, so the cached image for the same source is reused until the cache evicts
     * it. A changed remote image with the same URL is not reloaded.
     */
    public static void loadImage(Context context, String src, ImageView iv, int defDrawable) {
        RequestBuilder<Drawable> drawableTypedRequest = Glide.with(context)
            .load("decode:" + src)
            .placeholder(defDrawable)
            .priority(Priority.HIGH);

        DrawableTransitionOptions options = new DrawableTransitionOptions();
        options.crossFade();

        drawableTypedRequest.transition(options).into(iv);

    }

    /**
     * Same as loadImage, but the version goes into the cache key, so a changed confVersion
     * bypasses the stale cached copy.
     */
    public static void loadImageWithVersion(Context context, String src, ImageView iv, int errorId, int confVersion){
        RequestBuilder<Drawable> drawableTypedRequest = Glide.with(context)
            .load("decode:" + src)
            .placeholder(errorId)
            .signature(new ObjectKey(confVersion))
            .priority(Priority.HIGH);

        DrawableTransitionOptions options = new DrawableTransitionOptions();
        options.crossFade();

        drawableTypedRequest.transition(options).into(iv);
    }

    /**
     * Uses the application context so the preload is not tied to any activity's lifecycle. With
     * the same model and signature as loadImageWithVersion, a later load with the same source and
     * version is served from this cache entry.
     */
    public static void preloadImage(@NonNull MainApplication application, String src, int version) {
        RequestBuilder<Drawable> typedRequest = Glide.with(application)
            .load("decode:" + src)
            .signature(new ObjectKey(version))
            .priority(Priority.LOW);
        typedRequest.preload();
    }

    public static boolean hasStoragePermission(ForceSplashActivity activity) {
        // Runtime permissions exist only from Marshmallow on, so older versions always count as
        // granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
            ||
            ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The notification source is stored under one fixed key and passed with a fixed event name to
     * m_2.a.
     */
    public static void logNotificationEvent(Context context, String source) {
        Bundle bundlePara = new Bundle();
        bundlePara.putString("N_P_G_P", source);
        m_2.a(context, "N_P_G", bundlePara);
    }

    /**
     * Every bundle carries the notification id, and the types handled also carry "nps" as 1 when
     * that type's remote flag sends its notification through the splash screen, else 0. The CHAT
     * type also records the current greeting index. The FIXED_ types and any other unlisted type
     * send nothing.
     */
    public static void logSplashNotificationEvent(Context context, NotifyType notifyType, int notifyId) {
        Bundle bundle = new Bundle();
        bundle.putInt("nt_t", notifyId);
        switch (notifyType) {
            case MORNING_NIGHT_PRAYER:{// morning night
                bundle.putInt("nps", PrefRemoteConfig.getForceMNNotificationEnterSplash(context) ? 1 : 0);
                m_2.a(context, "SH_MN_PR_NT", bundle);
                break;
            }
            case CHAT:{// go to chat
                bundle.putInt("nps", PrefRemoteConfig.getForceChatNotificationEnterSplash(context) ? 1 : 0);
                bundle.putInt("c_g_i", GreetingStore.index);
                m_2.a(context, "SH_CH_NT", bundle);
                break;
            }
            case PLAN:{// enter plan chapter page
                bundle.putInt("nps", PrefRemoteConfig.getForcePlanNotificationEnterSplash(context) ? 1 : 0);
                m_2.a(context, "SH_PL_NT", bundle);
                break;
            }
            case QUIZ:{// enter quiz page
                bundle.putInt("nps", PrefRemoteConfig.getForceQuizNotificationEnterSplash(context) ? 1 : 0);
                m_2.a(context, "SH_QZ_NT", bundle);
                break;
            }
            case DAILY_DEVOTION:{// daily devotion
                bundle.putInt("nps", PrefRemoteConfig.getForceDevotionNotificationEnterSplash(context) ? 1 : 0);
                m_2.a(context, "SH_DL_DV_NT", bundle);
                break;
            }
            case FREE_PRAYER:{// free prayer
                bundle.putInt("nps", PrefRemoteConfig.getForceFreePrayerNotificationEnterSplash(context) ? 1 : 0);
                m_2.a(context, "SH_FR_PR_NT", bundle);
                break;
            }
            case MOOD_RECORD:{// mood
                bundle.putInt("nps", PrefRemoteConfig.getForceMoodRecordNotificationEnterSplash(context) ? 1 : 0);
                m_2.a(context, "SH_MO_RC_NT", bundle);
                break;
            }
            case RECOMMEND_BIBLE_VERSE:{// share verse
                bundle.putInt("nps", PrefRemoteConfig.getForceRecommendVerseNotificationEnterSplash(context) ? 1 : 0);
                m_2.a(context, "SH_VS_SH_NT", bundle);
                break;
            }
        }
    }

    /**
     * Starts from MainActivity, so unlisted types open the main screen. For each listed type, a
     * true remote flag routes through SplashActivity, and a false flag opens the feature screen
     * directly. For example, CHAT with its flag off gives ChatActivity. FIXED_QUIZ and FIXED_READ
     * open MainActivity when their flag is off. A null type throws in the switch.
     */
    public static Class getNotificationTargetActivity(Context context, NotifyType notifyType) {
        Class c = MainActivity.class;

        switch (notifyType) {
            case CHAT:{// go to chat
                c = !PrefRemoteConfig.getForceChatNotificationEnterSplash(context) ? ChatActivity.class : SplashActivity.class;
                break;
            }
            case PLAN:{// enter plan chapter page
                c = !PrefRemoteConfig.getForcePlanNotificationEnterSplash(context) ? StartPlanActivity.class : SplashActivity.class;
                break;
            }
            case QUIZ:{// enter quiz page
                c = !PrefRemoteConfig.getForceQuizNotificationEnterSplash(context) ? QuizActivity.class : SplashActivity.class;
                break;
            }
            case DAILY_DEVOTION:{// daily devotion
                c = !PrefRemoteConfig.getForceDevotionNotificationEnterSplash(context) ? DailyDevotionActivity.class : SplashActivity.class;
                break;
            }
            case MORNING_NIGHT_PRAYER:{// morning night
                c = !PrefRemoteConfig.getForceMNNotificationEnterSplash(context) ? MorningAndNightPrayerActivity.class : SplashActivity.class;
                break;
            }
            case FREE_PRAYER:{// free prayer
                c = PrefRemoteConfig.getForceFreePrayerNotificationEnterSplash(context) ? SplashActivity.class : FreePrayerActivity.class;
                break;
            }
            case MOOD_RECORD:{// mood
                c = !PrefRemoteConfig.getForceMoodRecordNotificationEnterSplash(context) ? MyPrayersActivity.class : SplashActivity.class;
                break;
            }
            case FIXED_MN:{// fixed morning night
                c = PrefRemoteConfig.getForceFixedMNNotificationEnterSplash(context) ? SplashActivity.class : MorningAndNightPrayerActivity.class;
                break;
            }
            case FIXED_FREE_PRAYER:{// fixed free prayer
                c = PrefRemoteConfig.getForceFixedFreePrayerNotificationEnterSplash(context) ? SplashActivity.class : FreePrayerActivity.class;
                break;
            }
            case FIXED_QUIZ:{// fixed start quiz
                c = PrefRemoteConfig.getForceFixedQuizNotificationEnterSplash(context) ? SplashActivity.class : MainActivity.class;
                break;
            }
            case FIXED_READ:{// fixed read verse
                c = PrefRemoteConfig.getForceFixedReadNotificationEnterSplash(context) ? SplashActivity.class : MainActivity.class;
                break;
            }
            case RECOMMEND_BIBLE_VERSE:{// recommend verse share
                c = !PrefRemoteConfig.getForceRecommendVerseNotificationEnterSplash(context) ? VerseShareActivity.class : SplashActivity.class;
                break;
            }
        }

        return c;
    }

    /**
     * True while the activity is neither finishing nor destroyed.
     */
    public static boolean isActive(Activity activity) {
        // A null activity counts as inactive.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static void runDelayed(Activity activity, Runnable runnable, long delay, TimeUnit timeUnit) {
        // Hands the runnable, wrapped with the activity, to the shared executor, which runs it
        // after the delay measured in the given unit.
        TaskExecutor.INSTANCE.schedule(
            new UiThreadRunnable(activity, runnable, 1),
            delay, timeUnit
        );
    }

    /**
     * Returns 1 when notifications may be shown, 0 when they may not, and 2 when the check itself
     * threw. Below API 33 it asks whether notifications are enabled for the app. From API 33 on it
     * checks the POST_NOTIFICATIONS runtime permission.
     */
    public static int getNotificationPermissionState(Context context) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU){
                if (NotificationManagerCompat.from(context).areNotificationsEnabled()){
                    return 1;
                }

                return 0;
            }

            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                return 1;
            }

            return 0;
        }
        catch (Exception e){
            return 2;
        }
    }

    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        // The "app_package" and "app_uid" extras are read by older settings screens, and the
        // android.provider.extra.APP_PACKAGE key by newer ones, so the page opens for this app
        // across versions.
        intent.putExtra("app_package", context.getPackageName());
        intent.putExtra("app_uid", context.getApplicationInfo().uid);
        intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
        // No new-task flag is added, so the context passed in has to be an activity.
        context.startActivity(intent);
    }

    public static boolean isBeforeEvening() {
        Calendar now = Calendar.getInstance();
        int h = now.get(Calendar.HOUR_OF_DAY);

        // Hours 0 to 16 count as before evening. From 17:00 local time on, the result is false.
        return h < 17;
    }

    /**
     * Parallel to titleIds: entry i of each, nine in all, describes the same feature entry.
     */
    public final static int[] iconIds = {
        R.drawable.mn_sel,
        R.drawable.free_prayer_sel,
        R.drawable.chat_sel,
        R.drawable.plan_sel,
        R.drawable.quiz_sel,
        R.drawable.devotion_sel,
        R.drawable.mood_sel,
        R.drawable.verse_share_sel,
        R.drawable.daily_img_sel,
    };

    public final static int[] titleIds = {
        R.string.morning_and_night_prayer_str,
        R.string.free_prayer,
        R.string.go_chat_str,
        R.string.plan_str,
        R.string.start_true_false_quiz_str,
        R.string.daily_devotion_str,
        R.string.mood_record_str,
        R.string.recommend_verse_share_str,
        R.string.daily_img_str,
    };

    /**
     * Parallel to quizHintIds, twelve entries each, so the same index gives a question and its
     * hint. The order runs from q10 to q18, then q1 to q3.
     */
    public final static int[] quizTextIds = {
        R.string.quiz_q10, R.string.quiz_q11, R.string.quiz_q12, R.string.quiz_q13, R.string.quiz_q14, R.string.quiz_q15, R.string.quiz_q16, R.string.quiz_q17, R.string.quiz_q18,
        R.string.quiz_q1, R.string.quiz_q2, R.string.quiz_q3
    };

    public final static int[] quizHintIds = {
        R.string.quiz_hint_q10, R.string.quiz_hint_q11, R.string.quiz_hint_q12, R.string.quiz_hint_q13, R.string.quiz_hint_q14, R.string.quiz_hint_q15,
        R.string.quiz_hint_q16, R.string.quiz_hint_q17, R.string.quiz_hint_q18,
        R.string.quiz_hint_q1, R.string.quiz_hint_q2, R.string.quiz_hint_q3
    };

    /**
     * Resource ids of the prayer topic labels.
     */
    public final static int[] prayerTextIds = {
        R.string.global_str, R.string.good_over_bad_str, R.string.peace_over_anxious_str, R.string.trust_over_doubt_str, R.string.forgive_over_resentful_str, R.string.courage_over_fear_str
    };

    public final static int[] prayerHintIds = {
        R.string.let_go_of_hate_over_chosen_to_forgive_and_love_hint_str,
        R.string.choose_to_focus_on_the_good_over_the_bad_hint_str,
        R.string.let_go_of_worry_over_possible_way_out_hint_str,
        R.string.forgive_over_resentful_str,
        R.string.courage_over_fear_str
    };

    /**
     * Holds one drawable id.
     */
    public final static int[] shareIconIds = {
        R.drawable.png_0
    };


    /**
     * Returns the seven dates of the week containing dateKey, beginning on the device locale's
     * first weekday. DateKey months are 1-based and Calendar months 0-based, hence the -1 here and
     * the +1 when reading back.
     */
    public static ArrayList<DateKey> getWeekDates(DateKey dateKey) {
        Calendar calendar = Calendar.getInstance();
        int systemFirstDayOfWeek = calendar.getFirstDayOfWeek(); // Get system week start day

        calendar.set(dateKey.year, dateKey.month - 1, dateKey.day);
        // forces the calendar to recompute its fields before the week day is changed
        calendar.getTime();

        ArrayList<DateKey> weekDates = new ArrayList<>();

        for (int i = 0; i < 7; i++) {
            // For a week starting on Monday, the values run from 2 to 8. A value above 7 relies on
            // the calendar's lenient handling to carry it into the next day.
            calendar.set(Calendar.DAY_OF_WEEK, systemFirstDayOfWeek + i); // Adjust day to system's first day of the week
            weekDates.add(new DateKey(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)+1, calendar.get(Calendar.DAY_OF_MONTH)));
        }

        return weekDates;
    }

    /**
     * Returns null when the current level has no quiz. Otherwise it returns a copy offering
     * exactly two answers in random order: the right one and one randomly chosen wrong one.
     */
    public static ConfQuizItem getCurrentQuizQuestion() {
        // get quiz
        ConfQuizItem currentQuizItem = ModelQuiz.getCurLevelFirstConfQuizItem();
        ConfQuizItem confQuizItem = new ConfQuizItem();

        // quiz
        if (currentQuizItem == null){
            return null;
        }

        confQuizItem.quizTitle = currentQuizItem.quizTitle;
        confQuizItem.quizId = currentQuizItem.quizId;
        confQuizItem.rightAnswer = currentQuizItem.rightAnswer;

        List<String> dataList = currentQuizItem.quizAnswer;
        String rightItem = currentQuizItem.rightAnswer;

        List<String> reshuffledList = new ArrayList<>();

        // Draws until it hits an answer different from the right one. If every answer equals the
        // right one, this never ends, and an empty answer list makes nextInt throw. For example,
        // with answers True and False and True right, it keeps drawing until False comes up.
        while (true){
            String nextItem = dataList.get(new Random().nextInt(dataList.size()));
            if (!nextItem.equals(rightItem)) {
                reshuffledList.add(currentQuizItem.rightAnswer);
                reshuffledList.add(nextItem);
                break;
            }
        }

        Collections.shuffle(reshuffledList);

        confQuizItem.quizAnswer = reshuffledList;

        return confQuizItem;
    }

    /**
     * Display height minus the system status bar dimension. For example, 2340 px minus 63 px gives
     * 2277 px. Navigation bars are not subtracted. If the window manager is missing, the height
     * stays 0 and the result can go negative.
     */
    public static int getUsableScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }

        int screenHeight = metrics.heightPixels;

        // Get status bar height
        int statusBarHeight = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }

        return screenHeight - statusBarHeight;
    }

    public static void startDefaultAnimation(Context context, View view) {
        // A null view is skipped, because startViewAnimation checks for it.
        AppUtils.startViewAnimation(context, view, R.anim.slow_fade_in);
    }

    /**
     * Draws attention to the open button of a notification screen with the pop animation; a
     * missing button is skipped.
     */
    public static void setupOpenButton(Context context, View openButton) {
        AppUtils.startViewAnimation(context, openButton, R.anim.view_pop);
    }

    /**
     * Only the first child is compared. Before layout both heights are 0, so the result is false
     * until the views have been measured.
     */
    public static boolean isContentScrollable(FrameLayout fl) {
        if (fl == null || fl.getChildAt(0) == null){
            return false;
        }

        View child = fl.getChildAt(0);
        int containerHeight = fl.getHeight(); // Height of ScrollView container
        int childHeight = child.getHeight(); // Height of the LinearLayout inside ScrollView

        return childHeight > containerHeight;
    }

    public static String getTodayKey() {
        return toDateKey(today());
    }

    public static String toDateKey(DateKey dateKey) {
        // Months and days are not zero-padded, so the 7th of month 3 gives "year_3_7". Such keys
        // do not sort by date as plain strings.
        return dateKey.year + "_" + dateKey.month + "_" + dateKey.day;
    }

    /**
     * calendar.add carries across month and year ends. For example, month 12, day 31 becomes month
     * 1, day 1 of the following year.
     */
    public static DateKey nextDay(DateKey dateKey) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(dateKey.year, dateKey.month - 1, dateKey.day);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return new DateKey(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)+1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Uses the device's default time zone.
     */
    public static DateKey today() {
        Calendar calendar = Calendar.getInstance();
        return new DateKey(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)+1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Reads the date in UTC, so near midnight it can differ by one day from today(), which uses
     * local time.
     */
    public static DateKey dateFromMillisUtc(long millis) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(millis);

        return new DateKey(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH)+1,
            calendar.get(Calendar.DAY_OF_MONTH)
        );
    }

    /**
     * Counts down to 17:00 local time while the hour is before 17, and otherwise to the next
     * midnight. For example, 15:30:00 is 55800 s into the day, so the result is (61200 - 55800) ×
     * 1000 = 5,400,000 ms. At 20:00:00 it is (86400 - 72000) × 1000 = 14,400,000 ms.
     */
    public static long millisUntilNextReminder() {
        Calendar now = Calendar.getInstance();
        int h = now.get(Calendar.HOUR_OF_DAY);
        int m = now.get(Calendar.MINUTE);
        int s = now.get(Calendar.SECOND);

        long totalSec = h*3600 + m*60 + s;
        long interval;

        if (h < 17){
            interval = 17*3600;
        }else{
            interval = 24*3600;
        }

        return (interval - totalSec)*1000;
    }
}
