/*
 * Reads single colour and dimension values from the context's current theme by attribute id. When
 * the theme does not define the attribute, it falls back to a default given by the caller.
 */
package com.calnetro.energy.base.wiget.cookiebar2;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/**
 * 主题解析器
 */
class ThemeResolver {

    public static int getColor(@NonNull Context context, @AttrRes int attr) {
        // A default of 0 is a fully transparent colour.
        return getColor(context, attr, 0);
    }

    public static int getColor(@NonNull Context context,
                        @AttrRes int attr,
                        @ColorInt int defaultColor) {

        TypedArray arr = context.getTheme().obtainStyledAttributes(new int[]{attr});

        try {
            return arr.getColor(0, defaultColor);
        } finally {
            // Recycling in finally frees the TypedArray even if the read throws.
            arr.recycle();
        }
    }

    public static int getDimen(@NonNull Context context, @AttrRes int attr, int defaultDimen) {
        TypedArray arr = context.getTheme().obtainStyledAttributes(new int[]{attr});

        try {
            // The dimension is converted to pixels and rounded to an integer size.
            return arr.getDimensionPixelSize(0, defaultDimen);
        } finally {
            arr.recycle();
        }
    }
}
