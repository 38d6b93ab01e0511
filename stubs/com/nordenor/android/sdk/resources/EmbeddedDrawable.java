// Stand-in for the ad SDK's missing core: its built-in icons, as plain shapes
// (play: white triangle; muted: grey circle; unmuted: white circle).
package com.nordenor.android.sdk.resources;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.PathShape;
import android.graphics.drawable.shapes.Shape;

public enum EmbeddedDrawable {
    NATIVE_PLAY(Color.WHITE),
    NATIVE_MUTED(Color.GRAY),
    NATIVE_UNMUTED(Color.WHITE);

    private final int color;

    EmbeddedDrawable(int color) {
        this.color = color;
    }

    public Drawable createDrawable(Context context) {
        Shape shape;
        if (this == NATIVE_PLAY) {
            Path triangle = new Path();
            triangle.moveTo(0, 0);
            triangle.lineTo(1, 0.5f);
            triangle.lineTo(0, 1);
            triangle.close();
            shape = new PathShape(triangle, 1, 1);
        } else {
            shape = new OvalShape();
        }
        ShapeDrawable drawable = new ShapeDrawable(shape);
        drawable.getPaint().setColor(color);
        return drawable;
    }
}
