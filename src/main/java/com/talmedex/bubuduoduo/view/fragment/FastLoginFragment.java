/*
 * Phone-and-SMS-code login tab. A tap on the chronometer checks the phone number and posts it to
 * /user/sendCode. A successful reply shows its message and starts a 60-second countdown, which
 * keeps the chronometer disabled until it reaches zero. getLoginParams collects the phone and code
 * for the login request. Views are bound in onCreateView and unbound in onDestroyView, so the
 * fields can only be used between those two calls.
 */
package com.talmedex.bubuduoduo.view.fragment;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.model.HttpParams;
import com.talmedex.bjlib.mvp.network.AbstractNetWorkFragment;
import com.talmedex.bjlib.mvp.network.NetworkPresenter;
import com.talmedex.bjlib.mvp.network.NetworkRequests;
import com.talmedex.bubuduoduo.R;
import com.talmedex.bubuduoduo.util.CommonUtils;
import com.talmedex.bubuduoduo.view.AccountCallback;

/**
 * Login tab for phone + SMS code: the chronometer asks for a code, then counts 60 s down before it can ask again.
 */
public class FastLoginFragment extends AbstractNetWorkFragment<NetworkPresenter> {

    EditText etPhone;
    EditText etCode;
    ImageButton btClear;
    Chronometer chronometer;
    private Unbinder unbinder;

    @Override
    protected NetworkPresenter createPresenter() {
        return new NetworkPresenter();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fast_login, container, false);
        // Binding fills the view fields, so it must come before the listener and the text set
        // below.
        unbinder = ButterKnife.bind(this, view);
        etPhone.addTextChangedListener(new FastLoginTextWatcher(this));
        chronometer.setText("获取验证码");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping the chronometer before unbinding ends the ticks of any countdown still running.
        chronometer.stop();
        unbinder.unbind();
    }

    void onViewClicked(View view) {
        if (view.getId() == R.id.btClear) {
            etPhone.setText("");
        } else if (view.getId() == R.id.chronometer) {
            // The chronometer is disabled during a countdown, so taps then send no new code
            // request.
            if (!chronometer.isEnabled()) {
                return;
            }
            String phone = etPhone.getText().toString().trim();
            if (!CommonUtils.INSTANCE.isPhoneNumber(phone)) {
                showToast("请输入正确的手机号");
                return;
            }
            // The request goes through the presenter, and onSuccess below casts its data to
            // AccountCallback.Reply.
            NetworkRequests.postRequest("/user/sendCode", new HttpParams().put("phone", phone), presenter)
                    .execute(new AccountCallback(presenter));
        }
    }

    /** The login parameters, or null (with a toast saying what is wrong) when a field does not pass. */
    public HttpParams getLoginParams() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // The phone is checked before the code, so only the first problem is toasted. For example,
        // a valid phone with an empty code toasts the code prompt and returns null, which callers
        // must check for.
        if (!CommonUtils.INSTANCE.isPhoneNumber(phone)) {
            showToast("请输入正确的手机号");
        } else if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
        } else {
            return new HttpParams().put("phone", phone).put("code", code);
        }
        return null;
    }

    @Override
    public void onSuccess(Object data) {
        // Success data that is not an AccountCallback.Reply makes this cast throw.
        showToast(((AccountCallback.Reply) data).msg);
        startCountdown(chronometer);
    }

    /** Disables the chronometer and counts 60 s down on it; at 0 it can ask for a code again. */
    public static void startCountdown(Chronometer chronometer) {
        chronometer.setEnabled(false);
        chronometer.setCountDown(true);
        chronometer.setFormat("%s 后重新获取");
        // The countdown runs to a base 60000 ms ahead, so 15 s in, the text reads "00:45 后重新获取".
        chronometer.setBase(SystemClock.elapsedRealtime() + 60000);
        chronometer.setOnChronometerTickListener(c -> {
            // The listener runs on each tick. Once the base is no longer ahead, time is up, and
            // the chronometer stops before its text is replaced so that no later tick writes over
            // it.
            if (c.getBase() <= SystemClock.elapsedRealtime()) {
                c.stop();
                c.setFormat(null);
                c.setText("重新获取");
                // Re-enabling lets the click handler above send a request again.
                c.setEnabled(true);
            }
        });
        chronometer.start();
    }
}
