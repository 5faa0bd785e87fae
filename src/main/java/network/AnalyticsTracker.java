/*
 * Every request goes through enqueue, which runs execute on a shared daemon thread pool and then
 * calls the success or failure callback on that same pool thread. execute passes each url through
 * backendUrl before connecting, so requests meant for the app's backend reach backendOrigin.
 * Completed tasks are recorded per day in the r_d_t_f prefs file under keys built by todayKey;
 * trackEvent writes these keys and shouldShow reads them. The overlay helpers build the window
 * parameters, fill in and wire up the overlay view, and remove the view again.
 */
package network;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import com.code.bibleproject.R;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.notification2.DismissClickListener;
import app.notification2.NotifyContent;
import app.notification2.StartActivityClickListener;
import app.storage2.PrefUtil;
import net.FailCallback;
import net.ResponseCallback;
import settings.NotifyType;

/**
 * The app's HTTP client (config, content, sign-up, feedback and user-rights requests), the record
 * of which daily tasks were done today, and the views of the floating notification overlay.
 * Requests run on a background thread and their callbacks are called there.
 */
public final class AnalyticsTracker {
    private static final String TAG = "AnalyticsTracker";

    /**
     * Where the app's own backend answers. The hosts the code names for it are placeholders, so
     * this setting points them at this machine; with nothing listening, every request takes its
     * failure path.
     */
    public static String backendOrigin = "http://localhost:8080";

    /** The placeholder origins of the app's own backend. */
    private static final String[] BACKEND_PLACEHOLDERS = {"https://service.example", "https://api.appservice.example"};

    /** The url with a placeholder backend origin replaced by backendOrigin; other urls unchanged. */
    public static String backendUrl(String url) {
        // Only a prefix match counts, and the first matching origin wins: a url starting with the
        // first origin keeps its path, which is appended to backendOrigin. A null url is returned
        // as null.
        if (url != null) {
            for (String placeholder : BACKEND_PLACEHOLDERS) {
                if (url.startsWith(placeholder)) {
                    return backendOrigin + url.substring(placeholder.length());
                }
            }
        }
        return url;
    }

    /** Where feedback and user-rights requests go. */
    public static String feedbackUrl = "https://service.example/req/feedback";
    public static String userRightsUrl = "https://service.example/req/rights";

    /**
     * A cached pool: each request takes an idle thread or a new one, with no upper bound. Threads
     * are named http and are daemons, so pending requests do not keep the JVM alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "http");
        thread.setDaemon(true);
        return thread;
    });

    private AnalyticsTracker() {
    }

    // ---------------------------------------------------------------- HTTP

    /** Posts the parameters as JSON; the answer's body goes to onSuccess. */
    public static void post(String url, JsonObject params, ResponseCallback onSuccess) {
        // onSuccess may be null; because no FailCallback is passed, a failure only reaches the
        // log.
        enqueue(url, params, onSuccess, null);
    }

    /** Gets a text (a config or content file); the body goes to onSuccess. */
    public static void get(String url, ResponseCallback onSuccess) {
        // A null body makes execute send a GET; as with post, a failure is only logged.
        enqueue(url, null, onSuccess, null);
    }

    /** Gets a file's text; onFail is told when it cannot be had. */
    public static void downloadFile(String url, ResponseCallback onSuccess, FailCallback onFail) {
        // The same GET path as get, but onFail is called on error.
        enqueue(url, null, onSuccess, onFail);
    }

    /** Sends a feedback message. */
    public static void send(JsonObject params, ResponseCallback onSuccess, FailCallback onFail) {
        // Posts to whatever feedbackUrl holds at the moment of this call.
        enqueue(feedbackUrl, params, onSuccess, onFail);
    }

    /** Sends a user-rights request. */
    public static void sendRequest(JsonObject params, ResponseCallback onSuccess, FailCallback onFail) {
        enqueue(userRightsUrl, params, onSuccess, onFail);
    }

    private static void enqueue(String url, JsonObject body, ResponseCallback onSuccess, FailCallback onFail) {
        // Everything below runs on a pool thread, so both callbacks must move to the main thread
        // themselves before touching views.
        EXECUTOR.execute(() -> {
            String text;
            try {
                // Any exception counts as a failure: an IOException for a non-2xx status, a bad
                // url or a timeout, and runtime exceptions as well.
                text = execute(url, body);
            } catch (Exception e) {
                // The log names the method by whether a body was given, as in POST <url>:
                // java.io.IOException: HTTP 500.
                Log.w(TAG, (body == null ? "GET " : "POST ") + url + ": " + e);
                if (onFail != null) {
                    onFail.onFail();
                }
                // Returning here keeps onSuccess from running after a failure, so at most one
                // callback fires per request.
                return;
            }
            if (onSuccess != null) {
                // A 2xx answer with an empty body gives onSuccess an empty string, not null.
                onSuccess.onSuccess(text);
            }
        });
    }

    /** Runs one request and returns the body; any status other than 2xx is an error. */
    private static String execute(String url, JsonObject body) throws IOException {
        // The rewrite happens here, so every public method gets it; a non-http url makes the cast
        // throw ClassCastException, which enqueue reports as a failure.
        HttpURLConnection connection = (HttpURLConnection) new URL(backendUrl(url)).openConnection();
        try {
            // Allows 15 s to connect and 30 s per read; a stall past either limit throws
            // SocketTimeoutException, which is an IOException.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (body != null) {
                // The JSON text is encoded once so its exact byte count can be set as the fixed
                // length; for example, {"a":"é"} is 9 chars but 10 bytes.
                byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
                // The method and output mode must be set before getOutputStream, which opens the
                // connection.
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                // Fixed-length streaming sends Content-Length up front and avoids buffering the
                // whole body inside the connection.
                connection.setFixedLengthStreamingMode(bytes.length);
                // Closing the stream finishes the upload before the status is read.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(bytes);
                }
            }
            // For a GET, this call is what sends the request; it then waits for the status line.
            int status = connection.getResponseCode();
            // Any status outside 200–299 becomes an IOException, including redirects the
            // connection did not follow; for example, 404 gives "HTTP 404".
            if (status < 200 || status >= 300) {
                throw new IOException("HTTP " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                // The body is read fully into memory in 8 KB chunks and decoded as UTF-8, whatever
                // charset the server declares.
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            // Runs on every path, success or exception, so no connection is left open.
            connection.disconnect();
        }
    }

    /** The emoji font config from the system font provider; null when the device has none. */
    public static FontRequestEmojiCompatConfig createConfig(Context context) {
        // A null context gives null without calling the library; otherwise the library's own
        // result is returned, null included.
        return context == null ? null : DefaultEmojiCompatConfig.create(context);
    }

    // ---------------------------------------------------------------- daily tasks done

    /** The prefs key of a task type for today ("QUIZ_2024/5/17"). */
    private static String todayKey(NotifyType type) {
        // Uses the device's default time zone, so "today" changes at local midnight. MONTH counts
        // from 0, hence the +1, and neither month nor day is zero-padded.
        Calendar calendar = Calendar.getInstance();
        return type.name() + "_" + calendar.get(Calendar.YEAR) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/"
                + calendar.get(Calendar.DAY_OF_MONTH);
    }

    /** Records that the task of this type was done today. */
    public static void trackEvent(Context context, NotifyType type) {
        // Only today's key is written; each new day simply uses a new key.
        PrefUtil.saveValue(context, "r_d_t_f", todayKey(type), Boolean.TRUE, Boolean.FALSE);
    }

    /** Whether the task of this type is still to do today, so it may be suggested. */
    public static boolean shouldShow(Context context, NotifyType type) {
        // A missing key reads as FALSE, so a task not yet recorded today is offered; the cast
        // expects a Boolean to be stored under the key.
        return !(Boolean) PrefUtil.getValue(context, "r_d_t_f", todayKey(type), Boolean.FALSE);
    }

    // ---------------------------------------------------------------- notification overlay

    /** Window parameters of the floating notification: full width, at the top, not focusable. */
    public static WindowManager.LayoutParams buildOverlayParams() {
        // TYPE_APPLICATION_OVERLAY exists only from API 26, so older systems get the phone window
        // type.
        int type = Build.VERSION.SDK_INT >= 26
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // Not focusable, so keys and typing keep going to the app underneath;
        // FLAG_LAYOUT_IN_SCREEN lays the window out over the whole screen, ignoring decorations.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        // Combined with the MATCH_PARENT width, this pins the overlay across the top edge of the
        // screen.
        params.gravity = Gravity.TOP;
        return params;
    }

    /** Puts the content's title, text and subtitle into the overlay's text views. */
    public static void bindOverlayContent(View overlayView, NotifyContent content) {
        // The casts expect the content fields to hold CharSequence values; setText skips a view
        // that is missing or is not a TextView.
        setText(overlayView, R.id.title, (CharSequence) content.title);
        setText(overlayView, R.id.content, (CharSequence) content.content);
        setText(overlayView, R.id.subtitle, (CharSequence) content.subtitle);
    }

    private static void setText(View root, int id, CharSequence text) {
        View view = root.findViewById(id);
        // instanceof also rejects null, so a layout without the id is not an error.
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    /**
     * A tap on the overlay opens the content's screen (marked as opened from the overlay, nt_t 3);
     * the close button only removes the overlay.
     */
    public static void bindOverlayClicks(Context context, View overlayView, NotifyContent content) {
        // The content's own Intent is modified in place, so the extra and the flag stay on it
        // afterwards.
        Intent intent = (Intent) content.intent;
        if (intent != null) {
            intent.putExtra("nt_t", 3);
            // the overlay is shown from a receiver, so the screen needs a task of its own
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // One listener instance serves both the drag area and the icon, and each is wired only
            // if the layout has it.
            StartActivityClickListener open = new StartActivityClickListener(context, intent, overlayView, 0);
            View dragParent = overlayView.findViewById(R.id.dragParent);
            if (dragParent != null) {
                dragParent.setOnClickListener(open);
            }
            View icon = overlayView.findViewById(R.id.iconContainer);
            if (icon != null) {
                icon.setOnClickListener(open);
            }
        }
        // The close button is wired even when there is no intent, so the overlay can still be
        // dismissed.
        View close = overlayView.findViewById(R.id.close);
        if (close != null) {
            close.setOnClickListener(new DismissClickListener(context, overlayView, 1));
        }
    }

    /** Removes the floating notification once it was tapped or closed. */
    public static void trackClick(Context context, View overlayView) {
        // Errors such as a null context or a failed removal are logged, not thrown.
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // The attachment check skips a view that has already been removed or was never shown.
            if (overlayView != null && overlayView.isAttachedToWindow()) {
                windowManager.removeView(overlayView);
            }
        } catch (Exception e) {
            Log.w(TAG, "remove overlay: " + e);
        }
    }
}
