/*
 * Dialog button handler whose click callback performs no action at all.
 */
package com.zalraNia.xwild.ui

import android.content.DialogInterface

class GpsAlertClickListener:DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface?, which: Int) {

    }
}
