/*
 * Stand-in for biz.kasual.materialnumberpicker.MaterialNumberPicker (materialnumberpicker, not
 * served here): a small working replacement over android.widget.NumberPicker, written from the
 * betslips' use: a Builder sets the range, the start value, the colours and the text size, the
 * focusability and the wheel's wrapping.
 */
package biz.kasual.materialnumberpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.lang.reflect.Field;

public class MaterialNumberPicker extends NumberPicker {

    private int separatorColor = Color.TRANSPARENT;
    private float textSizeSp;

    public MaterialNumberPicker(Context context) {
        super(context);
    }

    public MaterialNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Colours the two lines around the selected value. */
    public void setSeparatorColor(int color) {
        separatorColor = color;
        Drawable divider = new ColorDrawable(color);
        // NumberPicker has no public setter for its divider drawable; it is drawn from this field.
        try {
            Field field = NumberPicker.class.getDeclaredField("mSelectionDivider");
            field.setAccessible(true);
            field.set(this, divider);
            invalidate();
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // The platform's divider stays; the colour is still kept for getSeparatorColor.
        }
    }

    public int getSeparatorColor() {
        return separatorColor;
    }

    /** Text size of the values, in sp. */
    public void setTextSizeSp(float sizeSp) {
        textSizeSp = sizeSp;
        setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp,
                getResources().getDisplayMetrics()));
    }

    public float getTextSizeSp() {
        return textSizeSp;
    }

    /** Whether the values can be typed in (false keeps the keyboard away). */
    public void setFocusability(boolean focusable) {
        setDescendantFocusability(focusable ? ViewGroup.FOCUS_AFTER_DESCENDANTS
                : ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    public static class Builder {

        private final Context context;
        private int minValue = 0;
        private int maxValue = 0;
        private int defaultValue = 0;
        private Integer backgroundColor;
        private Integer separatorColor;
        private Integer textColor;
        private Float textSize;
        private boolean focusability = true;
        private boolean wrapSelectorWheel = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder minValue(int minValue) {
            this.minValue = minValue;
            return this;
        }

        public Builder maxValue(int maxValue) {
            this.maxValue = maxValue;
            return this;
        }

        public Builder defaultValue(int defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }

        public Builder backgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder separatorColor(int color) {
            this.separatorColor = color;
            return this;
        }

        public Builder textColor(int color) {
            this.textColor = color;
            return this;
        }

        /** In sp. */
        public Builder textSize(float size) {
            this.textSize = size;
            return this;
        }

        public Builder enableFocusability(boolean focusability) {
            this.focusability = focusability;
            return this;
        }

        public Builder wrapSelectorWheel(boolean wrap) {
            this.wrapSelectorWheel = wrap;
            return this;
        }

        public MaterialNumberPicker build() {
            if (maxValue < minValue) {
                throw new IllegalArgumentException("maxValue " + maxValue + " < minValue " + minValue);
            }
            MaterialNumberPicker picker = new MaterialNumberPicker(context);
            picker.setMinValue(minValue);
            picker.setMaxValue(maxValue);
            picker.setValue(Math.max(minValue, Math.min(maxValue, defaultValue)));
            if (backgroundColor != null) {
                picker.setBackgroundColor(backgroundColor);
            }
            if (separatorColor != null) {
                picker.setSeparatorColor(separatorColor);
            }
            if (textColor != null) {
                picker.setTextColor(textColor);
            }
            if (textSize != null) {
                picker.setTextSizeSp(textSize);
            }
            picker.setFocusability(focusability);
            picker.setWrapSelectorWheel(wrapSelectorWheel);
            return picker;
        }
    }
}
