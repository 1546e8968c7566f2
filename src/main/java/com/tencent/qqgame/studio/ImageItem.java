/*
 * Draws a region of a ResFile bitmap onto a Canvas, optionally scaled, mirrored, rotated,
 * alpha-blended or given a fading reflection. initImage fixes the source region src and a
 * destination dest of the scaled size; setTransform or setRotate then build a matrix, and
 * setTransform moves dest so that the matrix maps the image back into positive coordinates.
 * paint(Canvas, Paint) does the drawing and is reached through paint(Canvas, int, int, Paint),
 * which translates the canvas and applies the item's own alpha. The eight-argument paint ignores
 * the stored transform state and builds a rotation from its arguments instead. Drawing is skipped
 * when the clip bounds are empty or do not overlap the destination rectangle.
 */
package com.tencent.qqgame.studio;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;

import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.util.BitmapProxy;
import com.tencent.qqgame.ui.util.ResourceViewer;

public class ImageItem {
    public static final int NONE = 0;
    public static final int FLIP_VERTICAL = 1; //垂直反转
    public static final int FLIP_HORIZONTAL = 2; //水平反转
    public static final int ROTATE_180 = 3;
    public static final int TRANS_MIRROR_ROT270 = 4;
    public static final int ROTATE_270 = 5;
    public static final int ROTATE_90 = 6;
    public static final int TRANS_MIRROR_ROT90 = 7;
    public static final int ROTATE_ANY = 8;
    /**
     * -1 means no item alpha: paint(Canvas, int, int, Paint) then leaves the paint alpha
     * untouched.
     */
    private int alpha = -1;
    private ResFile image_Obj; //图片
    protected int width; //宽
    protected int height; //高
    /**
     * src is in unscaled bitmap pixels and dest in scaled pixels, so drawBitmap stretches one into
     * the other.
     */
    private Rect src = new Rect(); //图片本身宽高
    private Rect dest = new Rect(); //画布中绘制的区域坐标((0，0)起点)
    private int tranFormAnchor; // 变换类型
    private Matrix matrix; //绕图片本身中心点旋转
    private Matrix tweenMatrix = new Matrix(); //过渡
    private boolean isALIAS;

    public ImageItem() {
    }

    public ImageItem(ResFile imageFile) {
        initImage(imageFile);
    }

    /**
     * Builds a bitmap shadowHeight taller than the original: the original on top, then its lower
     * half flipped vertically, faded by a gradient. If shadowHeight is below half the original
     * height the reflection is cut off; if above, the remainder stays transparent.
     */
    private Bitmap createMirrorShadowImage(Bitmap oldBitmap, int shadowHeight) {
        int oldWidth = oldBitmap.getWidth();
        int oldHeight = oldBitmap.getHeight();
        Bitmap tmp = BitmapProxy.createBitmap(oldWidth, oldHeight + shadowHeight, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(tmp);
        c.drawBitmap(oldBitmap, 0, 0, null);

        Matrix m = new Matrix();
        m.preScale(1, -1);
        Bitmap shadowOriginal = BitmapProxy.createBitmap(oldBitmap, 0, oldHeight / 2, oldWidth, oldHeight / 2, m, false);

        //绘制背影
        c.drawRect(0, oldHeight, oldWidth, oldHeight, new Paint());
        //绘制影像
        int shadowImage_Y = oldHeight;
        c.drawBitmap(shadowOriginal, 0, shadowImage_Y, null);

        //释放资源
        shadowOriginal.recycle();

        //绘制渐变投影
        Paint p = new Paint();
        //alpha最高处
        int alphaHighColor = 0x80FFFFFF, alphaLowColor = 0x00FFFFFF;
        int height = tmp.getHeight();

        // With DST_IN the gradient's alpha scales the pixels already drawn, so the reflection goes
        // from half opacity at its top edge to fully transparent at the bottom.
        p.setShader(new LinearGradient(0, shadowImage_Y, 0, height, alphaHighColor, alphaLowColor, Shader.TileMode.MIRROR));
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        c.drawRect(0, shadowImage_Y, oldWidth, height, p);
        return tmp;
    }

    /**
     * 获得普通老动画效果过渡到变换动画效果所需要的Matrix
     *
     * @param tween     旋转角度
     * @param imgWidth  图片宽
     * @param imgHeight 图片高
     * @return 变换矩阵
     */
    private Matrix getTweenRotateMatrix(int tween, int imgWidth,
                                        int imgHeight) {
        // The centre is rounded to whole pixels, e.g. a 65-pixel-wide image rotates about x = 33.
        Matrix m = new Matrix();
        float centreCoordinates[] = new float[2];
        centreCoordinates[0] = (int) Math.round(imgWidth / 2.0);
        centreCoordinates[1] = (int) Math.round(imgHeight / 2.0);
        if (tranFormAnchor == FLIP_VERTICAL || tranFormAnchor == FLIP_HORIZONTAL) {
            // For the two flip types, x maps to imgWidth - x, a left-right mirror that stays
            // inside 0..imgWidth before the rotation.
            float mirror[] = {-1, 0, imgWidth, 0, 1, 0, 0, 0, 1};
            m.setValues(mirror);
        }
        m.postRotate(tween, centreCoordinates[0], centreCoordinates[1]);
        return m;
    }

    public int getAlpha() {
        return alpha;
    }

    public int getHeight() {
        int tempHeight;
        // For the quarter-turn transforms the drawn image is turned on its side, so the reported
        // height is the stored width.
        switch (tranFormAnchor) {
            case ROTATE_270:
            case ROTATE_90:
            case TRANS_MIRROR_ROT270:
            case TRANS_MIRROR_ROT90:
                tempHeight = width;
                break;
            default:
                tempHeight = height;
                break;
        }
        return tempHeight;
    }

    public ResFile getImageFile() {
        return image_Obj;
    }

    public Rect getSrc() {
        return src;
    }

    public int getTransform() {
        return tranFormAnchor;
    }

    public int getWidth() {
        int tempWidth;
        switch (tranFormAnchor) {
            case ROTATE_270:
            case ROTATE_90:
            case TRANS_MIRROR_ROT270:
            case TRANS_MIRROR_ROT90:
                tempWidth = height;
                break;
            default:
                tempWidth = width;
                break;
        }
        return tempWidth;
    }

    public final void initImage(ResFile imageFile) {
        // Passing the same ResFile again keeps the current size, rectangles and any reflection
        // unchanged.
        if (imageFile == image_Obj) {
            return;
        }
        int offsetX = 0, offsetY = 0, imgWidth = 0, imgHeight = 0;
        float scaleX = 1F, scaleY = 1F;
        if (imageFile != null) {
            imgWidth = imageFile.getWidth();
            imgHeight = imageFile.getHeight();
        }
        initImage(imageFile, offsetX, offsetY, imgWidth, imgHeight, scaleX, scaleY);
    }

    /**
     * 显示图片回调
     *
     * @param imageFile 图片
     * @param startX    源区域起点X
     * @param startY    源区域起点Y
     * @param imgWidth  源区域宽
     * @param imgHeight 源区域高
     * @param scaleX    横向缩放
     * @param scaleY    纵向缩放
     */
    public final void initImage(ResFile imageFile, int startX, int startY,
                                int imgWidth, int imgHeight, float scaleX, float scaleY) {
        this.image_Obj = imageFile;
        // Scales within 0.0001 of 1 keep the exact size; otherwise the product is truncated, e.g.
        // 33 pixels at 0.5 gives 16.
        if (Math.abs(scaleX - 1F) < 0.0001 && Math.abs(scaleY - 1F) < 0.0001) {
            this.width = imgWidth;
            this.height = imgHeight;
        } else {
            this.width = (int) (imgWidth * scaleX);
            this.height = (int) (imgHeight * scaleY);
        }
        dest.set(0, 0, width, height);
        src.set(startX, startY, startX + imgWidth, startY + imgHeight);
    }

    public void paint(Canvas g, int x, int y, int imgWidth, int imgHeight,
                      int tween, int transform, Paint xpaint) {
        int alpha = xpaint.getAlpha();
        // tween acts as an alpha factor out of 255: a paint alpha of 200 with tween 128 draws at
        // 100, and the original alpha is restored on every exit path together with the
        // translation.
        xpaint.setAlpha(alpha * tween / 255);
        g.translate(x, y);
        if (image_Obj == null || image_Obj.getImage() == null) {
            g.translate(-x, -y);
            xpaint.setAlpha(alpha);
            return;
        }
        // This method draws into imgWidth x imgHeight from the origin and does not use the stored
        // dest rectangle.
        Rect dst = new Rect(0, 0, imgWidth, imgHeight);
        Bitmap bitmap = image_Obj.getImage();
        if (bitmap == null || bitmap.isRecycled()) {
            g.translate(-x, -y);
            xpaint.setAlpha(alpha);
            return;
        }
        if (transform == ImageItem.NONE) {
            Rect re = g.getClipBounds();
            if (re.width() != 0 && re.height() != 0) {
                if (Component.collidesWithRect(re.left, re.top, re.right
                        - re.left, re.bottom - re.top, dst.left, dst.top, dst.right
                        - dst.left, dst.bottom - dst.top)) {
                    g.drawBitmap(bitmap, src, dst, xpaint);
                    ResourceViewer.countDraw(bitmap);
                }
            }
        } else {
        	g.save();
        	// Here transform is passed as the rotation angle in degrees, while the mirror step
        	// depends on the stored tranFormAnchor.
        	g.concat(getTweenRotateMatrix(transform,imgWidth,imgHeight));
        	if(isALIAS){
            	g.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG
        				| Paint.ANTI_ALIAS_FLAG));
        	}
            // Read after concat, the clip bounds are in the transformed coordinate space, the same
            // space as dst.
            Rect re = g.getClipBounds();
            if (re.width() != 0 && re.height() != 0) {
                if (Component.collidesWithRect(re.left, re.top, re.right
                        - re.left, re.bottom - re.top, dst.left, dst.top, dst.right
                        - dst.left, dst.bottom - dst.top)) {
                    g.drawBitmap(bitmap, src, dst, xpaint);
                    ResourceViewer.countDraw(bitmap);
                }
            }
        	g.restore();
        }
        g.translate(-x, -y);
        xpaint.setAlpha(alpha);
    }

    /**
     * 显示图片回调的方法
     *
     * @param g
     * @param x
     * @param y
     */
    public void paint(Canvas g, int x, int y, Paint xpaint) {
        int alpha = 0;
        if (this.alpha != -1) {
            alpha = xpaint.getAlpha();
            // Example: paint alpha 200 and item alpha 128 draw at 200 * 128 / 255 = 100.
            xpaint.setAlpha(alpha * this.alpha / 255);
        }
        g.translate(x, y);
        paint(g, xpaint);
        g.translate(-x, -y);
        if (this.alpha != -1) {
            xpaint.setAlpha(alpha);
        }
    }

    /**
     * 显示图片回调的方法
     *
     * @param g
     */
    public void paint(Canvas g, Paint p) {
        if (image_Obj == null || image_Obj.getImage() == null) {
            return;
        }
        Bitmap b = image_Obj.getImage();
        if (b == null || b.isRecycled()) {
            return;
        }

        if (tranFormAnchor == ImageItem.NONE) {
            Rect re = g.getClipBounds();
            if (re.width() != 0 && re.height() != 0) {
                if (Component.collidesWithRect(re.left, re.top, re.right
                        - re.left, re.bottom - re.top, dest.left, dest.top, dest.right
                        - dest.left, dest.bottom - dest.top)) {
                    g.drawBitmap(b, src, dest, p);
                    ResourceViewer.countDraw(b);
                }
            }
        } else {
            g.save();
            // matrix is built by setTransform or setRotate; a transform type set otherwise has no
            // matrix to apply here.
            g.concat(matrix);
            if (isALIAS) {
                g.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
            }
            Rect re = g.getClipBounds();
            if (re.width() != 0 && re.height() != 0) {
                if (Component.collidesWithRect(re.left, re.top, re.right
                        - re.left, re.bottom - re.top, dest.left, dest.top, dest.right
                        - dest.left, dest.bottom - dest.top)) {
                    g.drawBitmap(b, src, dest, p);
                    ResourceViewer.countDraw(b);
                }
            }
            g.restore();
        }
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    /**
     * 设置显示图片绘制到Canvas申请
     *
     * @param dest
     */
    public void setDestSrc(Rect dest) {
        if (dest != null) {
            // The caller's Rect object is kept, so later setTransform, initImage or
            // setMirrorShadow calls modify it in place.
            this.dest = dest;
        }
    }

    public boolean setMirrorShadow(int shadowHeight) {
        int mhieght = image_Obj.getImage().getHeight();
        // Refuses when the bitmap is taller than the item height, i.e. when the item is drawn
        // shrunk vertically, or when shadowHeight is under 1.
        if (mhieght > height || shadowHeight < 1) {
            return false;
        }
        Bitmap oldBitmap = image_Obj.getImage();
        Bitmap newBitmap = createMirrorShadowImage(oldBitmap, shadowHeight);
        if (oldBitmap != null && !oldBitmap.isRecycled()) {
            // The old bitmap is recycled, so anything else still holding it can no longer draw it.
            oldBitmap.recycle();
        }
        image_Obj.setBitmap(newBitmap);
        height += shadowHeight; //垂直高度
        src.set(src.left, src.top, src.right, src.bottom + shadowHeight);
        dest.set(0, 0, width, height);
        if (tranFormAnchor != NONE) {
            // Re-running setTransform rebuilds dest for the taller image in the active
            // orientation.
            setTransform(tranFormAnchor);
        }

        return true;
    }

    /**
     * 设置显示图片本身的旋转
     *
     * @param angle
     */
    public void setRotate(int angle) {
        tranFormAnchor = ROTATE_ANY;
        if (matrix == null) {
            matrix = new Matrix();
        }
        // postRotate adds to the current matrix about the origin, so two calls of 30 give 60
        // degrees; setTransform discards this rotation.
        matrix.postRotate(angle);
    }

    /**
     * 设置显示图片本身的旋转
     *
     * @param angle
     * @param centerX
     * @param centerY
     * @param filter
     */
    public void setRotate(int angle, int centerX, int centerY, boolean filter) {
        tranFormAnchor = ROTATE_ANY;
        if (matrix == null) {
            matrix = new Matrix();
        }
        // Unlike setRotate(int), this replaces the previous rotation instead of adding to it.
        matrix.setRotate(angle, centerX, centerY);
        isALIAS = filter;
    }

    public void setSize(int width, int height) {
        switch (tranFormAnchor) {
            case ROTATE_270:
            case ROTATE_90:
            case TRANS_MIRROR_ROT270:
            case TRANS_MIRROR_ROT90:
                // Stored swapped so getWidth/getHeight return the given values: with ROTATE_90,
                // setSize(30, 50) stores width 50 and height 30.
                this.width = height;
                this.height = width;
                break;
            default:
                this.width = width;
                this.height = height;
                break;
        }
    }

    /**
     * 设置绘制到Canvas中图片本身的区域
     * (0,0)起点
     *
     * @param src
     */
    public void setSrc(Rect src) {
        if (src != null) {
            this.src = src;
        }
    }

    public void setTransform(int type) {
        tranFormAnchor = type;
        if (type == NONE) {
            dest.set(0, 0, width, height);
            return;
        }
        this.matrix = new Matrix();
        // This matrix maps x to -x, a horizontal mirror about the origin.
        float[] mirror = {-1, 0, 0, 0, 1, 0, 0, 0, 1};
        switch (type) {
            case FLIP_VERTICAL:
                // Each dest sits in a negative quadrant chosen so the matrix maps it onto 0..width
                // by 0..height; e.g. FLIP_VERTICAL mirrors x and rotates by 180 degrees, giving
                // (x, -y), which sends dest y from -height..0 to 0..height.
                dest.set(0, -height, width, 0);
                matrix.setValues(mirror);
                matrix.postRotate(-180);
                break;
            case FLIP_HORIZONTAL:
                dest.set(-width, 0, 0, height);
                matrix.setValues(mirror);
                break;
            case TRANS_MIRROR_ROT270:
                dest.set(-width, -height, 0, 0);
                matrix.setValues(mirror);
                matrix.postRotate(-270);
                break;
            case ROTATE_270:
                dest.set(0, -height, width, 0);
                matrix.postRotate(-270);
                break;
            case ROTATE_90:
                // Rotating by -90 maps (x, y) to (y, -x), so this dest lands at 0..height across
                // and 0..width down, matching the swapped getWidth/getHeight.
                dest.set(-width, 0, 0, height);
                matrix.postRotate(-90);
                break;
            case TRANS_MIRROR_ROT90:
                dest.set(0, 0, width, height);
                matrix.setValues(mirror);
                matrix.postRotate(-90);
                break;
            case ROTATE_180:
                dest.set(-width, -height, 0, 0);
                matrix.postRotate(-180);
                break;
            default:
                // Any other value, ROTATE_ANY included, leaves an identity matrix and the current
                // dest.
                break;
        }
    }
}
