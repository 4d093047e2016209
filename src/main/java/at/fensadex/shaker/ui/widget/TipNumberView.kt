/*
 * Shows one optional number as text in an inflated layout. The constructors inflate the layout
 * and, when XML attributes are given, read the background, text color and value from them.
 * setAppearance restyles the view later, and a null value shows an empty text.
 */
package at.fensadex.shaker.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import at.fensadex.shaker.R

import kotlinx.android.synthetic.main.view_tip_number.view.*

class TipNumberView : FrameLayout {
    // Setting value, including from init, refreshes the text. The initial 0 is assigned without
    // running the setter, so the layout's own text stays until the first assignment.
    var value: Int? = 0
        set(value) {
            field = value
            setNumberValue(value)
        }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    constructor(context: Context) :
            super(context, null) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) :
            super(context, attrs, 0) {
        init(context, attrs)
    }

    fun init(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.view_tip_number, this)

        // Without attributes, as from the one-argument constructor, only the layout is inflated.
        attrs?.let {
            val a =
                context.theme.obtainStyledAttributes(attrs, R.styleable.TipNumberView, 0, 0)

            try {
                // styleable indices: 0 background drawable, 1 text color, 2 value
                number.background = a.getDrawable(R.styleable.TipNumberView_tipNumberBackground)
                // Falls back to the red color resource when no text color attribute is set.
                number.setTextColor(
                    a.getColor(
                        R.styleable.TipNumberView_tipNumberTextColor,
                        resources.getColor(R.color.red)
                    )
                )

                value = a.getInt(R.styleable.TipNumberView_tipNumberValue, 0)
                number.text = value.toString()
            } finally {
                // Recycling in finally returns the TypedArray even if reading an attribute throws.
                a.recycle()
            }
        }
    }

    fun setAppearance(backgroundResId: Int, textColor: Int) {
        number.setBackgroundResource(backgroundResId)
        number.setTextColor(textColor)
    }

    fun setNumberValue(value: Int?) {
        value?.let { number.text = value.toString() } ?: run {
            number.text = ""
        }
    }
}
