/*
 * Renders DisplaySection's CanvasView into an 800 x 950 bitmap with native graphics and probes
 * single pixels: steel inside the shape, white outside, red at the centroid. Each test reaches the
 * screen as a person would, through a list or the input screen and then Show Section. The
 * drawing's extras therefore come from the properties screen.
 */
package com.norvovo.steelsections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DisplaySectionTest {

    /**
     * Pixels compare as packed ARGB ints, with alpha full from Color.rgb, so the fill must match
     * exactly.
     */
    private static final int STEEL = Color.rgb(70, 90, 120);

    @Test
    public void showSectionDrawsTheLibrarySectionToScale() {
        ShowSelectedSource list = Screens.source(R.id.btnEuropean);
        DisplaySectionProperties properties = Screens.open(list, "IPE 300");
        properties.findViewById(R.id.btnShowSection).performClick();
        DisplaySection screen = Screens.next(properties, DisplaySection.class);
        assertEquals("IPE 300", screen.getIntent().getStringExtra("Description"));

        // 800 x 950 px: 300 mm deep at 3 px/mm, from y 40 to 940, centred on x 400
        Bitmap picture = draw(screen);
        assertEquals(STEEL, picture.getPixel(400, 55));   // top flange
        assertEquals(STEEL, picture.getPixel(250, 55));
        assertEquals(STEEL, picture.getPixel(250, 925));  // bottom flange
        assertEquals(STEEL, picture.getPixel(400, 300));  // web
        assertEquals(Color.WHITE, picture.getPixel(250, 490)); // beside the web
        // The flange spans 10.7 × 3 ≈ 32 px, ending near y 72, so y 80 lies clear of it.
        assertEquals(Color.WHITE, picture.getPixel(250, 80)); // just below the 10.7 mm flange
        assertEquals(Color.RED, picture.getPixel(400, 490)); // centroid, 150 mm up
    }

    @Test
    public void showSectionDrawsAUserAngleWithItsDepthAndLeg() {
        DisplaySectionProperties properties = Screens.calc(Screens.enter(R.id.btn40,
                "txtdesc", "angle", "txtdepth", "150", "txtb1", "90", "txttw", "10"));
        properties.findViewById(R.id.btnShowSection).performClick();
        DisplaySection screen = Screens.next(properties, DisplaySection.class);
        // The extras carry the entered depth and leg as doubles.
        assertEquals(150.0, screen.getIntent().getDoubleExtra("Depth", 0), 0);
        assertEquals(90.0, screen.getIntent().getDoubleExtra("B1", 0), 0);

        // 6 px/mm: legs from x 130 and up from y 940
        Bitmap picture = draw(screen);
        // The upright leg spans 10 mm = 60 px from x 130 to 190. The flat leg spans y 880 to 940
        // and 90 × 6 = 540 px, to x 670.
        assertEquals(STEEL, picture.getPixel(160, 300));  // upright leg
        assertEquals(STEEL, picture.getPixel(600, 910));  // flat leg
        // The red pixel follows from 2300 mm² of leg area: (1500 × 75 + 800 × 5) / 2300 = 50.65
        // up, and (1500 × 5 + 800 × 50) / 2300 = 20.65 in. That gives 940 − 303.9 ≈ 636 and 130 +
        // 123.9 ≈ 254.
        assertEquals(Color.WHITE, picture.getPixel(600, 300));
        // Centroid 50.65 up and 20.65 in
        assertEquals(Color.RED, picture.getPixel(254, 636));
    }

    @Test
    public void showSectionMarksATeesCentroidOnItsWeb() {
        DisplaySectionProperties properties = Screens.calc(Screens.enter(R.id.btn50,
                "txtdesc", "tee", "txtdepth", "200", "txtb1", "150", "txtt1", "10", "txttw", "8"));
        properties.findViewById(R.id.btnShowSection).performClick();

        // 4.5 px/mm: flange from x 62.5 to 737.5 and y 40 to 85, web centred on x 400
        Bitmap picture = draw(Screens.next(properties, DisplaySection.class));
        assertEquals(STEEL, picture.getPixel(100, 60));   // flange
        assertEquals(STEEL, picture.getPixel(400, 600));  // web
        // For the red pixel, take the flange 1500 mm² at 195 up and the web 190 × 8 = 1520 mm² at
        // 95 up. Then (292500 + 144400) / 3020 = 144.67, and 940 − 144.67 × 4.5 ≈ 289.
        assertEquals(Color.WHITE, picture.getPixel(100, 935)); // no bottom flange
        // Centroid 144.67 up, on the web
        assertEquals(Color.RED, picture.getPixel(400, 289));
    }

    /**
     * The content view's first child must be the CanvasView. It is measured and laid out at
     * exactly 800 x 950 before drawing, so the pixel coordinates in the tests hold.
     */
    private static Bitmap draw(DisplaySection screen) {
        View view = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(view instanceof CanvasView);
        view.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(950, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 800, 950);
        Bitmap picture = Bitmap.createBitmap(800, 950, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(picture));
        return picture;
    }
}
