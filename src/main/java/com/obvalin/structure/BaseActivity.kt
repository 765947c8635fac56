package com.obvalin.structure

import android.support.v7.app.AppCompatActivity

/**
 * The base of the app's screens.
 */
open class BaseActivity : AppCompatActivity()
