/*
 * Provides a static helper that builds and shows the loading dialog in one call.
 */
package com.zalraNia.xwild.tools;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.integrationproject.R;

public class DialogUtils {
    /**
     * Shows the loading dialog with msg and returns it; the caller dismisses it when its work is
     * done. The back key closes it, a touch outside does not.
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        ((TextView) view.findViewById(R.id.tipTextView)).setText(msg);
        Dialog loadingDialog = new Dialog(context);
        // The title feature must be requested before content is set, because Android does not
        // allow it afterwards.
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Only the view with id dialog_loading_view, found in the inflated tree, becomes the
        // dialog's content.
        loadingDialog.setContentView(view.findViewById(R.id.dialog_loading_view));
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        return loadingDialog;
    }
}
