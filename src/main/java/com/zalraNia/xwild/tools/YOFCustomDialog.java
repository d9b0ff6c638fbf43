/*
 * Builds the dialog from java_custom_dialog in its constructor, keeping the views its setters
 * change and wiring the positive and negative buttons and the check box to the listener. The
 * setters change only text or visibility and return this. None of them shows the dialog and no
 * button dismisses it, which is left to the listener.
 */
package com.zalraNia.xwild.tools;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.example.integrationproject.R;

/**
 * The confirm dialog (java_custom_dialog): a title, a message, the negative and positive buttons
 * (the positive one alone when single) and, with setNoNext(true), a "don't show again" box. Its
 * setters return the dialog so that the callers chain them; the buttons and the box report to the
 * OnClickBottomListener.
 */
public class YOFCustomDialog extends Dialog {
    private TextView titleTv;
    private TextView messageTv;
    private TextView negtiveBn;
    private View columnLineView;
    private CheckBox nextTime;
    private OnClickBottomListener onClickBottomListener;

    public YOFCustomDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.java_custom_dialog);
        titleTv = findViewById(R.id.title);
        messageTv = findViewById(R.id.message);
        negtiveBn = findViewById(R.id.negtive);
        columnLineView = findViewById(R.id.column_line);
        nextTime = findViewById(R.id.nextTime);
        // The positive button always stays visible, so only its listener is kept.
        findViewById(R.id.positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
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
        // Fires on every change of the box, including a setChecked from code, and the listener
        // gets a boxed Boolean that is never null here.
        nextTime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onCheckNext(isChecked);
                }
            }
        });
    }

    /**
     * A String argument picks this overload and sets the layout's title text; other CharSequence
     * arguments still reach Dialog.setTitle and the window title.
     */
    public YOFCustomDialog setTitle(String title) {
        titleTv.setText(title);
        return this;
    }

    public YOFCustomDialog setMessage(String message) {
        messageTv.setText(message);
        return this;
    }

    public YOFCustomDialog setSingle(boolean isSingle) {
        negtiveBn.setVisibility(isSingle ? View.GONE : View.VISIBLE);
        // The column line is hidden and shown together with the negative button.
        columnLineView.setVisibility(isSingle ? View.GONE : View.VISIBLE);
        return this;
    }

    public YOFCustomDialog setNoNext(boolean isNoNext) {
        // true shows the box and false hides it, so callers pass true when the box should be
        // offered.
        nextTime.setVisibility(isNoNext ? View.VISIBLE : View.GONE);
        return this;
    }

    public YOFCustomDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();

        void onCheckNext(Boolean isNoNext);
    }
}
