/*
 * LineChart subclass overriding the library's drawing hooks so entries whose a() is zero are not
 * drawn as points. a() walks the data sets and, for each set, chooses either the cubic b(dataSet,
 * entries) or the segmented a(dataSet, entries). The segmented path joins kept points and dashes a
 * segment that bridges a zero entry, and c() places circles on non-zero entries only. P's path
 * effect is cleared after each set.
 */
package com.jalleto.carcare.ui.widgets;

import android.content.Context;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;

import com.jalleto.carcare.tools.DebugLog;
import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;

/**
 * 重写MPAndroidChart的折线图绘制
 */
public class CustomLineChart extends LineChart {
	public CustomLineChart(Context context) {
		super(context);
	}

	public CustomLineChart(Context context, AttributeSet attrs) {
		super(context,attrs);
	}

	public CustomLineChart(Context context, AttributeSet attrs, int defStyle) {
		super(context,attrs,defStyle);
	}
	
	
	/*
	 * 逐个数据集绘制折线
	 */
	@Override
    protected void a() {
        
        // Sets with no entries are skipped; for the rest, P's stroke width comes from u() and its
        // path effect from d() before drawing.
        ArrayList<com.github.mikephil.charting.a.n> dataSets =((com.github.mikephil.charting.a.m) F).j();
        
        for (int j = 0; j < F.c(); j++) {
            
            com.github.mikephil.charting.a.n dataSet = dataSets.get(j);
            
            ArrayList<com.github.mikephil.charting.a.l> entries = dataSet.h();
            
            if(entries.size() < 1)
                continue;
            
            P.setStrokeWidth(dataSet.u());
            P.setPathEffect(dataSet.d());
            
            // if drawing cubic lines is enabled
            if (dataSet.q()) {
                
                b(dataSet, entries);
                
            } else {
                
                a(dataSet, entries);
            }
            
            P.setPathEffect(null);
        }
    }
	
	
	/**
	 * Pairs a screen point with whether the segment leaving it is dashed.
	 */
	class LinePoint{
		public LinePoint(LineChart.a p,boolean d){
			point = p;
			dashed = d;
		}
		boolean dashed;
		LineChart.a point;
	}

	/*
	 * 值为0的点不绘制，跨过这些点的线段画成虚线
	 */
    @Override
    protected void a(com.github.mikephil.charting.a.n dataSet, ArrayList<com.github.mikephil.charting.a.l> list) {
    	
    	// Collects kept points in tmpList, then draws a line between each consecutive pair. tmp is
    	// the entry index for coordinate pair i / 2 and advances on every pass that does not
    	// break.
    	P.setStyle(Paint.Style.STROKE);
    	P.setColor(dataSet.o());
    	
    	DebugLog.i("ponitSize--------->entries:"+list.size());
    	ArrayList<LinePoint> tmpList = new ArrayList<LinePoint>();
    	float[] pointValues = ag.a(list, an);
    	    	
    	DebugLog.i("ponitSize--------->pointValues:"+(pointValues.length-2) *ao );
    	
    	int tmp = 0;
    	for(int i = 0;i<(pointValues.length-2) * ao;i=i+2){
    		DebugLog.i("tmp--------->:"+tmp);

    		 if(b(pointValues[i]))
    		      break;
               else if(i == 0 || !(c(pointValues[i-1]) && d(pointValues[i+1]) && e(pointValues[i+1])))
               {
            	 DebugLog.i("i--------->:"+tmp);
            	 
            	    // Zero-valued entries are dropped, and a kept point is dashed when the next
            	    // entry is zero. With values 5, 0, 7 and tmp 0 and 1 accepted, entry 0 is kept
            	    // dashed and entry 1 is dropped; the appended final point then gives one
            	    // dashed line from entry 0 to entry 2.
            	    if(list.get(tmp).a()!=0)
           		 	{
       		 			if(list.get(tmp+1).a() == 0)
       		 			{
       		 				//True,虚线
       		 				LineChart.a p= new LineChart.a(pointValues[i], pointValues[i + 1]);
       		 				tmpList.add(new LinePoint(p,true));
       		 			}
       		 			else
       		 			{
       		 				tmpList.add(new LinePoint(new LineChart.a(pointValues[i], pointValues[i + 1]),false));
       		 			}
           		 	}
               }
               tmp++;
    	}
    	
    	// The last coordinate pair is appended solid whenever a pair exists, without checking its
    	// entry's value, so the line reaches the final entry.
    	if (pointValues.length >= 2) {
    		LineChart.a p= new LineChart.a(pointValues[pointValues.length-2], 
                            pointValues[pointValues.length-1]);
    		tmpList.add(new LinePoint(p,false));
    	}  
    	
    	int ponitSize = tmpList.size();
    	DebugLog.i("ponitSize--------->"+ponitSize);
    	int count = 0;
    	// Dashed points use a 10-on, 5-off dash; solid ones clear the effect, so each segment sets
    	// its own style.
    	for (int i = 0; i < ponitSize-1; i+=1) {
    		if(tmpList.get(i).dashed)
    		{
    			//True,虚线
    			PathEffect effect =   new DashPathEffect(new float[]{10,5},0);    
    			//设置paint画笔的效果   
    			P.setPathEffect(effect);  
    			
    			G.drawLine( tmpList.get(i).point.a,tmpList.get(i).point.b,tmpList.get(i+1).point.a,tmpList.get(i+1).point.b ,P);
    			DebugLog.i("---------->count:"+count++);
    		}
    		else
    		{
    			 P.setPathEffect(null); 
    			 G.drawLine( tmpList.get(i).point.a,tmpList.get(i).point.b,tmpList.get(i+1).point.a,tmpList.get(i+1).point.b ,P);
    			 DebugLog.i("---------->count:"+count++);
    		}
       	}
    	
    	// Draws the segment from the second-last to the last kept point once more under the same
    	// dash rule.
    	if (ponitSize >= 2) {
    		if(tmpList.get(ponitSize-2).dashed)
    		{
    			//True,虚线
    			PathEffect effect =   new DashPathEffect(new float[]{10,5},0);    
    			//设置paint画笔的效果   
    			P.setPathEffect(effect);       			
    			G.drawLine( tmpList.get(ponitSize-2).point.a,tmpList.get(ponitSize-2).point.b,tmpList.get(ponitSize-1).point.a,tmpList.get(ponitSize-1).point.b ,P);
    			DebugLog.i("count:---------->"+count++);
    		}
    		else
    		{
    			P.setPathEffect(null); 
    			G.drawLine( tmpList.get(ponitSize-2).point.a,tmpList.get(ponitSize-2).point.b,tmpList.get(ponitSize-1).point.a,tmpList.get(ponitSize-1).point.b ,P);
    			DebugLog.i("count:---------->"+count++);
    		}
    		
    	}    	
    	
    	P.setPathEffect(null);
        if (dataSet.v() && list.size() > 0) {
            c(dataSet, list);
        }
    }
    
    
    @Override
    protected void b(){
    	super.b();
    }

    /*
     * 曲线绘制，跳过值为0的点
     */
    @Override
    protected void b(com.github.mikephil.charting.a.n dataSet, ArrayList<com.github.mikephil.charting.a.l> dataPoints) {

        // Only non-null entries with non-zero a() become points, at (f(), a()), so the curve joins
        // the neighbours of a zero entry directly. With fewer than two points the path stays
        // empty.
        P.setColor(dataSet.o());

        float intensity = dataSet.b();

        Path spline = new Path();

        ArrayList<LineChart.a> points = new ArrayList<LineChart.a>();
        for(com.github.mikephil.charting.a.l e : dataPoints)
            if(e != null && e.a()!=0)
                points.add(new LineChart.a(e.f(), e.a()));

        if(points.size() > 1)
        {
            for (int j = 0; j < points.size() * ao; j++) {

                LineChart.a prev;
                LineChart.a cur = points.get(j);

                // Offsets c and d are neighbour differences times intensity; at j == 0 the
                // variable prev holds the following point. With intensity 0.2, a middle point
                // whose neighbours lie at x 0 and 10 gets c = (10 - 0) * 0.2 = 2.
                if (j == 0) {
                    prev = points.get(j + 1);

                    cur.c = ((prev.a - cur.a) * intensity);
                    cur.d = ((prev.b - cur.b) * intensity);

                } else if (j == points.size() - 1) {

                    prev = points.get(j - 1);

                    cur.c = ((cur.a - prev.a) * intensity);
                    cur.d = ((cur.b - prev.b) * intensity);

                } else {
                    LineChart.a next = points.get(j + 1);
                    prev = points.get(j - 1);

                    cur.c = ((next.a - prev.a) * intensity);
                    cur.d = ((next.b - prev.b) * intensity);

                }

                if (j == 0) {
                    spline.moveTo(cur.a, cur.b * an);
                } else {
                    prev = points.get(j - 1);
                    // Each cubic runs from prev to cur, with control points at prev plus its
                    // offsets and at cur minus its offsets; every y is multiplied by an.
                    spline.cubicTo(prev.a + prev.c, (prev.b + prev.d) * an, cur.a - cur.c, (cur.b - cur.d) * an, cur.a, cur.b * an);
                }
            }
        }

        // The stroke style is set here only when dataSet.v() is false; either way ag.a runs on the
        // path before drawing.
        if(dataSet.v()) {
            a(dataSet, spline);
        }
        else {
            P.setStyle(Paint.Style.STROKE);
        }

        ag.a(spline);

        G.drawPath(spline, P);

    }
    
    /*
     * 绘制圆点，跳过值为0的点
     */
    @Override
    protected void c() {

        // Circles use FILL style and appear only for sets where e() holds; pair i / 2 takes its
        // colour from f(i / 2).
        P.setStyle(Paint.Style.FILL);
        ArrayList<com.github.mikephil.charting.a.n> dataSets = ((com.github.mikephil.charting.a.m) F).j();
        for (int j = 0; j < F.c(); j++) {

            com.github.mikephil.charting.a.n dataSet = dataSets.get(j);
            
            if(dataSet.e()){
                
                ArrayList<com.github.mikephil.charting.a.l> entries = dataSet.h();

                float[] pts = ag.a(entries, an);

                for (int i = 0; i < pts.length * ao; i += 2) {

                    P.setColor(dataSet.f(i / 2));

                    if(b(pts[i]))
                        break;
                    
                    // A zero a() skips the entry just as the positional checks do, so gaps get no
                    // marker.
                    if(c(pts[i]) || d(pts[i+1]) || e(pts[i+1]) || entries.get(i/2).a() == 0)
                        continue;

                    // Outer circle of radius c() on P, inner circle of half that radius on b;
                    // radius 8 gives an inner radius of 4.
                    G.drawCircle(pts[i], pts[i + 1], dataSet.c(), P);
                    G.drawCircle(pts[i], pts[i + 1], dataSet.c()/2f, b);
                }
            }
        }
    }
}
