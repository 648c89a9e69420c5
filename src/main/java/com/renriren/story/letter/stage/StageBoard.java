/*
 * Manages the collectable slots of one world: it places them along a ground curve supplied by a
 * PositionMapper, hit-tests touches against them, and draws each one either resting on an orb or
 * flying to a target after collection. Slot state is a single array of hit timestamps, where 0
 * means still free, and tryHit sets the entry that drawSlots later reads to animate and then hide
 * the item. Every drawing helper shares one Paint and one Path, and setFillColor resets the paint
 * before each shape.
 */
package com.renriren.story.letter.stage;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.os.SystemClock;

import com.renriren.story.letter.ColorPalette;

import java.util.ArrayList;

public final class StageBoard {
    /**
     * Lets callers supply the ground height at a given x, so slots follow the scenery of the
     * current stage.
     */
    interface PositionMapper {
        float mapY(float x);
    }
    /**
     * hitTimes holds one uptime stamp per slot, with 0 marking an uncollected slot; world is the
     * clamped row index into SHAPE_TABLE.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG); private final Path path = new Path(); private final long[] hitTimes; private final int world;
    /**
     * Icon kinds stored in SHAPE_TABLE and dispatched on by drawIcon.
     */
    private static final int ICON_0 = 0;
    private static final int ICON_1 = 1;
    private static final int ICON_2 = 2;
    private static final int ICON_3 = 3;
    private static final int ICON_4 = 4;
    private static final int ICON_5 = 5;
    private static final int ICON_6 = 6;
    private static final int ICON_7 = 7;
    private static final int ICON_8 = 8;
    private static final int ICON_9 = 9;
    private static final int ICON_10 = 10;
    private static final int ICON_11 = 11;
    private static final int ICON_12 = 12;
    private static final int ICON_13 = 13;
    private static final int ICON_14 = 14;
    private static final int ICON_15 = 15;
    private static final int ICON_16 = 16;
    private static final int ICON_17 = 17;
    private static final int ICON_18 = 18;
    // icon kind of every slot, one row per world
    private static final int[][] SHAPE_TABLE = new int[][]{{0},{1,1,1},{2,3,2},{4,9,4},{5,6,7},{8,8,10},{5,6,5},{7,12,6},{5,6,5},{10,10,2},{7,12,5},{9,9,9},{17,18,17},{8,10,8},{11,7,11},{2,10,2},{11,11,15},{12,5,12},{2,10,2},{9,9,9},{13,13,13},{9,2,9},{9,9,9},{14,11,15},{16,7,16},{7,6,12}};
    /**
     * FADE_MILLIS is the full flight time, after which a collected slot is no longer drawn.
     */
    private static final long HOLD_MILLIS=760L,FADE_MILLIS=1350L;
    /**
     * Clamps world to the 26 table rows, so 40 becomes 25 and -3 becomes 0, and sizes hitTimes to
     * that row: 1 slot for world 0 and 3 for every other world.
     */
    public StageBoard(int world){this.world=Math.max(0,Math.min(SHAPE_TABLE.length-1,world));hitTimes=new long[SHAPE_TABLE[this.world].length];}
    /**
     * Stamps the first free slot under the point and returns its icon kind, or -1 if none matches;
     * nothing in this class clears a stamp, so a slot is collected only once.
     */
    int tryHit(float x, float y, PositionMapper mapper){int hit=findFreeSlot(x,y,mapper);if(hit<0)return -1;hitTimes[hit]=SystemClock.uptimeMillis();return SHAPE_TABLE[world][hit];}
    boolean hasSlotAt(float x,float y,PositionMapper mapper){return findFreeSlot(x,y,mapper)>=0;}
    /**
     * Counts the slots whose stamp is still 0.
     */
    public int countFree(){int n=0;for(long t:hitTimes)if(t==0L)n++;return n;}
    /**
     * Positions each slot from slotX and the mapper, and skips slots whose flight has finished.
     * For a flying slot, fade runs 0..1 over 1350 ms and is eased by smoothstep; the path gets a
     * lift of 300·fade·(1−fade). At dt=675 ms, fade and ease are both 0.5, the item sits halfway
     * to the target raised by 75, and the scale is 1−0.25·0.89≈0.78.
     */
    void drawSlots(Canvas canvas,float anim,float left,float trayWidth,float trayTop,float targetX,float targetY,PositionMapper mapper){long now=SystemClock.uptimeMillis();ColorPalette palette=ColorPalette.forIndex(world);for(int i=0;i<hitTimes.length;i++){float sx=slotX(i),sy=slotY(i,mapper);long hit=hitTimes[i];boolean flying=hit!=0L;long dt=flying?Math.max(0L,now-hit):0L;if(flying&&dt>=FADE_MILLIS)continue;float x=sx,y=sy,fade=0f,alpha=1f;
            // a collected item arcs toward the target and shrinks
            if(flying){fade=Math.max(0f,Math.min(1f,dt/(float)FADE_MILLIS));float e=fade*fade*(3f-2f*fade);x=sx+(targetX-sx)*e;y=sy+(targetY-sy)*e-300f*fade*(1f-fade);alpha=1f-fade*fade*0.89f;}
            // Culls anything horizontally outside left−84 to left+504, so off-screen slots cost no
            // drawing.
            if(x<left-84||x>left+420+84)continue;
            // This outer save is matched by the restore after the icon, undoing the flight
            // rotation and scale.
            canvas.save();
            // Resting slots get two faint stems in the alternate-layout worlds, or otherwise a
            // ground shadow with three grass blades, then the pulsing orb. Flying slots instead
            // get three trailing dots on the side away from the target, with alpha 85, 68 and 51
            // scaled by 1−fade and radii 3.25, 2.5 and 1.75, plus a wobble of up to ±12 degrees
            // and a shrink by alpha.
            if(!flying){if(hasAltLayout()){drawThickLine(canvas,0x8872c5ac,2,sx-13,sy+25,sx-11,sy-24);drawThickLine(canvas,0x8872c5ac,2,sx+13,sy+25,sx+18,sy-18);}else{drawEllipse(canvas,0x38746347,sx,sy+20,27,5);for(int s=-1;s<=1;s++)drawThickLine(canvas,0x886ba366,2,sx+s*15,sy+22,sx+s*15-4,sy+9);}drawOrb(canvas,sx,sy,anim,i,palette);}
            else{for(int p=1;p<=3;p++){int pa=(int)((1f-fade)*(0.5f-(p-1)*0.1f)*170f);drawDot(canvas,ColorPalette.withAlpha(palette.glow,pa),x+(sx-targetX>0?1:-1)*p*11,y+p*5,4f-p*0.75f);}float wave=(float)Math.sin(10f*fade)*12f;canvas.rotate(wave,x,y);canvas.scale(alpha,alpha,x,y);}
            // Scales the icon about its own centre by 0.92, 1.04 or 0.82 for slots 0, 1 and 2,
            // using an inner save so that scale does not stack onto the next slot.
            canvas.save();canvas.translate(x,y);float t=i==0?0.92f:(i==1?1.04f:0.82f);canvas.scale(t,t);canvas.translate(-x,-y);drawIcon(canvas,SHAPE_TABLE[world][i],x,y,anim,i);canvas.restore();
            canvas.restore();}}
    /**
     * World 0 has one slot at x=730; other worlds shift the three base columns by (world%3−1)·38,
     * so world 5 puts slot 0 at 433.
     */
    private float slotX(int i){if(world==0)return 730f;float[]x={395,945,1595};return x[i]+(world%3-1)*38f;}
    /**
     * The offset below the ground curve is checked in a fixed order: alternate layout −39, world 1
     * −50, world 5 +54, world 0 +86, otherwise +68.
     */
    private float slotY(int i,PositionMapper mapper){float y=mapper.mapY(slotX(i));return y+(hasAltLayout()?-39:world==1?-50:world==5?54:world==0?86:68);}
    private boolean hasAltLayout(){return world==9||world==13||world==20;}
    /**
     * Hit area is a 74×74 square around each free slot, not a circle, and overlapping matches
     * resolve to the lowest index.
     */
    private int findFreeSlot(float x,float y,PositionMapper mapper){for(int i=0;i<hitTimes.length;i++)if(hitTimes[i]==0L&&Math.abs(x-slotX(i))<37&&Math.abs(y-slotY(i,mapper))<37)return i;return -1;}
    /**
     * Draws in coordinates relative to the slot centre after translating there. Kinds 7 and 16
     * share a fan of five strokes, with 16 recoloured and given a base, kind 6 alternates colour
     * by index parity, and kind 13 sways with anim. A kind outside 0..18 draws nothing.
     */
    private void drawIcon(Canvas canvas,int kind,float x,float y,float anim,int index){canvas.save();canvas.translate(x,y);switch(kind){case ICON_0:drawPolygon(canvas,0xffffe2b1,-14,-9,-30,-15,-30,14,-14,9);drawPolygon(canvas,0xffffe2b1,14,-9,30,-15,30,14,14,9);drawDot(canvas,0xffff98b5,0,0,16.0f);drawEllipse(canvas,0x86ffffff,-5,-5,6,4);break;case ICON_1:drawThickLine(canvas,0xff75aa73,3,0,16,0,2);for(int i=0;i<5;i++){double a=i*2*Math.PI/5;drawDot(canvas,0xfff6b6d4,(float)Math.cos(a)*10,(float)Math.sin(a)*10-4,9.0f);}drawDot(canvas,0xffffd474,0,-4,6.0f);break;case ICON_2:drawEllipse(canvas,0xff92cae1,1,1,19,9);drawPolygon(canvas,0xff6ba5c4,-15,0,-30,-11,-30,12);drawDot(canvas,0xff4c7b91,12,-2,2.2f);break;case ICON_3:drawPolygon(canvas,0xfffff7df,-13,-20,13,-20,16,18,-16,18);drawThickLine(canvas,0xff8dbdce,3,-13,-13,13,-13);drawDot(canvas,0xff90c5dc,0,1,6.0f);break;case ICON_4:drawThickLine(canvas,0xffe8d3b0,12,-18,9,18,-8);drawDot(canvas,0xfffae9cd,-18,4,7.0f);drawDot(canvas,0xfffae9cd,-18,15,7.0f);drawDot(canvas,0xfffae9cd,18,-13,7.0f);drawDot(canvas,0xfffae9cd,18,-2,7.0f);break;case ICON_5:drawThickLine(canvas,0xff8d704a,3,-17,16,18,-16);drawEllipse(canvas,0xff85c77d,0,-2,20,11);drawThickLine(canvas,0xff599c63,2,-16,6,16,-12);break;case ICON_6:drawDot(canvas,(index%2==0)?0xffffb477:0xffe6b164,0,1,18.0f);drawThickLine(canvas,0xff8a7851,3,0,-13,4,-23);drawEllipse(canvas,0xff78b979,12,-19,10,5);break;case ICON_7:case ICON_16:for(int i=-2;i<=2;i++){float x0=i*7;drawThickLine(canvas,kind==ICON_16?0xffe4bc71:0xff80be6e,4,x0,20,x0+i*2,-12-Math.abs(i)*3);}if(kind==ICON_16)drawEllipse(canvas,0xffd5a564,0,18,22,6);break;case ICON_8:drawEllipse(canvas,0xff97d5d0,-9,-7,9,5);drawEllipse(canvas,0xffb0d9f5,9,-7,9,5);drawDot(canvas,0xff6e9365,0,4,8.0f);drawDot(canvas,0xff4a7059,1,3,2.0f);break;case ICON_9:drawEllipse(canvas,0xffe69b7f,-4,0,23,13);drawThickLine(canvas,0xffbf766f,3,-21,-5,12,8);drawDot(canvas,0xfff4e1c5,20,0,6.0f);break;case ICON_10:setFillColor(0xffffb58f);paint.setStyle(Paint.Style.STROKE);paint.setStrokeWidth(9);canvas.drawArc(-17,-16,20,17,30,240,false,paint);drawPolygon(canvas,0xffe99280,-14,-3,-27,7,-20,-13);break;case ICON_11:for(int i=0;i<6;i++)drawEllipse(canvas,(i%2==0)?0xffe8c686:0xffcfa46d,i%3*13-13,i/3*13-8,5,8);break;case ICON_12:drawPolygon(canvas,0xffffb270,-12,-11,13,-11,0,26);drawThickLine(canvas,0xff7bb57c,3,0,-10,-12,-26);drawThickLine(canvas,0xff7bb57c,3,0,-10,11,-28);break;case ICON_13:for(int i=-1;i<=1;i++){float x0=i*10;drawThickLine(canvas,0xff66bba5,5,x0,22,x0+(float)Math.sin(anim+i)*5,-16-i*6);drawEllipse(canvas,0xff9de3bb,x0-5,-4,8,4);}break;case ICON_14:drawEllipse(canvas,0xffba855a,0,4,16,19);drawEllipse(canvas,0xffe0b489,0,-8,15,7);drawThickLine(canvas,0xff906a49,2,-11,-5,11,-5);break;case ICON_15:for(int i=0;i<4;i++)drawDot(canvas,0xffba83bf,(i%2)*12-6,(i/2)*12-2,9.0f);drawEllipse(canvas,0xff72ab77,0,-19,13,6);break;case ICON_17:path.reset();path.moveTo(-22,-3);path.cubicTo(-10,14,12,11,24,-18);path.cubicTo(16,20,-5,25,-23,2);path.close();setFillColor(0xffffd75c);canvas.drawPath(path,paint);drawThickLine(canvas,0xffe6a940,2,-21,-3,-22,3);drawThickLine(canvas,0xffba8a42,3,23,-18,26,-22);path.reset();path.moveTo(-15,4);path.cubicTo(-3,15,12,6,19,-11);setFillColor(0xaafff5a6);paint.setStyle(Paint.Style.STROKE);paint.setStrokeWidth(2.5f);canvas.drawPath(path,paint);break;case ICON_18:drawEllipse(canvas,0xffe96762,-9,4,14,16);drawEllipse(canvas,0xffef7970,9,4,14,16);drawEllipse(canvas,0xfff28a72,-4,-4,10,10);drawThickLine(canvas,0xff8d7248,3,0,-12,3,-24);drawEllipse(canvas,0xff73b77b,13,-19,11,5);drawEllipse(canvas,0x90ffffff,-11,-4,5,8);break;}
            canvas.restore();}
    /**
     * pulse mixes anim with per-slot and per-world phase offsets, so neighbouring orbs breathe out
     * of step and the radius swings between 29 and 31.2. The halo is painted with an opaque white
     * base so the gradient alphas apply unchanged. Four dots circle at quarter turns, drifting
     * with anim, and the first one is larger and marked with a cross.
     */
    private void drawOrb(Canvas canvas,float x,float y,float anim,int index,ColorPalette palette){float pulse=0.5f+0.5f*(float)Math.sin(anim*2.35f+index*1.7f+world*0.31f);float radius=29f+pulse*2.2f;setFillColor(0xffffffff);paint.setShader(new RadialGradient(x,y,radius+4f,new int[]{ColorPalette.withAlpha(palette.glow,64),ColorPalette.withAlpha(palette.fill,40),ColorPalette.withAlpha(palette.fill,0)},new float[]{0f,0.56f,1f},Shader.TileMode.CLAMP));canvas.drawCircle(x,y,radius+4f,paint);paint.setShader(null);setFillColor(ColorPalette.withAlpha(palette.fill,138+(int)(pulse*52)));paint.setStyle(Paint.Style.STROKE);paint.setStrokeWidth(2);canvas.drawCircle(x,y,24.5f+pulse*1.4f,paint);setFillColor(ColorPalette.withAlpha(palette.glow,166));paint.setStyle(Paint.Style.STROKE);paint.setStrokeWidth(0.95f);canvas.drawCircle(x,y,28f+pulse,paint);paint.setStyle(Paint.Style.FILL);for(int r=0;r<4;r++){double angle=r*1.5707964f+anim*0.19f+index*0.55f;float cx=x+(float)Math.cos(angle)*(30f+pulse*2f);float cy=y+(float)Math.sin(angle)*(30f+pulse*2f);float petal=r==0?3.25f:2.1f;drawDot(canvas,ColorPalette.withAlpha(palette.glow,175+(int)(pulse*60)),cx,cy,petal);if(r==0){drawThickLine(canvas,ColorPalette.withAlpha(palette.fill,140),1.3f,cx-4,cy,cx+4,cy);drawThickLine(canvas,ColorPalette.withAlpha(palette.fill,140),1.3f,cx,cy-4,cx,cy+4);}}}
    /**
     * Passes kind as the index, so a kind-6 preview always takes the even-index colour.
     */
    public void drawPreview(Canvas canvas,int kind,float cx,float cy,float s,float anim){canvas.save();canvas.translate(cx,cy);canvas.scale(s,s);drawIcon(canvas,kind,0,0,anim,kind);canvas.restore();}
    /**
     * Returns a world's icon kinds without repeats in first-seen order, with world clamped to
     * 0..25; world 2's row {2,3,2} yields {2,3}.
     */
    public static int[] distinctColors(int world){int[] source=SHAPE_TABLE[Math.max(0,Math.min(25,world))];ArrayList<Integer> out=new ArrayList<>();for(int s:source)if(!out.contains(s))out.add(s);int[] result=new int[out.size()];for(int i=0;i<result.length;i++)result[i]=out.get(i);return result;}
    /**
     * Resetting the paint on every call keeps the stroke width, cap, style and shader of one shape
     * from leaking into the next.
     */
    private void setFillColor(int c){paint.reset();paint.setAntiAlias(true);paint.setStyle(Paint.Style.FILL);paint.setColor(c);}private void drawDot(Canvas c,int color,float x,float y,float r){setFillColor(color);c.drawCircle(x,y,r,paint);}
    private void drawThickLine(Canvas c,int color,float width,float x1,float y1,float x2,float y2){setFillColor(color);paint.setStyle(Paint.Style.STROKE);paint.setStrokeCap(Paint.Cap.ROUND);paint.setStrokeWidth(width);c.drawLine(x1,y1,x2,y2,paint);}
    /**
     * drawPolygon reads the varargs as x,y pairs and closes the path, so it needs an even count of
     * at least two.
     */
    private void drawEllipse(Canvas c,int color,float cx,float cy,float rx,float ry){setFillColor(color);c.drawOval(cx-rx,cy-ry,cx+rx,cy+ry,paint);}private void drawPolygon(Canvas c,int color,float... v){path.reset();path.moveTo(v[0],v[1]);for(int i=2;i<v.length;i+=2)path.lineTo(v[i],v[i+1]);path.close();setFillColor(color);c.drawPath(path,paint);}
}
