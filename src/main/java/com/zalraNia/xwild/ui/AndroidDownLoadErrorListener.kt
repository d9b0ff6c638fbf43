/*
 * Logs the Volley error message and stack trace at error level, without recovery.
 */
package com.zalraNia.xwild.ui

import android.util.Log
import com.android.volley.Response
import com.android.volley.VolleyError

class AndroidDownLoadErrorListener:Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError) {
        Log.e("MainActivity: ", error.message, error)
    }
}
