/*
 * Forwards to DialogUtils.createLoadingDialog and ignores type, so the returned dialog is already
 * shown and the caller dismisses it.
 */
package com.zalraNia.xwild.tools;

import android.app.Dialog;
import android.content.Context;

public class WeiboDialogUtils {
    /**
     * The loading dialog of DialogUtils: type is the caller's kind of loading (the album passes 1);
     * every kind shows the same dialog.
     */
    public static Dialog createLoadingDialog(Context context, String msg, int type) {
        return DialogUtils.createLoadingDialog(context, msg);
    }
}
