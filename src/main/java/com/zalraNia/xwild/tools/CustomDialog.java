/*
 * Builds the dialog from custom_dialog in its constructor, keeping the text views it later changes
 * and wiring each of the three buttons to one callback of the listener. The setters only change
 * text or visibility and return this. None of them shows the dialog and no button dismisses it, so
 * dismissing is left to the listener's methods.
 */
package com.zalraNia.xwild.tools;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.integrationproject.R;

/**
 * The confirm dialog with a reset button (custom_dialog): a title, a message, the negative,
 * reset and positive buttons (the positive one alone when single, no reset with setNoReset(true)).
 * Its setters return the dialog so that the callers chain them; the buttons report to the
 * OnClickBottomListener.
 */
public class CustomDialog extends Dialog {
    private TextView titleTv;
    private TextView messageTv;
    private TextView negtiveBn;
    private TextView resetBn;
    private OnClickBottomListener onClickBottomListener;

    public CustomDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.custom_dialog);
        titleTv = findViewById(R.id.title);
        messageTv = findViewById(R.id.message);
        negtiveBn = findViewById(R.id.negtive);
        resetBn = findViewById(R.id.reset);
        // The positive button is never hidden, so it needs no field, only its listener.
        findViewById(R.id.positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setOnClickBottomListener may be called
                // after construction, and with no listener the button does nothing.
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        resetBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onResetClick();
                }
            }
        });
        negtiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
    }

    /**
     * Overloads Dialog.setTitle(CharSequence) rather than overriding it. A String argument sets
     * the layout's title text, while other CharSequence arguments still go to the window title.
     */
    public CustomDialog setTitle(String title) {
        titleTv.setText(title);
        return this;
    }

    public CustomDialog setMessage(String message) {
        messageTv.setText(message);
        return this;
    }

    /**
     * Hides only the negative button; the reset button is governed by setNoReset alone.
     */
    public CustomDialog setSingle(boolean isSingle) {
        negtiveBn.setVisibility(isSingle ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * This dialog has no "don't ask next time" box: the choice changes nothing.
     */
    public CustomDialog setNoNext(boolean isNoNext) {
        return this;
    }

    public CustomDialog setNoReset(boolean isNoReset) {
        resetBn.setVisibility(isNoReset ? View.GONE : View.VISIBLE);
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
