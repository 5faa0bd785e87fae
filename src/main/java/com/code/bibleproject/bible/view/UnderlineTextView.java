/*
 * Draws extra underlines on top of the normal text drawing. applyUnderlines and
 * applyUnderLineOptions replace the view's range list or style and invalidate the view. onDraw
 * then walks each range through the text layout and draws one line segment per text line. The
 * range list and the options are shared state read on every draw, so, like any view change, both
 * setters belong on the UI thread.
 */
package com.code.bibleproject.bible.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Text view that underlines character ranges of its text, each range given as {start, end}
 * (end exclusive). A range over several lines is underlined on each of them.
 */
public class UnderlineTextView extends AppCompatTextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Typed as a list of anything; onDraw skips any element that is not an int array with at least
     * two entries.
     */
    private List<?> underlines = new ArrayList<>();
    /**
     * Default style: opaque black, a 2 px stroke, drawn 4 px below the baseline.
     */
    private UnderLineOptions options = new UnderLineOptions(0xFF000000, 2f, 4f);

    public UnderlineTextView(Context context) {
        super(context);
    }

    public UnderlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnderlineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the underlined ranges; each element is an int[] {start, end}.
     */
    public static void applyUnderlines(UnderlineTextView view, List<?> ranges) {
        // A null list becomes an empty one, so onDraw never has to check for null; the given list
        // is kept, not copied, so later changes to it appear at the next draw.
        view.underlines = ranges == null ? new ArrayList<>() : ranges;
        view.invalidate();
    }

    public static void applyUnderLineOptions(UnderlineTextView view, UnderLineOptions options) {
        // options must be non-null, because onDraw reads its fields without a check.
        view.options = options;
        view.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Layout layout = getLayout();
        // Before a layout exists there are no line positions to measure, so nothing extra is
        // drawn.
        if (layout == null || underlines.isEmpty()) {
            return;
        }
        paint.setColor(options.color);
        paint.setStrokeWidth(options.strokeWidth);
        int length = getText().length();
        for (Object item : underlines) {
            if (!(item instanceof int[]) || ((int[]) item).length < 2) {
                continue;
            }
            // Offsets outside the text are clamped to it.
            int start = Math.max(0, Math.min(((int[]) item)[0], length));
            // Example: with a text length of 10, {8, 20} becomes {8, 10}, and {12, 3} becomes {10,
            // 10}, which is skipped as empty.
            int end = Math.max(start, Math.min(((int[]) item)[1], length));
            if (start == end) {
                continue;
            }
            int firstLine = layout.getLineForOffset(start);
            // The end offset is exclusive, so when it is the first offset of the next line,
            // getLineForOffset returns that next line and a zero-width segment falls at its left
            // edge.
            int lastLine = layout.getLineForOffset(end);
            for (int line = firstLine; line <= lastLine; line++) {
                float startX = line == firstLine ? layout.getPrimaryHorizontal(start) : layout.getLineLeft(line);
                float endX = line == lastLine ? layout.getPrimaryHorizontal(end) : layout.getLineRight(line);
                // Layout coordinates are relative to the text area, so the padding values move the
                // line into view coordinates; the offset puts it below the baseline.
                float y = layout.getLineBaseline(line) + options.offset + getTotalPaddingTop();
                canvas.drawLine(startX + getTotalPaddingLeft(), y, endX + getTotalPaddingLeft(), y, paint);
            }
        }
    }
}
