package com.norvovo.steelsections;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * The section fields below are not read while drawing. onDraw only paints three fixed circles.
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

    public CanvasView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawCircle(canvas);
    }

    private void drawRotateImage(Canvas canvas) {
}

    private void drawCircle(Canvas canvas) {

        //create the paint
        Paint paint = new Paint();
        
        //every paint should be ANTI-ALIAS
        paint.setAntiAlias(true);
       
        //set the main color
        paint.setColor(Color.YELLOW);

        //PAINT_STYLE- fill the body of the circle
        paint.setStyle(Paint.Style.FILL);
        // The coordinates are canvas pixels. A centre of (50, 60) with radius 50 spans x 0 to 100
        // and y 10 to 110.
        canvas.drawCircle(50, 60, 50, paint);

        //setStyle- STROKE, to draw only border
        paint.setStyle(Paint.Style.STROKE);
        // The Paint keeps its colour between calls, so this outline is still yellow. Only the
        // style changed.
        canvas.drawCircle(200, 60, 50, paint);

        // The colour changes only after both yellow circles, because the same Paint is reused for
        // all three.
        paint.setColor(Color.RED);

        //set to FILL
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(150, 160, 50, paint);
    }

}
