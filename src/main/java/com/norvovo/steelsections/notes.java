package com.norvovo.steelsections;

/**
 * Place for notes
 *
 * In Resources > Values, open R.values > choose Dimensions and scroll to the bottom to find the _default.xml file.
 Double click to open it (you cannot edit unless you open it first)
 Inside the file, add a tag for the screen size you want to use for the font size. In my example I added a screen-large standard font size of 30dp:
 <dimen name="text_size_large_activity_main">30dp</dimen>
 Repeat for all the font sizes you want to define.

 create a new _default file. Add the following code to the new file:

 <?xml version="1.0" encoding="utf-8"?>
 <resources>
 <dimen name="activity_horizontal_margin">100dp</dimen>
 <dimen name="activity_vertical_margin">100dp</dimen>
 </resources>

 XML Layout or textview
 android:textSize="@dimen/text_size_large_activity_main"


 */
public class notes {
}
