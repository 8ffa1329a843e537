package com.garlarel.pms.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.garlarel.pms.utils.ThemeUtil;

/**
 * 环形进度（入住率），进度为0到100的百分数，中间显示百分比
 */
public class SportProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public SportProgressView(Context context) {
        this(context, null);
    }

    public SportProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Values outside 0..100 are clamped.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float stroke = 8 * density;
        float size = Math.min(getWidth(), getHeight());
        // The oval is inset by half the stroke because the stroke is drawn centred on the path.
        // For a 100px view at density 2, the stroke is 16 and the oval spans 8 to 92.
        float left = (getWidth() - size) / 2 + stroke / 2;
        float top = (getHeight() - size) / 2 + stroke / 2;
        oval.set(left, top, left + size - stroke, top + size - stroke);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(ThemeUtil.getColorPrimary());
        // Starts at 12 o'clock (-90°) and runs clockwise; a progress of 25 gives a 90° arc.
        canvas.drawArc(oval, -90, progress * 360f / 100, false, paint);

        paint.setStyle(Paint.Style.FILL);
        // The text size is a fifth of the ring's size.
        paint.setTextSize(size / 5);
        // Shifting by half of ascent plus descent centres the text vertically on the middle line.
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
