/*
 * Custom view that draws a gauge-style arc: a background track from 150° sweeping 238°, then
 * progressCount short coloured arcs starting at 180°. Every constructor calls initPaints, which
 * builds the fixed rectangle and the two paints once; each onDraw reuses them. onMeasure caps the
 * height at 250 pixels.
 */
package com.jalleto.carcare.ui.widgets;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 保驾颜色等级
 *
 */
public class BarBJ extends View {
	
	// 绘制背景的起始角度
	private float startAngle = 150.0f;
	// 绘制背景的扫过角度
	private float sweepAngle = 238.0f;
	// 背景轨道宽度
	private float backStrokeWidth = 15.0f;
	
	// 进度轨道宽度
	private float progressStrokeWidth = 10.0f;
	// 进度轨道每次扫过角度
	private float progressSweep = 7.2f;
	
	
	private Paint backgroundPaint, progressPaint;  // 画笔
    /**
     * Fixed at (20, 20, 200, 220), 180 wide and 200 tall, so arcs are drawn on an ellipse, not a
     * circle, and do not follow the view's measured size.
     */
    private RectF arcRect;         // 提供给所绘制弧形一个外轮廓的矩形区域
	
    // 弧形外轮廓矩形的四边坐标
    float left = 20;
    float right = 200;
    float top = 20;
    float bottom = 220;
    
    public Point center = null;   // 记录圆心
    public float radius = 0f;       // 记录圆弧半径
    
    int progressCount=0;  // 进度
    /**
     * Shared loop counter that drawProgress resets on each draw, so repeated draws start again at
     * 180°.
     */
    int index=0; // 圆弧扫描顺序标识符
	
    // 比例。256 与矩形宽度之比
    float scale=256/(right-left);
    
    // 中心的值
    float value=0;
    
    public BarBJ(Context context) {
		super(context);
		initPaints();
	}
    
    public BarBJ(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}
    
    public BarBJ(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaints();
	}
    
    // 初始化
    private void initPaints() {
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(backStrokeWidth); 
        backgroundPaint.setColor(Color.parseColor("#ff9d9e9d"));
        
        BlurMaskFilter mBlur1=new BlurMaskFilter(1.0f, BlurMaskFilter.Blur.INNER);
        backgroundPaint.setMaskFilter(mBlur1);
        
        progressPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(progressStrokeWidth);
        progressPaint.setColor(Color.parseColor("#ff00ff00"));
        
        BlurMaskFilter mBlur2=new BlurMaskFilter(1.0f, BlurMaskFilter.Blur.OUTER);
        progressPaint.setMaskFilter(mBlur2);
                
        arcRect = new RectF(left, top, right, bottom);  
        
        // 确定圆弧半径
        radius=(right - left)/2;
        // Radius is (200 - 20) / 2 = 90, and the center, offset from the left and top edges, is
        // (110, 110).
        center = new Point((int)(left+ radius),(int)(top +radius));       
    }
	
    
    /**
     * Draws progressCount adjacent 7.2-degree arcs starting at 180 degrees, the left side. Red
     * grows and green shrinks with each index: index 25 gives rgb(25, 230, 0).
     */
    private void drawProgress(Canvas canvas)
    {
    	// 重置扫描顺序。
    	index=0;
    	while(index<progressCount)
    	{
        	progressPaint.setColor(Color.rgb(index, 255-index, 0));
        	// Each arc starts where the previous one ended: index 0 covers 180° to 187.2°, and 25
        	// arcs reach 360°, the right side.
        	canvas.drawArc(arcRect, 180+index*progressSweep,progressSweep, false, progressPaint); 
        	index++;
    	}
    }
    
	/**
	 * Draws the background first, then the progress, so the coloured arcs paint over the track.
	 */
	@Override
	protected void onDraw(android.graphics.Canvas canvas) {
		super.onDraw(canvas);
		// 参数如下： RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, backgroundPaint);  
        drawProgress(canvas);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// 定义零件的宽
        int width = MeasureSpec.getSize(widthMeasureSpec);
		// 定义零件的高
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int w = width;
        int h = height;

        // The spec mode is ignored and the spec size is taken as is; only the height is capped, so
        // 400 becomes 250 while 200 stays 200.
        if (height > 250) {
            h = 250;
        }
        // 强制计算的宽度和高度
        setMeasuredDimension(w, h);
	}
	
	/**
	 * 当大小改变的时候调用。横竖屏切换会回掉
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Only logs; the arc rectangle keeps its fixed coordinates.
		System.out.println("onSizeChanged");
	}
    
}
