/*
 * Builds fresh ArrayLists of pen and color entries for four drawing screens: PaintActivity,
 * MelneVelActivity, SymmetryActivity and XPaintActivity. Each pen is built from literal ids and
 * drawable resources, and its last argument is read at call time from a function on its activity
 * class (getDefaultIndex, isColorUnlocked or getClickCount), so a list reflects those values only
 * as of the call. Nothing in this object is cached, so every call returns new objects, and a
 * change to one list does not reach any other. Several methods build the same pen with matching
 * arguments, and those copies are kept in step only by hand. The methods can be called in any
 * order.
 */
package fennelor.kidspaint.business.common

import android.content.Context
import android.graphics.Color

import fennelor.kidspaint.R
import fennelor.kidspaint.business.colorpaint.ColorsBean
import fennelor.kidspaint.business.colorpaint.PaintActivity
import fennelor.kidspaint.business.colorpaint.drawpen.PenBean
import fennelor.kidspaint.business.melnevel.MelneVelActivity
import fennelor.kidspaint.business.melnevel.drawpen.PenBean as PBean
import fennelor.kidspaint.business.melnevel.painttool.style.StyleFactory
import fennelor.kidspaint.business.melnevel.xpaint.XPaintActivity
import fennelor.kidspaint.business.melnevel.xpaint.drawpen.PenBean as XPaintPenBean
import fennelor.kidspaint.business.symmetry.SymmetryActivity
import fennelor.kidspaint.business.symmetry.drawpen.PenBean as SymmetryPenBean

/** Catalog of the pen, texture and color definitions used by the drawing screens. */
object ToolCatalog {

    // ============ PaintActivity ============

    fun getPaintPens(context: Context): ArrayList<PenBean> = arrayListOf(
        PenBean(512, R.drawable.brush_63, "", 0, true, PaintActivity.getDefaultIndex(512)),
        PenBean(624, R.drawable.brush_80, "", 0, true, PaintActivity.getDefaultIndex(624)),
        PenBean(129, R.drawable.brush_23, "", 0, true, PaintActivity.getDefaultIndex(129)),
        PenBean(39, R.drawable.brush_01, "", 0, true, PaintActivity.getDefaultIndex(39)),
        PenBean(51, R.drawable.brush_10, "", 1, PaintActivity.isColorUnlocked(51), PaintActivity.getDefaultIndex(51)),
        PenBean(272, R.drawable.brush_62, "", 1, PaintActivity.isColorUnlocked(272), PaintActivity.getDefaultIndex(272)),
        PenBean(96, R.drawable.brush_21, "", 1, PaintActivity.isColorUnlocked(96), PaintActivity.getDefaultIndex(96)),
        PenBean(266, R.drawable.brush_51, "", 1, PaintActivity.isColorUnlocked(266), PaintActivity.getDefaultIndex(266)),
        PenBean(260, R.drawable.brush_40, "", 1, PaintActivity.isColorUnlocked(260), PaintActivity.getDefaultIndex(260)),
        PenBean(53, R.drawable.brush_11, "", 1, PaintActivity.isColorUnlocked(53), PaintActivity.getDefaultIndex(53)),
        PenBean(265, R.drawable.brush_50, "", 1, PaintActivity.isColorUnlocked(265), PaintActivity.getDefaultIndex(265)),
        PenBean(262, R.drawable.brush_262, "", 1, PaintActivity.isColorUnlocked(262), PaintActivity.getDefaultIndex(262)),
        PenBean(55, R.drawable.brush_12, "", 1, PaintActivity.isColorUnlocked(55), PaintActivity.getDefaultIndex(55))
    ).also {
        // Inserting at index 0 moves the 13 pens listed above down by one place. The result holds
        // 14 pens, with pen 144 first and brush 512 at index 1, so positions in the returned list
        // are one higher than in the literal. Pen 144 passes 0 as its fourth argument, as the
        // first four listed pens do, but it passes a fixed false where they pass true.
        it.add(0, PenBean(144, R.drawable.new_colorpaint, "", 0, false, PaintActivity.getDefaultIndex(144)))
    }

    /**
     * Builds one texture pen per id, 59 in all. Every pen shares the brush_demo_eraser drawable
     * and the "texture" string, so only the id and the two PaintActivity lookups tell them apart.
     * The id list matches getXPaintTexturePens entry for entry, but the two are separate literals,
     * so an id added to one is not added to the other.
     */
    fun getTexturePens(context: Context): ArrayList<PenBean> {
        // The ids rise but skip some values, such as 2005, 2007, 2017 and 2019. The loop walks the
        // list in the order written, so the result follows this order exactly.
        val ids = listOf(
            2001, 2002, 2003, 2004, 2006, 2008, 2009, 2010, 2011, 2012, 2013, 2014, 2015, 2016, 2018, 2020,
            2021, 2022, 2023, 2024, 2026, 2027, 2028, 2031, 2032, 2034, 2035, 2036, 2038, 2039, 2040, 2041,
            2042, 2043, 2044, 2045, 2046, 2047, 2048, 2049, 2050, 2051, 2053, 2054, 2055, 2056, 2057, 2058,
            2059, 2060, 2061, 2062, 2063, 2064, 2065, 2066, 2067, 2068, 2069
        )
        // also hands back the list after the loop has filled it. An empty id list would give an
        // empty result rather than an error.
        return ArrayList<PenBean>().also { list ->
            for (id in ids) {
                // The test is strict. Id 2055 takes the else branch, and 2056 is the first id to
                // take this one. Of the 59 ids, the 14 from 2056 through 2069 land here and the
                // other 45 take the else branch.
                if (id > 2055) {
                    // Ids above 2055 pass 0 and a fixed false, so PaintActivity.isColorUnlocked is
                    // never called for them. Their last argument still comes from getDefaultIndex.
                    list.add(PenBean(id, R.drawable.brush_demo_eraser, "texture", 0, false, PaintActivity.getDefaultIndex(id)))
                } else {
                    // Ids up to 2055 pass 1 and whatever PaintActivity.isColorUnlocked returns for
                    // that id at build time. This is the same pair that the pens from brush 51 on
                    // use in getPaintPens.
                    list.add(PenBean(id, R.drawable.brush_demo_eraser, "texture", 1, PaintActivity.isColorUnlocked(id), PaintActivity.getDefaultIndex(id)))
                }
            }
        }
    }

    /**
     * Turns each entry of the flow_colors string array into a ColorsBean. Each bean holds the
     * parsed color int, with 0 and an empty string as its other two arguments.
     */
    fun getFlowColors(context: Context): ArrayList<ColorsBean> {
        // Entries are appended without sorting or removing duplicates, so a hex string that
        // repeats in the array gives repeated entries here.
        val list = ArrayList<ColorsBean>()
        // The array is read in resource order, and an empty array gives an empty list. The skip
        // test below is a case-sensitive substring check. "#ffffffff" is dropped, but "#FFFFFFFF"
        // and the six-digit "#ffffff" are both kept.
        context.resources.getStringArray(R.array.flow_colors).forEach { hex ->
            if (!hex.contains("ffffffff")) {
                // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB"; for example,
                // "#ff3366cc" gives the int 0xFF3366CC. A string it cannot parse throws
                // IllegalArgumentException. Nothing here catches it, so it ends the whole call
                // instead of skipping that one entry.
                list.add(ColorsBean(Color.parseColor(hex), 0, ""))
            }
        }
        // The list is built fresh on each call, so a caller can change it without affecting what
        // later calls return.
        return list
    }

    // ============ MelneVelActivity ============

    fun getMelneVelPens(context: Context): ArrayList<PBean> {
        // This is the full MelneVel list, 68 pens in all. The 44 style pens are the union of
        // getGlowPens (14), getShapePens (8) and getBitmapPens (22), in a different order. The 24
        // BITMAPSHADER pens of getBitmapShaderPens follow them. A style added here but to none of
        // the three group lists appears only in this list.
        val list = ArrayList<PBean>()
        // type is a var that is reassigned before each add, and each PBean reads it at
        // construction. Moving an add above its own assignment would give that pen the previous
        // style while keeping its own drawable and label.
        var type: StyleFactory.StyleType = StyleFactory.StyleType.SLINKYSTYLE
        // Each style pen passes 0 as its first and fourth arguments. Its label is resolved through
        // the context when the list is built. The last argument is MelneVelActivity.getClickCount
        // of the style's styleType, read once here, so a later change to that count shows only
        // after the list is rebuilt.
        list.add(PBean(0, type, R.drawable.slinky_bg, 0, context.resources.getString(R.string.tools_slinky), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.MIAOHUI
        list.add(PBean(0, type, R.drawable.miaohui_bg, 0, context.resources.getString(R.string.tools_miaohui), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.FUDIAO
        // FUDIAO is third here but sixth in getGlowPens. Entries match across the lists by style,
        // not by position.
        list.add(PBean(0, type, R.drawable.fudiao_bg, 0, context.resources.getString(R.string.tools_fudiao), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.CIRCLE
        // This list mixes context.getString and context.resources.getString. Context.getString
        // reads from the same Resources, so the choice makes no difference to the label.
        list.add(PBean(0, type, R.drawable.circle_bg, 0, context.getString(R.string.tools_circle), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.JUCHI
        list.add(PBean(0, type, R.drawable.juchi_bg, 0, context.resources.getString(R.string.tools_juchi), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.GLOW
        list.add(PBean(0, type, R.drawable.glow_bg, 0, context.resources.getString(R.string.tools_glow), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.GLOWREVERSE
        list.add(PBean(0, type, R.drawable.glowreverse_bg, 0, context.resources.getString(R.string.tools_glowreverse), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.GLOWRANDOM
        list.add(PBean(0, type, R.drawable.glowrandom_bg, 0, context.resources.getString(R.string.tools_glowrandom), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.PEN
        list.add(PBean(0, type, R.drawable.pen_bg, 0, context.resources.getString(R.string.tools_pen), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.XUXIAN
        list.add(PBean(0, type, R.drawable.xuxian_bg, 0, context.resources.getString(R.string.tools_xuxian), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.LIGHTPOINT
        // LIGHTPOINT pairs with the xuehua_bg drawable, and SHADER below pairs with caise_bg, so
        // drawable names do not always track style names. getGlowPens repeats both pairings.
        list.add(PBean(0, type, R.drawable.xuehua_bg, 0, context.resources.getString(R.string.tools_lightpoint), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.SHADER
        list.add(PBean(0, type, R.drawable.caise_bg, 0, context.resources.getString(R.string.tools_shader), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.CIRCLESMORE
        list.add(PBean(0, type, R.drawable.circlesmore_bg, 0, context.resources.getString(R.string.tools_circlesmore), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.RIBBONSTYLE
        list.add(PBean(0, type, R.drawable.ribbon_bg, 0, context.resources.getString(R.string.tools_ribbon), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.FURSTYLE
        list.add(PBean(0, type, R.drawable.fur_bg, 0, context.getString(R.string.tools_fur), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.FURLONGSTYLE
        list.add(PBean(0, type, R.drawable.furlong_bg, 0, context.getString(R.string.tools_furlong), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.FIREWORK
        list.add(PBean(0, type, R.drawable.firework_bg, 0, context.getString(R.string.tools_firework), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.SPARKLER
        list.add(PBean(0, type, R.drawable.sparkler_bg, 0, context.getString(R.string.tools_sparkler), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.BITMAPSTYLE1
        // The eight BITMAPSTYLE pens form one block, 1 through 8 in order, which is also how
        // getBitmapPens begins.
        list.add(PBean(0, type, R.drawable.bitmap1_bg, 0, context.getString(R.string.tools_bitmap1), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.BITMAPSTYLE2
        list.add(PBean(0, type, R.drawable.bitmap2_bg, 0, context.getString(R.string.tools_bitmap2), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.BITMAPSTYLE3
        list.add(PBean(0, type, R.drawable.bitmap3_bg, 0, context.getString(R.string.tools_bitmap3), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.BITMAPSTYLE4
        list.add(PBean(0, type, R.drawable.bitmap4_bg, 0, context.getString(R.string.tools_bitmap4), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.BITMAPSTYLE5
        list.add(PBean(0, type, R.drawable.bitmap5_bg, 0, context.getString(R.string.tools_bitmap5), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.BITMAPSTYLE6
        list.add(PBean(0, type, R.drawable.bitmap6_bg, 0, context.getString(R.string.tools_bitmap6), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.BITMAPSTYLE7
        list.add(PBean(0, type, R.drawable.bitmap7_bg, 0, context.getString(R.string.tools_bitmap7), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.BITMAPSTYLE8
        list.add(PBean(0, type, R.drawable.bitmap8_bg, 0, context.getString(R.string.tools_bitmap8), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.CHROMESTYLE
        // CHROMESTYLE and DASHSTYLE belong to getShapePens, even though here they sit among
        // entries of the bitmap group.
        list.add(PBean(0, type, R.drawable.chrome_bg, 0, context.getString(R.string.tools_chrome), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.DASHSTYLE
        list.add(PBean(0, type, R.drawable.dash_bg, 0, context.getString(R.string.tools_dash), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.SQUARESTYLE
        list.add(PBean(0, type, R.drawable.square_bg, 0, context.getString(R.string.tools_squares), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.TWOLINE
        list.add(PBean(0, type, R.drawable.twoline_bg, 0, context.getString(R.string.tools_twoline), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.GLOWSIMPLE
        // GLOWSIMPLE pairs with simpleglow_bg and tools_simpleglow, with the words in the reverse
        // order of the style name. getGlowPens uses the same pair.
        list.add(PBean(0, type, R.drawable.simpleglow_bg, 0, context.getString(R.string.tools_simpleglow), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.FANGTOUBI
        list.add(PBean(0, type, R.drawable.fangtou_bg, 0, context.getString(R.string.tools_fangtoubi), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.MAOBI
        list.add(PBean(0, type, R.drawable.maobi_bg, 0, context.getString(R.string.tools_maobi), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.MAOSHADER
        // MAOSHADER pairs with maocaise_bg and tools_maocaise, the same pair that getGlowPens
        // uses.
        list.add(PBean(0, type, R.drawable.maocaise_bg, 0, context.getString(R.string.tools_maocaise), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.BRAID
        // BRAID through STARGLOW are all bitmap-group styles. getBitmapPens lists the same run in
        // the same order, except that there STAR3 and STAR4 come right after BITMAPSTYLE8 instead
        // of after STAR.
        list.add(PBean(0, type, R.drawable.braid_bg, 0, context.getString(R.string.tools_braid), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.ROUNDDOT
        list.add(PBean(0, type, R.drawable.rounddot_bg, 0, context.getString(R.string.tools_rounddot), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.SWORD
        list.add(PBean(0, type, R.drawable.sword_bg, 0, context.getString(R.string.tools_sword), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.STAR
        list.add(PBean(0, type, R.drawable.star_bg, 0, context.getString(R.string.tools_star), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.STAR3
        list.add(PBean(0, type, R.drawable.star3_bg, 0, context.getString(R.string.tools_star3), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.STAR4
        list.add(PBean(0, type, R.drawable.star4_bg, 0, context.getString(R.string.tools_star4), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.POINT
        list.add(PBean(0, type, R.drawable.point_bg, 0, context.getString(R.string.tools_point), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.POINT2
        list.add(PBean(0, type, R.drawable.pointtwo_bg, 0, context.getString(R.string.tools_pointtwo), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.PAINT
        list.add(PBean(0, type, R.drawable.paint_bg, 0, context.getString(R.string.tools_paint), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.STARGLOW
        list.add(PBean(0, type, R.drawable.starglow_bg, 0, context.getString(R.string.tools_starglow), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        // From here on, type stays BITMAPSHADER for all 24 remaining adds, since it is not
        // reassigned again.
        type = StyleFactory.StyleType.BITMAPSHADER
        // Shader pens differ from style pens in four ways. The first argument is 1. The fourth is
        // a second drawable rather than 0. The label is the id written as text. getClickCount
        // takes a literal id instead of type.styleType, because all 24 pens share one style. The N
        // in p_sN and pN is the id minus 100, so id 102 pairs with p_s2 and p2.
        list.add(PBean(1, type, R.drawable.p_s2, R.drawable.p2, "102", 0, false, MelneVelActivity.getClickCount(102)))
        list.add(PBean(1, type, R.drawable.p_s3, R.drawable.p3, "103", 0, false, MelneVelActivity.getClickCount(103)))
        list.add(PBean(1, type, R.drawable.p_s4, R.drawable.p4, "104", 0, false, MelneVelActivity.getClickCount(104)))
        list.add(PBean(1, type, R.drawable.p_s5, R.drawable.p5, "105", 0, false, MelneVelActivity.getClickCount(105)))
        list.add(PBean(1, type, R.drawable.p_s6, R.drawable.p6, "106", 0, false, MelneVelActivity.getClickCount(106)))
        list.add(PBean(1, type, R.drawable.p_s7, R.drawable.p7, "107", 0, false, MelneVelActivity.getClickCount(107)))
        list.add(PBean(1, type, R.drawable.p_s8, R.drawable.p8, "108", 0, false, MelneVelActivity.getClickCount(108)))
        list.add(PBean(1, type, R.drawable.p_s9, R.drawable.p9, "109", 0, false, MelneVelActivity.getClickCount(109)))
        list.add(PBean(1, type, R.drawable.p_s10, R.drawable.p10, "110", 0, false, MelneVelActivity.getClickCount(110)))
        list.add(PBean(1, type, R.drawable.p_s11, R.drawable.p11, "111", 0, false, MelneVelActivity.getClickCount(111)))
        list.add(PBean(1, type, R.drawable.p_s12, R.drawable.p12, "112", 0, false, MelneVelActivity.getClickCount(112)))
        list.add(PBean(1, type, R.drawable.p_s13, R.drawable.p13, "113", 0, false, MelneVelActivity.getClickCount(113)))
        list.add(PBean(1, type, R.drawable.p_s14, R.drawable.p14, "114", 0, false, MelneVelActivity.getClickCount(114)))
        list.add(PBean(1, type, R.drawable.p_s15, R.drawable.p15, "115", 0, false, MelneVelActivity.getClickCount(115)))
        list.add(PBean(1, type, R.drawable.p_s16, R.drawable.p16, "116", 0, false, MelneVelActivity.getClickCount(116)))
        list.add(PBean(1, type, R.drawable.p_s17, R.drawable.p17, "117", 0, false, MelneVelActivity.getClickCount(117)))
        list.add(PBean(1, type, R.drawable.p_s18, R.drawable.p18, "118", 0, false, MelneVelActivity.getClickCount(118)))
        list.add(PBean(1, type, R.drawable.p_s19, R.drawable.p19, "119", 0, false, MelneVelActivity.getClickCount(119)))
        list.add(PBean(1, type, R.drawable.p_s20, R.drawable.p20, "120", 0, false, MelneVelActivity.getClickCount(120)))
        list.add(PBean(1, type, R.drawable.p_s21, R.drawable.p21, "121", 0, false, MelneVelActivity.getClickCount(121)))
        list.add(PBean(1, type, R.drawable.p_s22, R.drawable.p22, "122", 0, false, MelneVelActivity.getClickCount(122)))
        list.add(PBean(1, type, R.drawable.p_s23, R.drawable.p23, "123", 0, false, MelneVelActivity.getClickCount(123)))
        list.add(PBean(1, type, R.drawable.p_s24, R.drawable.p24, "124", 0, false, MelneVelActivity.getClickCount(124)))
        // Id 125 is the last one. On each line the id text and the number passed to getClickCount
        // are written separately, so an edit must change both.
        list.add(PBean(1, type, R.drawable.p_s25, R.drawable.p25, "125", 0, false, MelneVelActivity.getClickCount(125)))
        // Each call builds new PBean instances. Edits to a pen in this list do not reach the lists
        // returned by getGlowPens, getShapePens or getBitmapPens.
        return list
    }

    /**
     * These are the same 24 BITMAPSHADER pens, 102 through 125, that close getMelneVelPens, built
     * as separate instances. A change to one copy is not carried to the other.
     */
    fun getBitmapShaderPens(context: Context): ArrayList<PBean> {
        val list = ArrayList<PBean>()
        // A val is enough here because the style never changes within this method; unlike the
        // style-pen builders, there is no reassignment to keep in order.
        val type = StyleFactory.StyleType.BITMAPSHADER
        // Each line here repeats, argument for argument, the matching line of the shader block in
        // getMelneVelPens, including the literal id given to getClickCount.
        list.add(PBean(1, type, R.drawable.p_s2, R.drawable.p2, "102", 0, false, MelneVelActivity.getClickCount(102)))
        list.add(PBean(1, type, R.drawable.p_s3, R.drawable.p3, "103", 0, false, MelneVelActivity.getClickCount(103)))
        list.add(PBean(1, type, R.drawable.p_s4, R.drawable.p4, "104", 0, false, MelneVelActivity.getClickCount(104)))
        list.add(PBean(1, type, R.drawable.p_s5, R.drawable.p5, "105", 0, false, MelneVelActivity.getClickCount(105)))
        list.add(PBean(1, type, R.drawable.p_s6, R.drawable.p6, "106", 0, false, MelneVelActivity.getClickCount(106)))
        list.add(PBean(1, type, R.drawable.p_s7, R.drawable.p7, "107", 0, false, MelneVelActivity.getClickCount(107)))
        list.add(PBean(1, type, R.drawable.p_s8, R.drawable.p8, "108", 0, false, MelneVelActivity.getClickCount(108)))
        list.add(PBean(1, type, R.drawable.p_s9, R.drawable.p9, "109", 0, false, MelneVelActivity.getClickCount(109)))
        list.add(PBean(1, type, R.drawable.p_s10, R.drawable.p10, "110", 0, false, MelneVelActivity.getClickCount(110)))
        list.add(PBean(1, type, R.drawable.p_s11, R.drawable.p11, "111", 0, false, MelneVelActivity.getClickCount(111)))
        list.add(PBean(1, type, R.drawable.p_s12, R.drawable.p12, "112", 0, false, MelneVelActivity.getClickCount(112)))
        list.add(PBean(1, type, R.drawable.p_s13, R.drawable.p13, "113", 0, false, MelneVelActivity.getClickCount(113)))
        list.add(PBean(1, type, R.drawable.p_s14, R.drawable.p14, "114", 0, false, MelneVelActivity.getClickCount(114)))
        list.add(PBean(1, type, R.drawable.p_s15, R.drawable.p15, "115", 0, false, MelneVelActivity.getClickCount(115)))
        list.add(PBean(1, type, R.drawable.p_s16, R.drawable.p16, "116", 0, false, MelneVelActivity.getClickCount(116)))
        list.add(PBean(1, type, R.drawable.p_s17, R.drawable.p17, "117", 0, false, MelneVelActivity.getClickCount(117)))
        list.add(PBean(1, type, R.drawable.p_s18, R.drawable.p18, "118", 0, false, MelneVelActivity.getClickCount(118)))
        list.add(PBean(1, type, R.drawable.p_s19, R.drawable.p19, "119", 0, false, MelneVelActivity.getClickCount(119)))
        list.add(PBean(1, type, R.drawable.p_s20, R.drawable.p20, "120", 0, false, MelneVelActivity.getClickCount(120)))
        list.add(PBean(1, type, R.drawable.p_s21, R.drawable.p21, "121", 0, false, MelneVelActivity.getClickCount(121)))
        list.add(PBean(1, type, R.drawable.p_s22, R.drawable.p22, "122", 0, false, MelneVelActivity.getClickCount(122)))
        list.add(PBean(1, type, R.drawable.p_s23, R.drawable.p23, "123", 0, false, MelneVelActivity.getClickCount(123)))
        list.add(PBean(1, type, R.drawable.p_s24, R.drawable.p24, "124", 0, false, MelneVelActivity.getClickCount(124)))
        list.add(PBean(1, type, R.drawable.p_s25, R.drawable.p25, "125", 0, false, MelneVelActivity.getClickCount(125)))
        return list
    }

    /**
     * This is the glow group of 14 style pens. Each also appears in getMelneVelPens with the same
     * drawable, label resource and style code.
     */
    fun getGlowPens(context: Context): ArrayList<PBean> {
        val list = ArrayList<PBean>()
        // This uses the same reassign-then-add pattern as getMelneVelPens, so each add must
        // follow its own assignment.
        var type: StyleFactory.StyleType = StyleFactory.StyleType.GLOW
        // The glow group does not follow the order of getMelneVelPens. GLOW, GLOWREVERSE,
        // GLOWRANDOM and PEN come first, and JUCHI and FUDIAO move after them. A pen's position in
        // one list therefore tells nothing about its position in the other.
        list.add(PBean(0, type, R.drawable.glow_bg, 0, context.resources.getString(R.string.tools_glow), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.GLOWREVERSE
        list.add(PBean(0, type, R.drawable.glowreverse_bg, 0, context.resources.getString(R.string.tools_glowreverse), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.GLOWRANDOM
        list.add(PBean(0, type, R.drawable.glowrandom_bg, 0, context.resources.getString(R.string.tools_glowrandom), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.PEN
        list.add(PBean(0, type, R.drawable.pen_bg, 0, context.resources.getString(R.string.tools_pen), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.JUCHI
        list.add(PBean(0, type, R.drawable.juchi_bg, 0, context.resources.getString(R.string.tools_juchi), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.FUDIAO
        list.add(PBean(0, type, R.drawable.fudiao_bg, 0, context.resources.getString(R.string.tools_fudiao), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.XUXIAN
        list.add(PBean(0, type, R.drawable.xuxian_bg, 0, context.resources.getString(R.string.tools_xuxian), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.LIGHTPOINT
        list.add(PBean(0, type, R.drawable.xuehua_bg, 0, context.resources.getString(R.string.tools_lightpoint), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.SHADER
        // In getMelneVelPens, SHADER is followed by CIRCLESMORE, a shape-group style. Here it is
        // followed directly by TWOLINE.
        list.add(PBean(0, type, R.drawable.caise_bg, 0, context.resources.getString(R.string.tools_shader), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.TWOLINE
        // From TWOLINE on, labels come through context.getString rather than
        // context.resources.getString. Both read the same resources.
        list.add(PBean(0, type, R.drawable.twoline_bg, 0, context.getString(R.string.tools_twoline), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.GLOWSIMPLE
        list.add(PBean(0, type, R.drawable.simpleglow_bg, 0, context.getString(R.string.tools_simpleglow), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.FANGTOUBI
        list.add(PBean(0, type, R.drawable.fangtou_bg, 0, context.getString(R.string.tools_fangtoubi), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.MAOBI
        list.add(PBean(0, type, R.drawable.maobi_bg, 0, context.getString(R.string.tools_maobi), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.MAOSHADER
        list.add(PBean(0, type, R.drawable.maocaise_bg, 0, context.getString(R.string.tools_maocaise), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        // The 14 pens returned are new instances, so they share no state with the matching entries
        // of getMelneVelPens.
        return list
    }

    /**
     * This is the shape group of 8 style pens, all also present in getMelneVelPens. SLINKYSTYLE
     * comes first here, as it does there.
     */
    fun getShapePens(context: Context): ArrayList<PBean> {
        val list = ArrayList<PBean>()
        var type: StyleFactory.StyleType = StyleFactory.StyleType.SLINKYSTYLE
        list.add(PBean(0, type, R.drawable.slinky_bg, 0, context.resources.getString(R.string.tools_slinky), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        // After SLINKYSTYLE the order departs from getMelneVelPens. CIRCLESMORE and RIBBONSTYLE
        // come before MIAOHUI here, while MIAOHUI is second in the full list.
        type = StyleFactory.StyleType.CIRCLESMORE
        list.add(PBean(0, type, R.drawable.circlesmore_bg, 0, context.resources.getString(R.string.tools_circlesmore), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.RIBBONSTYLE
        list.add(PBean(0, type, R.drawable.ribbon_bg, 0, context.resources.getString(R.string.tools_ribbon), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.MIAOHUI
        list.add(PBean(0, type, R.drawable.miaohui_bg, 0, context.resources.getString(R.string.tools_miaohui), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.FURSTYLE
        list.add(PBean(0, type, R.drawable.fur_bg, 0, context.getString(R.string.tools_fur), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.FURLONGSTYLE
        list.add(PBean(0, type, R.drawable.furlong_bg, 0, context.getString(R.string.tools_furlong), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        // In getMelneVelPens, CHROMESTYLE and DASHSTYLE come after the BITMAPSTYLE pens. Here they
        // follow the fur pens directly and end the group.
        type = StyleFactory.StyleType.CHROMESTYLE
        list.add(PBean(0, type, R.drawable.chrome_bg, 0, context.getString(R.string.tools_chrome), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.DASHSTYLE
        list.add(PBean(0, type, R.drawable.dash_bg, 0, context.getString(R.string.tools_dash), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        return list
    }

    /**
     * Builds the third style group of 22 pens: the eight BITMAPSTYLE pens, then fourteen other
     * styles, starting with STAR3, STAR4, CIRCLE, FIREWORK and SPARKLER. No style appears in more
     * than one of this group, getGlowPens (14) and getShapePens (8), and together the three cover
     * all 44 style pens of getMelneVelPens. Each entry uses the same arguments as its match there,
     * but as a new instance.
     */
    fun getBitmapPens(context: Context): ArrayList<PBean> {
        val list = ArrayList<PBean>()
        var type: StyleFactory.StyleType = StyleFactory.StyleType.BITMAPSTYLE1
        list.add(PBean(0, type, R.drawable.bitmap1_bg, 0, context.getString(R.string.tools_bitmap1), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.BITMAPSTYLE2
        list.add(PBean(0, type, R.drawable.bitmap2_bg, 0, context.getString(R.string.tools_bitmap2), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.BITMAPSTYLE3
        list.add(PBean(0, type, R.drawable.bitmap3_bg, 0, context.getString(R.string.tools_bitmap3), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.BITMAPSTYLE4
        list.add(PBean(0, type, R.drawable.bitmap4_bg, 0, context.getString(R.string.tools_bitmap4), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.BITMAPSTYLE5
        list.add(PBean(0, type, R.drawable.bitmap5_bg, 0, context.getString(R.string.tools_bitmap5), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.BITMAPSTYLE6
        list.add(PBean(0, type, R.drawable.bitmap6_bg, 0, context.getString(R.string.tools_bitmap6), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.BITMAPSTYLE7
        list.add(PBean(0, type, R.drawable.bitmap7_bg, 0, context.getString(R.string.tools_bitmap7), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.BITMAPSTYLE8
        list.add(PBean(0, type, R.drawable.bitmap8_bg, 0, context.getString(R.string.tools_bitmap8), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        // STAR3 and STAR4 come before STAR here, while getMelneVelPens lists STAR first.
        type = StyleFactory.StyleType.STAR3
        list.add(PBean(0, type, R.drawable.star3_bg, 0, context.getString(R.string.tools_star3), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.STAR4
        list.add(PBean(0, type, R.drawable.star4_bg, 0, context.getString(R.string.tools_star4), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.CIRCLE
        list.add(PBean(0, type, R.drawable.circle_bg, 0, context.getString(R.string.tools_circle), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.FIREWORK
        list.add(PBean(0, type, R.drawable.firework_bg, 0, context.getString(R.string.tools_firework), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.SPARKLER
        list.add(PBean(0, type, R.drawable.sparkler_bg, 0, context.getString(R.string.tools_sparkler), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.SQUARESTYLE
        // SQUARESTYLE pairs with square_bg and the tools_squares label, the same pair as in
        // getMelneVelPens.
        list.add(PBean(0, type, R.drawable.square_bg, 0, context.getString(R.string.tools_squares), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.BRAID
        list.add(PBean(0, type, R.drawable.braid_bg, 0, context.getString(R.string.tools_braid), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.ROUNDDOT
        list.add(PBean(0, type, R.drawable.rounddot_bg, 0, context.getString(R.string.tools_rounddot), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.SWORD
        list.add(PBean(0, type, R.drawable.sword_bg, 0, context.getString(R.string.tools_sword), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.STAR
        list.add(PBean(0, type, R.drawable.star_bg, 0, context.getString(R.string.tools_star), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.POINT
        list.add(PBean(0, type, R.drawable.point_bg, 0, context.getString(R.string.tools_point), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.POINT2
        list.add(PBean(0, type, R.drawable.pointtwo_bg, 0, context.getString(R.string.tools_pointtwo), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.PAINT
        list.add(PBean(0, type, R.drawable.paint_bg, 0, context.getString(R.string.tools_paint), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        type = StyleFactory.StyleType.STARGLOW
        list.add(PBean(0, type, R.drawable.starglow_bg, 0, context.getString(R.string.tools_starglow), 0, false, MelneVelActivity.getClickCount(type.styleType)))
        // The list holds 22 entries in the order added, all built during this call.
        return list
    }

    // ============ SymmetryActivity ============

    fun getSymmetryPens(context: Context): ArrayList<SymmetryPenBean> = arrayListOf(
        SymmetryPenBean(51, R.drawable.m10, "", 0, false, SymmetryActivity.getClickCount(51)),
        SymmetryPenBean(55, R.drawable.m12, "", 0, false, SymmetryActivity.getClickCount(55)),
        SymmetryPenBean(81, R.drawable.m20, "", 0, false, SymmetryActivity.getClickCount(81)),
        SymmetryPenBean(96, R.drawable.m21, "", 0, false, SymmetryActivity.getClickCount(96)),
        SymmetryPenBean(592, R.drawable.m73, "", 0, false, SymmetryActivity.getClickCount(592)),
        SymmetryPenBean(560, R.drawable.m71, "", 0, false, SymmetryActivity.getClickCount(560)),
        SymmetryPenBean(576, R.drawable.m72, "", 0, false, SymmetryActivity.getClickCount(576)),
        SymmetryPenBean(608, R.drawable.m74, "", 0, false, SymmetryActivity.getClickCount(608)),
        SymmetryPenBean(640, R.drawable.m81, "", 0, false, SymmetryActivity.getClickCount(640)),
        SymmetryPenBean(642, R.drawable.m83, "", 0, false, SymmetryActivity.getClickCount(642)),
        SymmetryPenBean(768, R.drawable.m90, "", 0, false, SymmetryActivity.getClickCount(768)),
        SymmetryPenBean(785, R.drawable.m92, "", 0, false, SymmetryActivity.getClickCount(785)),
        SymmetryPenBean(53, R.drawable.m11, "", 0, false, SymmetryActivity.getClickCount(53)),
        SymmetryPenBean(528, R.drawable.m64, "", 0, false, SymmetryActivity.getClickCount(528)),
        SymmetryPenBean(512, R.drawable.m63, "", 0, false, SymmetryActivity.getClickCount(512)),
        SymmetryPenBean(624, R.drawable.m80, "", 0, false, SymmetryActivity.getClickCount(624)),
        SymmetryPenBean(129, R.drawable.m23, "", 0, false, SymmetryActivity.getClickCount(129)),
        SymmetryPenBean(39, R.drawable.m01, "", 0, false, SymmetryActivity.getClickCount(39)),
        SymmetryPenBean(40, R.drawable.m02, "", 0, false, SymmetryActivity.getClickCount(40)),
        SymmetryPenBean(41, R.drawable.m03, "", 0, false, SymmetryActivity.getClickCount(41))
    )

    // ============ XPaintActivity ============

    fun getXPaintPens(context: Context): ArrayList<XPaintPenBean> = arrayListOf(
        XPaintPenBean(53, R.drawable.m11, "", 0, false, XPaintActivity.getClickCount(53)),
        XPaintPenBean(265, R.drawable.m50, "", 0, false, XPaintActivity.getClickCount(265)),
        XPaintPenBean(512, R.drawable.m63, "", 0, false, XPaintActivity.getClickCount(512)),
        XPaintPenBean(624, R.drawable.m80, "", 0, false, XPaintActivity.getClickCount(624)),
        XPaintPenBean(129, R.drawable.m23, "", 0, false, XPaintActivity.getClickCount(129)),
        XPaintPenBean(39, R.drawable.m01, "", 0, false, XPaintActivity.getClickCount(39)),
        XPaintPenBean(40, R.drawable.m02, "", 0, false, XPaintActivity.getClickCount(40)),
        XPaintPenBean(41, R.drawable.m03, "", 0, false, XPaintActivity.getClickCount(41)),
        XPaintPenBean(130, R.drawable.m130, "", 0, false, XPaintActivity.getClickCount(130)),
        XPaintPenBean(262, R.drawable.m262, "", 0, false, XPaintActivity.getClickCount(262)),
        XPaintPenBean(656, R.drawable.m656, "", 0, false, XPaintActivity.getClickCount(656)),
        XPaintPenBean(1105, R.drawable.m1105, "", 0, false, XPaintActivity.getClickCount(1105)),
        XPaintPenBean(51, R.drawable.m10, "", 0, false, XPaintActivity.getClickCount(51)),
        XPaintPenBean(258, R.drawable.m33, "", 0, false, XPaintActivity.getClickCount(258)),
        XPaintPenBean(55, R.drawable.m12, "", 0, false, XPaintActivity.getClickCount(55)),
        XPaintPenBean(80, R.drawable.m14, "", 0, false, XPaintActivity.getClickCount(80)),
        XPaintPenBean(81, R.drawable.m20, "", 0, false, XPaintActivity.getClickCount(81)),
        XPaintPenBean(96, R.drawable.m21, "", 0, false, XPaintActivity.getClickCount(96)),
        XPaintPenBean(784, R.drawable.m91, "", 0, false, XPaintActivity.getClickCount(784)),
        XPaintPenBean(256, R.drawable.m31, "", 0, false, XPaintActivity.getClickCount(256)),
        XPaintPenBean(259, R.drawable.m34, "", 0, false, XPaintActivity.getClickCount(259)),
        XPaintPenBean(260, R.drawable.m40, "", 0, false, XPaintActivity.getClickCount(260)),
        XPaintPenBean(261, R.drawable.m41, "", 0, false, XPaintActivity.getClickCount(261)),
        XPaintPenBean(263, R.drawable.m43, "", 0, false, XPaintActivity.getClickCount(263)),
        XPaintPenBean(264, R.drawable.m44, "", 0, false, XPaintActivity.getClickCount(264)),
        XPaintPenBean(266, R.drawable.m51, "", 0, false, XPaintActivity.getClickCount(266)),
        XPaintPenBean(267, R.drawable.m52, "", 0, false, XPaintActivity.getClickCount(267)),
        XPaintPenBean(268, R.drawable.m53, "", 0, false, XPaintActivity.getClickCount(268)),
        XPaintPenBean(257, R.drawable.m32, "", 0, false, XPaintActivity.getClickCount(257)),
        XPaintPenBean(269, R.drawable.m54, "", 0, false, XPaintActivity.getClickCount(269)),
        XPaintPenBean(270, R.drawable.m60, "", 0, false, XPaintActivity.getClickCount(270)),
        XPaintPenBean(592, R.drawable.m73, "", 0, false, XPaintActivity.getClickCount(592)),
        XPaintPenBean(271, R.drawable.m61, "", 0, false, XPaintActivity.getClickCount(271)),
        XPaintPenBean(272, R.drawable.m62, "", 0, false, XPaintActivity.getClickCount(272)),
        XPaintPenBean(560, R.drawable.m71, "", 0, false, XPaintActivity.getClickCount(560)),
        XPaintPenBean(576, R.drawable.m72, "", 0, false, XPaintActivity.getClickCount(576)),
        XPaintPenBean(608, R.drawable.m74, "", 0, false, XPaintActivity.getClickCount(608)),
        XPaintPenBean(640, R.drawable.m81, "", 0, false, XPaintActivity.getClickCount(640)),
        XPaintPenBean(642, R.drawable.m83, "", 0, false, XPaintActivity.getClickCount(642)),
        XPaintPenBean(768, R.drawable.m90, "", 0, false, XPaintActivity.getClickCount(768)),
        XPaintPenBean(785, R.drawable.m92, "", 0, false, XPaintActivity.getClickCount(785)),
        XPaintPenBean(528, R.drawable.m64, "", 0, false, XPaintActivity.getClickCount(528))
    )

    /**
     * Builds one XPaint pen per id, over the same 59 ids as getTexturePens, each with
     * brush_demo_eraser and "texture". Unlike getTexturePens, there is no split at 2055: every pen
     * passes 0 and a fixed false. The last argument comes from XPaintActivity.getClickCount rather
     * than PaintActivity.getDefaultIndex.
     */
    fun getXPaintTexturePens(context: Context): ArrayList<XPaintPenBean> {
        // An IntArray holds the ids unboxed. The loop reads it in the order written, so the result
        // follows the same order as getTexturePens.
        val ids = intArrayOf(
            2001, 2002, 2003, 2004, 2006, 2008, 2009, 2010, 2011, 2012, 2013, 2014, 2015, 2016, 2018, 2020,
            2021, 2022, 2023, 2024, 2026, 2027, 2028, 2031, 2032, 2034, 2035, 2036, 2038, 2039, 2040, 2041,
            2042, 2043, 2044, 2045, 2046, 2047, 2048, 2049, 2050, 2051, 2053, 2054, 2055, 2056, 2057, 2058,
            2059, 2060, 2061, 2062, 2063, 2064, 2065, 2066, 2067, 2068, 2069
        )
        // also hands back the filled list. Since nothing is filtered, it always holds 59 entries,
        // one per id.
        return ArrayList<XPaintPenBean>().also { list ->
            for (id in ids) {
                // The id goes both into the pen and into getClickCount, so each texture pen reads
                // its own entry. For example, id 2069 is built with
                // XPaintActivity.getClickCount(2069).
                list.add(XPaintPenBean(id, R.drawable.brush_demo_eraser, "texture", 0, false, XPaintActivity.getClickCount(id)))
            }
        }
    }
}
