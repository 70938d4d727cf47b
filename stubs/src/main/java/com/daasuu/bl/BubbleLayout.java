/*
 * Stand-in for the BubbleLayout library (com.daasuu.bl), which no package registry serves here.
 * A FrameLayout drawn as a speech bubble: a white box with rounded corners and, centred on its top
 * side, an arrow pointing up at what lies above it. The arrow's height is added to the top
 * padding, so children sit inside the box. The app's layouts set no attributes on it, so its look
 * is fixed here.
 */
package com.daasuu.bl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {

    private static final float ARROW_WIDTH_DP = 8;
    private static final float ARROW_HEIGHT_DP = 8;
    private static final float CORNER_RADIUS_DP = 8;

    private final float arrowWidth;
    private final float arrowHeight;
    private final float cornerRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        arrowWidth = ARROW_WIDTH_DP * density;
        arrowHeight = ARROW_HEIGHT_DP * density;
        cornerRadius = CORNER_RADIUS_DP * density;
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        setWillNotDraw(false);
        setPadding(getPaddingLeft(), getPaddingTop() + (int) Math.ceil(arrowHeight),
                getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        buildPath(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }

    /** Traces the box clockwise from its top-left corner, with the arrow in the top side. */
    private void buildPath(int w, int h) {
        path.reset();
        float top = arrowHeight;
        if (w <= 0 || h <= top) {
            return;
        }
        float radius = Math.min(cornerRadius, Math.min(w / 2f, (h - top) / 2));
        float centre = w / 2f;
        float halfArrow = Math.min(arrowWidth / 2, Math.max(0, centre - radius));

        path.moveTo(radius, top);
        path.lineTo(centre - halfArrow, top);
        path.lineTo(centre, 0);
        path.lineTo(centre + halfArrow, top);
        path.lineTo(w - radius, top);
        path.arcTo(new RectF(w - 2 * radius, top, w, top + 2 * radius), 270, 90);
        path.lineTo(w, h - radius);
        path.arcTo(new RectF(w - 2 * radius, h - 2 * radius, w, h), 0, 90);
        path.lineTo(radius, h);
        path.arcTo(new RectF(0, h - 2 * radius, 2 * radius, h), 90, 90);
        path.lineTo(0, top + radius);
        path.arcTo(new RectF(0, top, 2 * radius, top + 2 * radius), 180, 90);
        path.close();
    }
}
