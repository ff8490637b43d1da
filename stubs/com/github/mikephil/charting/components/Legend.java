// Stand-in for MPAndroidChart 3.0.0-beta1 com.github.mikephil.charting.components.Legend: the legend
// of a chart. The stand-in charts draw no legend; only its switch is kept.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
