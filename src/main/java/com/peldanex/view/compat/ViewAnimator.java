package com.peldanex.view.compat;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * A ViewAnimator makes transformation and alpha animations of Views possible by tracking these properties
 * and applying them through a transformation matrix attached to the view as an {@link Animation}.
 * <p/>
 * Whenever a property changes, the ViewAnimator invalidates only the union of the view's previous and new
 * transformed bounds in the parent. ViewAnimators are obtained by calling {@code #wrap(View)}.
 */
public final class ViewAnimator extends Animation {
	
    /**
     * Build.VERSION.SDK is a string, so it is parsed here. The flag is true below API level 11.
     */
    public static final boolean isLegacySdk = Integer.valueOf(Build.VERSION.SDK) < 11;
	
    /**
     * The weak keys let a view be collected while it still has a wrapper. Each wrapper refers back
     * to its view only through a WeakReference.
     */
    private static final WeakHashMap<View, ViewAnimator> instances =
            new WeakHashMap<View, ViewAnimator>();

    /**
     * Returns the ViewAnimator wrapping the given view, creating a new one if the view has none
     * or its current animation is a different one.
     *
     * @param view The View to be wrapped.
     */
    public static ViewAnimator wrap(View view) {
        ViewAnimator wrapper = instances.get(view);
        // A cached wrapper is reused only while it is still the view's animation. If other code
        // replaced the animation, a new wrapper is installed and every property starts again from
        // its default.
        if (wrapper == null || wrapper != view.getAnimation()) {
            wrapper = new ViewAnimator(view);
            instances.put(view, wrapper);
        }
        return wrapper;
    }

    private final WeakReference<View> viewRef;

    private final Camera camera = new Camera();

    private boolean pivotSet;
    private float pivotX, pivotY;

    private float rotationX, rotationY, rotationZ;
    private float scaleX = 1, scaleY = 1;
    private float translationX, translationY;

    /**
     * Scratch matrix used when computing the transformed bounds of the view.
     */
    private final Matrix matrix = new Matrix();
    private float alpha = 1;

    /**
     * Bounds of the view captured before a property change.
     *
     * @see #captureBounds()
     */
    private final RectF tempBounds = new RectF();

    /**
     * Bounds of the view computed after a property change.
     */
    private final RectF dirtyBounds = new RectF();

    private ViewAnimator(View view) {
        // Zero duration with fill-after keeps the final transformation applied after the animation
        // ends, so the stored properties stay visible.
        setDuration(0);
        setFillAfter(true);
        // The view holds this animation strongly, and viewRef keeps this object from holding the
        // view in return.
        view.setAnimation(this);
        viewRef = new WeakReference<View>(view);
    }

    /**
     * Transforms the given Matrix according to the properties of the given View.
     *
     * @param matrix Matrix to be transformed.
     * @param view   View from which to get the properties.
     */
    private void transformMatrix(Matrix matrix, View view) {
        // The steps run as rotation, then scale, then translation, each appended after the
        // previous one. Reordering them changes the result.
        final float w = view.getWidth();
        final float h = view.getHeight();

        // Use the explicit pivot if one was set, otherwise the center of the view.
        final float pX = (pivotSet) ? pivotX : w / 2;
        final float pY = (pivotSet) ? pivotY : h / 2;

        // Take local copies of the rotation values.
        final float rX = rotationX;
        final float rY = rotationY;
        final float rZ = rotationZ;

        // Check for 3D rotation properties.
        if (rX != 0 || rY != 0 || rZ != 0) {
            // Use the camera to transform the matrix.
            Camera camera = this.camera;
            camera.save();
            camera.rotateX(rX);
            camera.rotateY(rY);
            camera.rotateZ(-rZ);
            // getMatrix overwrites the whole matrix, so rotation has to be the first step.
            camera.getMatrix(matrix);
            camera.restore();

            // Honor the pivot point.
            matrix.preTranslate(-pX, -pY);
            matrix.postTranslate(pX, pY);
        }

        // Take local copies of the scaling values.
        final float sX = scaleX;
        final float sY = scaleY;

        // Check for 2D scaling properties.
        if (sX != 1 || sY != 1) {
            // Apply scaling, honor the pivot point.
            matrix.postScale(sX, sY);
            // This shift keeps the pivot fixed while scaling. For example, w=100, pX=50 and sX=2
            // give -(0.5)*(200-100) = -50.
            final float sPX = -(pX / w) * ((w * sX) - w);
            final float sPY = -(pY / h) * ((h * sY) - h);
            matrix.postTranslate(sPX, sPY);
        }

        // Take local copies of the translation values.
        final float tX = translationX;
        final float tY = translationY;

        // Apply the 2D translation.
        matrix.postTranslate(tX, tY);
    }
    
    /**
     * Compute the bounds of the given view assuming the current animated properties
     * are applied.
     */
    private void computeBounds(RectF bounds, View view) {
        // The untransformed view rect is mapped through the current properties, then offset by the
        // view's position into parent coordinates.
        bounds.set(0, 0, view.getWidth(), view.getHeight());
        final Matrix matrix = this.matrix;
        matrix.reset();
        transformMatrix(matrix, view);
        matrix.mapRect(bounds);
        bounds.offset(view.getLeft(), view.getTop());

        // Straighten bounds' rect
        if (bounds.right < bounds.left) {
            final float f = bounds.right;
            bounds.right = bounds.left;
            bounds.left = f;
        }
        if (bounds.bottom < bounds.top) {
            final float f = bounds.top;
            bounds.top = bounds.bottom;
            bounds.bottom = f;
        }
    }

    /**
     * Computes the bounds of the underlying view's current transformation and stores them in
     * {@link #tempBounds}.
     *
     * @see #tempBounds
     */
    private void captureBounds() {
        // If the view has been collected, tempBounds keeps whatever it held before.
        final View view = viewRef.get();

        // Get the current mapping of the view's current animated state.
        if (view != null) {
            computeBounds(tempBounds, view);
        }
    }

    /**
     * Invalidates the union of the area stored in {@link #tempBounds} and the area currently
     * projected by the view, so that the parent properly repaints the defined rectangle.
     *
     * @see #tempBounds
     */
    private void invalidateBounds() {
        final View view = viewRef.get();
        if (view != null && view.getParent() != null) {
            // Results go into dirtyBounds so the captured field tempBounds stays intact for the
            // union below.

            // Get the current dirty region of the view.
            computeBounds(dirtyBounds, view);

            // Combine the current projected region with the previous one
            dirtyBounds.union(tempBounds);

            // Get the host view's region.
            final View parent = (View) view.getParent();

            // Calculate the region's integer based definition.
            final int l = (int) Math.floor(dirtyBounds.left);
            final int t = (int) Math.floor(dirtyBounds.top);
            final int r = (int) Math.ceil(dirtyBounds.right);
            final int b = (int) Math.ceil(dirtyBounds.bottom);

            // Invalidate the calculated integer rect in the parent.
            parent.invalidate(l, t, r, b);
        }
    }

    public float getAlpha() {
        return alpha;
    }

    /**
     * Alpha does not move the bounds, so the whole view is invalidated instead of a computed
     * region.
     */
    public void setAlpha(float value) {
        if (alpha != value) {
            alpha = value;
            final View view = viewRef.get();
            if (view != null) {
                view.invalidate();
            }
        }
    }

    /**
     * Scroll is not stored here. It is passed to the view and leaves the Y scroll unchanged.
     */
    public void setScrollX(int value) {
        final View view = viewRef.get();
        if (view != null) {
            view.scrollTo(value, view.getScrollY());
        }
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation transformation) {
        // interpolatedTime is ignored. Each call rebuilds the alpha and matrix from the stored
        // properties.
        final View view = viewRef.get();
        if (view != null) {
            transformation.setAlpha(alpha);
            transformMatrix(transformation.getMatrix(), view);
        }
    }

    public float getPivotX() {
        return pivotX;
    }

    public void setPivotX(float pivotX) {
        if (!pivotSet || this.pivotX != pivotX) {
            // Bounds are captured before the field changes and invalidated after it, so the parent
            // repaints both the old and the new area.
            captureBounds();
            // Setting either pivot marks both as explicit. The other axis then stops using the
            // view center and uses its stored value, which starts at 0.
            pivotSet = true;
            this.pivotX = pivotX;
            invalidateBounds();
        }
    }

    public void setScrollY(int value) {
        final View view = viewRef.get();
        if (view != null) {
            view.scrollTo(view.getScrollX(), value);
        }
    }

    public float getPivotY() {
        return pivotY;
    }

    public void setPivotY(float pivotY) {
        if (!pivotSet || this.pivotY != pivotY) {
            captureBounds();
            pivotSet = true;
            this.pivotY = pivotY;
            invalidateBounds();
        }
    }

    public float getRotationZ() {
        return rotationZ;
    }

    /**
     * Sets the degrees that the view is rotated around the pivot point.
     */
    public void setRotationZ(float value) {
        if (rotationZ != value) {
            // Capture, change, then invalidate, in that order, as in every transform setter.
            captureBounds();
            rotationZ = value;
            invalidateBounds();
        }
    }

    public float getRotationX() {
        return rotationX;
    }

    public void setRotationX(float value) {
        if (rotationX != value) {
            captureBounds();
            rotationX = value;
            invalidateBounds();
        }
    }

    public float getRotationY() {
        return rotationY;
    }

    public void setRotationY(float value) {
        if (rotationY != value) {
            captureBounds();
            rotationY = value;
            invalidateBounds();
        }
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setScaleX(float value) {
        if (scaleX != value) {
            captureBounds();
            scaleX = value;
            invalidateBounds();
        }
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScaleY(float value) {
        if (scaleY != value) {
            captureBounds();
            scaleY = value;
            invalidateBounds();
        }
    }

    public int getScrollX() {
        final View view = viewRef.get();
        return (view == null) ? 0 : view.getScrollX();
    }

    public void setTranslationX(float translationX) {
        if (this.translationX != translationX) {
            captureBounds();
            this.translationX = translationX;
            invalidateBounds();
        }
    }

    public int getScrollY() {
        final View view = viewRef.get();
        return (view == null) ? 0 : view.getScrollY();
    }

    public void setTranslationY(float translationY) {
        if (this.translationY != translationY) {
            captureBounds();
            this.translationY = translationY;
            invalidateBounds();
        }
    }

    /**
     * Returns the translation that has been applied to the View's X coordinate.
     */
    public float getTranslationX() {
        return translationX;
    }

    public void setX(float x) {
        final View view = viewRef.get();
        if (view != null) {
            // The value is stored relative to the layout position. For example, left 40 and x 100
            // give translationX 60.
            setTranslationX(x - view.getLeft());
        }
    }

    /**
     * Returns the translation that has been applied to the View's Y coordinate.
     */
    public float getTranslationY() {
        return translationY;
    }

    public void setY(float y) {
        final View view = viewRef.get();
        if (view != null) {
            setTranslationY(y - view.getTop());
        }
    }

    public float getX() {
        final View view = viewRef.get();
        // Returns 0 once the view has been collected.
        return (view == null) ? 0 : view.getLeft() + translationX;
    }

    public float getY() {
        final View view = viewRef.get();
        return (view == null) ? 0 : view.getTop() + translationY;
    }
}
