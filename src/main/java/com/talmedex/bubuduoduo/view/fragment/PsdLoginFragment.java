/*
 * Password login tab: it clears the user name, toggles whether the password is shown, and on
 * "forgot" sends the user to the SMS code tab. getLoginParams collects the name and password for a
 * login request, or returns null when either is empty. Views are bound in onCreateView and
 * released in onDestroyView.
 */
package com.talmedex.bubuduoduo.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.model.HttpParams;
import com.talmedex.bjlib.util.ToastUtil;
import com.talmedex.bubuduoduo.R;
import com.talmedex.bubuduoduo.view.LoginActivity;

/**
 * Login tab for user name (the registered phone) + password: clear the name, show or hide the password, and
 * "forgot" leads to the SMS code tab.
 */
public class PsdLoginFragment extends Fragment {

    EditText etUsername;
    EditText etPsd;
    ImageButton btClear;
    ImageButton btPsd;
    private Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_psd_login, container, false);
        // Fields are filled by the binding, so it must run before the watcher is added.
        unbinder = ButterKnife.bind(this, view);
        etUsername.addTextChangedListener(new PsdLoginTextWatcher(this));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btClear) {
            etUsername.setText("");
        } else if (id == R.id.btPsd) {
            // The button's selected state is the shown flag: selected means plain text at full
            // opacity, and unselected means masked text at 0.4 opacity.
            boolean show = !btPsd.isSelected();
            btPsd.setSelected(show);
            btPsd.setAlpha(show ? 1f : 0.4f);
            etPsd.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            // Puts the caret at the end of the text after the transformation method is swapped.
            etPsd.setSelection(etPsd.length());
        } else if (id == R.id.tvForget) {
            // The host activity must be a LoginActivity, and page 0 of its pager is taken as the
            // code tab.
            ToastUtil.show("请用手机验证码登录");
            ((LoginActivity) requireActivity()).vp.setCurrentItem(0);
        }
    }

    /** The login parameters, or null (with a toast saying what is wrong) when a field is empty. */
    public HttpParams getLoginParams() {
        String name = etUsername.getText().toString().trim();
        // The name is trimmed but the password is not. A name of only spaces therefore counts as
        // empty, while spaces in a password are kept and sent.
        String psd = etPsd.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("请输入用户名");
        } else if (TextUtils.isEmpty(psd)) {
            ToastUtil.show("请输入密码");
        } else {
            return new HttpParams().put("name", name).put("password", psd);
        }
        return null;
    }
}
