// Stand-in for zcw's ToggleButton (com.zcw.togglebutton): an on/off switch drawn as a rounded track
// (green when on, grey when off) with a white knob at the on (right) or off (left) end. A click,
// while the view is clickable, flips it and tells the listener; setToggleOn()/setToggleOff() set it
// without telling. The state is kept as the view's activated state (isActivated()).
package com.zcw.togglebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ToggleButton extends View {

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    /** OnToggleChanged under its short name: a() is onToggle(). */
    public interface a {
        void a(boolean on);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private OnToggleChanged listener;
    private a shortListener;

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
        this.shortListener = null;
    }

    public void setOnToggleChanged(a listener) {
        this.shortListener = listener;
        this.listener = null;
    }

    public void setToggleOn() {
        setActivated(true);
    }

    /** The flag asks for an animation; the stand-in switches at once. */
    public void setToggleOn(boolean animate) {
        setToggleOn();
    }

    public void setToggleOff() {
        setActivated(false);
    }

    @Override
    public boolean performClick() {
        if (!isClickable()) {
            return false;
        }
        boolean on = !isActivated();
        setActivated(on);
        if (listener != null) {
            listener.onToggle(on);
        }
        if (shortListener != null) {
            shortListener.a(on);
        }
        super.performClick();
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize(Math.round(50 * density), widthMeasureSpec),
                resolveSize(Math.round(28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        track.set(0, 0, getWidth(), getHeight());
        paint.setColor(isActivated() ? 0xFF4EBB7F : 0xFFCCCCCC);
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(isActivated() ? getWidth() - radius : radius, radius, radius * 0.8f, paint);
    }
}
