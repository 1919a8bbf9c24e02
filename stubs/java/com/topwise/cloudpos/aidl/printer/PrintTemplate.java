// Stand-in for the Topwise SDK (not served): draws its text units, line by line in the given typeface, onto one
// bitmap as wide as the 58 mm paper.
package com.topwise.cloudpos.aidl.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

/**
 * Each unit adds lines times font size to the height; lines, split on newlines and never wrapped,
 * are drawn on white and placed by their measured width.
 */
public final class PrintTemplate {
    private static final int WIDTH = 384;
    private final Typeface typeface;
    private final List<TextUnit> units = new ArrayList<>();

    public PrintTemplate(Context context, Typeface typeface) {
        this.typeface = typeface;
    }

    public void add(TextUnit unit) {
        units.add(unit);
    }

    public Bitmap getPrintBitmap() {
        int height = 0;
        for (TextUnit unit : units) {
            height += lines(unit).length * unit.fontSize;
        }
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTypeface(typeface);
        int y = 0;
        for (TextUnit unit : units) {
            paint.setTextSize(unit.fontSize);
            for (String line : lines(unit)) {
                float free = WIDTH - paint.measureText(line);
                float x = unit.align == Align.LEFT ? 0 : unit.align == Align.CENTER ? free / 2 : free;
                y += unit.fontSize;
                canvas.drawText(line, x, y - paint.descent(), paint);
            }
        }
        return bitmap;
    }

    private static String[] lines(TextUnit unit) {
        return unit.text.split("\n", -1);
    }
}
