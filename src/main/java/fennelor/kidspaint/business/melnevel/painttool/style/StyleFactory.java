/*
 * Maps a brush type number to a StyleType and builds a new PaintStyle for a view and canvas on
 * each createStyle call. Types that need the caller's bitmap fall back to EmbossLineStyle when
 * none is given. The stamp types hand fixed bitmap lists from BrushBitmaps to their style. The
 * public, non-final defaultWidth is copied by each PaintStyle as it is built, so changing it
 * affects only brushes made afterwards.
 */
package fennelor.kidspaint.business.melnevel.painttool.style;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.util.ArrayList;

import fennelor.kidspaint.BrushBitmaps;

/**
 * 类似工厂类，根据Style类型创建新画笔
 */
public class StyleFactory {
	// 默认画笔粗细
	public static float defaultWidth = 20;

	// 黑色的颜色
	public static final int BLACK = 0xFF000000;

	// rgb白色最大值
	public static final int MAX_CHANNEL = 255;

	/**
	 * 画笔样式的种类
	 */
	public enum StyleType {
		/**
		 * Each constant's number equals its position in declaration order, from 0 to 55, and
		 * fromInt matches against it; for example, 42 is BITMAPCOLOR.
		 */
		GLOW(0), // 发光画笔
		FUDIAO(1), // 浮雕
		PEN(2), // 钢笔
		MAOBI(3), // 毛笔
		GLOWSIMPLE(4), // 轻柔发光
		TWOLINE(5), // 铅笔
		SHADER(6), // 铅笔
		FANGTOUBI(7), // 方头笔
		JUCHI(8), // 水彩笔
		XUXIAN(9), // 虚线笔
		ERASE(10), // 橡皮檫
		MAOSHADER(11), // 毛刷笔
		CIRCLE(12), // 铅笔
		POINT(13), // 涂抹笔
		PAINT(14), // 颜料桶
		POINT2(15), // 放大镜
		LIGHTPOINT(16), // 粒子笔
		STAR(17), // 星空笔
		SWORD(18), // 箭笔
		BRAID(19),
		ROUNDDOT(20),
		BITMAPSTYLE1(21),// 金
		BITMAPSTYLE2(22),// 红色
		BITMAPSTYLE3(23),// 绿色
		BITMAPSTYLE4(24),// 清凉
		BITMAPSTYLE5(25),// 丝带
		BITMAPSTYLE6(26),// 白云
		BITMAPSTYLE7(27),// 水珠
		CORNERPATHEFFECTSTYLE(28), // 光影笔
		SHU1(29), // 树花笔
		SHU8(30), // 魔花笔
		BITMAPSTYLE8(31),// 伤疤
		STAR3(32),
		STAR4(33),
		FIREWORK(34),// 烟花
		SPARKLER(35), // 竹光笔
		OIL(36),// 蜡笔
		CHALK(37),// 炭笔
		COLORSPEN(38),// 彩色水笔
		GLOWREVERSE(39), // 变色辉光
		STARGLOW(40), // 星型辉光
		STICKTYPE(41), // 水笔
		BITMAPCOLOR(42), // 颜色笔
		GLOWRANDOM(43), // 随机发光
		BITMAPSHADER(44),// 纹理Bitmap笔
		BITMAPSHUA(45),// 纹理Bitmap笔
		SQUARESTYLE(46),// 长虹
		DASHSTYLE(47),// 飞舞
		CIRCLESMORE(48),// 圆圈
		FURSTYLE(49),// 卷曲
		MIAOHUI(50),// 描绘
		CHROMESTYLE(51),// 随机染色
		FURLONGSTYLE(52),// 弯曲
		RIBBONSTYLE(53),// 丝带笔
		SLINKYSTYLE(54),// 弹簧
		SANDDRAW(55)// 美工刀/砂纸
		;
		/**
		 * fromInt matches this number, not the declaration position, so a new constant needs a
		 * number no other constant uses, or fromInt returns the first match.
		 */
		final int typeInt;

		private StyleType(int type) {
			typeInt = type;
		}

		/**
		 * 默认为GLOW，如果没有发现，返回默认
		 */
		public static StyleType fromInt(int type) {
			// A linear search over the 56 constants: fromInt(42) gives BITMAPCOLOR, and any
			// unmatched number, such as 99 or -1, gives GLOW.
			for (StyleType styleType : StyleType.values()) {
				if (styleType.getStyleType() == type)
					return styleType;
			}

			return GLOW;
		}

		public int getStyleType() {
			return typeInt;
		}
	}

	/**
	 * 创建新画笔
	 */
	public PaintStyle createStyle(Context context, StyleType style, View view, Canvas canvas, Bitmap bitmap, boolean mIsVertical) {
		PaintStyle newStyle = null;
		// Switching on a null style throws NullPointerException. context reaches only the
		// constructors that take it, bitmap is read by five cases, and mIsVertical only by
		// STICKTYPE.
		switch (style) {
		case GLOW: // 发光
			// GLOW is also what fromInt returns for unknown numbers, so an unmatched stored number
			// still gets this brush.
			newStyle = new BrushTool(view,canvas);
			break;
		case FUDIAO:
			newStyle = new EmbossLineStyle(view,canvas);
			break;
		case PEN:
			newStyle = new RoundStrokeBrush(view,canvas);
			break;
		case MAOBI:
			newStyle = new MarkerStyle(view,canvas);
			break;
		case GLOWSIMPLE:
			newStyle = new SoftEdgeTool(view,canvas);
			break;
		case TWOLINE:
			newStyle = new BlurStrokeStyle(view,canvas);
			break;
		case SHADER:
			newStyle = new GradientStrokeStyle(view,canvas);
			break;
		case FANGTOUBI:
			newStyle = new CornerStyle(view,canvas);
			break;
		case JUCHI:
			newStyle = new SketchTool(view,canvas);
			break;
		case XUXIAN:
			newStyle = new DashedLineTool(view,canvas);
			break;
		case ERASE:
			newStyle = new EraserStyle(view,canvas);
			break;
		case MAOSHADER:
			newStyle = new GradientBlurStyle(view,canvas);
			break;
		case CIRCLE:
			newStyle = new CircleBrush(view,canvas);
			break;
		case CORNERPATHEFFECTSTYLE:
			newStyle = new DoubleStrokeStyle(view,canvas);
			break;
		case POINT:
			newStyle = new BlurBrush(view,canvas);
			break;
		case PAINT:
			newStyle = new FillBrush(view,canvas);
			break;
		case GLOWREVERSE:// 变色辉光
			newStyle = new ReverseGlowStyle(view,canvas);
			break;
		case POINT2:
			newStyle = new DotBrush(view,canvas);
			break;
		case STARGLOW:
			newStyle = new BlurredStarStyle(view,canvas);
			break;
		case LIGHTPOINT:
			newStyle = new SprayTool(view,canvas);
			break;
		case STAR:
			newStyle = new StarDashStyle(view,canvas);
			break;
		case SWORD:
			newStyle = new ArrowDashStyle(view,canvas);
			break;
		case BRAID:// 绣花
			newStyle = new PathDashBrush(view,canvas);
			break;
		case ROUNDDOT:// 网眼
			newStyle = new WaveDashBrush(view,canvas);
			break;
		case GLOWRANDOM:// 随机发光
			newStyle = new GlowLineTool(view,canvas);
			break;
		case BITMAPSHADER:// 纹理Bitmap笔
			// Without the caller's bitmap, this type falls back to an EmbossLineStyle; BITMAPSHUA,
			// STICKTYPE, BITMAPCOLOR and SHU8 do the same.
			if (bitmap == null) {
				newStyle = new EmbossLineStyle(view,canvas);
				break;
			}
			newStyle = new EmbossTextureBrush(view,canvas,bitmap);
			break;
		case BITMAPSHUA:// 纹理Bitmap笔
			if (bitmap == null) {
				newStyle = new EmbossLineStyle(view,canvas);
				break;
			}
			newStyle = new TexturedBrush(view,canvas,bitmap);
			break;
		case STICKTYPE: // 水笔
			if (bitmap == null) {
				newStyle = new EmbossLineStyle(view,canvas);
				break;
			}
			ImageStampBrush tempStyle = new ImageStampBrush(context,view,canvas);
			tempStyle.setBitmapsAndScale(bitmap, null,mIsVertical, 3.0f);
			newStyle = tempStyle;
			break;
		case BITMAPCOLOR: // 颜色笔
			if (bitmap == null) {
				newStyle = new EmbossLineStyle(view,canvas);
				break;
			}
			// SingleBitmapStyle's touchMove reads the bitmap, so the null check above has to come
			// before this brush is built.
			SingleBitmapStyle bitmapColor = new SingleBitmapStyle(context,view,canvas);
			bitmapColor.setBitmap(bitmap);
			newStyle = bitmapColor;
			break;
		case SHU8://魔花笔
			if (bitmap == null) {
				newStyle = new EmbossLineStyle(view,canvas);
				break;
			}
			ImageStampBrush stampStyle1 = new ImageStampBrush(context,view,canvas);
			// SHU8 passes the caller's bitmap in both slots.
			stampStyle1.setBitmapsAndScale(bitmap, bitmap, false, 1.0f);
			newStyle = stampStyle1;
			break;
		case BITMAPSTYLE1:// 金
			ImageStampBrush stampStyle = new ImageStampBrush(context,view,canvas);
			// BITMAPSTYLE1, 2, 3, 5, 6 and 7 each hand ImageStampBrush their numbered shaderNormal
			// and shaderBlur pair and ignore the caller's bitmap.
			stampStyle.setBitmaps(BrushBitmaps.shaderNormal1,
					BrushBitmaps.shaderBlur1);
			newStyle = stampStyle;
			break;
		case BITMAPSTYLE2:// 红色
			ImageStampBrush stampStyle2 = new ImageStampBrush(context,view,canvas);
			stampStyle2.setBitmaps(BrushBitmaps.shaderNormal2,
					BrushBitmaps.shaderBlur2);
			newStyle = stampStyle2;
			break;
		case BITMAPSTYLE3:// 绿色
			ImageStampBrush stampStyle3 = new ImageStampBrush(context,view,canvas);
			stampStyle3.setBitmaps(BrushBitmaps.shaderNormal3,
					BrushBitmaps.shaderBlur3);
			newStyle = stampStyle3;
			break;
		case BITMAPSTYLE4:// 清凉
			// BitmapStampStyle picks one of these two bitmaps at random when setBitmaps runs and
			// stamps only that one until setBitmaps is called again; true turns on a random tilt
			// of up to 19 degrees.
			ArrayList<Bitmap> stamp4 = new ArrayList<Bitmap>();
			stamp4.add(BrushBitmaps.shaderNormal4);
			stamp4.add(BrushBitmaps.shaderBlur4);
			BitmapStampStyle stampStyle4 = new BitmapStampStyle(context,view,canvas);
			stampStyle4.setBitmaps(true, stamp4);
			newStyle = stampStyle4;
			break;
		case BITMAPSTYLE5:// 丝带
			ImageStampBrush stampStyle5 = new ImageStampBrush(context,view,canvas);
			stampStyle5.setBitmaps(BrushBitmaps.shaderNormal5,
					BrushBitmaps.shaderBlur5);
			newStyle = stampStyle5;
			break;
		case BITMAPSTYLE6:// 白云
			ImageStampBrush stampStyle6 = new ImageStampBrush(context,view,canvas);
			stampStyle6.setBitmaps(BrushBitmaps.shaderNormal6,
					BrushBitmaps.shaderBlur6);
			newStyle = stampStyle6;
			break;
		case BITMAPSTYLE7:// 水珠
			ImageStampBrush stampStyle7 = new ImageStampBrush(context,view,canvas);
			stampStyle7.setBitmaps(BrushBitmaps.shaderNormal7,
					BrushBitmaps.shaderBlur7);
			newStyle = stampStyle7;
			break;
		case BITMAPSTYLE8:// 伤疤
			// Makes the same random pick as BITMAPSTYLE4, but without tilt.
			ArrayList<Bitmap> stamp8 = new ArrayList<Bitmap>();
			stamp8.add(BrushBitmaps.normal9);
			stamp8.add(BrushBitmaps.blur9);
			BitmapStampStyle stampStyle8 = new BitmapStampStyle(context,view,canvas);
			stampStyle8.setBitmaps(false, stamp8);
			newStyle = stampStyle8;
			break;
		case STAR3:// 星光
			// Only one of these four bitmaps is chosen when the brush is built, so two STAR3
			// brushes may look different.
			ArrayList<Bitmap> stamp13 = new ArrayList<Bitmap>();
			stamp13.add(BrushBitmaps.crossStar2BrushMask);
			stamp13.add(BrushBitmaps.crossStar2GlowMask);
			stamp13.add(BrushBitmaps.crossStar3BrushMask);
			stamp13.add(BrushBitmaps.crossStar3GlowMask);
			BitmapStampStyle stampStyle13 = new BitmapStampStyle(context,view,canvas);
			stampStyle13.setBitmaps(false, stamp13);
			newStyle = stampStyle13;
			break;
		case STAR4:// 闪光
			ArrayList<Bitmap> stamp14 = new ArrayList<Bitmap>();
			stamp14.add(BrushBitmaps.scatterStar2BrushMask);
			stamp14.add(BrushBitmaps.scatterStar2GlowMask);
			BitmapStampStyle stampStyle14 = new BitmapStampStyle(context,view,canvas);
			stampStyle14.setBitmaps(false, stamp14);
			newStyle = stampStyle14;
			break;
		case FIREWORK:// 烟花
			// setBitmaps picks a single one of the fourteen firework bitmaps, so a whole stroke
			// repeats one shape.
			ArrayList<Bitmap> stamp19 = new ArrayList<Bitmap>();
			stamp19.add(BrushBitmaps.firework1);
			stamp19.add(BrushBitmaps.firework2);
			stamp19.add(BrushBitmaps.firework3);
			stamp19.add(BrushBitmaps.firework4);
			stamp19.add(BrushBitmaps.firework5);
			stamp19.add(BrushBitmaps.firework6);
			stamp19.add(BrushBitmaps.firework7);
			stamp19.add(BrushBitmaps.firework8);
			stamp19.add(BrushBitmaps.firework9);
			stamp19.add(BrushBitmaps.firework10);
			stamp19.add(BrushBitmaps.firework11);
			stamp19.add(BrushBitmaps.firework12);
			stamp19.add(BrushBitmaps.firework13);
			stamp19.add(BrushBitmaps.firework14);
			BitmapStampStyle stampStyle19 = new BitmapStampStyle(context,view,canvas);
			stampStyle19.setBitmaps(false, stamp19);
			newStyle = stampStyle19;
			break;
		case SPARKLER:// 竹光笔
			ArrayList<Bitmap> stamp32 = new ArrayList<Bitmap>();
			stamp32.add(BrushBitmaps.yingguangbi1);
			stamp32.add(BrushBitmaps.yingguangbi2);
			stamp32.add(BrushBitmaps.yingguangbi4);
			stamp32.add(BrushBitmaps.yingguangbi5);
			StampTool sparklerTool = new StampTool(context,view,canvas);
			// SPARKLER hands its four bitmaps to StampTool.setBitmaps, which takes no flag.
			sparklerTool.setBitmaps(stamp32);
			newStyle = sparklerTool;
			break;
		case SHU1:// 树花笔
			ArrayList<Bitmap> stamp33 = new ArrayList<Bitmap>();
			stamp33.add(BrushBitmaps.shu1);
			stamp33.add(BrushBitmaps.xue1);
			stamp33.add(BrushBitmaps.xue2);
			StampBrush stampText33 = new StampBrush(context,view,canvas);
			stampText33.setStamps(true, stamp33);
			newStyle = stampText33;
			break;
		case COLORSPEN:
			newStyle = new EmbossStyle(view,canvas);
			break;
		case SANDDRAW:
			newStyle = new EraserBrush(view,canvas);
			break;
		case SLINKYSTYLE:
			newStyle = new RotatedOvalStyle(context,view,canvas);
			break;
		case CHROMESTYLE:// 随机染色
			newStyle = new SketchBrush(context,view,canvas);
			break;
		case FURLONGSTYLE:// 卷曲
			newStyle = new SketchStyle(context,view,canvas);
			break;
		case RIBBONSTYLE:// 绕圈
			newStyle = new TrailBrush(context,view,canvas);
			break;
		case MIAOHUI:// 描绘笔
			// ScribbleStyle ignores context, and its redraw draws nothing, so its dots are not
			// repeated on redraw.
			newStyle = new ScribbleStyle(context,view,canvas);
			break;
		case FURSTYLE: // 卷曲
			newStyle = new ConnectedSketchStyle(context,view,canvas);
			break;
		case CIRCLESMORE: // 绕圈
			newStyle = new CircleStampStyle(context,view,canvas);
			break;
		// The constant and the class built differ in name: SQUARESTYLE gives RibbonStyle, while
		// RIBBONSTYLE gives TrailBrush.
		case SQUARESTYLE: // 马赛克笔
			newStyle = new RibbonStyle(context,view,canvas);
			break;
		case DASHSTYLE: // 飞舞笔
			newStyle = new DashedLineStyle(context,view,canvas);
			break;
		// OIL and CHALK reach here, and createStyle returns null for them.
		default:
			break;
		}
		return newStyle;
	}
}
