// Stand-in for glide's font callback: keeps the typeface.
package com.bumptech.glide;

import android.graphics.Typeface;

public class d_2 {
    public Typeface typeface;

    public void w(Typeface typeface) {
        this.typeface = typeface;
    }
}
