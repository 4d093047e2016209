/*
 * Renders one pickable number with a background, a text and a selection indicator, and holds its
 * picked, disabled and type state. isPicked shows or hides the indicator, and value updates the
 * text. disableView switches between the normal and the disabled pair of background and text
 * color, which setAppearance and setDisabledAppearance store.
 */
package at.fensadex.shaker.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import at.fensadex.shaker.R

import kotlinx.android.synthetic.main.view_tip_picker_number.view.*

class TipPickerNumberView : RelativeLayout {

    // Every assignment, including the reset in disableView, shows or hides the selection indicator
    // at once.
    var isPicked: Boolean = false
        set(selected) {
            field = selected
            updateSelectedIndicator(selected)
        }
    var value: Int = 0
        set(v) {
            field = v
            number.text = value.toString()
        }
    var isDisabled: Boolean = false
    var backgroundResId: Int = R.drawable.tip_picker_lotto_number
    var disabledBackgroundResId: Int = R.drawable.tip_picker_disabled_number
    var textColor: Int = 0xff000000.toInt()
    var disabledTextColor: Int = 0xffcccccc.toInt()

    // Stays -1 until a caller assigns a type; the view itself never reads it.
    var valueType: Int = -1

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
        LayoutInflater.from(context).inflate(R.layout.view_tip_picker_number, this)


        attrs?.let {
            val a =
                context.theme.obtainStyledAttributes(attrs, R.styleable.TipPickerNumberView, 0, 0)

            try {
                // styleable indices: 0 text color, 1 background drawable, 2 value
                view_bg.background =
                    a.getDrawable(R.styleable.TipPickerNumberView_pickerDrawable)
                number.setTextColor(
                    a.getColor(
                        R.styleable.TipPickerNumberView_pickerColor,
                        resources.getColor(R.color.red)
                    )
                )

                value = a.getInt(R.styleable.TipPickerNumberView_pickerValue, 0)
                number.text = value.toString()
            } finally {
                a.recycle()
            }
        }
    }

    // Stores the pair as well as applying it, because disableView restores exactly these values
    // when the view is enabled again.
    fun setAppearance(backgroundResId: Int, textColor: Int) {
        this.backgroundResId = backgroundResId
        view_bg.setBackgroundResource(backgroundResId)
        this.textColor = textColor
        number.setTextColor(textColor)
    }

    // Only records the disabled pair; it appears on the view at the next change to the disabled
    // state, not immediately.
    fun setDisabledAppearance(backgroundResId: Int, textColor: Int) {
        this.disabledBackgroundResId = backgroundResId
        this.disabledTextColor = textColor
    }

    fun updateSelectedIndicator(isSelected: Boolean) {
        when {
            isSelected -> selectedIndicator.visibility = View.VISIBLE
            else -> selectedIndicator.visibility = View.GONE
        }
    }

    // Acts only on a real change of state, so repeated calls with the same flag keep the current
    // picked state. Any change clears isPicked, so a newly disabled or re-enabled number starts
    // unpicked.
    fun disableView(disabled: Boolean) {
        if (isDisabled != disabled) {
            isPicked = false
            isDisabled = disabled
            when {
                disabled -> {
                    number.setTextColor(disabledTextColor)
                    view_bg.setBackgroundResource(disabledBackgroundResId)
                }
                else -> {
                    number.setTextColor(textColor)
                    view_bg.setBackgroundResource(backgroundResId)
                }
            }
        }
    }
}
