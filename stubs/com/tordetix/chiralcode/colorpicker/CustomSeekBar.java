// Stands in for the colour picker library's CustomSeekBar: a SeekBar whose track is painted as
// consecutive colour segments (ProgressItem.color is a colour resource id), one step per segment.
package com.tordetix.chiralcode.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.ArrayList;

public class CustomSeekBar extends SeekBar {
    private final Paint paint = new Paint();
    private ArrayList<ProgressItem> progressItems;

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setProgressDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void initData(ArrayList<ProgressItem> progressItems) {
        this.progressItems = progressItems;
        setMax(progressItems.size() - 1);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        if (progressItems != null) {
            float x = getPaddingLeft();
            float width = getWidth() - getPaddingLeft() - getPaddingRight();
            for (ProgressItem item : progressItems) {
                float w = width * item.progressItemPercentage / 100f;
                paint.setColor(ContextCompat.getColor(getContext(), item.color));
                canvas.drawRect(x, getPaddingTop(), x + w, getHeight() - getPaddingBottom(), paint);
                x += w;
            }
        }
        super.onDraw(canvas);
    }
}
