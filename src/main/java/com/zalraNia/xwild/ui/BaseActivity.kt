package com.zalraNia.xwild.ui

import androidx.appcompat.app.AppCompatActivity

/**
 * The screen that the xwild screens extend.
 */
open class BaseActivity : AppCompatActivity()
