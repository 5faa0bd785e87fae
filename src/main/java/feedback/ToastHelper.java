package feedback;

import android.widget.Toast;

import com.code.bibleproject.app.MainApplication;

/**
 * Short toasts shown with the application context, so they need no screen.
 */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static void show(int messageId) {
        Toast.makeText(MainApplication.instance, messageId, Toast.LENGTH_SHORT).show();
    }
}
