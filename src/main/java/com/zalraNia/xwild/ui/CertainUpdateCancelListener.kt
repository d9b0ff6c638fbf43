/*
 * Dialog button handler that only logs a fixed message at error level when clicked.
 */
package com.zalraNia.xwild.ui

import android.content.DialogInterface
import android.util.Log

class CertainUpdateCancelListener:DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        Log.e("Wx999999999","点击了取消")
    }
}
