// Stand-ins for SuperTextView's shape views (com.allen.library.shape, not served): plain views with a ShapeBuilder
// that sets their background.
package com.allen.library.shape

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView

class ShapeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    var shapeBuilder: ShapeBuilder? = ShapeBuilder()
}

class ShapeLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    var shapeBuilder: ShapeBuilder? = ShapeBuilder()
}

class ShapeFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var shapeBuilder: ShapeBuilder? = ShapeBuilder()
}
