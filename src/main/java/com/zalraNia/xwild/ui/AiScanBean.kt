/*
 * One nullable string field, null until something assigns it.
 */
package com.zalraNia.xwild.ui

/**
 * The AI scan server's answer, as Gson reads it: the text shown under the photo.
 */
class AiScanBean {
    var response: String? = null
}
