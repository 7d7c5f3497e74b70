/*
 * Drives the confirm button's countdown: each message carries the seconds left under "time", and
 * the handler re-posts itself one second later until the count reaches zero, then restores the
 * plain label and enables the button.
 */
package com.talmedex.bjlib.widget;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

class CountdownHandler extends Handler {
    final CommonTipDialog dialog;
    final TextView textView;
    final CharSequence text;


    CountdownHandler(CommonTipDialog dialog, TextView textView, CharSequence text) {
        this.dialog = dialog;
        this.textView = textView;
        this.text = text;
    }

    @Override
    public void handleMessage(Message message) {
        Bundle bundle = message.getData();
        if (bundle != null){
            int time = bundle.getInt("time", 0);
            // With time 2 the label reads text(2) and time 1 is queued; a message with time 0, or
            // with no time key, ends the countdown.
            if (time > 0){
                textView.setText(text+"("+time+")");
                Message nextMessage = new Message();
                Bundle bundle2 = new Bundle();
                bundle2.putInt("time", time - 1);
                nextMessage.setData(bundle2);
                sendMessageDelayed(nextMessage, 1000L);
            }else {
                textView.setText(text);
                textView.setEnabled(true);
            }

        }
    }

}
