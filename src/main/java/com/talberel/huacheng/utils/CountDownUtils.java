/*
 * Counts down on a button: each tick disables clicks and shows the remaining whole seconds, and
 * the end of the countdown is passed to the listener.
 */
package com.talberel.huacheng.utils;

import android.os.CountDownTimer;
import android.widget.Button;

public class CountDownUtils extends CountDownTimer {

    public Button button;
    public TimeOverListener timeOverListener;


    public CountDownUtils(long millisInFuture, long countDownInterval, Button button, TimeOverListener timeOverListener) {
        super(millisInFuture, countDownInterval);
        this.button=button;
        this.timeOverListener=timeOverListener;
    }


    @Override
    public void onFinish() {//计时完毕时触发
        // The button is left unclickable here; enabling it again is up to the listener.
        if (timeOverListener!=null)
            timeOverListener.onFinish();
    }

    @Override
    public void onTick(long millisUntilFinished) {//计时过程显示
        button.setClickable(false);
        // Rounds to the nearest second, for example 59400 ms left shows 59s and 59600 ms shows
        // 60s.
        int second = (int) Math.round(millisUntilFinished/1000.0);
        button.setText(second + "s");
    }

    public interface TimeOverListener{
        void onFinish();
    }


}
