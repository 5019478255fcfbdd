/*
 * Stand-in for MPAndroidChart's Easing (a renderer, not rebuilt): the easing curves a chart
 * animation can follow.
 */
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutQuad
    }
}
