/*
 * Builds a new BrushStyle for a StyleFactory$StyleType on each call, always bound to the given
 * view and canvas. Bitmap-based kinds are then configured either with the caller's bitmap b or
 * with fixed frames read from BrushBitmaps. No instance is cached, so repeated calls with the same
 * type return distinct objects.
 */
package fennelor.kidspaint.painttool.style;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.util.ArrayList;

/**
 * Creates the brush style object for a given style type.
 *
 */
public final class StyleFactory {

	/**
	 * Public mutable static shared by all callers; createStyle itself never reads it.
	 */
	public static float defaultSize = 20.0f;

	/***
	 * Creates the style for styleType, drawing on view and canvas. b is the
	 * bitmap used by the bitmap based styles; bitOn is passed on to the stick
	 * style. Returns null for types without a style.
	 * 
	 */
	public final static BrushStyle createStyle(final Context context,
			final StyleFactory$StyleType styleType, final View view, final Canvas canvas,
			final Bitmap b, final boolean bitOn) {
		
		// Every case assigns style exactly once, and control always reaches the single return
		// below.
		BrushStyle style = null;

		// Switching on a null styleType throws NullPointerException before any case is reached.
		switch (styleType) {
		// Some constructors take context and others do not; a case must match the signature of the
		// class it builds.
		case SLINKYSTYLE:
			style = new SlinkyStyle(context,view,canvas);
			break;
		case RIBBONSTYLE:
			style = new RibbonStyle(context,view,canvas);
			break;
		case CORNERPATHEFFECTSTYLE:
			style = new CornerPathEffectStyle(view, canvas);
			break;
		case SQUARESTYLE: {
			style = new SquareStyle(context,view,canvas);
			break;
		}
		case DASHSTYLE:
			style = new DashStyle(context,view,canvas);
			break;
		case CIRCLESMORE:
			style = new CirclesMoreStyle(context,view,canvas);
			break;
		case FURSTYLE:
			style = new FurStyle(context,view,canvas);
			break;
		case MIAOHUI:
			style = new MiaohuiStyle(context,view,canvas);
			break;
		case CHROMESTYLE:
			style = new ChromeStyle(context,view,canvas);
			break;
		// BITMAPCOLOR receives b through a setter after construction, while BITMAPSHADER and
		// BITMAPSHUA pass b straight to their constructors.
		case BITMAPCOLOR:
			style = new BitmapColorStyle(context,view,canvas);
			((BitmapColorStyle)style).setBitmap(b);
			break;
		case BITMAPSHADER:
			style = new BitmapShaderStyle(view,canvas,b);
			break;
		case BITMAPSHUA:
			style = new BitmapShuaStyle(view, canvas, b);
			break;
		case COLORSPEN:
			style = new ColorsPenStyle(view,canvas);
			break;
		case FURLONGSTYLE:
			style = new FurlongStyle(context,view,canvas);
			break;
		case GLOW:
			style = new GlowStyle(view, canvas);
			break;
		case GLOWREVERSE:
			style = new GlowReverseStyle(view,canvas);
			break;
		case STARGLOW:
			style = new StarGlowStyle(view,canvas);
			break;
		case FUDIAO:
			style = new FudiaoStyle(view, canvas);
			break;
		case PEN:
			style = new PenStyle(view, canvas);
			break;
		case MAOBI:
			style = new MaobiStyle(view, canvas);
			break;
		case GLOWRANDOM:
			style = new GlowRandomStyle(view,canvas);
			break;
		case GLOWSIMPLE:
			style = new GlowSimpleStyle(view, canvas);
			break;
		case TWOLINE:
			style = new TwoLineStyle(view, canvas);
			break;
		case SHADER:
			style = new ShaderStyle(view, canvas);
			break;
		case FANGTOUBI:
			style = new FangtoubiStyle(view, canvas);
			break;
		case JUCHI:
			style = new JuchiStyle(view, canvas);
			break;
		case XUXIAN:
			style = new XuxianStyle(view, canvas);
			break;
		case ERASE:
			style = new EraseStyle(view, canvas);
			break;
		case MAOSHADER:
			style = new MaoShaderStyle(view, canvas);
			break;
		case CIRCLE:
			style = new CircleStyle(view, canvas);
			break;
		
		case POINT:
			style = new PointStyle(view, canvas);
			break;
		case SWORD:
			style = new SwordStyle(view, canvas);
			break;
		// STICKTYPE is the only case that reads bitOn, forwarding it together with the caller's
		// bitmap b to configure.
		case STICKTYPE:
			style = new StickBitmapStyle(context,view,canvas);
			((StickBitmapStyle)style).configure(b, null, bitOn, 3);
			break;
		case PAINT:
			style = new PaintStyle(view, canvas);
			break;
		case ROUNDDOT:
			style = new RoundDotStyle(view, canvas);
			break;
		case STAR:
			style = new StarStyle(view, canvas);
			break;
		case BRAID:
			style = new BraidStyle(view, canvas);
			break;
		case LIGHTPOINT:
			style = new LightPointStyle(view, canvas);
			break;
		case POINT2:
			style = new Point2Style(view, canvas);
			break;
		
		// BITMAPSTYLE1 to 3 and 5 to 7 all build a StickBitmapStyle from a fixed primary and
		// secondary pair in BrushBitmaps, ignoring b.
		case BITMAPSTYLE1:
			style = new StickBitmapStyle(context,view,canvas);
			((StickBitmapStyle)style).setBitmapPair(fennelor.kidspaint.BrushBitmaps.style1Primary,fennelor.kidspaint.BrushBitmaps.style1Secondary);
			break;
		case BITMAPSTYLE2:
			style = new StickBitmapStyle(context,view,canvas);
			((StickBitmapStyle)style).setBitmapPair(fennelor.kidspaint.BrushBitmaps.style2Primary,fennelor.kidspaint.BrushBitmaps.style2Secondary);
			break;
		case BITMAPSTYLE3:
			style = new StickBitmapStyle(context,view,canvas);
			((StickBitmapStyle)style).setBitmapPair(fennelor.kidspaint.BrushBitmaps.style3Primary,fennelor.kidspaint.BrushBitmaps.style3Secondary);
			break;
		// BITMAPSTYLE4 differs from BITMAPSTYLE8 only in passing true rather than false as the
		// first argument to setBitmaps.
		case BITMAPSTYLE4: {
			ArrayList<Bitmap> m = new ArrayList<Bitmap>();
			m.add(fennelor.kidspaint.BrushBitmaps.style4Primary);
			m.add(fennelor.kidspaint.BrushBitmaps.style4Secondary);
			style = new MultiBitmapStyle(context,view,canvas);
			((MultiBitmapStyle)style).setBitmaps(true, m);
			break;
		}
		case BITMAPSTYLE5:
			style = new StickBitmapStyle(context,view,canvas);
			((StickBitmapStyle)style).setBitmapPair(fennelor.kidspaint.BrushBitmaps.style5Primary,fennelor.kidspaint.BrushBitmaps.style5Secondary);
			break;
		case BITMAPSTYLE6:
			style = new StickBitmapStyle(context,view,canvas);
			((StickBitmapStyle)style).setBitmapPair(fennelor.kidspaint.BrushBitmaps.style6Primary,fennelor.kidspaint.BrushBitmaps.style6Secondary);
			break;
		case BITMAPSTYLE7:
			style = new StickBitmapStyle(context,view,canvas);
			((StickBitmapStyle)style).setBitmapPair(fennelor.kidspaint.BrushBitmaps.style7Primary,fennelor.kidspaint.BrushBitmaps.style7Secondary);
			break;
		case BITMAPSTYLE8: {
			ArrayList<Bitmap> m = new ArrayList<Bitmap>();
			m.add(fennelor.kidspaint.BrushBitmaps.style8Primary);
			m.add(fennelor.kidspaint.BrushBitmaps.style8Secondary);
			style = new MultiBitmapStyle(context,view,canvas);
			((MultiBitmapStyle)style).setBitmaps(false,m);
			break;
		}
		// STAR3 adds four frames in fixed order, while STAR4 below adds two.
		case STAR3: {
			ArrayList<Bitmap> m = new ArrayList<Bitmap>();
			m.add(fennelor.kidspaint.BrushBitmaps.star3Frame1);
			m.add(fennelor.kidspaint.BrushBitmaps.star3Frame2);
			m.add(fennelor.kidspaint.BrushBitmaps.star3Frame3);
			m.add(fennelor.kidspaint.BrushBitmaps.star3Frame4);
			style = new MultiBitmapStyle(context,view,canvas);
			((MultiBitmapStyle)style).setBitmaps(false,m);
			break;
		}
		case STAR4: {
			ArrayList<Bitmap> m = new ArrayList<Bitmap>();
			m.add(fennelor.kidspaint.BrushBitmaps.star4Frame1);
			m.add(fennelor.kidspaint.BrushBitmaps.star4Frame2);
			style = new MultiBitmapStyle(context,view,canvas);
			((MultiBitmapStyle)style).setBitmaps(false,m);
			break;
		}
		// The fourteen firework frames are added in numeric order, so list index i holds frame
		// i+1.
		case FIREWORK: {
			ArrayList<Bitmap> list = new ArrayList<Bitmap>();
			list.add(fennelor.kidspaint.BrushBitmaps.fireworkFrame1);
			list.add(fennelor.kidspaint.BrushBitmaps.fireworkFrame2);
			list.add(fennelor.kidspaint.BrushBitmaps.fireworkFrame3);
			list.add(fennelor.kidspaint.BrushBitmaps.fireworkFrame4);
			list.add(fennelor.kidspaint.BrushBitmaps.fireworkFrame5);
			list.add(fennelor.kidspaint.BrushBitmaps.fireworkFrame6);
			list.add(fennelor.kidspaint.BrushBitmaps.fireworkFrame7);
			list.add(fennelor.kidspaint.BrushBitmaps.fireworkFrame8);
			list.add(fennelor.kidspaint.BrushBitmaps.fireworkFrame9);
			list.add(fennelor.kidspaint.BrushBitmaps.fireworkFrame10);
			list.add(fennelor.kidspaint.BrushBitmaps.fireworkFrame11);
			list.add(fennelor.kidspaint.BrushBitmaps.fireworkFrame12);
			list.add(fennelor.kidspaint.BrushBitmaps.fireworkFrame13);
			list.add(fennelor.kidspaint.BrushBitmaps.fireworkFrame14);
			style = new MultiBitmapStyle(context,view,canvas);
			((MultiBitmapStyle)style).setBitmaps(false,list);
			break;
		}
		// list is declared without a surrounding block, so its scope runs to the end of the
		// switch. Any later case that declares another list would fail to compile unless it is
		// wrapped in braces.
		case SPARKLER:
			ArrayList<Bitmap> list = new ArrayList<Bitmap>();
			list.add(fennelor.kidspaint.BrushBitmaps.sparklerFrame1);
			list.add(fennelor.kidspaint.BrushBitmaps.sparklerFrame2);
			list.add(fennelor.kidspaint.BrushBitmaps.sparklerFrame3);
			list.add(fennelor.kidspaint.BrushBitmaps.sparklerFrame4);
			// SPARKLER uses its own SparklerStyle, whose setBitmaps takes only the frame list
			// without the boolean that MultiBitmapStyle expects.
			style = new SparklerStyle(context,view,canvas);
			((SparklerStyle)style).setBitmaps(list);
			break;
		// OIL and CHALK have no style, so callers receive null and must handle it.
		case OIL:
			style = null;
			break;
		case CHALK:
			style = null;
			break;
		
		// SHU1 passes three frames with true to ShuStyle.
		case SHU1:
		{
			ArrayList<Bitmap> m = new ArrayList<Bitmap>();
			m.add(fennelor.kidspaint.BrushBitmaps.shu1Frame1);
			m.add(fennelor.kidspaint.BrushBitmaps.shu1Frame2);
			m.add(fennelor.kidspaint.BrushBitmaps.shu1Frame3);
			style = new ShuStyle(context,view,canvas);
			((ShuStyle)style).setBitmaps(true,m);
			break;
        }
		case SHU8:
		{
			// SHU8 reuses StickBitmapStyle with one fixed bitmap, null as the second argument,
			// true in place of bitOn and 3.1f, where STICKTYPE passes 3.
			style = new StickBitmapStyle(context,view,canvas);
			((StickBitmapStyle)style).configure(fennelor.kidspaint.BrushBitmaps.shu8Bitmap, null, true, 3.1f);
			break;
		}
		// Every current constant has its own case, so null is returned here only for a constant
		// that has no matching case.
		default:
			style = null;
			break;
		}

		// The result is null for OIL, CHALK or the default branch; every other type gets a freshly
		// built style.
		return style;
	}
}
