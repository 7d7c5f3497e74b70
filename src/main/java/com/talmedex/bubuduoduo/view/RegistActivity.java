/*
 * Handles the registration form. A tap on the chronometer asks the server to text a code; the
 * register button checks the fields and posts them; taps on the background hide the keyboard, and
 * the back row closes the screen. Both requests report through AccountCallback, so onSuccess
 * receives either reply and tells them apart by whether data is set.
 */
package com.talmedex.bubuduoduo.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lzy.okgo.model.HttpParams;
import com.talmedex.bjlib.mvp.network.AbstractNetWorkActivity;
import com.talmedex.bjlib.mvp.network.NetworkPresenter;
import com.talmedex.bjlib.mvp.network.NetworkRequests;
import com.talmedex.bubuduoduo.R;
import com.talmedex.bubuduoduo.util.CommonUtils;
import com.talmedex.bubuduoduo.view.fragment.FastLoginFragment;

/**
 * Register a phone number with its SMS code and a password typed twice; on success the screen closes.
 */
public class RegistActivity extends AbstractNetWorkActivity<NetworkPresenter> {

    EditText etAccount;
    EditText etCode;
    Chronometer chronometer;
    EditText etPsd;
    EditText etCheckPsd;
    Button btRegist;

    @Override
    protected NetworkPresenter createPresenter() {
        return new NetworkPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        ButterKnife.bind(this);
        chronometer.setText("获取验证码");
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // The phone is read on every click, because both the code branch and the register branch
        // check it.
        String phone = etAccount.getText().toString().trim();
        if (id == R.id.chronometer) {
            // Taps while the chronometer is disabled are ignored, so no code request goes out
            // then.
            if (!chronometer.isEnabled()) {
                return;
            }
            if (!CommonUtils.INSTANCE.isPhoneNumber(phone)) {
                showToast("请输入正确的手机号");
                return;
            }
            NetworkRequests.postRequest("/user/sendCode", new HttpParams().put("phone", phone), presenter)
                    .execute(new AccountCallback(presenter));
        } else if (id == R.id.bt_regist) {
            String code = etCode.getText().toString().trim();
            // The password is not trimmed, unlike the phone and code, so spaces count as part of
            // it and must match the confirmation exactly.
            String psd = etPsd.getText().toString();
            // The checks run in order and only the first failure is shown; for example, a valid
            // phone with an empty code and an empty password shows only the code prompt.
            if (!CommonUtils.INSTANCE.isPhoneNumber(phone)) {
                showToast("请输入正确的手机号");
            } else if (TextUtils.isEmpty(code)) {
                showToast("请输入验证码");
            } else if (TextUtils.isEmpty(psd)) {
                showToast("请输入密码");
            } else if (!psd.equals(etCheckPsd.getText().toString())) {
                showToast("两次输入的密码不一致");
            } else {
                HttpParams params = new HttpParams().put("phone", phone).put("code", code).put("password", psd);
                NetworkRequests.postRequest("/user/register", params, presenter).execute(new AccountCallback(presenter));
            }
        } else if (id == R.id.container) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else if (id == R.id.rlBadk) {
            finish();
        }
    }

    @Override
    public void onSuccess(Object data) {
        AccountCallback.Reply reply = (AccountCallback.Reply) data;
        showToast(reply.msg);
        // A reply with no account data is taken as the answer to sendCode, so the chronometer
        // starts its countdown; a reply with data means registration went through.
        if (reply.data == null) {
            // the code was sent
            FastLoginFragment.startCountdown(chronometer);
        } else {
            onFinish();
        }
    }
}
