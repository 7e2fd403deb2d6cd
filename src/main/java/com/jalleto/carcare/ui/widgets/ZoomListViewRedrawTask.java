/*
 * Keeps the header area of a PullToZoomListViewEx repainted. Each run invalidates from the
 * header's left, top and right down to the scroll offset plus header height and top offset. It
 * then reposts itself after 16 ms, repeating until removed whether or not headerView is set.
 */
package com.jalleto.carcare.ui.widgets;

/**
 * 重画ListView
 */
class ZoomListViewRedrawTask implements Runnable {

    final PullToZoomListViewEx zoomListView;

    ZoomListViewRedrawTask(PullToZoomListViewEx zoomListView) {
        this.zoomListView = zoomListView;
    }

    @Override
    public void run() {
        if (zoomListView.headerView != null) {
            final int left = zoomListView.headerView.getLeft();
            final int top = zoomListView.headerView.getTop();
            final int right = zoomListView.headerView.getRight();
            final int bottom = zoomListView.getScrollY() + (zoomListView.headerView.getHeight() + zoomListView.headerTopOffset);
            zoomListView.invalidate(left, top, right, bottom);
        }
        zoomListView.postDelayed(this, 16L);
    }
}
