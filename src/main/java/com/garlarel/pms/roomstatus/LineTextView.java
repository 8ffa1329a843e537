/*
 * A text view that draws a straight line from its top-left corner to its bottom-right corner on
 * top of its text. All three constructors share one setup that prepares an anti-aliased paint with
 * a fixed color and width.
 */
package com.garlarel.pms.roomstatus;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.garlarel.pms.R;

public class LineTextView extends AppCompatTextView {
    private Paint mLinePaint;
    private int mLineColor;

    public LineTextView(Context context) {
        super(context);
        init();
    }

    public LineTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called from every constructor, so the paint is ready before the first onDraw.
     */
    private void init(){
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLineColor = getResources().getColor(R.color.color_d8d8d8);
        // Paint widths are in pixels, so the line is 3 px thick at any screen density.
        mLinePaint.setStrokeWidth(3);
        mLinePaint.setColor(mLineColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The text is drawn first so the line appears on top of it. The line spans the full view:
        // in a 200 × 40 view it runs from (0,0) to (200,40).
        super.onDraw(canvas);
        canvas.drawLine(0,0,getWidth(),getHeight(),mLinePaint);
    }
}
