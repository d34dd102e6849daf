/*
 * Only these five settings exist here; the xUtils Builder also takes a size, a loading drawable,
 * fade-in and more.
 */
package org.xutils.image;

import android.widget.ImageView;

/**
 * Stand-in for xUtils 3's ImageOptions: how org.xutils.ImageManager shows a picture (failure
 * drawable, crop, circle, corner radius, scale type).
 */
public class ImageOptions {

    private int failureDrawableId;
    private boolean crop;
    private boolean circular;
    private int radius;
    private ImageView.ScaleType imageScaleType = ImageView.ScaleType.CENTER_CROP;

    protected ImageOptions() {
    }

    public int getFailureDrawableId() {
        return failureDrawableId;
    }

    public boolean isCrop() {
        return crop;
    }

    public boolean isCircular() {
        return circular;
    }

    public int getRadius() {
        return radius;
    }

    public ImageView.ScaleType getImageScaleType() {
        return imageScaleType;
    }

    public static class Builder {

        protected ImageOptions options = new ImageOptions();

        public ImageOptions build() {
            return options;
        }

        public Builder setFailureDrawableId(int failureDrawableId) {
            options.failureDrawableId = failureDrawableId;
            return this;
        }

        public Builder setCrop(boolean crop) {
            options.crop = crop;
            return this;
        }

        public Builder setCircular(boolean circular) {
            options.circular = circular;
            return this;
        }

        public Builder setRadius(int radius) {
            options.radius = radius;
            return this;
        }

        public Builder setImageScaleType(ImageView.ScaleType imageScaleType) {
            options.imageScaleType = imageScaleType;
            return this;
        }
    }
}
