/*
 * Shows inline icons in a TextView's text by finding image tags and covering each one with an
 * ImageSpan. Only setText(CharSequence, Bitmap) scans for tags: it wraps the text in a new
 * Spannable from the shared Spannable.Factory, lets addImages attach spans, and passes the result
 * to the superclass. The plain setText override keeps the text spannable but adds no images.
 * addImages leaves a tag alone when an image span already reaches outside it.
 */
package com.galvibex.android.app.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.Spannable
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.galvibex.android.app.R
import com.galvibex.android.app.utility.Utility
import java.util.regex.Pattern

/**
 * A `TextView` that always keeps its text spannable and can put images
 * into it with tags of the form `[img src=name/]`.
 * The tag text stays in the text and is covered by the image.
 * Known names map to ticket and cash icons, `custom` uses the bitmap
 * passed to [setText], and any other name refers to a drawable
 * in the application.
 */
class TextViewWithImage : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context) : super(context)

    /**
     * The requested buffer type is ignored, so the stored text is always spannable whichever
     * setText is used.
     */
    override fun setText(text: CharSequence, type: BufferType) {
        super.setText(text, TextView.BufferType.SPANNABLE)
    }

    fun setText(text: CharSequence, bitmap: Bitmap?) {
        val context = context
        // The bitmap is used only for custom tags. A custom tag with a null bitmap makes addImages
        // throw at bitmap!!.
        super.setText(getTextWithImages(context, text, bitmap), BufferType.SPANNABLE)
    }

    companion object {

        /**
         * These names are checked before the generic drawable lookup, so a drawable whose name
         * equals one of them is never reached through getIdentifier.
         */
        private val TICKET_IMAGE = "ticket"

        private val TWO_TICKETS_IMAGE = "two_tickets"

        private val BITMAP_IMAGE = "custom"
        private val SMALL_TICKET_IMAGE = "smallticket"
        private val CASH_IMAGE = "cash"
        private val THREE_CASH_IMAGE = "three_cash"
        private val CASH_24 = "cash_24"

        private val spannableFactory = Spannable.Factory
            .getInstance()
        private fun addImages(context: Context, spannable: Spannable, bitmap: Bitmap?): Boolean {
            var hasUpdates = false
            // The \Q...\E parts match the bracket, equals sign and slash literally, and group 1
            // captures a name of letters, digits and underscores. For example, in "Win [img
            // src=cash/] now" the match runs from index 4 to 19 and group 1 is cash.
            val refImg = Pattern.compile("\\Q[img src=\\E([a-zA-Z0-9_]+?)\\Q/]\\E")
            val matcher = refImg.matcher(spannable)
            while (matcher.find()) {
                var set = true
                // Image spans lying fully inside the tag are removed so the new span replaces
                // them. The first span that reaches outside the tag clears set and stops the loop.
                // That tag then keeps its remaining spans and gets no new image, but spans already
                // removed in this loop stay removed.
                for (span in spannable.getSpans(
                    matcher.start(),
                    matcher.end(), ImageSpan::class.java
                )) {
                    if (spannable
                            .getSpanStart(span) >= matcher.start() && spannable
                            .getSpanEnd(span) <= matcher.end()
                    ) {
                        spannable.removeSpan(span)
                    } else {
                        set = false
                        break
                    }
                }
                val resname = spannable.subSequence(matcher.start(1), matcher.end(1)).toString().trim { it <= ' ' }


                when {
                    // Each known name builds its bitmap in its own way. Every branch adds a span
                    // only when set is true and covers exactly the tag. SPAN_EXCLUSIVE_EXCLUSIVE
                    // means text inserted at either edge is not covered.
                    TextUtils.equals(resname, BITMAP_IMAGE) -> {
                        if (set) {
                            spannable.setSpan(
                                ImageSpan(context, bitmap!!, ImageSpan.ALIGN_BASELINE),
                                matcher.start(), matcher.end(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            hasUpdates = true
                        }
                    }
                    TextUtils.equals(resname, CASH_IMAGE) -> {
                        if (set) {
                            // ic_cash_20 is converted through Utility.getBitmapFromDrawable and is
                            // not scaled.
                            val bmp = Utility.getBitmapFromDrawable(context, R.drawable.ic_cash_20)
                            spannable.setSpan(
                                ImageSpan(context, bmp, ImageSpan.ALIGN_BASELINE),
                                matcher.start(), matcher.end(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            hasUpdates = true
                        }
                    }
                    TextUtils.equals(resname, TICKET_IMAGE) -> {
                        if (set) {
                            // The ticket drawable is decoded at its resource size, with no extra
                            // scaling.
                            val bmp = BitmapFactory.decodeResource(
                                context.resources,
                                R.drawable.ic_ticket
                            )
                            spannable.setSpan(
                                ImageSpan(context, bmp, ImageSpan.ALIGN_BASELINE),
                                matcher.start(), matcher.end(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            hasUpdates = true
                        }
                    }
                    TextUtils.equals(resname, SMALL_TICKET_IMAGE) -> {
                        if (set) {
                            var bmp = BitmapFactory.decodeResource(
                                context.resources,
                                R.drawable.ic_ticket
                            )
                            // Scaled to 44 by 44 pixels rather than dp, so its size on screen
                            // changes with display density.
                            bmp = Bitmap.createScaledBitmap(bmp, 44, 44, false)
                            spannable.setSpan(
                                ImageSpan(context, bmp, ImageSpan.ALIGN_BASELINE),
                                matcher.start(), matcher.end(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            hasUpdates = true
                        }
                    }
                    TextUtils.equals(resname, TWO_TICKETS_IMAGE) -> {
                        if (set) {
                            var bmp = BitmapFactory.decodeResource(
                                context.resources,
                                R.drawable.ic_ticket_double
                            )
                            // Two tickets, three cash and cash_24 are all scaled to 24 dp per side
                            // with Utility.dpToPxInt.
                            bmp = Bitmap.createScaledBitmap(bmp, Utility.dpToPxInt(24), Utility.dpToPxInt(24), false)
                            spannable.setSpan(
                                ImageSpan(context, bmp, ImageSpan.ALIGN_BASELINE),
                                matcher.start(), matcher.end(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            hasUpdates = true
                        }
                    }
                    TextUtils.equals(resname, THREE_CASH_IMAGE) -> {
                        if (set) {
                            var bmp = Utility.getBitmapFromDrawable(context, R.drawable.ic_cash_three)
                            bmp = Bitmap.createScaledBitmap(bmp, Utility.dpToPxInt(24), Utility.dpToPxInt(24), false)
                            spannable.setSpan(
                                ImageSpan(context, bmp, ImageSpan.ALIGN_BASELINE),
                                matcher.start(), matcher.end(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            hasUpdates = true
                        }
                    }
                    TextUtils.equals(resname, CASH_24) -> {
                        if (set) {
                            var bmp = Utility.getBitmapFromDrawable(context, R.drawable.ic_cash)
                            bmp = Bitmap.createScaledBitmap(bmp, Utility.dpToPxInt(24), Utility.dpToPxInt(24), false)
                            spannable.setSpan(
                                ImageSpan(context, bmp, ImageSpan.ALIGN_BASELINE),
                                matcher.start(), matcher.end(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            hasUpdates = true
                        }
                    }
                    else -> {
                        // Any other name is looked up as a drawable in this package. getIdentifier
                        // returns 0 for an unknown name such as missing_icon, and then the tag
                        // stays as plain text.
                        val id = context.resources.getIdentifier(resname, "drawable", context.packageName)

                        if (set && id != 0) {
                            spannable.setSpan(
                                ImageSpan(context, id, ImageSpan.ALIGN_BASELINE),
                                matcher.start(), matcher.end(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            hasUpdates = true
                        }
                    }
                }
            }
            // True when at least one span was added during this pass.
            return hasUpdates
        }

        private fun getTextWithImages(
            context: Context,
            text: CharSequence,
            bitmap: Bitmap?
        ): Spannable {
            // addImages changes this new Spannable in place, so the same object is returned with
            // its image spans added.
            val spannable = spannableFactory
                .newSpannable(text)
            addImages(context, spannable, bitmap)
            return spannable
        }
    }
}
