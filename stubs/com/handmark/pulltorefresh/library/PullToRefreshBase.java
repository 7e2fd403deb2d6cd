// Stand-in for handmark Android-PullToRefresh's PullToRefreshBase: a vertical LinearLayout holding
// a header label, the refreshable view and a footer label. A pull (a touch drag past 64dp at the
// start or end of the content, or pull()/g()) shows the refreshing label and calls the refresh
// listener; onRefreshComplete()/k() hides the label again. Short names (c, d, a(), g(), k()) are the
// ones parts of the app call these members by.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** The ends that may be pulled. */
    public enum Mode {
        DISABLED, PULL_FROM_START, BOTH
    }

    /** Called for a pull from either end. */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /** OnRefreshListener under its short name: a() is onRefresh(). */
    public interface c<V extends View> {
        void a(PullToRefreshBase<V> refreshView);
    }

    /** Called with the end that was pulled. */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** OnRefreshListener2 under its short name: a() is the pull up, b() the pull down. */
    public interface d<V extends View> {
        void a(PullToRefreshBase<V> refreshView);

        void b(PullToRefreshBase<V> refreshView);
    }

    private static final int HIDDEN = 0, PULL = 1, RELEASE = 2, REFRESHING = 3;

    private final T refreshableView;
    private final LoadingLayout header;
    private final LoadingLayout footer;
    private final int touchSlop;
    private final float releaseDistance;
    private Mode mode = Mode.PULL_FROM_START;
    private Object listener;
    /** The header or footer showing as refreshing, null when not refreshing. */
    private LoadingLayout refreshing;
    /** The header or footer being dragged by a touch, null when no pull is going on. */
    private LoadingLayout pulling;
    private float downY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        releaseDistance = 64 * getResources().getDisplayMetrics().density;
        header = new LoadingLayout(context, "下拉刷新...");
        footer = new LoadingLayout(context, "上拉刷新...");
        refreshableView = createRefreshableView(context);
        addView(header, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(footer, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    protected abstract T createRefreshableView(Context context);

    /** Whether the content shows its start, so that a pull down may begin. */
    protected abstract boolean isReadyForPullStart();

    /** Whether the content shows its end, so that a pull up may begin. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
        header.render();
        footer.render();
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    public final void setOnRefreshListener(c<T> listener) {
        this.listener = listener;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public final void setOnRefreshListener(d<T> listener) {
        this.listener = listener;
    }

    /** Shows the header as refreshing, without calling the listener. */
    public final void setRefreshing(boolean doScroll) {
        showRefreshing(header);
    }

    public final boolean isRefreshing() {
        return refreshing != null;
    }

    public final void onRefreshComplete() {
        refreshing = null;
        header.setState(HIDDEN);
        footer.setState(HIDDEN);
    }

    /** onRefreshComplete() under its short name. */
    public final void k() {
        onRefreshComplete();
    }

    /** A pull down, under the short name the app calls it by. */
    public final void g() {
        pull(true);
    }

    /**
     * Refreshes as a pull from the start (down) or the end (up) does, when the mode lets that end
     * be pulled: shows the refreshing label and calls the listener.
     */
    public final void pull(boolean fromStart) {
        if (fromStart ? mode == Mode.DISABLED : mode != Mode.BOTH) {
            return;
        }
        showRefreshing(fromStart ? header : footer);
        callListener(fromStart);
    }

    /** The labels of the header (includeStart) and/or the footer (includeEnd). */
    public final ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        return new LoadingLayoutProxy(includeStart, includeEnd);
    }

    /** getLoadingLayoutProxy() under its short name. */
    public final ILoadingLayout a(boolean includeStart, boolean includeEnd) {
        return getLoadingLayoutProxy(includeStart, includeEnd);
    }

    private void showRefreshing(LoadingLayout layout) {
        onRefreshComplete();
        refreshing = layout;
        layout.setState(REFRESHING);
    }

    @SuppressWarnings("unchecked")
    private void callListener(boolean fromStart) {
        if (listener instanceof OnRefreshListener) {
            ((OnRefreshListener<T>) listener).onRefresh(this);
        } else if (listener instanceof c) {
            ((c<T>) listener).a(this);
        } else if (listener instanceof OnRefreshListener2) {
            OnRefreshListener2<T> twoEnds = (OnRefreshListener2<T>) listener;
            if (fromStart) {
                twoEnds.onPullDownToRefresh(this);
            } else {
                twoEnds.onPullUpToRefresh(this);
            }
        } else if (listener instanceof d) {
            d<T> twoEnds = (d<T>) listener;
            if (fromStart) {
                twoEnds.b(this);
            } else {
                twoEnds.a(this);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return startsPull(ev);
    }

    /** Notes where a touch goes down, and starts a pull on a drag away from a shown end. */
    private boolean startsPull(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && pulling == null && refreshing == null) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && mode != Mode.DISABLED && isReadyForPullStart()) {
                pulling = header;
            } else if (-dy > touchSlop && mode == Mode.BOTH && isReadyForPullEnd()) {
                pulling = footer;
            }
        }
        return pulling != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pulling == null && !startsPull(ev)) {
            // Keeps a gesture that no child took, so that its drag may still become a pull.
            return ev.getActionMasked() == MotionEvent.ACTION_DOWN && mode != Mode.DISABLED;
        }
        float distance = pulling == header ? ev.getY() - downY : downY - ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                pulling.setState(distance > releaseDistance ? RELEASE : PULL);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean fromStart = pulling == header;
                pulling.setState(HIDDEN);
                pulling = null;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && distance > releaseDistance) {
                    pull(fromStart);
                }
                break;
        }
        return true;
    }

    /**
     * The header or footer: its label (and the last-updated one), gone while idle or when the mode
     * is DISABLED.
     */
    private final class LoadingLayout extends TextView implements ILoadingLayout {
        private CharSequence pullLabel;
        private CharSequence releaseLabel = "放开刷新...";
        private CharSequence refreshingLabel = "正在载入...";
        private CharSequence lastUpdatedLabel;
        private int state = HIDDEN;

        LoadingLayout(Context context, CharSequence pullLabel) {
            super(context);
            this.pullLabel = pullLabel;
            setGravity(Gravity.CENTER);
            int padding = Math.round(10 * getResources().getDisplayMetrics().density);
            setPadding(padding, padding, padding, padding);
            render();
        }

        void setState(int state) {
            this.state = state;
            render();
        }

        void render() {
            CharSequence label = state == PULL ? pullLabel : state == RELEASE ? releaseLabel : refreshingLabel;
            setText(lastUpdatedLabel == null ? label : label + "\n" + lastUpdatedLabel);
            setVisibility(state == HIDDEN || mode == Mode.DISABLED ? GONE : VISIBLE);
        }

        @Override
        public void setLastUpdatedLabel(CharSequence label) {
            lastUpdatedLabel = label;
            render();
        }

        @Override
        public void setPullLabel(CharSequence label) {
            pullLabel = label;
            render();
        }

        @Override
        public void setRefreshingLabel(CharSequence label) {
            refreshingLabel = label;
            render();
        }

        @Override
        public void setReleaseLabel(CharSequence label) {
            releaseLabel = label;
            render();
        }
    }

    /** Passes each label to the header, the footer or both. */
    private final class LoadingLayoutProxy implements ILoadingLayout {
        private final boolean includeStart;
        private final boolean includeEnd;

        LoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
            this.includeStart = includeStart;
            this.includeEnd = includeEnd;
        }

        @Override
        public void setLastUpdatedLabel(CharSequence label) {
            if (includeStart) header.setLastUpdatedLabel(label);
            if (includeEnd) footer.setLastUpdatedLabel(label);
        }

        @Override
        public void setPullLabel(CharSequence label) {
            if (includeStart) header.setPullLabel(label);
            if (includeEnd) footer.setPullLabel(label);
        }

        @Override
        public void setRefreshingLabel(CharSequence label) {
            if (includeStart) header.setRefreshingLabel(label);
            if (includeEnd) footer.setRefreshingLabel(label);
        }

        @Override
        public void setReleaseLabel(CharSequence label) {
            if (includeStart) header.setReleaseLabel(label);
            if (includeEnd) footer.setReleaseLabel(label);
        }
    }
}
