/*
 * A span that draws and measures its text in a fixed Typeface. It fakes bold or italic when the
 * paint's previous style asked for one that the new face lacks.
 */
package com.velvinia.simplemacro;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {

	private final Typeface typeface;

	public CustomTypefaceSpan(String family, Typeface type) {
		super(family);
		typeface = type;
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		applyTypeface(ds, typeface);
	}

	/**
	 * Measuring with the same face as drawing keeps the laid-out width equal to what is rendered.
	 */
	@Override
	public void updateMeasureState(TextPaint paint) {
		applyTypeface(paint, typeface);
	}

	private static void applyTypeface(Paint paint, Typeface tf) {
		Typeface oldTf = paint.getTypeface();
		// fake holds the style bits the old face had that tf lacks. For example, an old
		// BOLD_ITALIC (3) with a NORMAL tf (0) gives 3, so both fake bold and a -0.25 skew apply.
		final int fake = (oldTf == null ? 0 : oldTf.getStyle()) & ~tf.getStyle();

		if ((fake & Typeface.BOLD) != 0) {
			paint.setFakeBoldText(true);
		}

		if ((fake & Typeface.ITALIC) != 0) {
			paint.setTextSkewX(-0.25f);
		}

		paint.setTypeface(tf);
	}
}
