/*
 * Draws a white X across the drawable's bounds as two diagonal strokes, with a default stroke
 * width of 8.
 */
package com.nordenor.android.sdk.b;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class CloseIconDrawable extends IconDrawable {

    private final float halfStroke;
    private final Paint paint;

    public CloseIconDrawable() {
        this(8);
    }

    public CloseIconDrawable(final float strokeWidth) {
        halfStroke = strokeWidth / 2;
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(IconConstants.Close.STROKE_CAP);
    }

    @Override
    public void draw(final Canvas canvas) {
        final int w = getBounds().width();
        final int h = getBounds().height();

        // Each endpoint is inset by half the stroke width; with 40x40 bounds and width 8, this
        // stroke runs from (4,36) to (36,4).
        canvas.drawLine(0 + halfStroke, h - halfStroke, w - halfStroke, 0 + halfStroke, paint);
        canvas.drawLine(0 + halfStroke, 0 + halfStroke, w - halfStroke, h - halfStroke, paint);
    }
}
