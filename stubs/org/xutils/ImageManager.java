/*
 * An http or https url is opened here as a file path and falls to the failure drawable, and the
 * picture is decoded on the calling thread, while xUtils downloads, caches and binds pictures
 * asynchronously.
 */
package org.xutils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.xutils.image.ImageOptions;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for xUtils 3's image manager (x.image()): loads the picture a local path or file: URL
 * names with BitmapFactory, synchronously, into the view, and shows the failure drawable when the
 * url is empty or unreadable.
 */
public final class ImageManager {

    static final ImageManager INSTANCE = new ImageManager();

    private ImageManager() {
    }

    public void bind(ImageView view, String url, ImageOptions options) {
        Bitmap bitmap = TextUtils.isEmpty(url) ? null : decode(url);
        if (bitmap == null) {
            if (options.getFailureDrawableId() != 0) {
                view.setImageResource(options.getFailureDrawableId());
            }
            return;
        }
        if (options.isCrop()) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null && params.width > 0 && params.height > 0) {
                bitmap = crop(bitmap, params.width, params.height);
            }
        }
        if (options.isCircular()) {
            int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
            bitmap = crop(bitmap, size, size);
            bitmap = round(bitmap, size / 2f);
        } else if (options.getRadius() > 0) {
            bitmap = round(bitmap, options.getRadius());
        }
        view.setScaleType(options.getImageScaleType());
        view.setImageBitmap(bitmap);
    }

    private static Bitmap decode(String url) {
        try (InputStream in = url.startsWith("file:") ? new URL(url).openStream()
                : new FileInputStream(url)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** Cuts the middle part of the bitmap with the aspect ratio of width:height. */
    private static Bitmap crop(Bitmap source, int width, int height) {
        int w = source.getWidth();
        int h = source.getHeight();
        if (w * height > h * width) {
            int cw = h * width / height;
            return Bitmap.createBitmap(source, (w - cw) / 2, 0, cw, h);
        } else if (w * height < h * width) {
            int ch = w * height / width;
            return Bitmap.createBitmap(source, 0, (h - ch) / 2, w, ch);
        }
        return source;
    }

    private static Bitmap round(Bitmap source, float radius) {
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()),
                radius, radius, paint);
        return out;
    }
}
