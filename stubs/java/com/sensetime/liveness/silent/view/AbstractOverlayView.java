// Stand-in for the SenseTime liveness sample's overlay: draws the round guide the face should
// fill, centred in the view, and reports its bounds as the mask.
package com.sensetime.liveness.silent.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class AbstractOverlayView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AbstractOverlayView(Context context) {
        this(context, null);
    }

    public AbstractOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.WHITE);
    }

    public Rect getMaskBounds() {
        int side = Math.min(getWidth(), getHeight()) * 7 / 10;
        int left = (getWidth() - side) / 2, top = (getHeight() - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect mask = getMaskBounds();
        canvas.drawCircle(mask.exactCenterX(), mask.exactCenterY(), mask.width() / 2f, mPaint);
    }
}
