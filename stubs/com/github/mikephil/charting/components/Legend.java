// Stand-in for MPAndroidChart's Legend: only its on/off switch and text settings are kept; it is
// not drawn.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
