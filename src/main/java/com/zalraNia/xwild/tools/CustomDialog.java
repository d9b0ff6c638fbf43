package com.zalraNia.xwild.tools;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.example.integrationproject.R;

/**
 * A confirm dialog with a title, a message and its buttons: positive, negative (hidden by
 * setSingle(true)) and reset (hidden by setNoReset(true)). The setters are called before show().
 */
public class CustomDialog extends Dialog {
    private String title;
    private String message;
    private boolean isSingle = false;
    /** The "don't ask next time" choice; this dialog offers no such row, so the value is only kept. */
    private boolean isNoNext = false;
    private boolean isNoReset = false;
    private OnClickBottomListener onClickBottomListener;

    public CustomDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.message)).setText(message);
        Button negtive = findViewById(R.id.negtive);
        Button reset = findViewById(R.id.reset);
        negtive.setVisibility(isSingle ? View.GONE : View.VISIBLE);
        reset.setVisibility(isNoReset ? View.GONE : View.VISIBLE);
        findViewById(R.id.positive).setOnClickListener(v -> {
            if (onClickBottomListener != null) {
                onClickBottomListener.onPositiveClick();
            }
        });
        reset.setOnClickListener(v -> {
            if (onClickBottomListener != null) {
                onClickBottomListener.onResetClick();
            }
        });
        negtive.setOnClickListener(v -> {
            if (onClickBottomListener != null) {
                onClickBottomListener.onNegtiveClick();
            }
        });
    }

    public CustomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CustomDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public CustomDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    public CustomDialog setNoNext(boolean noNext) {
        isNoNext = noNext;
        return this;
    }

    public CustomDialog setNoReset(boolean noReset) {
        isNoReset = noReset;
        return this;
    }

    public CustomDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onResetClick();

        void onNegtiveClick();
    }
}
