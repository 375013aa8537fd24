/*
 * Styles QkTextView and QkEditText views from their custom textColor and textSize XML attributes.
 * applyAttributes reads both indexes, then maps the color index to a theme color and hands the
 * size index to setTextSize. setTextSize picks a size from the user's text-size preference. When
 * the system font is turned off, the provider's font is applied through FontLoadCallback. The
 * companion variant needs no injected objects: it takes colors from fixed resources and sizes from
 * a single table.
 */
package com.mellania.QKSMS.common.util

import android.content.res.TypedArray
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.widget.EditText
import android.widget.TextView
import app.images.Preferences
import com.mellania.QKSMS.common.util.sorting5.getColorCompat
import com.mellania.QKSMS.common.widget.QkEditText
import com.mellania.QKSMS.common.widget.QkTextView
import sms.messenger.lite.messenger.kids.messenger.app.earn.cash.R

/**
 * prefs supplies the system-font and text-size settings, colors the theme palette, and
 * fontProvider the custom typeface.
 */
class TextViewStyler(private val prefs: Preferences, private val colors: Colors, private val fontProvider: FontProvider) {

    fun applyAttributes(textView: TextView, attrs: AttributeSet?) {
        val colorId: Int
        var sizeId = 0

        // The callback only holds the view and sets the typeface when the provider invokes it, so
        // the attribute handling below does not wait for the font.
        if (!prefs.systemFont.get()) {
            fontProvider.load(FontLoadCallback(textView))
        }
        
        // Each branch assigns arr exactly once. Any other view returns early, before any
        // TypedArray is obtained.
        val arr: TypedArray

        when (textView) {
            is QkTextView -> {
                arr = textView.context.obtainStyledAttributes(attrs, R.styleable.QkTextView)
                // textColor selects a theme color index and textSize a text size index. When an
                // attribute is not set, its value is -1.
                colorId = arr.getInt(R.styleable.QkTextView_textColor, -1);
                sizeId = arr.getInt(R.styleable.QkTextView_textSize, -1);
            }
            is QkEditText -> {
                arr = textView.context.obtainStyledAttributes(attrs, R.styleable.QkEditText)
                colorId = arr.getInt(R.styleable.QkEditText_textColor, -1);
                sizeId = arr.getInt(R.styleable.QkEditText_textSize, -1);
            }
            else -> return
        }
        // Both values are already copied out, so the TypedArray can go back to the pool here and
        // must not be read afterwards.
        arr.recycle()

        // -1 and any index above 3 match no branch, so the view keeps the color it already had.
        when (colorId) {
            0 -> textView.setTextColor(colors.theme().accent())
            1 -> textView.setTextColor(colors.theme().primary())
            2 -> textView.setTextColor(colors.theme().secondary())
            3 -> textView.setTextColor(colors.theme().tertiary())
        }

        // An unset size (-1) matches no branch in setTextSize, so the size stays as inflated.
        setTextSize(textView, sizeId)

        // The cursor drawable is tinted with the accent color, but textCursorDrawable only exists
        // from API 29, so older devices keep their default cursor.
        if (textView is EditText) {
            val drawable = textView.resources.getDrawable(R.drawable.cursor)
            drawable.setTint(colors.theme().accent())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                textView.textCursorDrawable = drawable
            }
        }


    }

    /**
     * Values are in sp, since the TextView textSize setter uses sp. Each step up in the preference
     * adds 2sp to indexes 0 to 4 (3sp and 2sp for index 3 at the top level) and 4sp to index 5.
     * For example, preference 2 with index 3 gives 22sp.
     */
    fun setTextSize(textView: TextView, textSizeAttr: Int) {
        // Based on the user-configured base font size, set the font size
        when (prefs.textSize.get()) {
            0 -> {
                when (textSizeAttr) {
                    0 -> textView.textSize = 14f
                    1 -> textView.textSize = 12f
                    2 -> textView.textSize = 10f
                    3 -> textView.textSize = 18f
                    4 -> textView.textSize = 16f
                    5 -> textView.textSize = 28f
                }
            }

            // Branches are tested in order, so this constant only takes effect if it differs from
            // 0.
            Preferences.TEXT_SIZE_NORMAL -> {
                when (textSizeAttr) {
                    0 -> textView.textSize = 16f
                    1 -> textView.textSize = 14f
                    2 -> textView.textSize = 12f
                    3 -> textView.textSize = 20f
                    4 -> textView.textSize = 18f
                    5 -> textView.textSize = 32f
                }
            }

            2 -> {
                when (textSizeAttr) {
                    0 -> textView.textSize = 18f
                    1 -> textView.textSize = 16f
                    2 -> textView.textSize = 14f
                    3 -> textView.textSize = 22f
                    4 -> textView.textSize = 20f
                    5 -> textView.textSize = 36f
                }
            }

            3 -> {
                when (textSizeAttr) {
                    0 -> textView.textSize = 20f
                    1 -> textView.textSize = 18f
                    2 -> textView.textSize = 16f
                    3 -> textView.textSize = 26f
                    4 -> textView.textSize = 24f
                    5 -> textView.textSize = 40f
                }
            }

            else -> {
                // Any unrecognised preference value falls back to the same table as
                // TEXT_SIZE_NORMAL.
                when (textSizeAttr) {
                    0 -> textView.textSize = 16f
                    1 -> textView.textSize = 14f
                    2 -> textView.textSize = 12f
                    3 -> textView.textSize = 20f
                    4 -> textView.textSize = 18f
                    5 -> textView.textSize = 32f
                }
            }
        }
    }

    /**
     * Implements the function type that FontProvider.load accepts and keeps a reference to the
     * view until the font arrives.
     */
    private class FontLoadCallback(private val textView: TextView) : (Typeface) -> Unit {

        /**
         * A view with no typeface uses style 0, the normal style.
         */
        override fun invoke(font: Typeface) {

            // Keep the style of the view's current typeface, if it has one
            textView.setTypeface(font, textView.typeface?.style ?: 0)
        }
    }

    companion object {
        /**
         * Static variant that takes colors from fixed resources and sizes from the normal-size
         * table, without reading preferences or loading a font.
         */
        fun applyAttributes(view: TextView, attributeSet: AttributeSet?) {
            // Reads the two indexes as a pair; a null TypedArray yields (0, 0), which means the
            // tools_theme color and 16sp.
            val (colorId, sizeId) = when (view) {
                is QkTextView -> {
                    val typedArray = view.context.obtainStyledAttributes(attributeSet, R.styleable.QkTextView)
                    typedArray?.let {
                        val colorId = typedArray.getInt(R.styleable.QkTextView_textColor, -1)
                        val sizeId = typedArray.getInt(R.styleable.QkTextView_textSize, -1)
                        typedArray.recycle()
                        colorId to sizeId
                    } ?: (0 to 0)
                }
                is QkEditText -> {
                    val typedArray = view.context.obtainStyledAttributes(attributeSet, R.styleable.QkEditText)
                    typedArray?.let {
                        val colorId = typedArray.getInt(R.styleable.QkEditText_textColor, -1)
                        val sizeId = typedArray.getInt(R.styleable.QkEditText_textSize, -1)
                        typedArray.recycle()
                        colorId to sizeId
                    } ?: (0 to 0)
                }
                else -> return
            }

            // The else branch sets the view's current color again, leaving it unchanged.
            when (colorId) {
                0 -> view.setTextColor(view.context.getColorCompat(R.color.tools_theme))
                1 -> view.setTextColor(view.context.getColorCompat(R.color.textPrimaryDark))
                2 -> view.setTextColor(view.context.getColorCompat(R.color.textSecondaryDark))
                3 -> view.setTextColor(view.context.getColorCompat(R.color.textTertiaryDark))
                else -> view.setTextColor(view.currentTextColor)
            }

            // Same table as the normal text-size preference. For other indexes the else branch
            // converts the current pixel size back by density; for example, 32px at density 2
            // becomes 16sp, which gives 32px again when the font scale is 1.
            when (sizeId) {
                0 -> view.textSize = 16f
                1 -> view.textSize = 14f
                2 -> view.textSize = 12f
                3 -> view.textSize = 20f
                4 -> view.textSize = 18f
                5 -> view.textSize = 32f
                else -> view.textSize = view.textSize / view.paint.density
            }
        }
    }

}
