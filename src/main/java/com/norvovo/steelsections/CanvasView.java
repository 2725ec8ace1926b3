/*
 * Renders one steel section on a white canvas from values read out of a Bundle. The Bundle
 * constructor stores dimensions, centroid distances, shape code and units. onDraw calls
 * drawSection, which writes the description and picks the drawing width for the shape code. It
 * then fits the section into the space below the text and fills each plate through drawPlate,
 * converting section units to pixels, with the centroid drawn last as a red dot.
 */
package com.norvovo.steelsections;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

/**
 * Draws a section from its fields: its outline to scale, its centroid, description and units.
 */
public class CanvasView extends View{

    private double mBreadth1;
    private double mThickness1;
    private double mBreadth2;
    private double mThickness2;
    private double mDepth;
    private double mThicknessWeb;
    private String mDisplayUnits;
    private String mSectionUnits;
    private String mDescription;
    private String mShape;
    private cSectionProperties mSectionProperties;
    /**
     * drawSection plots mXbar upward from the section's bottom edge and mYbar across from a left
     * edge, so here mXbar is a vertical and mYbar a horizontal offset.
     */
    private double mXbar;
    private double mYbar;

    // Room for the description above the section, and the margin round it, in dp
    private static final float TEXT_HEIGHT = 40;
    private static final float MARGIN = 10;

    public CanvasView(Context context) {
        super(context);
    }

    /**
     * Takes the section from the extras that DisplaySectionProperties hands on.
     */
    public CanvasView(Context context, Bundle extras) {
        super(context);
        // The keys must match the sender's; for a missing key Bundle returns null from getString
        // and 0.0 from getDouble.
        mDescription = extras.getString("Description");
        mDepth = extras.getDouble("Depth");
        mThicknessWeb = extras.getDouble("tw");
        mBreadth1 = extras.getDouble("B1");
        mThickness1 = extras.getDouble("T1");
        mBreadth2 = extras.getDouble("B2");
        mThickness2 = extras.getDouble("T2");
        mXbar = extras.getDouble("xbar");
        mYbar = extras.getDouble("ybar");
        mShape = extras.getString("Shape");
        mSectionUnits = extras.getString("Units");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawSection(canvas);
    }

    private void drawRotateImage(Canvas canvas) {
}

    /**
     * Draws the section to scale, fitted and centred below its description, with the centroid
     * marked at xbar above the bottom and ybar from the left edge.
     */
    private void drawSection(Canvas canvas) {
        // The constants are in dp, and multiplying by density gives pixels; for example, 40 dp at
        // density 2.5 is a 100 px text band.
        float density = getResources().getDisplayMetrics().density;
        float textHeight = TEXT_HEIGHT * density;
        float margin = MARGIN * density;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawColor(Color.WHITE);

        paint.setColor(Color.BLACK);
        paint.setTextSize(textHeight / 2);
        canvas.drawText(mDescription + "   (" + mSectionUnits + ")", margin, textHeight * 0.7f, paint);

        // A tee has no second flange
        boolean isTee = mShape.equals("T");
        // Zeroing the tee's second flange lets the shared I/T drawing below skip that plate and
        // base the width on B1 alone.
        double b2 = isTee ? 0.0 : mBreadth2;
        double t2 = isTee ? 0.0 : mThickness2;
        double width;
        // The width across the drawing is a tube's diameter, the breadth of a box or angle, and
        // otherwise the wider flange.
        switch (mShape) {
            case "O":
                width = mDepth;
                break;
            case "[]":
            case "L":
                width = mBreadth1;
                break;
            default:
                width = Math.max(mBreadth1, b2);
        }

        float availableWidth = getWidth() - 2 * margin;
        float availableHeight = getHeight() - textHeight - margin;
        // One scale serves both axes, so proportions are kept. For example, a 1080 x 1500 px view
        // at density 2.5 leaves 1030 x 1375 px, and a section 200 wide and 400 deep gives
        // min(5.15, 3.4375) = 3.4375 px per unit.
        float scale = (float) Math.min(availableWidth / width, availableHeight / mDepth);
        float left = (float) (getWidth() - width * scale) / 2;
        // This centres the section under the text. In the example, left = (1080 - 687.5) / 2 =
        // 196.25 and bottom = 100 + (1375 + 1375) / 2 = 1475, one margin above the view's foot.
        float bottom = (float) (textHeight + (availableHeight + mDepth * scale) / 2);

        paint.setColor(Color.rgb(70, 90, 120));
        paint.setStyle(Paint.Style.FILL);
        double xbar = mXbar;
        double ybar = mYbar;
        switch (mShape) {
            case "O":
                paint.setStyle(Paint.Style.STROKE);
                // A stroke is centred on the circle, so a radius of (D - tw) / 2 with width tw
                // puts the outer edge at D / 2.
                paint.setStrokeWidth((float) mThicknessWeb * scale);
                canvas.drawCircle(left + (float) mDepth * scale / 2, bottom - (float) mDepth * scale / 2,
                        (float) (mDepth - mThicknessWeb) * scale / 2, paint);
                // The centroid of a tube is its centre
                xbar = mDepth / 2;
                ybar = mDepth / 2;
                break;
            case "[":
                drawPlate(canvas, paint, left, bottom, scale, 0, 0, mThicknessWeb, mDepth);
                drawPlate(canvas, paint, left, bottom, scale, 0, mDepth - mThickness1, mBreadth1, mThickness1);
                drawPlate(canvas, paint, left, bottom, scale, 0, 0, mBreadth2, mThickness2);
                break;
            case "[]":
                drawPlate(canvas, paint, left, bottom, scale, 0, 0, mThicknessWeb, mDepth);
                drawPlate(canvas, paint, left, bottom, scale, mBreadth1 - mThicknessWeb, 0, mThicknessWeb, mDepth);
                drawPlate(canvas, paint, left, bottom, scale, 0, mDepth - mThickness1, mBreadth1, mThickness1);
                drawPlate(canvas, paint, left, bottom, scale, 0, 0, mBreadth1, mThickness2);
                break;
            case "L":
                drawPlate(canvas, paint, left, bottom, scale, 0, 0, mThicknessWeb, mDepth);
                drawPlate(canvas, paint, left, bottom, scale, 0, 0, mBreadth1, mThicknessWeb);
                break;
            default:
                // I and T: plates centred on one line; ybar is measured from the bottom flange's edge,
                // a tee's from its flange's
                double centre = width / 2;
                drawPlate(canvas, paint, left, bottom, scale, centre - mBreadth1 / 2, mDepth - mThickness1, mBreadth1, mThickness1);
                drawPlate(canvas, paint, left, bottom, scale, centre - b2 / 2, 0, b2, t2);
                drawPlate(canvas, paint, left, bottom, scale, centre - mThicknessWeb / 2, t2, mThicknessWeb, mDepth - mThickness1 - t2);
                // This moves mYbar from the reference flange's edge to the drawing's left edge.
                // For B1 = 200 and B2 = 150, centre is 100 and ybar becomes 25 + mYbar; for a tee,
                // centre - B1 / 2 is 0.
                ybar = centre - (isTee ? mBreadth1 : b2) / 2 + mYbar;
        }

        // Centroid
        float x = left + (float) ybar * scale;
        float y = bottom - (float) xbar * scale;
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x, y, margin / 2, paint);
    }

    /**
     * Fills a plate given by its bottom left corner, breadth and height in section units.
     */
    private void drawPlate(Canvas canvas, Paint paint, float left, float bottom, float scale,
            double x, double y, double breadth, double height) {
        // Section y runs up from the bottom and canvas y runs down, so the rectangle's top is
        // bottom minus (y + height) times scale.
        canvas.drawRect(left + (float) x * scale, bottom - (float) (y + height) * scale,
                left + (float) (x + breadth) * scale, bottom - (float) y * scale, paint);
    }

}
