/*
 * Closes the activity hosting the notice fragment by calling finish() on fragment.activity when
 * the bound view is clicked.
 */
package com.jalleto.carcare.ui.fragments;

import android.view.View;

class NoticeBackClickListener implements View.OnClickListener {

    final NoticeStateFragment fragment;

    NoticeBackClickListener(NoticeStateFragment noticeStateFragment) {
        this.fragment = noticeStateFragment;
    }

    @Override
    public void onClick(View v) {

        fragment.activity.finish();

    }

}
