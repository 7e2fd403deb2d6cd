// Stand-in for SlidingMenu (jfeinstein10's library): a ViewGroup with a menu view behind a content
// view. Showing the menu slides the content right, leaving behindOffset pixels of it on screen; a
// touch on that strip shows the content again. The menu is INVISIBLE while the content covers it.
// Canvas transformers set for the menu (behind) and the content (above) are applied to each one's
// drawing with how far the menu is open (0 or 1; the stand-in does not animate).
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class SlidingMenu extends ViewGroup {

    public interface CanvasTransformer {
        void transformCanvas(Canvas canvas, float percentOpen);
    }

    private View menu;
    private View content;
    private int behindOffset;
    private boolean menuShowing;
    private CanvasTransformer behindTransformer;
    private CanvasTransformer aboveTransformer;

    public SlidingMenu(Context context) {
        super(context);
    }

    public void setMenu(View view) {
        if (menu != null) {
            removeView(menu);
        }
        menu = view;
        addView(view, 0);
        place();
    }

    public void setContent(View view) {
        if (content != null) {
            removeView(content);
        }
        content = view;
        addView(view);
        place();
    }

    /** How much of the content, in pixels, stays on screen while the menu shows. */
    public void setBehindOffset(int offset) {
        behindOffset = offset;
        requestLayout();
    }

    public void setBehindCanvasTransformer(CanvasTransformer transformer) {
        behindTransformer = transformer;
        invalidate();
    }

    public void setAboveCanvasTransformer(CanvasTransformer transformer) {
        aboveTransformer = transformer;
        invalidate();
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    public void showMenu() {
        menuShowing = true;
        place();
    }

    public void showContent() {
        menuShowing = false;
        place();
    }

    public void toggle() {
        if (menuShowing) {
            showContent();
        } else {
            showMenu();
        }
    }

    private int menuWidth(int width) {
        return Math.max(0, width - behindOffset);
    }

    private void place() {
        if (menu != null) {
            menu.setVisibility(menuShowing ? VISIBLE : INVISIBLE);
        }
        if (content != null) {
            content.setTranslationX(menuShowing ? menuWidth(getWidth()) : 0);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int exactHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        if (menu != null) {
            menu.measure(MeasureSpec.makeMeasureSpec(menuWidth(width), MeasureSpec.EXACTLY), exactHeight);
        }
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), exactHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (menu != null) {
            menu.layout(0, 0, menuWidth(r - l), b - t);
        }
        if (content != null) {
            content.layout(0, 0, r - l, b - t);
        }
        place();
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        CanvasTransformer transformer = child == menu ? behindTransformer : child == content ? aboveTransformer : null;
        if (transformer == null) {
            return super.drawChild(canvas, child, drawingTime);
        }
        canvas.save();
        canvas.translate(child.getX(), child.getY());
        transformer.transformCanvas(canvas, menuShowing ? 1 : 0);
        canvas.translate(-child.getX(), -child.getY());
        boolean more = super.drawChild(canvas, child, drawingTime);
        canvas.restore();
        return more;
    }

    /** While the menu shows, a touch on the content's strip is taken here and shows the content. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return onContentStrip(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!onContentStrip(ev)) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            showContent();
        }
        return true;
    }

    private boolean onContentStrip(MotionEvent ev) {
        return menuShowing && content != null && ev.getX() >= content.getX();
    }
}
