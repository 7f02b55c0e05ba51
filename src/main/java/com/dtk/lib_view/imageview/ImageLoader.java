/*
 * Loads a network picture into an image view with Glide: the bitmap is center-cropped to the view,
 * then CornerTransformation redraws it inside a rounded-rectangle path. Corner radii are given in
 * dp and converted to pixels with the screen density.
 */
package com.dtk.lib_view.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.Arrays;

/**
 * Loads network pictures into SuperDraweeViews with rounded corners.
 */
public class ImageLoader {

    private final Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    /**
     * Returns a new loader each call; nothing is cached between calls.
     */
    public static ImageLoader getInstance(Context context) {
        return new ImageLoader(context);
    }

    /**
     * All four corners rounded by radius dp.
     */
    public void loadImage(String url, SuperDraweeView view, float radius) {
        loadCornerImage(url, view, radius, radius, radius, radius);
    }

    /**
     * Corners rounded by their own radius in dp: top left, top right, bottom right, bottom left.
     */
    public void loadCornerImage(String url, SuperDraweeView view, float topLeft, float topRight, float bottomRight,
                                float bottomLeft) {
        // CenterCrop runs first, so the corners are cut from the cropped bitmap that fits the view
        // rather than the full picture.
        Glide.with(context).load(url).asBitmap()
                .transform(new CenterCrop(context), new CornerTransformation(context, topLeft, topRight, bottomRight, bottomLeft))
                .into(view);
    }

    private static class CornerTransformation extends BitmapTransformation {

        /**
         * Eight values, x and y radius per corner, in the order Path.addRoundRect reads them.
         */
        private final float[] radii;

        CornerTransformation(Context context, float topLeft, float topRight, float bottomRight, float bottomLeft) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            float[] corners = {topLeft, topRight, bottomRight, bottomLeft};
            radii = new float[8];
            // i / 2 maps each pair of slots to one corner: slots 0 and 1 take topLeft, 2 and 3
            // topRight, and so on; with topLeft 4 dp on a density-3 screen, slots 0 and 1 both
            // hold 12 px.
            for (int i = 0; i < 8; i++) {
                radii[i] = corners[i / 2] * density;
            }
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Draws into a new ARGB_8888 bitmap of the input's size; the alpha channel keeps the
            // clipped corners transparent.
            Bitmap result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The shader paints the source picture wherever the path is filled, so everything
            // outside the rounded rectangle stays empty.
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            Path path = new Path();
            path.addRoundRect(new RectF(0, 0, result.getWidth(), result.getHeight()), radii, Path.Direction.CW);
            new Canvas(result).drawPath(path, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide caches transformed bitmaps under this id, so the radii belong in it; without
            // them, images with different corners could share a cached result.
            return "corners" + Arrays.toString(radii);
        }
    }
}
