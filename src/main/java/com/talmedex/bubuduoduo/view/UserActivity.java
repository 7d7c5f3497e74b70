/*
 * Shows the user and privacy agreement screen. It sets the title, pads the layout below the status
 * bar, reads the asset user.txt as UTF-8 text and renders it as HTML in a text view.
 */
package com.talmedex.bubuduoduo.view;

import android.os.Bundle;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talmedex.bjlib.util.DeviceUtil;
import com.talmedex.bjlib.util.DimenUtil;
import com.talmedex.bubuduoduo.R;
import com.talmedex.bubuduoduo.base.BaseActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class UserActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.user_ll)
    LinearLayout user_ll;
    @BindView(R.id.user_content_tv)
    TextView user_content_tv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("用户及APP隐私协议");
        // Only the top edge is padded, by the status bar height passed through DimenUtil.toPixels.
        user_ll.setPadding(0, DimenUtil.toPixels(DeviceUtil.getStatusBarHeight()), 0, 0);
        try {
            // If the asset cannot be opened, the stack trace is printed and the text view keeps
            // whatever text it already had.
            user_content_tv.setText(Html.fromHtml(readStreamToString(getAssets().open("user.txt"))));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 将is读取成String
     */
    public static String readStreamToString(InputStream is) {
        InputStreamReader isr = null;
        try {
            isr = new InputStreamReader(is, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(isr);
        StringBuffer buffer = new StringBuffer("");
        String str = "";
        try {
            // A newline follows each line, so any non-empty stream gives text ending in a newline,
            // and an empty stream gives an empty string.
            while ((str = reader.readLine()) != null) {
                buffer.append(str);
                buffer.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing the reader also closes the given stream, so the caller must not reuse
                // it.
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return buffer.toString();
    }

    @Override
    public void initListener() {

    }

}
