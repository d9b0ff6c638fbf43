/*
 * Dialog button handler whose click callback performs no action at all.
 */
package com.zalraNia.xwild.ui

import android.content.DialogInterface

class DownLoadAlertClickListener:DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface?, which: Int) {

    }
}
