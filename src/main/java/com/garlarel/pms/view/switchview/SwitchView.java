package com.garlarel.pms.view.switchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.garlarel.pms.utils.ThemeUtil;

/**
 * 开关控件：点击切换开/关，状态改变时通知监听器
 */
public class SwitchView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;
    private OnCheckedListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through setChecked, so a tap notifies the listener just like a call from
                // code.
                setChecked(!checked);
            }
        });
    }

    public void setOnCheckedListener(OnCheckedListener listener) {
        this.listener = listener;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * The listener hears every change, whether from a tap or from code.
     */
    public void setChecked(boolean checked) {
        // The current state is a no-op with no redraw and no listener call. A listener that sets
        // the same value again therefore does not loop.
        if (this.checked == checked) return;
        this.checked = checked;
        invalidate();
        if (listener != null) listener.onChecked(checked);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 52 x 30 dp. resolveSize yields to an exact size, or to an at-most
        // limit, from the parent.
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        // r is half the height, so the track ends are semicircles and the knob fills the height
        // less 2 dp.
        float r = h / 2;
        track.set(0, 0, getWidth(), h);
        // setColor also resets alpha, so the fade has to be applied after it. The knob's setColor
        // below makes the paint opaque again.
        paint.setColor(checked ? ThemeUtil.getColorPrimary() : Color.parseColor("#DDDDDD"));
        // A disabled switch is drawn faded.
        paint.setAlpha(isEnabled() ? 255 : 120);
        canvas.drawRoundRect(track, r, r, paint);
        paint.setColor(Color.WHITE);
        // The knob centre sits r from the right edge when on and r from the left when off.
        canvas.drawCircle(checked ? getWidth() - r : r, r, r - 2 * getResources().getDisplayMetrics().density, paint);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Redraws so the faded or full look follows the new enabled state.
        super.setEnabled(enabled);
        invalidate();
    }

    public interface OnCheckedListener {
        void onChecked(boolean isChecked);
    }
}
