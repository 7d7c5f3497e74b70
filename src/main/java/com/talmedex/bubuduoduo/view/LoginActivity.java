/*
 * Hosts the two login forms in a ViewPager under a sliding tab strip, and sends the chosen form's
 * parameters, or a provider name, to the server. The buttons and the background container route to
 * onViewClicked, which picks the action by view id. Each request uses an AccountCallback bound to
 * the presenter, and a code-0 reply reaches onSuccess.
 */
package com.talmedex.bubuduoduo.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.model.HttpParams;
import com.talmedex.bjlib.mvp.network.AbstractNetWorkActivity;
import com.talmedex.bjlib.mvp.network.NetworkPresenter;
import com.talmedex.bjlib.mvp.network.NetworkRequests;
import com.talmedex.bubuduoduo.R;
import com.talmedex.bubuduoduo.view.fragment.FastLoginFragment;
import com.talmedex.bubuduoduo.view.fragment.PsdLoginFragment;

/**
 * Log in by phone + SMS code or by name + password (one tab each), or through WeChat / QQ. On success the user id
 * is stored under "userid" and the screen closes.
 */
public class LoginActivity extends AbstractNetWorkActivity<NetworkPresenter> {

    SlidingTabLayout slidingTabLayout;
    public ViewPager vp;
    Button btLogin;
    Button btReg;
    ImageButton wcLogin;
    ImageButton qqLogin;

    /**
     * Both references are replaced in instantiateItem when the pager restores its own fragments,
     * so onViewClicked reads the form that is actually on screen.
     */
    private FastLoginFragment fastLoginFragment = new FastLoginFragment();
    private PsdLoginFragment psdLoginFragment = new PsdLoginFragment();

    @Override
    protected NetworkPresenter createPresenter() {
        return new NetworkPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Position 0 is the SMS-code form and position 1 is the password form, in the same
                // order as the tab titles below.
                return position == 0 ? fastLoginFragment : psdLoginFragment;
            }

            /** After a rebuild the pager holds the restored fragments: read the login from those. */
            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The base adapter returns a fragment it already holds for this position if there
                // is one, and creates one through getItem only otherwise.
                Object held = super.instantiateItem(container, position);
                if (held instanceof FastLoginFragment) fastLoginFragment = (FastLoginFragment) held;
                else psdLoginFragment = (PsdLoginFragment) held;
                return held;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // Two titles, one per page, in the same order as getItem.
        slidingTabLayout.setViewPager(vp, new String[]{"快捷登录", "密码登录"});
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btLogin) {
            HttpParams params = vp.getCurrentItem() == 0 ? fastLoginFragment.getLoginParams() : psdLoginFragment.getLoginParams();
            // When the form gives back null, no request goes out and the screen stays as it is.
            if (params != null) {
                NetworkRequests.postRequest("/user/login", params, presenter).execute(new AccountCallback(presenter));
            }
        } else if (id == R.id.btReg) {
            startActivity(new Intent(this, RegistActivity.class));
        } else if (id == R.id.wcLogin || id == R.id.qqLogin) {
            // the provider's sign-in (stand-in server) hands back its account, logged in like any other
            HttpParams params = new HttpParams().put("provider", id == R.id.wcLogin ? "wechat" : "qq");
            // This path shares AccountCallback and onSuccess with the form login, so its reply
            // must carry the same code, msg and data.userid fields.
            NetworkRequests.postRequest("/user/thirdLogin", params, presenter).execute(new AccountCallback(presenter));
        } else if (id == R.id.container) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Tapping the background hides the keyboard using the tapped view's window token.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onSuccess(Object data) {
        AccountCallback.Reply reply = (AccountCallback.Reply) data;
        // The id is stored as a string, so code that reads "userid" from SPUtils gets text, not an
        // int.
        SPUtils.getInstance().put("userid", String.valueOf(reply.data.userid));
        showToast(reply.msg);
        onFinish();
    }
}
