/*
 * Shows a single crop of an image file, decoded with BitmapRegionDecoder instead of loading the
 * whole bitmap. loadImage opens the decoder, reads only the image size, and marks the view ready.
 * The region is picked later in onSizeChanged, once the view size is known, so loadImage must run
 * before the view is laid out. onDetachedFromWindow recycles the bitmap and the decoder.
 */
package com.talmedex.bubuduoduo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.widget.ImageView;

public class OneshotImageView extends ImageView {
    //图片的宽高
    private int imageWidth;
    /**
     * Filled from a bounds-only decode in loadImage.
     */
    private int imageHeight;
    //当前控件的宽高
    private int viewWidth;
    private int viewHeight;
    //加载的图片区域设置
    private int scaledWidth;
    private int scaledHeight;
    private int offsetX;
    /**
     * offsetY centres the crop vertically. For example, a 2000-pixel-tall image in an 800-pixel
     * view gives scaledHeight 800 and offsetY (2000-800)/2 = 600, so rows 600 to 1400 are shown.
     */
    private int offsetY;
    private Rect visibleRect;

    private Bitmap bitmap;
    private Paint paint;
    private BitmapRegionDecoder regionDecoder;
    private BitmapFactory.Options decodeOptions;
    //标识是否可用
    private boolean ready = false;

    public OneshotImageView(Context context) {
        super(context);
    }

    /**
     * 1.初始化内容信息
     *
     * @param imagePath
     */
    public boolean loadImage(String imagePath) {
        // A null or empty path returns false without touching any state.
        if (!TextUtils.isEmpty(imagePath)) {
            try {
                //R1.创建区域解码器
                regionDecoder = BitmapRegionDecoder.newInstance(imagePath, true);

                //R2.设置一些绘画需要的内容
                visibleRect = new Rect();
                paint = new Paint();
                paint.setAntiAlias(true);

                //R3.只解码边界以获取图片宽高
                decodeOptions = new BitmapFactory.Options();
                // With inJustDecodeBounds set, decodeFile allocates no pixels and only fills
                // outWidth and outHeight.
                decodeOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imagePath, decodeOptions);
                imageWidth = decodeOptions.outWidth;
                imageHeight = decodeOptions.outHeight;

                ready = true;
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 2.释放资源
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The check avoids recycling a bitmap twice.
        if (bitmap!=null && !bitmap.isRecycled()){
            bitmap.recycle();
            bitmap = null;
        }
        if (regionDecoder != null) {
            regionDecoder.recycle();
        }
        regionDecoder = null;
        decodeOptions = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (ready){
            //R6.获得控件的宽高，保存并且设置显示的图片区间
            viewWidth = w;
            viewHeight = h;
            // When the image is smaller than the view, the clamp keeps the image size. For a
            // 500-pixel-tall image in an 800-pixel view, scaledHeight is 500 and offsetY is 0.
            scaledWidth = imageWidth>viewWidth? viewWidth:imageWidth;
            scaledHeight = imageHeight>viewHeight?viewHeight:imageHeight;
            offsetX = 0;
            offsetY = (imageHeight - scaledHeight)/2;
            visibleRect.set(offsetX,offsetY,imageWidth,offsetY+scaledHeight);
            //R7.給图片设置信息
            bitmap = regionDecoder.decodeRegion(visibleRect,decodeOptions);
            setImageBitmap(bitmap);
        }
    }
}
