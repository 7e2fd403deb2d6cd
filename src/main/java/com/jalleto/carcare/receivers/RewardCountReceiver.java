/*
 * Turns two custom broadcast actions into callbacks on the listener given at construction: a
 * reward-count change passes its count from an int extra, and a badge-hide action passes nothing.
 */
package com.jalleto.carcare.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalleto.carcare.tools.DebugLog;

public class RewardCountReceiver extends BroadcastReceiver {

    public interface CountListener{
        void onRewardCountChanged(int count);
        void onBadgeViewGone();
    }
    private CountListener listener;
    public RewardCountReceiver(CountListener listener){
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        DebugLog.i("---->onReceive()");
        // The two checks are separate ifs, not else-if, and an action that matches neither string
        // calls no listener method.
        if (action.equals("carcare.intent.action.REWARD_COUNT_CHANGE")) {
            // If the extra is absent the default 0 is used, so the listener is told the count is
            // 0.
            int count = intent.getIntExtra("reward_count_key", 0);
            DebugLog.i("count---->:"+count);
            listener.onRewardCountChanged(count);
        }
        if(action.equals("carcare.intent.action.ACTION_BADGE_VIEW_GONE")){
            listener.onBadgeViewGone();
        }

    }
}
