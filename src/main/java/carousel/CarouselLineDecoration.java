/*
 * A RecyclerView item decoration that draws one line per entry in items along a carousel layout's
 * main axis. The branch on w0() decides whether that line runs vertically or horizontally. A
 * single Paint is reused across draws: each draw resets its stroke width from a dimension
 * resource, and each item sets its color.
 */
package carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.E_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import graphics.ColorBlend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselLineDecoration extends E_2 {
    public final Paint strokePaint;
    public final List<CarouselItem> items;

    public CarouselLineDecoration() {
        Paint paint = new Paint();
        this.strokePaint = paint;
        // The list is wrapped as unmodifiable, so adding through items throws
        // UnsupportedOperationException.
        List asMutableList = Collections.unmodifiableList(new ArrayList());
        this.items = asMutableList;
        // These are only the initial width and color. Both are overwritten in b before any line is
        // drawn.
        paint.setStrokeWidth(5.0f);
        paint.setColor(-65281);
    }

    @Override // androidx.recyclerview.widget.E_2
    public final void b(Canvas canvas, RecyclerView recyclerView) {
        Paint paint = this.strokePaint;
        // Re-read on every draw, replacing the constructor's width of 5.0.
        paint.setStrokeWidth(recyclerView.getResources().getDimension(2131165456));
        for (CarouselItem item : this.items) {
            // getClass() acts only as a null check: a null entry throws NullPointerException here.
            item.getClass();
            int blendMode = ColorBlend.MODE;
            // Blend magenta towards blue with a ratio of zero.
            float inverseRatio = 1.0f - 0.0f;
            paint.setColor(Color.argb(
                    (int) (Color.alpha(-16776961) * 0.0f + Color.alpha(-65281) * inverseRatio),
                    (int) (Color.red(-16776961) * 0.0f + Color.red(-65281) * inverseRatio),
                    (int) (Color.green(-16776961) * 0.0f + Color.green(-65281) * inverseRatio),
                    (int) (Color.blue(-16776961) * 0.0f + Color.blue(-65281) * inverseRatio)));
            // The layout manager must be a CarouselLayoutManager, or the cast throws. When w0() is
            // true, the line is drawn at x = 0 from getStartInset to getLayoutEnd. Otherwise it is
            // drawn at y = 0 from getLayoutStart to getEndAfterPadding.
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).w0()) {
                canvas.drawLine(0.0f, ((CarouselLayoutManager) recyclerView.getLayoutManager()).o.getStartInset(), 0.0f, ((CarouselLayoutManager) recyclerView.getLayoutManager()).o.getLayoutEnd(), paint);
            } else {
                canvas.drawLine(((CarouselLayoutManager) recyclerView.getLayoutManager()).o.getLayoutStart(), 0.0f, ((CarouselLayoutManager) recyclerView.getLayoutManager()).o.getEndAfterPadding(), 0.0f, paint);
            }
        }
    }
}
