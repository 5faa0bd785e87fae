/*
 * Draws the newest delivered frame of a GIF stretched to the drawable's bounds, falling back to
 * the first frame. Copies made through the constant state share one State and so one GifState,
 * whose frame targets receive their bitmaps from Glide. start and stop only flip the flag that
 * isRunning reports; start also asks for a redraw.
 */
package gif;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * Draws an animated GIF frame by frame. state.gifState loads the frames; recycled is set once its
 * buffers were returned, after which it draws nothing.
 */
public final class GifDrawable extends Drawable implements Animatable {

    /** The constant state shared by copies of the drawable. */
    public static final class State extends ConstantState {
        public final GifState gifState;

        public State(GifState gifState) {
            this.gifState = gifState;
        }

        @Override
        public Drawable newDrawable() {
            // The new drawable shares this State, so all copies draw from the same frames.
            return new GifDrawable(this);
        }

        @Override
        public int getChangingConfigurations() {
            return 0;
        }
    }

    public final State state;
    public boolean recycled;
    private boolean running;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect dst = new Rect();

    public GifDrawable(State state) {
        this.state = state;
    }

    @Override
    public void draw(Canvas canvas) {
        if (recycled) {
            return;
        }
        FrameTarget current = state.gifState.currentTarget;
        // A target whose bitmap was cleared or not yet delivered falls back to firstFrame; with
        // neither, nothing is drawn.
        Bitmap frame = current != null && current.resource != null ? current.resource : state.gifState.firstFrame;
        if (frame == null) {
            return;
        }
        // The reused rect avoids an allocation per draw; a null source rect scales the whole
        // bitmap into the bounds, using the paint's alpha and color filter.
        dst.set(getBounds());
        canvas.drawBitmap(frame, null, dst, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }

    @Override
    public void start() {
        running = true;
        invalidateSelf();
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
