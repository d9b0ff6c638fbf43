/*
 * Launch screen that, on a Chinese-language device, shows a privacy dialog until the user accepts
 * it once. onCreate reads the stored flag and calls showPrivacy only when isZh also holds.
 * showPrivacy styles two keywords in the tips text as blue, enlarged, clickable links to
 * Protocol_Activity and Agreement_Activity, and sizes the dialog to 60% of the screen width. Exit
 * closes the dialog and the activity. Enter stores false under isFirstShowPrivacy, so later
 * launches skip the dialog.
 */
package com.zalraNia.xwild.scratchFiles;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.integrationproject.R;
import com.zalraNia.xwild.tools.PrivacyDialog;

import java.util.Locale;

public class Splash_Activity extends Activity {
    ImageView ivSplash;
    private boolean isFinish, isFirstShow;
    /**
     * Kept as a field so the Enter listener can write the acceptance flag after onCreate has
     * returned.
     */
    private SharedPreferences sharedPreferences;
    private boolean isPermission = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.java_splash);
        sharedPreferences = getSharedPreferences("setting_share", MODE_PRIVATE);
        // Defaults to true, so a fresh install shows the dialog until Enter stores false.
        isFirstShow = sharedPreferences.getBoolean("isFirstShowPrivacy", true);
        // isZh runs first and ends the check early on a non-Chinese locale.
        if (isZh(this) && isFirstShow) {
            showPrivacy();
        }

    }


    //第一次启动隐私协议弹出框
    private void showPrivacy() {
        final PrivacyDialog dialog = new PrivacyDialog(Splash_Activity.this);
        TextView tvPrivacyTips = dialog.findViewById(R.id.tv_privacy_tips);
        TextView btnExit = dialog.findViewById(R.id.btn_exit);
        TextView btnEnter = dialog.findViewById(R.id.btn_enter);
        dialog.show();

        String tips = getResources().getString(R.string.privacy_tips);
        String key1 = getResources().getString(R.string.privacy_tips_key1);
        String key2 = getResources().getString(R.string.privacy_tips_key2);

        // Each key must occur in tips. A missing key gives -1, and setSpan then receives a
        // negative start. For example, key1 found at index 4 with length 6 gives a span over 4 to
        // 10.
        int start1 = tips.indexOf(key1);
        int start2 = tips.indexOf(key2);

        SpannableString spannableString = new SpannableString(tips);
        // EXCLUSIVE_INCLUSIVE only matters if text is later inserted at a span end, which never
        // happens here.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlue)),
                start1, start1 + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlue)),
                start2, start2 + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        //给两个关键字设置字体大小
        spannableString.setSpan(new AbsoluteSizeSpan(18, true), start1, start1 + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The true flag makes 18 a dp value, so the keywords scale with screen density.
        spannableString.setSpan(new AbsoluteSizeSpan(18, true), start2, start2 + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(Splash_Activity.this, Protocol_Activity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Not calling super skips the default link color and underline, so the blue
                // ForegroundColorSpan stays visible.
                ds.setUnderlineText(false);
            }
        };
        // The click span covers the same range as the color and size spans, so the whole styled
        // keyword is tappable.
        spannableString.setSpan(clickableSpan1, start1, start1 + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //页面打开
                Intent intent = new Intent(Splash_Activity.this, Agreement_Activity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan2, start2, start2 + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置点击后的颜色为透明，否则会一直出现高亮
        tvPrivacyTips.setHighlightColor(Color.TRANSPARENT);
        //开始响应点击事件
        tvPrivacyTips.setMovementMethod(LinkMovementMethod.getInstance());
        // Clicks reach the ClickableSpans only because LinkMovementMethod was set on this
        // TextView.
        tvPrivacyTips.setText(spannableString);

        //设置dialog的宽为屏幕宽的0.6倍
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Display width in pixels times 0.6, truncated. For example, 1080 px gives 648.
        lp.width = (int) (display.getWidth() * 0.6);
        // Runs after show(), and the new width is applied by writing the attributes back to the
        // window.
        dialog.getWindow().setAttributes(lp);


        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before finish() avoids leaving a dialog window on a finished
                // activity. The flag stays true, so the dialog appears again on the next launch.
                dialog.dismiss();

                finish();
            }
        });
        btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enter stores the agreement, so the dialog is not shown again, and closes it; the
                // splash activity stays open.
                sharedPreferences.edit().putBoolean("isFirstShowPrivacy", false).apply();
                dialog.dismiss();
            }
        });
    }


    //判断本地软件语言是否是中文,不是则不再显示
    private boolean isZh(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        // Compares only the language code, so every zh region variant counts as Chinese.
        if (language.endsWith("zh")) {
            return true;
        }
        // Clearing isFirstShow keeps the field false on non-Chinese devices, whatever the stored
        // preference says.
        isFirstShow = false;
        return false;
    }



}
