/*
 * A tip dialog built by chaining calls: presentDialog shows it, then showTitle, showMessage,
 * showTipCheckbox and the button methods fill in and reveal views of the layout set in onCreate,
 * and setButtonCallback attaches click handlers. The layout only exists after show() triggers
 * onCreate, so presentDialog must come first. Because presentDialog clears the button callbacks,
 * setButtonCallback must come after it. Colors and button backgrounds come from theme attributes
 * read once in the constructor, with zero meaning unset and a built-in default used instead. Each
 * chaining method does nothing but return this when the context is not a live Activity.
 */
package com.talmedex.bjlib.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.StyleRes;

import com.talmedex.bjlib.R;

public class CommonTipDialog extends AlertDialog {

    public CommonTipDialog(Context context) {
        // Uses whatever theme setDefaultThemeRes has stored at the moment of construction.
        this(context, defaultThemeRes);
    }

    public CommonTipDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        initStyleAttributes(themeResId);
    }

    /**
     * Kept for the context check and read by TipCheckChangeListener to reach shared preferences.
     */
    Context context;
    /**
     * Colors here are ARGB ints and backgrounds are drawable resource ids; 0 means the theme left
     * the attribute unset, so a color that is truly transparent also falls back to the default.
     */
    private int titleColor;
    private int messageColor;
    private int cancelTextColor;
    private int confirmTextColor;
    private int cancelButtonBg;
    private int confirmButtonBg;
    private int singleCancelButtonBg;
    private int singleConfirmButtonBg;
    private static int defaultThemeRes = R.style.lib_common_tip_dialog_theme;


    private void initStyleAttributes(@StyleRes int themeResId){
        // Attributes are resolved from the given style resource itself, and any the style omits
        // read as 0.
        TypedArray ta = context.obtainStyledAttributes(themeResId, R.styleable.lib_common_dialog_attrs);
        titleColor = ta.getColor(R.styleable.lib_common_dialog_attrs_lib_dialog_title_text_color, 0);
        messageColor = ta.getColor(R.styleable.lib_common_dialog_attrs_lib_dialog_content_text_color, 0);
        cancelTextColor = ta.getColor(R.styleable.lib_common_dialog_attrs_lib_dialog_cancel_button_text_color, 0);
        confirmTextColor = ta.getColor(R.styleable.lib_common_dialog_attrs_lib_dialog_confirm_button_text_color, 0);
        cancelButtonBg = ta.getResourceId(R.styleable.lib_common_dialog_attrs_lib_dialog_cancel_button_bg, 0);
        singleCancelButtonBg = ta.getResourceId(R.styleable.lib_common_dialog_attrs_lib_dialog_single_cancel_button_bg, 0);
        confirmButtonBg = ta.getResourceId(R.styleable.lib_common_dialog_attrs_lib_dialog_confirm_button_bg, 0);
        singleConfirmButtonBg = ta.getResourceId(R.styleable.lib_common_dialog_attrs_lib_dialog_single_confirm_button_bg, 0);
        ta.recycle();
    }

    /**
     * Static and shared by all dialogs; only dialogs built later with the one-argument constructor
     * pick it up.
     */
    public static void setDefaultThemeRes(@StyleRes int defaultRes){
        defaultThemeRes = defaultRes;
    }

    private void applyCancelBackground(){
        // Without a themed background, the built-in bottom-left selector is used.
        if (cancelButtonBg != 0){
            findViewById(R.id.btnCancel).setBackgroundResource(cancelButtonBg);
        }else {
            findViewById(R.id.btnCancel).setBackgroundResource(R.drawable.lib_bg_bottom_left_rounded_box_selector);
        }
    }

    private void applyConfirmBackground(){
        if (confirmButtonBg != 0){
            findViewById(R.id.btnOk).setBackgroundResource(confirmButtonBg);
        }else {
            findViewById(R.id.btnOk).setBackgroundResource(R.drawable.lib_bg_bottom_right_rounded_box_selector);
        }
    }

    protected boolean isContextValid() {
        // Only an Activity that is not finishing passes; an application or service context fails,
        // which turns every chaining method into a no-op.
        return context instanceof Activity && !((Activity) context).isFinishing();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog runs onCreate on the first show(), so the views looked up by the show methods do
        // not exist before that.
        setContentView(R.layout.lib_dialog_tips_layout);
    }

    public CommonTipDialog presentCancelable(boolean cancelable){
        return presentDialog(cancelable, cancelable);
    }

    public CommonTipDialog presentDialog(boolean cancelable, boolean canSideCancel){
        if (!isContextValid()) {
            return this;
        }
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canSideCancel);
        show();
        // Rebinds both buttons with a null callback, so clicks only dismiss; a callback set
        // earlier is replaced, so setButtonCallback belongs after this call.
        setButtonCallback(null);
        return this;
    }

    public CommonTipDialog showTitle(CharSequence title){
        return showTitleWithTypeface(title, null);
    }

    public CommonTipDialog showTitleWithTypeface(CharSequence title, Typeface typeface){
        if (!isContextValid()) {
            return this;
        }else {
            // An empty or null title leaves the title view as the layout defines it.
            if (TextUtils.isEmpty(title)) {
                return this;
            }else {
                TextView textView = findViewById(R.id.txtTitle);
                // Theme color if set, otherwise the fixed color 0xFF212121, the same fallback the
                // message and cancel text use.
                if (titleColor != 0){
                    textView.setTextColor(titleColor);
                }else {
                    textView.setTextColor(0xFF212121);
                }
                textView.setVisibility(View.VISIBLE);
                textView.setText(title);
                if (typeface != null){
                    textView.setTypeface(typeface);
                }
                return this;
            }
        }
    }

    public CommonTipDialog showMessage(CharSequence message){
        return showMessageWithGravity(message, Gravity.CENTER);
    }

    public CommonTipDialog showMessageWithGravity(CharSequence message, int gravity){
        if (!isContextValid()) {
            return this;
        }else {
            if (TextUtils.isEmpty(message)) {
                return this;
            }else {
                TextView textView = findViewById(R.id.txtMessage);
                textView.setGravity(gravity);
                if (messageColor != 0){
                    textView.setTextColor(messageColor);
                }else {
                    textView.setTextColor(0xFF212121);
                }
                textView.setText(message);
                textView.setVisibility(View.VISIBLE);
                return this;
            }
        }
    }

    public CommonTipDialog showTipCheckbox(String tipKey){
        return showTipCheckboxWithText(tipKey, "");
    }

    public CommonTipDialog showTipCheckboxWithText(String tipKey, CharSequence tipText){
        if (!isContextValid()) {
            return this;
        }else {
            // The key names the preference the checkbox writes; without one the checkbox stays
            // hidden.
            if (TextUtils.isEmpty(tipKey)) {
                return this;
            }else {
                CheckBox checkBox = findViewById(R.id.cb_tip);
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setTextColor(0xFFCCCCCC);
                // An empty tip text keeps the checkbox label from the layout.
                if (!TextUtils.isEmpty(tipText)) {
                    checkBox.setText(tipText);
                }
                // Each later check change is written under tipKey; the stored value is not read
                // back here.
                checkBox.setOnCheckedChangeListener(new TipCheckChangeListener(this, tipKey));
                return this;
            }
        }
    }

    public CommonTipDialog showConfirmButton(CharSequence buttonText){
        return showConfirmButtonWithCountdown(buttonText, 0);
    }

    private boolean hasCancelButton = false;
    private boolean hasConfirmButton = false;
    /**
     * Reveals the button row and its divider, then picks backgrounds: a pair uses the paired
     * selectors, and a lone button uses its single background if the theme sets one, otherwise the
     * paired one.
     */
    private void refreshButtonVisibility(){
        findViewById(R.id.dialog_lly).setVisibility(View.VISIBLE);
        findViewById(R.id.line1).setVisibility(View.VISIBLE);

        // Runs after each button call, so showing cancel and then confirm first gives cancel its
        // single background and then switches it to the paired one.
        if (hasCancelButton && hasConfirmButton){
            applyCancelBackground();
            applyConfirmBackground();
        }else {
            if (hasCancelButton){
                if (singleCancelButtonBg != 0){
                    findViewById(R.id.btnCancel).setBackgroundResource(singleCancelButtonBg);
                }else {
                    applyCancelBackground();
                }
            }

            if (hasConfirmButton){
                if (singleConfirmButtonBg != 0){
                    findViewById(R.id.btnOk).setBackgroundResource(singleConfirmButtonBg);
                }else {
                    applyConfirmBackground();
                }
            }
        }
    }

    /**
     * 这里实现倒计时结束后按钮变可点击
     * */
    public CommonTipDialog showConfirmButtonWithCountdown(CharSequence buttonText, int countSeconds){
        if (!isContextValid()) {
            return this;
        }else {
            if (TextUtils.isEmpty(buttonText)) {
                // An empty label marks the confirm button absent but does not hide it or refresh
                // the row.
                hasConfirmButton = false;
                return this;
            }else {
                hasConfirmButton = true;
                TextView textView = findViewById(R.id.btnOk);
                textView.setVisibility(View.VISIBLE);
                if (confirmTextColor != 0){
                    textView.setTextColor(confirmTextColor);
                }else {
                    textView.setTextColor(0xFFFF4757);
                }
                textView.setText(buttonText);
                // A countSeconds of zero or less leaves the button enabled immediately.
                if (countSeconds > 0){
                    startCountdown(textView, buttonText, countSeconds);
                }
                refreshButtonVisibility();
                return this;
            }
        }
    }

    /**
     * Example with 3: the button reads text(3) and is disabled, a message with time 2 follows one
     * second later, and CountdownHandler counts 2 and 1, then restores the plain text and enables
     * the button after three seconds in all.
     */
    private CommonTipDialog startCountdown(TextView textView, CharSequence buttonText, int countSeconds){
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, such as the main thread.
        CountdownHandler countdownHandler = new CountdownHandler(this, textView, buttonText);
        textView.setEnabled(false);
        // Concatenation turns buttonText into a String, so styled text shows unstyled in the
        // countdown label until the final restore.
        textView.setText(buttonText+"("+countSeconds+")");
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putInt("time", countSeconds - 1);
        message.setData(bundle);
        countdownHandler.sendMessageDelayed(message, 1000L);

        return this;
    }

    public CommonTipDialog showCancelButton(CharSequence buttonText){
        if (!isContextValid()) {
            return this;
        }else {
            if (TextUtils.isEmpty(buttonText)) {
                hasCancelButton = false;
                return this;
            }else {
                hasCancelButton = true;
                TextView textView = findViewById(R.id.btnCancel);
                textView.setText(buttonText);
                textView.setVisibility(View.VISIBLE);
                if (cancelTextColor != 0){
                    textView.setTextColor(cancelTextColor);
                }else {
                    textView.setTextColor(0xFF212121);
                }

                refreshButtonVisibility();
                return this;
            }
        }
    }

    public interface ButtonCallback {
        void onConfirm();
        void onCancel();
    }

    /**
     * Both methods do nothing, so clicks only dismiss the dialog, as with a null callback.
     */
    public static class NoOpButtonCallback implements ButtonCallback{
        @Override
        public void onConfirm() {
        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * Creates new listeners on each call, replacing any previous ones; a null callback makes both
     * buttons only dismiss.
     */
    public CommonTipDialog setButtonCallback(final ButtonCallback callback){
        if (!isContextValid()) {
            return this;
        }else {
            findViewById(R.id.btnCancel).setOnClickListener(new CancelClickListener(this, callback));

            findViewById(R.id.btnOk).setOnClickListener(new ConfirmClickListener(this, callback));
            return this;
        }
    }
}
