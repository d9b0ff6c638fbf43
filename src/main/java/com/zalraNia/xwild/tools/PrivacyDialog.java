/*
 * Shows dialog_privacy under the PrivacyThemeDialog style. It finds no views and sets no
 * listeners, leaving both to its user.
 */
package com.zalraNia.xwild.tools;

import android.app.Dialog;
import android.content.Context;

import com.example.integrationproject.R;

/**
 * The splash screen's privacy dialog (dialog_privacy); the splash screen fills in the tips and
 * the exit and enter buttons.
 */
public class PrivacyDialog extends Dialog {
    public PrivacyDialog(Context context) {
        super(context, R.style.PrivacyThemeDialog);
        setContentView(R.layout.dialog_privacy);
    }
}
