/*
 * Runs the app's launch splash: it shows a full-screen ad, then opens MainActivity or simply
 * finishes. onCreate sets the skip button, the logo, an optional floating logo and the preload
 * view from Intent extras. It then sends a request whose response goes to SplashAdCallback.
 * checkPermissionsAndLoad asks for phone-state and location permissions on API 23 and later, then
 * fetchAd creates the ad. The ad's callbacks drive the exit: a dismissal either leaves at once or
 * shrinks the screen into the oneshot image. A failed load waits until 2 seconds have passed since
 * the fetch started. jumpToMain and the lifecycle methods share the resumed flag, so the exit
 * happens only while the activity is in the foreground.
 */
package com.talmedex.bubuduoduo.view;


import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.talmedex.bubuduoduo.R;
import com.talmedex.bubuduoduo.TSApplication;
import com.talmedex.bubuduoduo.base.AppSettings;
import com.talmedex.bubuduoduo.base.MainActivity;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.ads.splash.SplashOrder;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.pi.SOI;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity implements SplashADListener {
  private SplashAD splashAd;
  private ViewGroup splashContainer;
  /**
   * Stays null unless the custom_skip_btn extra is true; onADTick updates its countdown only when
   * it exists.
   */
  private TextView skipView;// 自定义跳过
  private TextView preloadView;
  private ImageView splashHolder;
  private static final String skipCountFormat = "点击跳过 %d";
  /**
   * A handshake shared by onResume, onPause and jumpToMain, so that leaving the splash waits until
   * the activity is in the foreground.
   */
  public boolean resumed = false;
  SplashOrder splashOrder;
  RelativeLayout splashMain;
  ImageView oneshotImage;
  Bitmap joinAdBitmap;
  private LinearLayout logoLayout;
  /**
   * When false, jumpToMain only finishes this activity and does not open MainActivity.
   */
  boolean needStartDemoList = true;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_splash);
    splashMain = this.findViewById(R.id.splash_main);
    splashContainer = findViewById(R.id.splash_container);
    Intent intent = getIntent();
    if (intent.getBooleanExtra("custom_skip_btn", false)) {// 开发者可以通过Intent设置开屏页面是否展示自定义的跳过按钮
      skipView = findViewById(R.id.skip_view);
      skipView.setVisibility(View.VISIBLE);
    }
    splashHolder = findViewById(R.id.splash_holder);
    oneshotImage = this.findViewById(R.id.oneshot_image);
    preloadView = findViewById(R.id.preload_view);
    boolean needLogo = this.getIntent().getBooleanExtra("need_logo", true);
    needStartDemoList = this.getIntent().getBooleanExtra("need_start_demo_list", true);
    boolean needFloatView = this.getIntent().getBooleanExtra("need_float_view", false);
    boolean needPreloadView = this.getIntent().getBooleanExtra("need_preload_view", true);

    if (!needLogo) {
      findViewById(R.id.app_logo).setVisibility(View.GONE);
    }
    if (needFloatView) {
      addLogoView();
    }
    if (!needPreloadView) {
      // The null is what fetchAd later hands to setPreloadView.
      preloadView = null;
    }

    // Sends the channel and app name; the response is handled by SplashAdCallback, which is given
    // this activity.
    OkGo.get("http://api.example:8090/adv/has")
            .params("from", TSApplication.getChannel(this))
            .params("app", "bubuduoduo")
            .execute(new SplashAdCallback(this));
  }

  /**
   * 设置一个浮动在开屏拉起区域之上的logo，这里以绘制一个logo图片为例
   */
  private void addLogoView() {
    // The floating layout replaces the static logo; at this point it holds only the image, and
    // onADTick relies on that single child.
    findViewById(R.id.app_logo).setVisibility(View.GONE);
    logoLayout = new LinearLayout(this);
    logoLayout.setOrientation(LinearLayout.VERTICAL);
    LinearLayout.LayoutParams params =
        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    logoLayout.setLayoutParams(params);
    ImageView img = new ImageView(this);
    img.setImageDrawable(getResources().getDrawable(R.mipmap.bubuduoduo_logo));
    img.setBackgroundColor(Color.parseColor("#50000000"));
    logoLayout.addView(img);
  }

  private String getAdAppId() {
      return "YOUR_AD_APP_ID";
  }

  /**
   * Below API 23 permissions are not requested at runtime, so the ad is fetched directly.
   */
  final void checkPermissionsAndLoad() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      requestPermissions2();
    } else {
      fetchAd(
          this,
          splashContainer,
          skipView,
          AppSettings.splashPosId,
          getAdAppId(),
          this,
          0);
    }
  }

  @TargetApi(Build.VERSION_CODES.M)
  private void requestPermissions2() {
    List<String> permissionList = new ArrayList<>();
    if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
        != PackageManager.PERMISSION_GRANTED) {
      permissionList.add(Manifest.permission.READ_PHONE_STATE);
    }
    if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
      permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
    }
    // Fetches at once only when both permissions are already held; otherwise the flow continues in
    // onRequestPermissionsResult with request code 1024.
    if (permissionList.size() == 0) {
      fetchAd(
          this,
          splashContainer,
          skipView,
         AppSettings.splashPosId,
          getAdAppId(),
          this,
          0);
    } else {
      String[] permissions = new String[permissionList.size()];
      permissionList.toArray(permissions);
      requestPermissions(permissions, 1024);
    }
  }

  // 判断所有权限是否获取
  private boolean allGranted(int[] grantResults) {
    // An empty result array, for example a cancelled request, makes the loop return true.
    for (int result : grantResults) {
      if (result == PackageManager.PERMISSION_DENIED) {
        return false;
      }
    }
    return true;
  }

  private long startTime = 0L;
  private int minDisplayTime = 2000;// 拉取失败，开屏最短展示时间
  private Handler handler = new Handler(Looper.getMainLooper());

  private void fetchAd(
      Activity activity,
      ViewGroup container,
      View skipView,
      String posId,
      String appId,
      SplashADListener listener,
      int fetchDelay) {
    // Start of the minimum-display window that onNoAD measures against.
    startTime = System.currentTimeMillis();
    // A fetch delay of 0 is passed, and logoLayout stays null unless the need_float_view extra was
    // set.
    splashAd = new SplashAD(activity, skipView, posId, appId, listener, fetchDelay, logoLayout);
      splashOrder = new SplashOrder(activity, posId);
    splashAd.fetchAndShowIn(container);
    splashAd.setPreloadView(preloadView);
    GlobalSetting.setCustomLandingPageListener(new SplashLandingPageListener(this));
  }

  @Override
  protected void onResume() {
    super.onResume();
    // resumed is true here only if jumpToMain ran while the activity was paused, so leaving is
    // finished on return; the first onResume only sets the flag.
    if (resumed) {
      jumpToMain();
    }
    resumed = true;
  }

  @Override
  protected void onPause() {
    super.onPause();
    resumed = false;
  }

  @Override
  public void onADExposure() {
    Log.i("AD_DEMO", "SplashADExposure");
  }

  @Override
  public void onADClicked() {
    Log.i("AD_DEMO", "SplashADClicked clickUrl: " + (splashAd.getExt() != null ? splashAd.getExt().get("clickUrl") : ""));
  }

  @Override
  public void onADTick(long millisUntilFinished) {
    Log.i("AD_DEMO", "SplashADTick " + millisUntilFinished + "ms");
    if (skipView != null) {
      // E.g. 3400ms left gives round(3.4) = 3, so the button reads "点击跳过 3".
      skipView.setText(String.format(skipCountFormat, Math.round(millisUntilFinished / 1000f)));
    }
    // A child count of 1 means only the logo image is present, so the prompt is added once, above
    // the image at index 0, when at most 4 seconds remain.
    if (logoLayout != null && millisUntilFinished <= 4000 && logoLayout.getChildCount() == 1) {
      TextView txtView = new TextView(getBaseContext());
      if (splashOrder.getSplashProductType() == SOI.AdProductType.APP) {
        txtView.setText("点击进入应用");
      } else if (splashOrder.getSplashProductType() == SOI.AdProductType.MINI_PROGRAM) {
        txtView.setText("点击进入小程序");
      } else {
        txtView.setText("点击了解详情");
      }
      txtView.setTextSize(18);
      txtView.setPadding(50, 10, 20, 10);
      txtView.setTextColor(getResources().getColor(R.color.sk_white));
      txtView.setBackgroundColor(Color.parseColor("#50000000"));
      logoLayout.addView(txtView, 0);
    }
  }

  @Override
  public void onADPresent() {
    Log.i("AD_DEMO", "SplashADPresent");
  }

  @Override
  public void onADDismissed() {
    Log.i("AD_DEMO", "SplashADDismissed");
    // A join ad needs both the join bitmap and the cover image to load; if either fails, the
    // splash leaves as for a plain ad.
    if (splashOrder == null || !splashOrder.isJoinAd()) {
      jumpToMain();
    } else {
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = false;
      options.inPreferredConfig = Bitmap.Config.RGB_565;
      joinAdBitmap = splashOrder.getJoinAdImage(options);
      if (joinAdBitmap == null) {
        jumpToMain();
      } else {
        OneshotImageView imageView = new OneshotImageView(SplashActivity.this);
        boolean succ = imageView.loadImage(splashOrder.getOneshotCoverImagePath());
        if (!succ) {
          jumpToMain();
        } else {
          imageView.setScaleType(ImageView.ScaleType.FIT_XY);
          splashMain.removeAllViews();
          splashMain.addView(imageView, new RelativeLayout.LayoutParams(
                  RelativeLayout.LayoutParams.MATCH_PARENT,
                  RelativeLayout.LayoutParams.MATCH_PARENT));
          // A size ratio rather than an opacity: e.g. bitmap height 600 over a 1800 screen gives
          // 1/3, animating the height from 1800 to 600.
          float alpha = (float) joinAdBitmap.getHeight() / (float) splashMain.getHeight();
          ValueAnimator heightAnimator = ValueAnimator.ofInt(splashMain.getHeight(), (int) (splashMain.getHeight() * alpha));
          heightAnimator.addUpdateListener(new SplashHeightAnimatorListener(this));
          // The width target comes from the on-screen oneshot image, not from the bitmap.
          alpha = (float) oneshotImage.getWidth() / (float) splashMain.getWidth();
          ValueAnimator widthAnimator = ValueAnimator.ofInt(splashMain.getWidth(), (int) (splashMain.getWidth() * alpha));
          widthAnimator.addUpdateListener(new SplashWidthAnimatorListener(this));
          ObjectAnimator yAnim = ObjectAnimator.ofFloat(splashMain, "TranslationY", oneshotImage.getY());
          // Centers the shrunken screen, e.g. width 1080 scaled by 0.5 to 540 shifts it right by
          // 270.
          int translationX = (splashMain.getWidth() - (int) (splashMain.getWidth() * alpha)) / 2;
          ObjectAnimator xAnim = ObjectAnimator.ofFloat(splashMain, "TranslationX", translationX);

          AnimatorSet set = new AnimatorSet();
          // All four animators run together for 800ms, and the end of the set is handled by
          // SplashAdAnimatorListener.
          set.play(yAnim).with(xAnim).with(heightAnimator).with(widthAnimator);
          set.setDuration(800);
          set.addListener(new SplashAdAnimatorListener(this));
          set.start();
        }
      }
    }
  }

  private void jumpToMain() {
    // If this is called while paused, it only sets the flag, and the next onResume calls it again
    // to leave.
    if (resumed) {
      if (needStartDemoList) {
        startActivity(new Intent(this, MainActivity.class));
      }

      this.finish();
    } else {
      resumed = true;
    }
  }

  /**
   * 拉取广告失败的回调
   **/
  @Override
  public void onNoAD(AdError error) {
    Log.i("AD_DEMO", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", error.getErrorCode(),
        error.getErrorMsg()));
    long alreadyDelayMills = System.currentTimeMillis() - startTime;// 从拉广告开始到onNoAD已经消耗了多少时间
    // E.g. a failure after 500ms waits another 1500ms; a failure after 2500ms exits at once.
    long shouldDelayMills = alreadyDelayMills > minDisplayTime ? 0 : minDisplayTime - alreadyDelayMills;
    handler.postDelayed(new SplashExitTask(this), shouldDelayMills);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
      // Back and Home are always consumed; the splash closes only when canSkip is true, and
      // canSkip starts false.
      if (canSkip) {
        this.finish();
      }
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  boolean canSkip = false;

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // A denial or any other request code shows a toast, opens this app's settings page and closes
    // the splash.
    if (requestCode == 1024 && allGranted(grantResults)) {
      fetchAd(this, splashContainer, skipView, AppSettings.splashPosId, getAdAppId(), this, 0);
    } else {
      Toast.makeText(SplashActivity.this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
      Intent localIntent = new Intent();
      localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
      localIntent.setData(Uri.parse("package:" + getPackageName()));
      startActivity(localIntent);
      finish();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Drops a pending SplashExitTask so it cannot run after destruction.
    handler.removeCallbacksAndMessages(null);
    if (joinAdBitmap != null && !joinAdBitmap.isRecycled()) {
      joinAdBitmap.recycle();
    }
  }

}
