package com.example.bookreader.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

// PLACEHOLDER until the reader-module change lands: the type that layouts and bindings name.
open class FBReaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
