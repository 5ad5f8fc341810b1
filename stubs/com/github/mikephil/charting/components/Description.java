// Stand-in for MPAndroidChart's Description: only its on/off switch and text settings are kept;
// it is not drawn.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
