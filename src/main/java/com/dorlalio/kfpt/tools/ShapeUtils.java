/*
 * Builds Drawables in code instead of XML. The shapes are rounded rectangles with a fill and a
 * stroke, two- or three-colour gradients, a foreground laid over a background, and a two-layer
 * shadow. The getShapeDrawable(int,int) overload delegates to the four-argument version, and the
 * others set up their GradientDrawable directly. Colour strings go through Color.parseColor, which
 * throws IllegalArgumentException on text it cannot parse. Each call returns a new drawable, so
 * results can be given to several views without sharing state.
 */
package com.dorlalio.kfpt.tools;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;

public class ShapeUtils {
	//用代码生成图形文件
	// ---shape--- ---通过代码生成图形，比用xml简便又灵活，可对原始图形进行补色和阴影的操作---
	
	
	/**
	 * 简单填充
     * @return
	 */
	public static Drawable getShapeDrawable(String color, int drawable_r) {
		
		GradientDrawable draw = new GradientDrawable();                    //创建drawable
		
		draw.setShape(GradientDrawable.RECTANGLE);                      //画出的是矩形
        draw.setCornerRadius(drawable_r);
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			draw.setColor(Color.parseColor("#F7F7F7"));                      //内部填充颜色
			draw.setStroke(2, Color.parseColor(color), 0, 0);//设置边框粗细及颜色
		}
		else
		{
			draw.setColor(Color.parseColor("#F7F7F7"));                      //内部填充颜色
			draw.setStroke(2, Color.parseColor(color), 0, 0);//设置边框粗细及颜色
		}

		
		return draw;
		
	}
	
	
	
	
	/**
	 * 各个角设置不同的值，适用于复选框等控件
	 * 
	 * 未进行适配，不知道 LL、drawable文件，谨慎使用
	 * 
	 * */
	public static Drawable getShapeDrawable(int stroke_color,int stroke_width,
			int inner_color,int r_lt,int r_rt,int r_lb,int r_rb) {
		
		GradientDrawable draw = new GradientDrawable();                    //创建drawable
		
		draw.setShape(GradientDrawable.RECTANGLE);                      //画出的是矩形

		draw.setStroke(stroke_width, stroke_color);//设置边框粗细及颜色
		draw.setColor(inner_color);                      //内部填充颜色

		
        //设置顺序，左上 ，右上 ，右下 ，左下
        //设置圆角半径，如果四个值都一样，也可以使用setCornerRadius方法
        float[] arrayOfFloat = new float[8];
        arrayOfFloat[0] = r_lt;
        arrayOfFloat[1] = r_lt;
        
        arrayOfFloat[2] = r_rt;
        arrayOfFloat[3] = r_rt;
        
        arrayOfFloat[4] = r_rb;
        arrayOfFloat[5] = r_rb;
        
        arrayOfFloat[6] = r_lb;
        arrayOfFloat[7] = r_lb;
		
        draw.setCornerRadii(arrayOfFloat);
		
		return draw;
		
	}
	
	
	/**
	 * 各个角设置统一的值，无边框，边框色与填充色相同
	 * 
	 * */
	public static Drawable getShapeDrawable(int color,int drawable_r) {
		
		// A stroke width of 0 and a fill equal to the stroke colour give a plain filled rounded
		// rectangle.
		return getShapeDrawable(color,0,color,drawable_r);
		
	}


	
	
	/**
	 * 各个角设置统一的值，适用于复选框等控件
	 * 
	 * */
	public static Drawable getShapeDrawable(int stroke_color,int stroke_width,
			int inner_color,int drawable_r) {
		
		GradientDrawable draw = new GradientDrawable();                    //创建drawable
		
		draw.setShape(GradientDrawable.RECTANGLE);                      //画出的是矩形
        draw.setCornerRadius(drawable_r);
		
			draw.setStroke(stroke_width, stroke_color);//设置边框粗细及颜色
			draw.setColor(inner_color);                      //内部填充颜色

		return draw;
		
	}
	
	
	
	/**
	 * Layer 0 is drawn first, so d_fore covers d_back. The insets pull the foreground in from each
	 * edge of the background; left=4, for example, starts it 4 px from the left edge.
	 */
	public static Drawable getLayerDrawable(Drawable d_back,Drawable d_fore,
			int left,int top,int right,int bottom) {
		
		Drawable[] layers = new Drawable[]{
				d_back,
				d_fore
				};
		
		LayerDrawable d2 = new LayerDrawable(layers);
		
		//设置前景的偏移量
		d2.setLayerInset(1, left, top, right, bottom);
		
		return d2;
		
	}
	
	
	
	
	/**
	 * orientation： 1 是上到下；    其他是左到右
	 * start、end：  代表方向 对应
	 * R：           角半径
     * @return
	 */
	public static Drawable getGradientDrawable(int orientation,String start,String end,float R) {
		
		GradientDrawable draw;
		if(orientation==1)
		{
			draw = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
					new int[]{Color.parseColor(start),Color.parseColor(end)});
		}
		else
		{
			draw = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
					new int[]{Color.parseColor(start),Color.parseColor(end)});
		}
         
        draw.setCornerRadius(R);

		return draw;
		
	}
	
	
	
	/**
	 * 三段变色，角值可以自定义
     * @return
	 */
	public static Drawable getGradientDrawable(String start,String center,String end,
			int lt,int rt,int lb,int rb) {
		
		GradientDrawable draw;
		draw = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
				new int[]{Color.parseColor(start),Color.parseColor(center),Color.parseColor(end)});
         
		//角设置
        float[] arrayOfFloat = new float[8];
        arrayOfFloat[0] = lt;
        arrayOfFloat[1] = lt;
        
        arrayOfFloat[2] = rt;
        arrayOfFloat[3] = rt;
        
        arrayOfFloat[4] = rb;
        arrayOfFloat[5] = rb;
        
        arrayOfFloat[6] = lb;
        arrayOfFloat[7] = lb;
		draw.setCornerRadii(arrayOfFloat);

		return draw;
		
	}
	
	
	
	/**
	 * 阴影
	 * @return
	 */
	public static Drawable getYinYing(int pos1,int pos2,int pos3) {
		//阴影
		float []arrayOfFloat = new float[]{10,10,10,10,10,10,10,10};
        RoundRectShape localRoundRectShape1 = new RoundRectShape(arrayOfFloat, null, null);

        ShapeDrawable localShapeDrawable = new ShapeDrawable();
        localShapeDrawable.setPadding(0, 0, 0, 0);
        localShapeDrawable.setShape(localRoundRectShape1);//第一层阴影
        localShapeDrawable.getPaint().setStyle(Paint.Style.FILL);

        localShapeDrawable.getPaint().setColor(0xffd3d3d3);//第一层阴影颜色

        RoundRectShape localRoundRectShape2 = new RoundRectShape(arrayOfFloat, null, null);

        ShapeDrawable localShapeDrawable2 = new ShapeDrawable();
        localShapeDrawable2.setPadding(23, 23, 23, 23);
        localShapeDrawable2.setShape(localRoundRectShape2);//第二层图形
        localShapeDrawable2.getPaint().setStyle(Paint.Style.FILL);

        localShapeDrawable2.getPaint().setColor(0xffeef2ff);//第二层颜色，将原图覆盖
        Drawable[] layers = new Drawable[]{
        		localShapeDrawable,
        		localShapeDrawable2
        		};
        
		
		LayerDrawable d2 = new LayerDrawable(layers);
		
		//设置前景的偏移量
		d2.setLayerInset(1, 1, 1, 1, 1);
		
		return d2;

	}
	
	
	
	
}
