// Stand-in for ShadowViewHelper's ShadowProperty: how a view's shadow looks.
package com.wangjie.shadowviewhelper;

public class ShadowProperty {
    private float shadowRadius;
    private int shadowColor = 0x33000000;

    public ShadowProperty setShadowRadius(float radius) {
        this.shadowRadius = radius;
        return this;
    }

    public float getShadowRadius() {
        return shadowRadius;
    }

    public int getShadowColor() {
        return shadowColor;
    }
}
