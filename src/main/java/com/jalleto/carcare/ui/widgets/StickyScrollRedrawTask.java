/*
 * Keeps the sticky view's area of a StickyScrollView repainted. Each run invalidates from the
 * sticky view's left, top and right down to the scroll offset plus its height and top offset. It
 * then reposts itself after 16 ms, so once posted it repeats until its callbacks are removed, even
 * while stickyView is null.
 */
package com.jalleto.carcare.ui.widgets;

class StickyScrollRedrawTask implements Runnable {

    final StickyScrollView scrollView;

    StickyScrollRedrawTask(StickyScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        if (scrollView.stickyView != null) {
            final int left = scrollView.stickyView.getLeft();
            final int top = scrollView.stickyView.getTop();
            final int right = scrollView.stickyView.getRight();
            final int bottom = scrollView.getScrollY() + (scrollView.stickyView.getHeight() + scrollView.stickyViewTopOffset);
            scrollView.invalidate(left, top, right, bottom);
        }
        scrollView.postDelayed(this, 16L);
    }
}
