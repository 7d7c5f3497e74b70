/*
 * Shows the user's daily walking goal with a wheel picker to change it, opens the user screen,
 * runs Bugly's upgrade check, and shows a native express ad in a container. onClick dispatches
 * every bound click by view id. The chosen goal is written to AppPrefs and to the default MMKV
 * store, and it is read back from MMKV when the view is built. Ads are requested from onCreateView
 * or setUserVisibleHint, both gated by AppPrefs' ad flag. Each loaded ad replaces the previous one
 * in the container, and the shown ad view is destroyed with the fragment.
 */
package com.talmedex.bubuduoduo.view;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmedex.bubuduoduo.R;
import com.talmedex.bubuduoduo.AppPrefs;
import com.talmedex.bubuduoduo.base.AppSettings;
import com.itheima.wheelpicker.WheelPicker;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.tencent.bugly.beta.Beta;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends Fragment implements View.OnClickListener,
        NativeExpressAD.NativeExpressADListener{
    @BindView(R.id.container)
    FrameLayout mContainer;
    /**
     * The host activity is captured in onCreateView and used as the context for ads, for the
     * keyboard and for starting UserActivity.
     */
    private FragmentActivity activity;
    /**
     * This is the loader from the latest loadAd call; each request creates a new one.
     */
    private NativeExpressAD expressAD;
    /**
     * This is the ad currently in mContainer; it is destroyed when a newer ad arrives and in
     * onDestroy.
     */
    private NativeExpressADView expressAdView;
    @BindView(R.id.walk_aims_tv)
    TextView walk_aims_tv;
    @BindView(R.id.amis_rl)
    RelativeLayout amis_rl;
    @BindView(R.id.aims_wp)
    WheelPicker aims_wp;
    @BindView(R.id.walk_aims_rl)
    RelativeLayout walk_aims_rl;
    @BindView(R.id.check_update_tv)
    TextView check_update_tv;

    @Override
    @OnClick({R.id.user_tv, R.id.aims_cancle_tv, R.id.aims_confirm_tv,
            R.id.walk_aims_rl, R.id.check_update_tv})
    public void onClick(View view) {
        // One handler serves all five ids listed in the OnClick annotation, so a new case also
        // needs its id added there.
        switch (view.getId()) {
            case R.id.check_update_tv:
                Beta.checkUpgrade();
                break;
            case R.id.user_tv:
                activity.startActivity(new Intent(activity, UserActivity.class));
                break;
            case R.id.walk_aims_rl:
                // This opens the goal picker panel; cancel and confirm both hide it again.
                amis_rl.setVisibility(View.VISIBLE);
                break;
            case R.id.aims_cancle_tv:
                amis_rl.setVisibility(View.GONE);
                break;
            case R.id.aims_confirm_tv:
                // The selected wheel entry is read by position, e.g. position 3 yields "7000". It
                // is stored in AppPrefs first because the MMKV write reads the value back through
                // getWalkAims.
                String aims = (String) aims_wp.getData().get(aims_wp.getCurrentItemPosition());
                AppPrefs.PrefKeys.setWalkAims(aims);
                MMKV.defaultMMKV().encode(AppPrefs.PrefKeys.getWalkAimsKey(), AppPrefs.PrefKeys.getWalkAims());
                walk_aims_tv.setText(aims);
                amis_rl.setVisibility(View.GONE);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my, container, false);
        // Binding must come before initAimsPicker, which writes to walk_aims_tv and aims_wp.
        ButterKnife.bind(this, v);
        // The activity is captured before loadAd, which builds the ad and checks focus through it.
        activity = this.getActivity();

        initAimsPicker();
        // A page shown before its view existed asks for its ad now.
        if (getUserVisibleHint() && AppPrefs.PrefKeys.isAdEnabled()) {
            loadAd();
        }
        return v;
    }


    @Override
    public void onDestroy() {
        // Only the shown ad view is released; expressAdView stays null until an ad has loaded.
        super.onDestroy();
        if (expressAdView != null) {
            expressAdView.destroy();
        }
    }

    /**
     * The listener interface requires these callbacks, and none of them changes any state here.
     */
    @Override
    public void onNoAD(AdError adError) {

    }

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {

    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {

    }

    @Override
    public void onADExposure(NativeExpressADView adView) {

    }

    @Override
    public void onADClicked(NativeExpressADView adView) {

    }

    @Override
    public void onADClosed(NativeExpressADView adView) {

    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {

    }

    @Override
    public void onADOpenOverlay(NativeExpressADView adView) {

    }

    @Override
    public void onADCloseOverlay(NativeExpressADView adView) {

    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // 释放前一个展示的NativeExpressADView的资源
        if (expressAdView != null) {
            expressAdView.destroy();
        }

        // The container is shown and emptied before the new ad goes in, so it holds only the
        // newest ad.
        if (mContainer.getVisibility() != View.VISIBLE) {
            mContainer.setVisibility(View.VISIBLE);
        }
        if (mContainer.getChildCount() > 0) {
            mContainer.removeAllViews();
        }
        // Only the first ad of the batch is used; loadAd requests one.
        expressAdView = list.get(0);
        // Video ads get mediaListener for their playback events; other pattern types get no media
        // listener.
        if (expressAdView.getBoundData().getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
            expressAdView.setMediaListener(mediaListener);
        }

        mContainer.addView(expressAdView);
        expressAdView.render();
    }

    /**
     * One media listener, built with this fragment, is shared by every video ad that is shown.
     */
    private NativeExpressMediaListener mediaListener =
            new MyFragmentVideoListener(this);

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A new ad is requested each time the fragment becomes visible while ads are enabled. Each
        // load replaces the previous ad in onADLoaded. Before onCreateView activity is still null,
        // and onCreateView loads the ad then.
        if (isVisibleToUser && activity != null) {
            if (AppPrefs.PrefKeys.isAdEnabled()) {
                loadAd();
            }
        }
    }

    /**
     * Each call builds a new loader for a full-width, auto-height ad with muted autoplay and
     * requests one ad. Results arrive in onADLoaded or onNoAD through this fragment.
     */
    private void loadAd() {
        // A NumberFormatException during setup ends the attempt with no ad requested and nothing
        // reported.
        try {
            hideKeyboard();
            expressAD = new NativeExpressAD(activity, getAdSize(), AppSettings.APP_ID, getPosId(), this);
            expressAD.setVideoOption(new VideoOption.Builder()
                    .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS)
                    .setAutoPlayMuted(true).build());
            expressAD.setMaxVideoDuration(getMaxVideoDuration());
            // Policy 1 maps to AUTO in getVideoPlayPolicy, so the Wi-Fi check is never reached
            // from here.
            expressAD.setVideoPlayPolicy(getVideoPlayPolicy(1, activity));
            expressAD.loadAD(1);
        } catch (NumberFormatException e) {
        }
    }

    /**
     * Maps a numeric policy to the SDK's play policy. 1 gives AUTO; 0 gives AUTO only when Wi-Fi
     * is connected and MANUAL otherwise; 2 gives MANUAL; any other value gives UNKNOWN. For
     * example, 0 on mobile data returns MANUAL.
     */
    public static int getVideoPlayPolicy(int videoPolicy,
                                         Context context) {
        if (videoPolicy == 1) {
            return VideoOption.VideoPlayPolicy.AUTO;
        } else if (videoPolicy == 0) {
            final NetworkInfo networkInfo = ((ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            // getNetworkInfo can return null when the device has no Wi-Fi interface, and that case
            // counts as not on Wi-Fi.
            boolean isWifi = networkInfo != null && networkInfo.isConnected();
            if (isWifi) {
                return VideoOption.VideoPlayPolicy.AUTO;
            } else {
                return VideoOption.VideoPlayPolicy.MANUAL;
            }
        } else if (videoPolicy == 2) {
            return VideoOption.VideoPlayPolicy.MANUAL;
        } else {
            return VideoOption.VideoPlayPolicy.UNKNOWN;
        }
    }

    private int getMaxVideoDuration() {
        return 0;
    }

    private ADSize getAdSize() {
        return new ADSize(ADSize.FULL_WIDTH /*宽度*/, ADSize.AUTO_HEIGHT/*高度*/);
    }

    private String getPosId() {
        return "YOUR_POS_ID";
    }


    /**
     * Builds a one-line summary such as title:X,desc:Y,patternType:Z and adds player details for
     * video ads. It returns null when the view has no bound data.
     */
    private String describeAd(NativeExpressADView nativeExpressADView) {
        AdData adData = nativeExpressADView.getBoundData();
        if (adData != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("title:").append(adData.getTitle()).append(",")
                    .append("desc:").append(adData.getDesc()).append(",")
                    .append("patternType:").append(adData.getAdPatternType());
            if (adData.getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
                sb.append(", video info: ").append(describeVideoPlayer(adData.getProperty(AdData.VideoPlayer.class)));
            }
            return sb.toString();
        }
        return null;
    }

    /**
     * Formats the player as {state:…,duration:…,position:…}, or returns null when there is no
     * player.
     */
    private String describeVideoPlayer(AdData.VideoPlayer videoPlayer) {
        if (videoPlayer != null) {
            return "{state:" + videoPlayer.getVideoState() + ","
                    + "duration:" + videoPlayer.getDuration() + ","
                    + "position:" + videoPlayer.getCurrentPosition() + "}";
        }
        return null;
    }

    private void initAimsPicker() {
        // The stored goal falls back to AppPrefs' current value when MMKV has none, and an empty
        // result is shown as "7000".
        String amis = MMKV.defaultMMKV().decodeString(AppPrefs.PrefKeys.getWalkAimsKey(), AppPrefs.PrefKeys.getWalkAims());
        walk_aims_tv.setText(amis.isEmpty() ? "7000" : amis);

        ArrayList<String> aims = new ArrayList<String>();
        aims.add("1000");
        aims.add("3000");
        aims.add("5000");
        aims.add("7000");
        aims.add("8000");
        aims.add("9000");
        aims.add("10000");
        aims.add("12000");
        aims.add("15000");
        aims.add("20000");
        aims.add("30000");
        aims.add("50000");
        aims_wp.setData(aims);
        // The wheel starts at the entry that matches the shown text, e.g. "10000" selects index 6.
        int i = aims.indexOf(walk_aims_tv.getText().toString());
        aims_wp.setSelectedItemPosition(i);
    }

    private void hideKeyboard() {
        // The soft keyboard is hidden only when a focused view with a window token exists;
        // otherwise nothing happens.
        if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
