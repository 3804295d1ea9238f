package com.webank.facelight.ui.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.webank.mbank.wecamera.view.WeCameraView;

/**
 * Stand-in for the WeBank face SDK's camera preview layout (not served): it holds the camera
 * view, a blurred still, the upload wave and an overlay, and maps preview rectangles to its own
 * size.
 */
public class PreviewFrameLayout extends FrameLayout {
    private final WeCameraView cameraView;
    private final ImageView blurView;
    private final DynamicWave wave;
    private final Overlay overlay = new Overlay();
    private int previewWidth = 1, previewHeight = 1;

    /** The preview overlay (there are no camera frames here to draw). */
    public static class Overlay {
        public void m(byte[] data, int width, int height) {
        }
    }

    public PreviewFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        cameraView = new WeCameraView(context);
        blurView = new ImageView(context);
        blurView.setVisibility(GONE);
        wave = new DynamicWave(context);
        wave.setVisibility(GONE);
        addView(cameraView);
        addView(blurView);
        addView(wave);
    }

    public void setAspectRatio(double ratio) {
    }

    public WeCameraView c() {
        return cameraView;
    }

    /** Sets the preview size. */
    public void d(int width, int height) {
        previewWidth = width;
        previewHeight = height;
    }

    /** Sets the overlay's rotation and mirroring. */
    public void e(int rotation, boolean front) {
    }

    public DynamicWave f() {
        return wave;
    }

    public Overlay g() {
        return overlay;
    }

    /** Shows the blurred still. */
    public void h() {
        blurView.setVisibility(VISIBLE);
    }

    /** Hides the blurred still (a new try). */
    public void i() {
        blurView.setVisibility(GONE);
    }

    /** Shows the overlay. */
    public void j() {
    }

    public void setBlurImageView(Bitmap bitmap) {
        blurView.setImageBitmap(bitmap);
    }

    /** Maps a rectangle of the preview (rotated: height x width) to this layout. */
    public RectF a(Rect rect) {
        float sx = (float) getWidth() / previewHeight;
        float sy = (float) getHeight() / previewWidth;
        return new RectF(rect.left * sx, rect.top * sy, rect.right * sx, rect.bottom * sy);
    }
}
