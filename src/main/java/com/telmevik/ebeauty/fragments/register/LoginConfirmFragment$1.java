package com.telmevik.ebeauty.fragments.register;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Countdown that locks the get-code button for 60000 ms and updates its label every 1000 ms.
 */
final class LoginConfirmFragment$1 extends CountDownTimer
{
    private LoginConfirmFragment fragment;
    LoginConfirmFragment$1(LoginConfirmFragment fragment, long millisInFuture, long countDownInterval)
    {
        super(60000L, 1000L);
        this.fragment = fragment;
    }

    @Override
    public final void onFinish()
    {
        // The button becomes clickable again only when the countdown ends.
        this.fragment.getCodeButton.setClickable(true);
        this.fragment.getCodeButton.setText("重新获取");
    }

    @Override
    public final void onTick(long millisUntilFinished)
    {
        this.fragment.getCodeButton.setClickable(false);
        Button button = this.fragment.getCodeButton;
        StringBuilder builder = new StringBuilder();
        // Integer division truncates, e.g. 59999 ms remaining shows 59.
        builder.append(millisUntilFinished / 1000L);
        builder.append("秒");
        button.setText(builder.toString());
    }
}
