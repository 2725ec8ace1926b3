package com.norvovo.steelsections;

import android.app.Activity;
import android.os.Bundle;

/**
 * Draws the section that DisplaySectionProperties hands on in its extras.
 */
public class DisplaySection extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new CanvasView(this, getIntent().getExtras()));
    }
}
