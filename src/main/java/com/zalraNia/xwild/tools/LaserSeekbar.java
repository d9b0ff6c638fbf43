/*
 * Draws a vertical selector with three labelled stops and a marker, and a tap snaps the marker to
 * one of the stops. onSizeChanged lays a straight path from 30 px above the bottom to 30 px below
 * the top. drawCKD multiplies that path's length by mProgress to get the marker's y coordinate.
 * drawSX places the stops at fixed quarters of the inner height, and onTouchEvent uses the same
 * spacing to turn the press position into a new mProgress, then redraws and passes the value to
 * the registered BackProgressValue. The width and height fields come from onMeasure and are shared
 * by the drawing and touch code.
 */
package com.zalraNia.xwild.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.example.integrationproject.R;

public class LaserSeekbar extends View {

    private Paint yxPaint;
    private Paint paint;
    private Paint dhPaint;
    private Paint bluePaint;
    private Paint bjdPaint;//标记点
    private Paint bsPaint;//标记字
    private Paint mPaintProgress;
    private Paint mPaintRoundRect;

    private Path mPathProgressBg;
    private Path mPathProgressFg;
    private PathMeasure mPathMeasure;
    /**
     * This is not a 0..1 fraction but the marker's y coordinate divided by the path length, so the
     * bottom stop gives a value above 1: with height 460 the length is 400 and the bottom stop at
     * y 430 gives 1.075.
     */
    private float mProgress = 1.0769f;
    //进度条的宽度
    private float mProgressHeight;
    private int mColorSeekGg;
    private int width;
    private int height;
    private boolean mIsTouchSeek;

    private float mStartTouchY;//手指按下的纵坐标
    public LaserSeekbar(Context context) {
        super(context);
        init();
    }

    public LaserSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LaserSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        mProgressHeight=30;
        mColorSeekGg=Color.RED;
        setLayerType(LAYER_TYPE_SOFTWARE,null);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3);

        yxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        yxPaint.setStyle(Paint.Style.FILL);//设置填充样式
        yxPaint.setColor(getResources().getColor(R.color.fd_blue));
        yxPaint.setStrokeWidth(5);


        dhPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dhPaint.setStyle(Paint.Style.STROKE);
        dhPaint.setColor(getResources().getColor(R.color.fd_blue));
        dhPaint.setStrokeWidth(3);

        bluePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bluePaint.setStyle(Paint.Style.STROKE);
        bluePaint.setColor(Color.GREEN);
        bluePaint.setStrokeWidth(1);

        //绘制那一排点
        bjdPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bjdPaint.setStyle(Paint.Style.FILL);
        bjdPaint.setColor(Color.WHITE);
        bjdPaint.setStrokeWidth(5);

        bsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bsPaint.setStyle(Paint.Style.FILL);
        bsPaint.setColor(Color.WHITE);
        bsPaint.setStrokeWidth(5);
        bsPaint.setTextSize(30);

        mPaintRoundRect = new Paint(Paint.ANTI_ALIAS_FLAG);//抗锯齿
        mPaintRoundRect.setStyle(Paint.Style.FILL);
        mPaintRoundRect.setColor(Color.RED);

        mPaintProgress = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintProgress.setStrokeCap(Paint.Cap.ROUND);       //圆角，圆形
        mPaintProgress.setStyle(Paint.Style.STROKE);        //设置空心
        mPaintProgress.setStrokeJoin(Paint.Join.ROUND);
        mPaintProgress.setStrokeWidth(mProgressHeight);
        mPaintRoundRect = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintRoundRect.setStyle(Paint.Style.FILL);
        mPaintRoundRect.setColor(mColorSeekGg);

        mPathProgressBg = new Path();
        mPathProgressFg = new Path();
        mPathMeasure = new PathMeasure();

    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mPathProgressBg.reset();
        // The path runs bottom-up and is 60 px shorter than the view, for example 400 px long when
        // h is 460. mPathMeasure is re-pointed here because drawCKD and onTouchEvent both use its
        // length.
        mPathProgressBg.moveTo(w / 2f, h-30);
        mPathProgressBg.lineTo(w / 2f, 0+30);
        mPathMeasure.setPath(mPathProgressBg, false);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the spec sizes whatever their mode. These fields, not getWidth or getHeight, set
        // the x position and the stop spacing used for drawing and touch.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawSX(canvas);
        drawCKD(canvas);
    }

    private void drawCKD(Canvas canvas) {
        //绘制看点
        float distance = mPathMeasure.getLength() * mProgress;
        // Keeps the marker within 30 px of the top and bottom edges, matching the ends of the
        // path.
        if (distance < 0+30) {
            distance = 0 +30;
        } else if (distance > this.getHeight() -30) {
            distance = this.getHeight() -30;
        }

        //画圆心和描边
        canvas.drawCircle(3*(width/5) , distance, 5, yxPaint);
        canvas.drawCircle(3*(width/5), distance, 28, dhPaint);
    }
    private void drawSX(Canvas canvas){
        mPathProgressFg.reset();
        // Integer spacing between stops. With height 460, a is 100, so stops fall at y 430
        // ("10m"), 330 ("20m") and 30 ("50m"), and the positions at 2a and 3a get no stop.
        int a=(height-60)/4;
        // Labels start at the left edge with their baseline 10 px below each stop's y, for example
        // 440 for the bottom stop at 430.
        canvas.drawText("10m",
        0,
        height-20,
        bsPaint);
        canvas.drawCircle(3*(width/5)
                ,height-30,
                5,
                bjdPaint);

        canvas.drawText("20m",
                0,
                height-30-a+10,
                bsPaint);

        canvas.drawCircle(3*(width/5)
                ,height-30-a,
                5,
                bjdPaint);


        canvas.drawText("50m",
                0,
                height-30-4*a+10,
                bsPaint);
        canvas.drawCircle(3*(width/5)
                ,height-30-4*a,
                5,
                bjdPaint);


        // Puts a 1 px dot at every y between 30 and height-30 that is a multiple of 10, regardless
        // of the stop spacing.
        for (int i = 0+30; i < height-30; i++) {
            if (i%10 == 0) {
                canvas.drawCircle(3*(width/5)
                        ,i,
                        1,
                        paint);
            }
        }
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // ACTION_UP decides using this press position, not the release position.
                mStartTouchY = event.getY();
                Log.i("wx87987895615641",mStartTouchY+"======================================1");

                // Returning true for ACTION_DOWN is what makes the view receive the later
                // ACTION_UP, and moves also return true while this flag stays set.
                mIsTouchSeek = true;
                break;
            case MotionEvent.ACTION_UP:
                Log.i("wx87987895615641",mStartTouchY+"======================================");
                // The bands lie around the stops that drawSX draws. A press outside the three bands
                // keeps the old progress, but the view still redraws and the callback still fires.
                int a=(height-60)/4;
                // Worked with height 460 (a = 100): a press at y 43 or less picks the top stop,
                // 317 to 347 picks the middle stop, and 410 to 450 picks the bottom stop. These
                // give mProgress of 30/400, 330/400 and 430/400.
                if (mStartTouchY <=height-30-4*a+13) {
                    mProgress=(height-30-4*a)/mPathMeasure.getLength();
                }else if (mStartTouchY>=height-30-a-13&&mStartTouchY<=height-30-a+17) {
                    mProgress=(height-30-a)/mPathMeasure.getLength();
                }
                else if (mStartTouchY>=height-50&&mStartTouchY<=height-10) {
                    mProgress=(height-30)/mPathMeasure.getLength();
                }
                invalidate();
                // The listener is called with no null check, so setBackProgressValue must be set
                // before the first release. It receives the stored ratio, not a stop index.
                backProgressValue.getLaserPValue(mProgress);
                mIsTouchSeek = false;
                break;
        }
        return mIsTouchSeek;
    }
    /**
     * Callback through which the hosting code learns the value chosen on each release.
     */
    public interface BackProgressValue{
        void getLaserPValue(float value);
    }
    private BackProgressValue backProgressValue;
    public void setBackProgressValue(BackProgressValue backProgressValue){
        this.backProgressValue=backProgressValue;
    }
}
