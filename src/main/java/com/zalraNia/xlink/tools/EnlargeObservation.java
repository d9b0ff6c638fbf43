/*
 * Draws a vertical zoom scale with a draggable circular knob and reports the knob's position as a
 * progress value. onSizeChanged builds a straight track from y h-30 up to y 30, and its measured
 * length L turns progress into a y coordinate. onDraw paints labels and dots first, then the knob
 * over them. onTouchEvent shifts progress by each finger movement, clamps it, passes it to the
 * registered BackProgressValue and redraws, while setType chooses the label set.
 */
package com.zalraNia.xlink.tools;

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

public class EnlargeObservation extends View {

    private Paint paint, mPaintProgress, mPaintRoundRect, bjdPaint, yxPaint, dhPaint, bluePaint, bsPaint;//画笔

    private Path mPathProgressBg, mPathProgressFg;//路径
    private PathMeasure mPathMeasure;//路径计算
    private int width;//当前控件宽
    private int height;
    /**
     * Read as y divided by track length, so larger values sit lower; in a 450-pixel view L is 390
     * and 1.0769 gives y 420, the bottom end of the track.
     */
    public float mProgress = 1.0769f;//进度初始值为最底部
    private float mProgressHeight = 30;//圆条宽度（设置这个值为了方便计算和占位，不是真正的宽度）
    private float mStartTouchY;//拖动起始位置
    private boolean mIsTouchSeek;//是否可拖动
    private int mColorSeekGg = Color.RED;
    private BackProgressValue backProgressValue;
    private int mTab = 1;

    public EnlargeObservation(Context context) {
        super(context);
        init();
    }

    public EnlargeObservation(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EnlargeObservation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);//关闭硬件加速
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
        //绘制拖动块
        mPaintRoundRect = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintRoundRect.setStyle(Paint.Style.FILL);//设置画笔模式为填充
        mPaintRoundRect.setColor(Color.RED);//设置画笔颜色为红色

        //绘制底色条和前景色进度条
        mPaintProgress = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintProgress.setStrokeCap(Paint.Cap.ROUND);
        mPaintProgress.setStyle(Paint.Style.STROKE);
        mPaintProgress.setStrokeJoin(Paint.Join.ROUND);
        mPaintProgress.setStrokeWidth(mProgressHeight);

        mPaintRoundRect = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintRoundRect.setStyle(Paint.Style.FILL);//设置画笔模式为填充
        mPaintRoundRect.setColor(mColorSeekGg);
        mPathProgressBg = new Path();//底色条的路径
        mPathProgressFg = new Path();//前景色进度条的路径
        mPathMeasure = new PathMeasure();//进度路劲测量类
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //初始化画路径
        mPathProgressBg.reset();
        // For h=450 the track runs from y 420 to y 30, length 390; setPath must follow the
        // rebuild, or getLength would still report the old size.
        mPathProgressBg.moveTo(w / 2f, h - 30);//起点(这里距离矩形底部30)
        mPathProgressBg.lineTo(w / 2f, 30);//终点
        //设置路径信息--是否闭合圆，从下边开始还是上边开始
        mPathMeasure.setPath(mPathProgressBg, false);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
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

    //绘制拖动块
    private void drawCKD(Canvas canvas) {
        // Progress is used directly as a y measured from the top: progress 0.5 with L 390 puts the
        // knob at y 195. The clamp keeps it between the two track ends.
        float distance = mPathMeasure.getLength() * mProgress;//通过进度计算出拖动块的距离
        if (distance < 30) {//顶部判断
            distance = 30;
        } else if (distance > getHeight() - 30) {//底部判断
            distance = getHeight() - 30;
        }
        // Integer division sets x: width 100 gives 100/5*3 = 60, so the knob and every scale dot
        // share one column at three fifths of the width.
        canvas.drawCircle(width/5*3, distance, 5, yxPaint);
        canvas.drawCircle(width/5*3, distance, 28, dhPaint);
    }

    //绘制刻度
    private void drawSX(Canvas canvas) {
        mPathProgressFg.reset();//隐藏进度条前景色的路径
        // Labelled marks are a third of the track apart, rounded down: h=450 gives p=130, putting
        // 2x at y 290 and 4x at y 30, the top end.
        int p = (height - 60)/3;

        // Tabs 1 and 3 show three labels; tab 2 moves 2x to the top and drops 4x; any other tab
        // value draws only the dotted scale.
        if (mTab==1||mTab==3) {
            canvas.drawText("1x", 0, height-20, bsPaint);
            canvas.drawCircle(width/5*3, height-30, 5, bjdPaint);

            canvas.drawText("2x", 0, height-30-p+10, bsPaint);
            canvas.drawCircle(width/5*3, height-30-p, 5, bjdPaint);

            canvas.drawText("4x", 0, height-30-p*3+10, bsPaint);
            canvas.drawCircle(width/5*3, height-30-p*3, 5, bjdPaint);
        } else if (mTab==2) {
            canvas.drawText("1x", 0, height-20, bsPaint);
            canvas.drawCircle(width/5*3, height-30, 5, bjdPaint);

            canvas.drawText("2x", 0, height-30-p*3+10, bsPaint);
            canvas.drawCircle(width/5*3, height-30-p*3, 5, bjdPaint);
        }

        for (int i = 30; i < height-30; i++) {
            if (i%10==0) {
                canvas.drawCircle(width/5*3, i, 1, paint);
            }
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartTouchY = event.getY();
                mIsTouchSeek = true;//按下可操作
                break;
            case MotionEvent.ACTION_MOVE://拖动
                if (mIsTouchSeek) {
                    //移动的距离
                    float dis = event.getY() - mStartTouchY;
                    // Adds the vertical movement since the last event to the current knob y, so
                    // dragging down raises progress. Example: progress 0.5, L 390 and a 20-pixel
                    // move down give 215, so progress becomes about 0.551.
                    float disPData = mPathMeasure.getLength() * mProgress + dis;
                    // The range is 0 to L+30, so for h=450 progress can reach 420/390, about
                    // 1.0769, the same as the initial value.
                    if (disPData < 0) {
                        disPData = 0;
                    } else if (disPData > mPathMeasure.getLength() + 30) {
                        disPData = mPathMeasure.getLength() + 30;
                    }
                    mProgress = disPData / mPathMeasure.getLength();//计算滑动进度
                    // The callback runs on every move step, so it must be registered through
                    // setBackProgressValue before the user drags.
                    backProgressValue.getPValue(mProgress);//返回进度
                    invalidate();//刷新
                    // Resetting the reference makes each move add only the new delta, not the
                    // total since the finger went down.
                    mStartTouchY = event.getY();//更新起始位置
                }
                break;
            case MotionEvent.ACTION_UP:
                mIsTouchSeek = false;//结束操作
        }
        // True after ACTION_DOWN keeps move and up events coming to this view; after ACTION_UP it
        // returns false.
        return mIsTouchSeek;
    }

    //设置回调
    public void setBackProgressValue(BackProgressValue backProgressValue) {
        this.backProgressValue = backProgressValue;
    }

    public interface BackProgressValue {
        void getPValue(float value);
    }

    /**
     * Changes which labels drawSX paints and redraws at once; progress is left as it was.
     */
    public void setType(int tab) {
        mTab = tab;
        Log.i("wx777", tab + "=================tab");
        invalidate();
    }
}
