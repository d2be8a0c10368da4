/*
 * Draws a 2dp-thick horizontal bar with its percentage text placed right after the filled part.
 * One Paint is shared by every drawing step, and its colour is switched between them. setProgress
 * clamps the value and calls invalidate, so each change ends in a fresh onDraw.
 */
package com.talberel.lib_base.utlis.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal bar with the percentage written at the end of the filled part (progress 0-100).
 */
public class NumberProgressBar extends View {

    private int progress;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Multiplying 12 by scaledDensity gives 12sp in pixels, so the text follows the user's
        // font size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Out-of-range input is clamped, e.g. 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = paint.measureText(text), y = getHeight() / 2f, bar = 2 * getResources().getDisplayMetrics().density;
        // The text width is kept out of the track so that the text still fits at 100, e.g. width
        // 300, text 30 and progress 50 put the filled end at 135.
        float reachedEnd = (getWidth() - textWidth) * progress / 100f;
        paint.setColor(Color.rgb(255, 102, 0));
        canvas.drawRect(0, y - bar / 2, reachedEnd, y + bar / 2, paint);
        canvas.drawText(text, reachedEnd, y - (paint.descent() + paint.ascent()) / 2, paint);
        paint.setColor(Color.rgb(204, 204, 204));
        canvas.drawRect(reachedEnd + textWidth, y - bar / 2, getWidth(), y + bar / 2, paint);
    }
}
