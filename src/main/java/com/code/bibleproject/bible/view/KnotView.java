/*
 * Draws a horizontal slider as a rounded bar with evenly spaced dots. The bar up to the selected
 * dot, and the dots up to it, use selectPartColor; the rest use unSelectPartColor, and the
 * selected dot is drawn with the big radius. onDraw computes splitWidth and the touch box of the
 * first dot, and onTouchEvent reuses them, so touches only register after a first draw. Touching
 * or dragging inside a dot's box sets selectNum, redraws the view and notifies NumClickListener.
 */
package com.code.bibleproject.bible.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.code.bibleproject.R;

public class KnotView extends View {
    /**
     * Optional; while it is null, touches still move the selection and redraw.
     */
    NumClickListener numClickListener;

    //畫筆
    Paint mPaint;
    //畫長方形
    RectF rectf;
    //選取到幾號
    int selectNum = 1;
    //圓點的位置
    float clickLeft = 0;
    /**
     * The click bounds describe the box around the first dot only; onTouchEvent shifts them right
     * by splitWidth for each later dot.
     */
    float clickRight = 0;
    float clickTop = 0;
    float clickBottom = 0;
    //長條的拆分寬度
    float splitWidth = 0;
    //自定義屬性
    float smallCircleRadius = 10;
    float bigCircleRadius = 20;
    float robeHeight = 6;
    /**
     * Kept as a float so that the splitWidth division in onDraw is not integer division.
     */
    float cicleNum = 4;
    float robeRadius = 6;
    int selectPartColor = Color.BLUE;
    int unSelectPartColor = Color.GRAY;

    public KnotView(Context context) {
        super(context);
        init();
    }

    //自定義屬性須使用此建構式
    public KnotView(Context context, @Nullable AttributeSet attrs) {
        // Only this constructor reads the styled attributes; the other constructors keep the field
        // defaults.
        super(context, attrs);
        //拿到所有的屬性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KnotView);
        //傳入用戶自定義的值
        smallCircleRadius = typedArray.getDimension(R.styleable.KnotView_smallCircleRadius, 10);
        bigCircleRadius = typedArray.getDimension(R.styleable.KnotView_bigCircleRadius, 20);
        robeHeight = typedArray.getDimension(R.styleable.KnotView_robeHeight, 6);
        robeRadius = typedArray.getDimension(R.styleable.KnotView_robeRadius, 6);
        // The integer attribute is widened to float when stored.
        cicleNum = typedArray.getInteger(R.styleable.KnotView_cicleNum, 4);
        selectPartColor = typedArray.getColor(R.styleable.KnotView_selectPartColor, Color.BLUE);
        unSelectPartColor = typedArray.getColor(R.styleable.KnotView_unSelectPartColor, Color.GRAY);
        typedArray.recycle();

        init();
    }

    public KnotView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public KnotView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes ) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    //初始化
    public void init(){
        //初始化畫筆
        mPaint = new Paint();
    }

    //繪製畫面
    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        // Geometry is recomputed on every draw from the current size. For example, with width 320
        // and bigCircleRadius 20, the bar runs from 20 to 300 and splitWidth is 280 / 3, about
        // 93.3, when cicleNum is 4.
        super.onDraw(canvas);
        //控件的高和寬
        int canvasHeighth = getHeight();
        int canvasWidth = getWidth();
        //該中線的座標
        float centerHeight = (float) canvasHeighth / 2;
        //長條兩端留白（大圓半徑），也是目前圓點的位置
        float helfHaved = bigCircleRadius;
        //長條的長度
        float robeLength = canvasWidth - helfHaved * 2;
        //長條的拆分寬度
        splitWidth = robeLength / (cicleNum -1);
        //抗鋸齒模式
        mPaint.setAntiAlias(true);
        //第一個長方形(長條意義上的)
        rectf = new RectF(helfHaved ,centerHeight - robeHeight / 2 ,helfHaved + splitWidth * selectNum , centerHeight + robeHeight / 2);
        //整個長條畫出來 選取部分
        mPaint.setColor(selectPartColor);
        // The selected part ends at the centre of the selected dot; for example, selectNum 1 in
        // the 320-wide case ends it at about 113.3.
        canvas.drawRoundRect(rectf,robeRadius,robeRadius,mPaint);
        //第二個長方形
        rectf = new RectF(helfHaved + splitWidth * selectNum , centerHeight - robeHeight / 2 ,canvasWidth - helfHaved ,centerHeight + robeHeight / 2);
        //整個長條畫出來 未選取部分
        mPaint.setColor(unSelectPartColor);
        canvas.drawRoundRect(rectf,robeRadius,robeRadius,mPaint);

        //圓點點擊位置
        clickLeft = helfHaved - bigCircleRadius - bigCircleRadius;
        // The box reaches twice the big radius to each side of the first dot's centre; with radius
        // 20, x runs from -20 to 60 and y runs from centre - 40 to centre + 40.
        clickRight = helfHaved + bigCircleRadius + bigCircleRadius;
        clickTop = centerHeight - bigCircleRadius - bigCircleRadius;
        clickBottom = centerHeight + bigCircleRadius + bigCircleRadius;

        //畫已選取的圓點
        mPaint.setColor(selectPartColor);
        //每個圓點放置
        for (int i = 0; i <= selectNum; i++) {
            //如果是點下去的話
            if (selectNum == i) {
                // helfHaved now serves as a moving x position, advancing one splitWidth per dot.
                canvas.drawCircle(helfHaved, centerHeight, bigCircleRadius, mPaint);
            }else {
                canvas.drawCircle(helfHaved, centerHeight, smallCircleRadius, mPaint);
            }
            helfHaved = helfHaved + splitWidth;
        }
        //畫未選取的變色
        mPaint.setColor(unSelectPartColor);
        // The x position continues from the dot after the selected one.
        for (int i = selectNum + 1; i <= cicleNum; i++) {
            canvas.drawCircle(helfHaved, centerHeight, smallCircleRadius, mPaint);
            helfHaved = helfHaved + splitWidth;
        }
    }

    //觸碰事件
    @Override
        public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                //觸碰的XY座標
                float x = event.getX();
                float y = event.getY();
                //判斷是否有點中圓
                for (int i = 0; i <= cicleNum; i++) {
                    // Neighbouring boxes can overlap; the break makes the lowest matching index
                    // win.
                    if (
                            x >= clickLeft + splitWidth * i &&
                                    x <= clickRight + splitWidth * i &&
                                    y >= clickTop &&
                            y <= clickBottom) {
                        //如果點中了相應的圓
                        selectNum = i;
                        //更新畫面
                        invalidate();
                        //執行傳進來的
                        if (numClickListener != null) {
                            numClickListener.onClick(selectNum);
                        }
                        break;
                    }
                }
                // Returning true on ACTION_DOWN keeps the later move and up events of the gesture
                // coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
                //更新畫面
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }


    public void setNumClickListener(NumClickListener numClickListener) {
        this.numClickListener = numClickListener;
    }

    //傳值介面
    public interface NumClickListener {
        void onClick(int  selectNum);
    }

    /**
     * This does not call invalidate, so the new selection shows at the next redraw.
     */
    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }
}
