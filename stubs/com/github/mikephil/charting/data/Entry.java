// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here: only
// the members this program calls; it keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.data;

public class Entry {
    private float x;
    private float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() { return x; }
    public float getY() { return y; }
    public void setY(float y) { this.y = y; }
}
