/*
 * Draws starCount star bitmaps spaced along a quadratic curve whose height is set by radian,
 * filling the first rating stars and leaving the rest empty. Attributes are read and bitmaps
 * scaled at construction. Star placement matrices are built once the view has a measured size and
 * rebuilt whenever the size changes, and onDraw and onTouchEvent both walk that same matrix list.
 * Touching a star sets rating to its 1-based position and notifies the RatingListener.
 */
package com.velrevex.module_oral_assessment.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import app.util.Logger;

import com.velrevex.module_oral_assessment.R;

import java.util.ArrayList;
import java.util.List;

public class RadianRatingBar extends View {
    public Bitmap filledBitmap, emptyBitmap;
    public int starWidth, starHeight;
    public int starCount;
    public Paint paint;

    public List<Matrix> starMatrices = new ArrayList<>();

    public Path path;

    /**
     * The curve's ends sit at height*radian and its control point is at the top centre, so its
     * middle is at half that height; radian 0.5 gives ends at h/2 and a middle at h/4.
     */
    public float radian;       //弧度
    public Drawable emptyDrawable;
    public Drawable fillDrawable;

    public int rating;         //评分值
    public boolean measured;

    public boolean touchable = true;   //是否允许触摸滑动

    public RatingListener ratingListener;

    public RadianRatingBar(Context context) {
        this(context, null);
    }

    public RadianRatingBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadianRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadianRatingView);
        // Sizes that are not set fall back to 50 pixels. The defaults give five stars, all filled,
        // on a curve with radian 0.5.
        starWidth = (int) typedArray.getDimension(R.styleable.RadianRatingView_drawableWidth, 50);
        starHeight = (int) typedArray.getDimension(R.styleable.RadianRatingView_drawableHeight, 50);
        starCount = typedArray.getInteger(R.styleable.RadianRatingView_numStars, 5);
        emptyDrawable = typedArray.getDrawable(R.styleable.RadianRatingView_drawableEmpty);
        fillDrawable = typedArray.getDrawable(R.styleable.RadianRatingView_drawableFill);
        radian = typedArray.getFloat(R.styleable.RadianRatingView_drawableRadion, 0.5f);
        rating = typedArray.getInt(R.styleable.RadianRatingView_rating, 5);
        touchable = typedArray.getBoolean(R.styleable.RadianRatingView_touchable, touchable);


        typedArray.recycle();

        initBitmaps();
    }


    public final void initBitmaps() {
        paint = new Paint();
        filledBitmap = scaleBitmap(fillDrawable, starWidth, starHeight);//调用缩放函数
        emptyBitmap = scaleBitmap(emptyDrawable, starWidth, starHeight);
    }

    //下面是对图片的缩放
    public final Bitmap scaleBitmap(Drawable drawable, int starWidth, int starHeight) {

        // The cast requires both drawables to be BitmapDrawables. Separate x and y factors scale
        // the bitmap to exactly starWidth by starHeight, so the aspect ratio is not kept; a 100x80
        // bitmap with a 50x50 target uses factors 0.5 and 0.625.
        Bitmap BitmapOrg = ((BitmapDrawable) drawable).getBitmap();
        int width = BitmapOrg.getWidth();
        int height = BitmapOrg.getHeight();
        int newWidth = starWidth;
        int newHeight = starHeight;

        float scaleW = (float) newWidth / width; // 计算缩放比例
        float scaleH = (float) newHeight / height;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleW, scaleH);
        Bitmap bitmap = Bitmap.createBitmap(BitmapOrg, 0, 0, width, height, matrix, true);
        bitmap.getWidth(); // 获取缩放后图片的宽
        bitmap.getHeight(); // 获取缩放后图片的高
        return bitmap;
    }

    public final void initStarMatrices() {
        path = new Path();
        path.moveTo(0, getMeasuredHeight() * radian);
        path.quadTo(getMeasuredWidth() / 2, 0, getMeasuredWidth(), getMeasuredHeight() * radian);
        PathMeasure pathMeasure = new PathMeasure(path, false);

        // Stars sit at equal fractions of the curve length with a step of 1/(starCount+1), which
        // leaves a gap at each end. For five stars they sit at 1/6 through 5/6.
        float startPercentage = 1.0f / (starCount + 1);
        Logger.logLong("pathMeasure.getLength()", pathMeasure.getLength() + "");
        for (float i = startPercentage; i < 1; i = i + startPercentage) {
            Logger.logLong("initBezial i", i + "");
            float percentDistance = pathMeasure.getLength() * i;
            if (percentDistance > pathMeasure.getLength())
                break;

            Matrix matrix = new Matrix();
            // The matrix moves to the point on the curve and rotates to the tangent there.
            // preTranslate then shifts the bitmap left by half its width and up by
            // starHeight*radian, so it sits about the point.
            pathMeasure.getMatrix(percentDistance, matrix, PathMeasure.POSITION_MATRIX_FLAG | PathMeasure.TANGENT_MATRIX_FLAG);
            matrix.preTranslate(-starWidth / 2, -starHeight * radian);
            starMatrices.add(matrix);


        }

    }

    public int getRating() {
        return rating;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // Stars with an index below rating are drawn filled, so rating 3 fills stars 0 to 2.
        for (int i = 0; i < starMatrices.size(); ++i) {
            if (i < rating)
                canvas.drawBitmap(filledBitmap, starMatrices.get(i), paint);
            else
                canvas.drawBitmap(emptyBitmap, starMatrices.get(i), paint);
        }


    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Star positions are first computed from the first measured size and are recomputed in
        // onSizeChanged when the size changes.
        if (measured)
            return;
        measured = true;
        initStarMatrices();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Clearing first keeps a second set of matrices from being appended to the ones built in
        // onMeasure.
        starMatrices.clear();
        initStarMatrices();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchable) {
            for (int i = 0; i < starMatrices.size(); ++i) {
                float[] values = new float[9];//matrix里边就是一个一维数组float[9]
                starMatrices.get(i).getValues(values);

                // Only the translate entries (indices 2 and 5) are used. The hit box is therefore
                // an axis-aligned starWidth by starHeight rectangle at each star's transformed
                // origin, and rotation is ignored.
                int left = (int) values[2];
                int top = (int) values[5];
                int right = left + starWidth;
                int bottom = top + starHeight;
                boolean xTouch, yTouch;
                xTouch = event.getX() > left && event.getX() < right;
                yTouch = event.getY() > top && event.getY() < bottom;
                if (xTouch && yTouch) {
                    rating = i + 1;
                    invalidate();

                    if (ratingListener != null)
                        ratingListener.onRatingChanged(rating);

                    break;
                }
            }
        }

        // Returning true while touchable keeps move events arriving, so sliding across the stars
        // updates rating continuously.
        return super.onTouchEvent(event) || touchable;
    }

    public void setOnRatingLisenter(RatingListener ratingListener) {
        this.ratingListener = ratingListener;
    }

    /**
     * postInvalidate redraws the view, and no listener is called. The value is not clamped:
     * anything at or above starCount draws every star filled, and zero or less draws every star
     * empty.
     */
    public void setRating(int rating) {
        this.rating = rating;

        postInvalidate();
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public interface RatingListener {
        void onRatingChanged(int rating);
    }
}
