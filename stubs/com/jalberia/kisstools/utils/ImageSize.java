// Stand-in for ImageSize (com.jalberia.kisstools, not served): the largest size BitmapUtil.getImage decodes to.
package com.jalberia.kisstools.utils;

public class ImageSize {

    final int width;
    final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
