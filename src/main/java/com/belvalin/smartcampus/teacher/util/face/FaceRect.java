/*
 * Holds one detected face: its score, its bounds and its landmark points, each also kept in a raw
 * form. The text form shows only bound.
 */
package com.belvalin.smartcampus.teacher.util.face;

import android.graphics.Point;
import android.graphics.Rect;

public class FaceRect {
    public float score;
    public Rect bound = new Rect();
    public Rect raw_bound = new Rect();
    public Point[] point;
    public Point[] raw_point;

    @Override
    public String toString() {
        return bound.toString();
    }
}
