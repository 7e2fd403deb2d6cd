/*
 * Redraw loop for MyListView. Each run invalidates a rectangle around the list's targetView and
 * then posts itself again, so the loop keeps going until it is removed from the view's message
 * queue.
 */
package com.jalleto.carcare.ui.widgets;

class ListRedrawRunnable implements Runnable {
    final  MyListView       listView;

    ListRedrawRunnable(MyListView myListView) {
        this.listView = myListView;
    }

    // invalidates the area of the target view plus offset, then reschedules itself every 16 ms
    @Override
    public void run() {
        if (listView.targetView != null) {
            int left = listView.targetView.getLeft();
            int top = listView.targetView.getTop();
            int right = listView.targetView.getRight();
            int height = listView.targetView.getHeight();
            // The bottom edge comes from bottomOffset, the target's height and the list's scroll,
            // not from the target's own bottom; for example, offset 20, height 100 and scrollY 50
            // give 170.
            int bottom = listView.bottomOffset + height + listView.getScrollY();
            listView.invalidate(left, top, right, bottom);
        }
        // The run is posted again even when targetView is null, so the loop survives while no
        // target is set.
        listView.postDelayed(this, 16L);
    }
}
