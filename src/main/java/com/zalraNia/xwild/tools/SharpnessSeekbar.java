/*
 * A vertical seek control with scale labels 1, 2 and 3 on the left, three white stops, and a
 * dotted column at three fifths of the width. A blue dot and triangle marker sit at a height given
 * by the progress times the length of a measured vertical track. onSizeChanged builds that track,
 * and both onDraw and onTouchEvent read its length. Dragging changes the progress by the finger's
 * vertical movement, and lifting the finger reports the progress to the listener.
 */
package com.zalraNia.xwild.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.example.integrationproject.R;

public class SharpnessSeekbar  extends View {

    //画笔
    private Paint paint,yxPaint,dhPaint,bluePaint,bjdPaint,bsPaint;
    //控件高度，宽度
    private int width,height;
    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP; onTouchEvent returns it, so the view keeps the
     * gesture only while this is true.
     */
    private boolean mIsTouchSeek;    //是否触摸滑块
    private float mStartTouchY;      //上次触摸的Y坐标
    /**
     * Fraction of the track length measured from the top. With a height of 460 the track is 400
     * long, so this default gives y = 430.77, which drawCKD clamps to 430.
     */
    public float mProgress = 1.0769f;     //默认进度
    private  Paint mPaintProgress, mPaintRoundRect; //滑块进度画笔和背景画笔
    /**
     * Also used as the inset at both track ends and as a clamping margin.
     */
    private float mProgressHeight = 30f;    //画笔宽度
    private  Path mPathProgressBg, mPathProgressFg; //滑块路径
    private  int mColorSeekGg = Color.RED;
    /**
     * Measures mPathProgressBg; its length, h - 2 * mProgressHeight, scales progress to pixels.
     */
    private PathMeasure mPathMeasure;
    /**
     * Scratch path: drawSX resets it and drawCKD fills it with the triangle, so drawSX must run
     * first in each frame.
     */
    private   Path   path;
    public SharpnessSeekbar(Context context) {
        super(context);
        init();
    }

    public SharpnessSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SharpnessSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init(){
        setLayerType(LAYER_TYPE_SOFTWARE,null);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3);
        yxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        yxPaint.setStyle(Paint.Style.FILL);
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
        bjdPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bjdPaint.setStyle(Paint.Style.FILL);
        bjdPaint.setColor(Color.WHITE);
        bjdPaint.setStrokeWidth(5);
        bsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bsPaint.setStyle(Paint.Style.FILL);
        bsPaint.setColor(Color.WHITE);
        bsPaint.setStrokeWidth(5);
        bsPaint.setTextSize(35);

        mPaintRoundRect = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintRoundRect.setStyle(Paint.Style.FILL);
        mPaintRoundRect.setColor(Color.RED);
        mPaintProgress = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintProgress.setStrokeCap(Paint.Cap.ROUND);
        mPaintProgress.setStyle(Paint.Style.STROKE);
        mPaintProgress.setStrokeJoin(Paint.Join.ROUND);
        mPaintProgress.setStrokeWidth(mProgressHeight);
        mPaintRoundRect = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintRoundRect.setStyle(Paint.Style.FILL);
        mPaintRoundRect.setColor(mColorSeekGg);
        mPathProgressBg = new Path();
        mPathProgressFg = new Path();
        path= new Path();
        mPathMeasure = new PathMeasure();

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //滑块最下面和最上面都需要留出边界值
        mPathProgressBg.reset();
        // The track runs bottom to top inset by mProgressHeight; only its length is read
        // afterwards.
        mPathProgressBg.moveTo(w / 2f, h - mProgressHeight);
        mPathProgressBg.lineTo(w / 2f, mProgressHeight);
        mPathMeasure.setPath(mPathProgressBg, false);
        invalidate();

    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the spec sizes whatever their mode, so wrap_content gets the full size offered by
        // the parent.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width,height);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawSX(canvas);
        drawCKD(canvas);

    }
    private void drawCKD(Canvas canvas){
        //根据进度计算滑块的y坐标
        float y = mPathMeasure.getLength() * mProgress;
        // 不能超出边界值，所以需要判断
        if (y < mProgressHeight) {
            y = mProgressHeight;
        } else if (y > getHeight() - mProgressHeight) {
            y = getHeight() - mProgressHeight;
        }
        // Integer division: a width of 104 gives 104/5*3 = 60. The triangle is 60 wide, with its
        // base 20 below y and its apex 30 above.
        canvas.drawCircle(width/5*3,y,5,yxPaint);
        path.moveTo(width/5*3 -30,y+20);
        path.lineTo(width/5*3 +30,y+20);
        path.lineTo(width/5*3,y-30);
        path.close();
        canvas.drawPath(path,dhPaint);

    }
    private void drawSX(Canvas canvas){
        mPathProgressFg.reset();
        path.reset();


        //行距
        int space  = (height -60)/2;
        // space = (height - 60) / 2. For a height of 460 that is 200, so the stops are at 430, 230
        // and 30 and the labels sit 10 px below each.
        canvas.drawText("1",0,height-20,bsPaint);
        canvas.drawCircle((width/5)*3,height -30,5,bjdPaint);
        canvas.drawText("2",0,height -30 -space +10,bsPaint);
        canvas.drawCircle(width/5*3,height-30-space,5,bjdPaint);
        canvas.drawText("3",0,height -30 -(space*2) +10,bsPaint);
        canvas.drawCircle(width/5*3,height-30-(space*2),5,bjdPaint);

        // Draws one dot every 10 px from 30 up to below height - 30.
        for (int i = 30;i<height-30;++i){
            if ( (i % 10) == 0){
                canvas.drawCircle(width/5*3,i,1,paint);
            }

        }




    }
     @Override
     public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartTouchY = event.getY();
                mIsTouchSeek =true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mIsTouchSeek) {
                    // Uses the movement since the last event, because mStartTouchY is moved
                    // forward after each step.
                    float moveY = event.getY() - mStartTouchY;
                    float y = mPathMeasure.getLength() * mProgress + moveY;
                    // Clamps to 0 .. length + mProgressHeight, so progress can reach 1 +
                    // 30/length, for example 1.075 when the length is 400.
                    if (y < 0) {
                        y = 0;
                    } else if (y > mPathMeasure.getLength() + mProgressHeight) {
                        y = mPathMeasure.getLength() + mProgressHeight;
                    }
                    mProgress = y / mPathMeasure.getLength();
                    invalidate();
                    mStartTouchY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Reports once per gesture, on lift, and not during moves.
                backProgressValue.getSharpnessPValue(mProgress);
                mIsTouchSeek=false;
                break;
        }
        return  mIsTouchSeek;
     }

    /**
     * Callback that receives the raw progress fraction.
     */
    public interface  BackProgressValue {
        void  getSharpnessPValue(float sharpnessValue);
    }
    private BackProgressValue backProgressValue;
    public  void  setBackProgressValue(BackProgressValue backProgressValue ){
        this.backProgressValue = backProgressValue;
    }
    public SharpnessSeekbar getSharpnessSeekbarContext() {
        return  this;
    }
}
