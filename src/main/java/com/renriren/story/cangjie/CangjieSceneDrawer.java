/*
 * Static helpers that paint animated scenery and figures onto an Android Canvas, all sharing one
 * caller-supplied Paint that each call reconfigures (colour, style, stroke width, cap, typeface).
 * The composite drawers (figures, shelf, landscape pieces, scenes) wrap their work in
 * save/translate/scale/restore and build everything from a few primitives: dots, ellipses, round
 * rects, straight strokes, quadratic curves and filled paths. A time argument feeds sinWave so
 * shapes bob, sway and blink, and drawScene layers the background pieces chosen by a scene index.
 * The stroke helpers set the style back to FILL after drawing, but other Paint settings persist
 * between calls.
 */
package com.renriren.story.cangjie;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

public final class CangjieSceneDrawer {
    private CangjieSceneDrawer() {}

    /**
     * Draws a swaying stalk rising about 113 local units above the origin, topped with clustered
     * green dots. Coordinates are local units multiplied by scale, with (x, y) as the base.
     */
    public static void drawSunburst(Canvas c, Paint p, float x, float y, float scale, float time) {
        c.save(); c.translate(x, y); c.scale(scale, scale);
        int warm = 0xff8e694f;
        drawCurve(c,p,0,0,sinWave(time*0.7f)*4,-63,0,-113,12,warm);
        // Five dots spaced 24 units from -48 to 48; odd ones sit 14 units higher and radii cycle
        // 31, 28, 25, 31, 28, each drifting sideways with its own phase.
        for (int i=0;i<5;i++) drawDot(c,p,-48+i*24+sinWave(time*0.6f+i)*3,-113-(i%2)*14,31-(i%3)*3,0xff6eae77);
        for (int i=0;i<7;i++) drawDot(c,p,-51+i*17,-117+(i%3)*7,4.5f,0xffb8dca1);
        c.restore();
    }

    public static void drawCharacter(Canvas c, Paint p, float x, float y, float scale, int kind, float time, float mirror) {
        // Maps mirror to a 0..1 pose amount: mirror -0.2 or less gives 0, and 0.5 gives (0.7)*0.8
        // = 0.56, which passes both the 0.5 bob threshold and the 0.54 grin threshold.
        float raised=clamp01((mirror+.2f)*.8f);
        c.save(); c.translate(x,y); c.scale(scale,scale);
        // A raised pose bobs faster and higher (3.8 rad per time unit, amplitude 4) than the idle
        // 1.45 and 1.4; kind offsets the phase so figures do not bob in step.
        float bob=sinWave(time*(raised>.5f?3.8f:1.45f)+kind*1.7f)*(raised>.5f?4f:1.4f); c.translate(0,bob);
        // Cloth colour cycles with kind % 3, while hair and accessories below compare kind to
        // exactly 0, 1 or 2, so kind 3 gets the first cloth with no extra hair pieces.
        int cloth=kind%3==0?0xffb57777:(kind%3==1?0xff8cb39d:0xffa7a0bf);
        int skin=0xffffd9b8, darkHair=0xff50403b, leg=0xff937252;
        float sway=time*2f+kind;
        drawStroke(c,p,-12,-42,-13+sinWave(sway)*2,-4,12,leg);
        drawStroke(c,p,12,-42,12-sinWave(sway)*2,-4,12,leg);
        drawEllipse(c,p,-13,-1,11,6,0xff8c7355);
        drawEllipse(c,p,13,-1,11,6,0xff8c7355);
        Path dress=new Path();
        dress.moveTo(-24,-83); dress.lineTo(25,-83); dress.lineTo(33,-34); dress.lineTo(-32,-34); dress.close();
        fillPath(c,p,dress,cloth);
        // Raising lowers the left hand by up to 7 units and lifts the right hand by up to 10,
        // since y grows downward.
        float leftReach=raised*7, rightReach=raised*10;
        float lx=-35+sinWave(sway)*4, ly=-47+leftReach;
        drawStroke(c,p,-22,-77,lx,ly,10,cloth);
        float rx=34-sinWave(sway)*4, ry=-48-rightReach;
        drawStroke(c,p,22,-77,rx,ry,10,cloth);
        drawDot(c,p,lx,ly,6,skin);
        drawDot(c,p,rx,ry,6,skin);
        drawEllipse(c,p,0,-112,35,40,kind==1?0xff9a9290:darkHair);
        if(kind==0){drawDot(c,p,-28,-130,14,darkHair);drawDot(c,p,25,-132,13,darkHair);}
        if(kind==2){drawEllipse(c,p,28,-105,12,24,0xff5a4742);}
        drawEllipse(c,p,0,-107,32,35,skin);
        if(kind==1){drawCurve(c,p,-30,-126,0,-146,31,-127,9,0xffaaa4a0);}else{drawCurve(c,p,-28,-128,-2,-147,28,-128,6,0xff554039);}
        // Blink timer: eyes close while the phase is between 4.01 and 4.23 of each 4.35-unit
        // cycle; the kind offset staggers blinks between figures.
        float a=(time+kind*1.31f)%4.35f;
        boolean wave=a>4.01f&&a<4.23f;
        // For each side, either a closed lid curve or an open eye (white, iris, highlight and a
        // brow raised slightly by the pose amount).
        for(int side=0;side<2;side++){float ex=side==0?-12:12; if(wave){drawEllipse(c,p,ex,-107,8,5,skin);drawCurve(c,p,ex-7,-107,ex,-104,ex+7,-107,2.3f,0xff815b4f);}else{drawEllipse(c,p,ex,-107,7.6f,8.7f,0xfffcfbf4);drawEllipse(c,p,ex+1,-107,4,5,0xff655146);drawDot(c,p,ex+2,-110,1.8f,0xfffefefc);drawCurve(c,p,ex-8,-116,ex,-119+raised,ex+8,-116,2,0xff765347);}}
        drawEllipse(c,p,0,-97,2.2f,2,0xffd2a090);
        drawDot(c,p,-24,-94,5,0x44ec9a91); drawDot(c,p,24,-94,5,0x44ec9a91);
        // Mouth choice: a wide grin when raised, a curve bowing upward (ends lower than the
        // control point) when mirror is below -0.15, otherwise a downward-bowing smile.
        if(raised>.54f) drawCurve(c,p,-10,-88,0,-79,10,-88,2.5f,0xffa05f59);
        else if(mirror<-.15f) drawCurve(c,p,-7,-82,0,-87,7,-82,2.1f,0xff9f625b);
        else drawCurve(c,p,-8,-87,0,-83,8,-87,2.2f,0xff9f625b);
        c.restore();
    }

    private static void drawMask(Canvas c, Paint p, float x, float y, float facial, float raise, float time, int boatTone) {
        // open = clamp01((raise - 0.1) * 1.5) reaches 1 at raise 0.77; mouth scales with facial,
        // so with raise 0.9 and facial 1 it is 0.82, and the inner shapes appear only above 0.16.
        c.save();c.translate(x,y);float open=clamp01((raise-.10f)*1.5f), mouth=(.48f+open*.34f)*facial;
        drawEllipse(c,p,0,0,7.8f,4,0xffecc1ae);
        // boatTone (-1 or 1 from the caller) shifts the dark inner ellipse 0.6 units toward that
        // side.
        if(mouth>.16f){drawEllipse(c,p,0,.55f,6.5f,2+mouth,0xfffbead9);drawEllipse(c,p,boatTone*.6f,1,2,mouth*1.3f,0xff7d5c53);drawDot(c,p,-1.3f,.1f,.8f,0xfffcfaf3);}
        drawCurve(c,p,-8,-.8f,0,-5-open,8,-.8f,2.3f,0xff855b53);
        drawCurve(c,p,-7,2,0,4.4f,7,2,1.3f,0xffbd9180);
        // Below facial 0.24 a skin-coloured cover and a closed curve are painted over everything
        // above.
        if(facial<.24f){drawEllipse(c,p,0,0,7.4f,3.5f,0xffffdcbf);drawCurve(c,p,-7,0,0,2.5f,7,0,1.8f,0xff926b60);}
        c.restore();
    }

    public static void drawLabel(Canvas c, Paint p, float x, float y, float scale, String glyph) {
        c.save();c.translate(x,y);c.scale(scale,scale);
        // Two nested round rects give a frame; the glyph is centred near y = -1.5 inside the inner
        // one.
        drawRoundRect(c,p,-35,-29,35,26,6,0xffe3b884);
        drawRoundRect(c,p,-30,-25,30,22,5,0xfff1d4a6);
        int index=CangJieGlyphs.indexOfGlyph(glyph);
        // If the glyph lookup gives a non-negative index, the glyph helper draws it; otherwise the
        // text is drawn, with baseline = -1.5 - (ascent + descent)/2 to put its visual middle at
        // -1.5, e.g. ascent -32 and descent 8 give baseline 10.5.
        if(index>=0){CangJieGlyphs.drawGlyph(c,p,0,-1.5f,.52f,index,0xff71553f);}else{p.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));p.setTextAlign(Paint.Align.CENTER);p.setTextSize(34);p.setStyle(Paint.Style.FILL);p.setColor(0xff71553f);Paint.FontMetrics fm=p.getFontMetrics();float baseline=-1.5f-(fm.ascent+fm.descent)*.5f;c.drawText(glyph,0,baseline,p);}c.restore();
    }

    public static void drawCenteredText(Canvas c, Paint p, String text, float x, float baseline, float size, int color) {
        // baseline is the text baseline, not its vertical centre; the typeface, alignment and size
        // stay set on the Paint afterwards.
        p.setColor(color);p.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));p.setTextAlign(Paint.Align.CENTER);p.setTextSize(size);p.setStyle(Paint.Style.FILL);c.drawText(text,x,baseline,p);
    }

    public static void drawShelf(Canvas c, Paint p, float x, float y, float scale, int panels) {
        c.save();c.translate(x,y);c.scale(scale,scale);
        int wood=0xffb47d43, shade=0xffb77f44;
        drawCurve(c,p,-35,-17,-36,-55,0,-53,5.5f,wood);drawCurve(c,p,0,-53,36,-55,35,-17,5.5f,wood);
        drawCurve(c,p,-34,-18,0,-49,34,-18,2.4f,0xffffd79e);
        drawEllipse(c,p,0,-18,39,10,0xff8f623b);
        drawRoundRect(c,p,-44,-20,44,19,12,0xffcb8b4d);
        drawRoundRect(c,p,-39,-17,39,16,9,0xfff0bf75);
        for(int i=0;i<7;i++){float xx=-33+i*11;drawStroke(c,p,xx-5,-15,xx+5,15,2.2f,0xffce9659);}
        for(int i=0;i<3;i++){float yy=-9+i*9;drawCurve(c,p,-38,yy,0,yy+5,38,yy,2.2f,0xffdba362);}
        // panels is clamped to 0..9 and laid out in rows of four, each row 10 units higher and odd
        // rows shifted 4 right; e.g. i = 5 gives row 1, bx = -25 + 16 + 4 = -5, by = -34.
        for(int i=0,max=Math.min(Math.max(0,panels),9);i<max;i++){int row=i/4;float bx=-25+(i%4)*16+row%2*4,by=-24-row*10;drawEllipse(c,p,bx,by,7.2f,5.5f,i%3==0?0xffffe69a:0xfffbd273);drawEllipse(c,p,bx-2,by-1.4f,2.7f,1.5f,0xfffff4bb);}
        drawCurve(c,p,-42,-18,0,-11,42,-18,6.7f,shade);drawCurve(c,p,-40,-20,0,-13,40,-20,3,0xffffd998);c.restore();
    }

    /**
     * Reads palette[0] through palette[7], so the array needs at least eight colours.
     */
    public static void drawPortrait(Canvas c, Paint p, float x, float y, float scale, int[] palette, float time, float joy, boolean helper) {
        c.save();c.translate(x,y);c.scale(scale,scale);

        // excited rises from 0 at joy 0.68 to 1 at joy 0.93; above 0.4 (joy over 0.78) the bob and
        // arm swing switch to faster, larger motion.
        float excited = clamp01((joy - .68f) * 4f);
        // helper overrides the mood-driven rates with a fixed fast bounce.
        float bodyBob = helper ? sinWave(time * 8f) * 4f : sinWave(time * (excited > .4f ? 4.8f : 1.8f)) * (excited > .4f ? 5.5f : 1.3f);
        c.translate(0, bodyBob);

        float celebrate = helper ? sinWave(time * 7.5f) * 11f : (excited > .4f ? sinWave(time * 4.4f) * 6f : sinWave(time * .9f) * 2f);
        // The lower limbs and feet are drawn before the body so the body covers their tops.
        drawArm(c,p,-19,-58,-23-celebrate*.6f,-27,-24-celebrate,-3,palette[6]);
        drawArm(c,p,17,-58,21+celebrate*.6f,-27,22+celebrate,-3,palette[6]);
        drawEllipse(c,p,-24-celebrate,-1,15,7,palette[6]);
        drawEllipse(c,p,22+celebrate,-1,15,7,palette[6]);

        drawEllipse(c,p,34,-87,12,27,0xffd6a66c);
        drawCurve(c,p,34,-74,45,-60,26,-47,4,0xff8b674c);

        drawRoundRect(c,p,-40,-104,42,-46,15,palette[0]);
        Path dress=new Path();dress.moveTo(-31,-97);dress.lineTo(0,-119);dress.lineTo(29,-97);dress.lineTo(17,-60);dress.lineTo(-20,-60);dress.close();
        fillPath(c,p,dress,palette[1]);

        float armUp = celebrate * .7f;
        // Hands follow the swing in opposite directions and both lift by up to 26-27 units when
        // fully excited.
        float leftHandY = -66 + armUp - excited * 27f;
        float rightHandY = -65 - armUp - excited * 26f;
        drawArm(c,p,-30,-108,-49,-84+celebrate*.4f,-53,leftHandY,palette[2]);
        drawArm(c,p,30,-108,48,-82-celebrate*.4f,52,rightHandY,palette[3]);
        drawDot(c,p,-53,leftHandY,7,0xffffd8bc);
        drawDot(c,p,52,rightHandY,7,0xffffd8bc);

        drawCurve(c,p,-35,-56,0,-47,34,-56,6,0xff866444);
        drawCurve(c,p,-35,-59,0,-50,34,-59,4.4f,palette[4]);
        for(int i=0;i<10;i++){
            float sx=-28+i*6;
            drawStroke(c,p,sx,-56+sinWave(i*.6f)*2,sx+3,-53+sinWave(i*.6f)*2,1.3f,0xff9e7950);
        }

        drawCurve(c,p,15,-54,25,-67,33,-54,4.7f,palette[4]);
        drawCurve(c,p,33,-54,24,-46,15,-54,4.7f,palette[4]);
        drawDot(c,p,24,-54,5.8f,0xffa7794e);
        drawCurve(c,p,24,-50,28,-30,20+sinWave(time*1.7f)*2,-20,4.5f,palette[4]);
        drawCurve(c,p,29,-50,35,-34,35+sinWave(time*1.7f+1)*2,-28,4.5f,palette[4]);

        for(int i=0;i<3;i++){
            drawEllipse(c,p,22+i%2*3,-37+i*6,3.4f,2.8f,palette[7]);
        }
        // This line starts at the right hand and ends 19 right and 51 up from it, so it moves with
        // that hand.
        drawStroke(c,p,53,rightHandY,72,rightHandY-51,5,0xff9b6a44);

        drawEllipse(c,p,0,-161,48,57,0xff4c3938);
        drawRoundRect(c,p,-22,-221,24,-194,18,0xff51403d);
        drawEllipse(c,p,0,-167,43,49,0xffffdcbf);
        drawEllipse(c,p,-36,-167,8,15,0xfff7c8ae);
        drawEllipse(c,p,36,-167,8,15,0xfff7c8ae);

        // flash stays 1 except during a short dip in each 4.25-unit cycle; it drives both eyes and
        // the facial value of drawMask.
        float flash = pulseFlash(time);
        drawEye(c,p,-18,-169,flash,joy,time,-1);
        drawEye(c,p,18,-169,flash,joy,time,1);
        drawMask(c,p,-14,-199,flash,joy,time,-1);
        drawMask(c,p,14,-199,flash,joy,time,1);

        // Only negative joy counts; at joy -1 the brow peaks rise 2 units and the inner ends drop
        // 1.
        float sad = clamp01(-joy);
        drawCurve(c,p,-30,-187,-21,-192-sad*2,-11,-185+sad,2.2f,0xff76524d);
        drawCurve(c,p,11,-185+sad,21,-192-sad*2,30,-187,2.2f,0xff76524d);
        drawDot(c,p,-27,-153,7,0x55efa6a0);
        drawDot(c,p,27,-153,7,0x55efa6a0);
        drawEllipse(c,p,1,-157,2.6f,2,0xffc98b78);

        // Three mouth states by joy: below -0.2, above 0.65 (open), and a smile in between.
        if(joy<-.2f){
            drawCurve(c,p,-10,-141,0,-144,9,-141,2.5f,0xff965857);
        }else if(joy>.65f){
            drawEllipse(c,p,0,-143,8,5,0xffab6367);
            drawCurve(c,p,-8,-143,0,-137,9,-143,2,0xff824d52);
        }else{
            drawCurve(c,p,-9,-145,0,-137,10,-145,2.5f,0xff9b5b58);
        }

        drawCurve(c,p,-36,-209,0,-222,36,-209,8,palette[5]);
        drawCurve(c,p,16,-219,29,-240,40,-236,5,0xfff5e2b2);
        drawEllipse(c,p,33,-241,3.5f,12,0xff9cc2ad);
        c.restore();
    }
public static void drawPetal(Canvas c, Paint p, float x, float y, float scale, float angle, int color) {
        // Rotation is applied before scale, so angle turns the petal about (x, y) in screen
        // degrees.
        c.save(); c.translate(x,y); c.rotate(angle); c.scale(scale,scale);
        // A lens shape between x = -25 and 25 made of two quadratic arcs, with a central vein
        // drawn over it.
        Path path=new Path(); path.moveTo(-25,0); path.quadTo(-4,-23,25,0); path.quadTo(-1,22,-25,0); path.close();
        fillPath(c,p,path,color); drawCurve(c,p,-19,0,1,0,21,0,1.4f,0xff69946b); c.restore();
    }

    private static void drawLeaf(Canvas c,Paint p,float x,float y,float w,float h,int color){
        // Works in the caller's coordinates: (x, y) is the base centre, width spans 1.1w and the
        // tip is h above, leaning slightly left of centre in its upper half.
        Path leaf=new Path(); leaf.moveTo(x-.55f*w,y); leaf.quadTo(x-.35f*w,y-.60f*h,x,y-h); leaf.quadTo(x+.25f*w,y-.80f*h,x+.55f*w,y); leaf.close();
        fillPath(c,p,leaf,color);
        // A small pale polygon around the tip, drawn after the fill so it sits on top.
        Path spine=new Path(); spine.moveTo(x-.17f*w,y-.76f*h); spine.lineTo(x,y-h); spine.lineTo(x+.13f*w,y-.81f*h); spine.lineTo(x+.075f*w,y-.84f*h); spine.lineTo(x+.035f*w,y-.80f*h); spine.lineTo(x-.020f*w,y-.85f*h); spine.lineTo(x-.07f*w,y-.76f*h); spine.close();
        fillPath(c,p,spine,0xffe7f2ee);
    }

    public static void drawMountains(Canvas c, Paint p, float x, float y, float scale) {
        c.save(); c.translate(x,y); c.scale(scale,scale);
        drawEllipse(c,p,0,3,88,10,0x44766047);
        drawRoundRect(c,p,-76,-108,75,-3,14,0xffaf8465);
        drawRoundRect(c,p,-66,-103,65,-5,9,0xfff0d4ad);
        for(int i=0;i<7;i++){float xx=-60+i*18;drawStroke(c,p,xx,-99,xx,-12,1.8f,0x66977958);}
        // Four quadratic segments: up to an apex at (0, -166), down to the right, then back along
        // a shallower underside through (0, -119), giving a thick crescent cap.
        Path peak=new Path(); peak.moveTo(-92,-102); peak.quadTo(-68,-142,0,-166); peak.quadTo(66,-149,92,-104); peak.quadTo(33,-116,0,-119); peak.quadTo(-48,-114,-92,-102); peak.close();
        fillPath(c,p,peak,0xffc59866);
        // Fifteen strands from x = -75 to 65, each pulled toward the centre as it rises (x scaled
        // by 0.8 then 0.35), with heights varied by sinWave(i).
        for(int i=0;i<15;i++){float xx=-75+i*10;drawCurve(c,p,xx,-108,xx*.80f,-136-sinWave(i)*9,xx*.35f,-155+sinWave(i)*5,2.6f,0xffb58859);}
        drawCurve(c,p,-87,-107,0,-130,86,-108,7,0xff9e7650);
        drawRoundRect(c,p,-25,-65,25,0,16,0xff996c51);
        drawRoundRect(c,p,-18,-62,18,0,10,0xff775b47);
        drawEllipse(c,p,1,-57,14,10,0xff9b7758);
        drawDot(c,p,19,-29,3.4f,0xffffda82);
        drawRoundRect(c,p,-57,-82,-33,-52,6,0xff92694f);
        drawRoundRect(c,p,-54,-79,-36,-55,4,0xffb9e2d6);
        drawStroke(c,p,-44,-79,-44,-55,2.5f,0xfff5e5c3);
        drawStroke(c,p,-54,-67,-36,-67,2,0xfff5e5c3);
        drawEllipse(c,p,0,1,32,6,0xffbb9068);
        drawEllipse(c,p,62,-9,9,15,0xffd6a06c);
        c.restore();
    }

    public static void drawScene(Canvas c, Paint p, float w, float h, float time, int scene) {
        // Scenes 3 and 5 use the dark palette; any index outside 0..6 falls through to the default
        // sky with only leaves and ground.
        boolean storm=scene==3||scene==5;
        int horizonA=storm?0xff263f65:(scene==4?0xff9acfdb:0xff97d5e6);
        drawRoundRect(c,p,0,0,w,h,0,horizonA);
        if(storm){
            // Star positions come from modular arithmetic, e.g. i = 3 gives 111 % 94 = 17 and 51 %
            // 36 = 15, so x = 0.205w and y = 0.195h; radii flicker between 1.5 and 2.2.
            for(int i=0;i<24;i++) drawDot(c,p,w*(.035f+(i*37%94)/100f),h*(.045f+(i*17%36)/100f),1.2f+(sinWave(time*.95f+i*1.7f)*.35f+.65f),0xddfff2c4);
            // A sky-coloured disc drawn over the pale one, offset right and up, leaves a crescent.
            float sunR=h*.16f; drawDot(c,p,w*.79f,sunR,35,0xfff7e5b6); drawDot(c,p,w*.80f+13,sunR-10,33,horizonA);
        } else {
            drawDot(c,p,w*.79f,h*.17f,31,0xffffe9ae);
            for(int i=0;i<3;i++) drawCloud(c,p,w*(.10f+.38f*i)+sinWave(time*.16f+i)*6,h*(.18f+(i%2)*.071f),.56f+i*.055f,time);
        }
        // Leaves go before the ground so the meadow covers their lower parts.
        drawLeaf(c,p,w*.24f,h*.71f,w*.76f,h*.31f,storm?0xff4e6e81:0xff84aeb5);
        drawLeaf(c,p,w*.76f,h*.71f,w*.94f,h*.35f,storm?0xff4c7082:0xff689daa);
        drawLeaf(c,p,w*.51f,h*.72f,w*.69f,h*.20f,storm?0xff648394:0xff9dbabd);
        Path meadow=new Path(); meadow.moveTo(0,h*.68f); meadow.quadTo(w*.33f,h*.64f,w*.67f,h*.70f); meadow.lineTo(w,h*.66f); meadow.lineTo(w,h); meadow.lineTo(0,h); meadow.close();
        fillPath(c,p,meadow,scene==2||scene==6?0xffdbc79e:(storm?0xff668d7f:0xffb5d3a2));
        // Water is drawn after the meadow and before the plants, stalks and structures placed on
        // top of it.
        if(scene==1||scene==2||scene==3||scene==4||scene==5) drawWaterFill(c,p,w,h,time,scene);
        if(scene==1||scene==2||scene==3){
            drawSunburst(c,p,w*.10f,h*.72f,.45f,time);
            for(int i=0;i<7;i++){float rx=w*(.045f+i*.036f),ry=h*(.79f+(i%3)*.014f);drawCurve(c,p,rx,ry,rx-5,ry-11,rx-7,ry-22,2.5f,0xff689d74);drawCurve(c,p,rx,ry,rx+7,ry-15,rx+9,ry-21,2.5f,0xff689d74);}
        }
        if(scene==0||scene==4||scene==5) drawMountains(c,p,w*.83f,h*.755f,.75f);
        if(scene==4||scene==5) drawSunburst(c,p,w*.77f,h*.84f,.49f,time);
    }

    private static void drawArm(Canvas c, Paint p, float sx, float sy, float mx, float my, float ex, float ey, int color) {
        // The dot at the joint, about half the upper segment's width, covers the seam between the
        // two strokes.
        drawStroke(c,p,sx,sy,mx,my,17,color); drawStroke(c,p,mx,my,ex,ey,15,color); drawDot(c,p,mx,my,8,color);
    }

    private static void drawEye(Canvas c, Paint p, float x, float y, float flash, float mood, float time, int side) {
        // look maps mood -0.8 to 0 and 1.2 to 1; at 0.5 the pupil is centred except for the side
        // offset.
        c.save();c.translate(x,y);float iris=Math.max(.06f,flash)*14, look=clamp01((mood+.8f)/2);
        // Closed eye while blinking.
        if(flash<.24f){drawEllipse(c,p,0,0,13.5f,8.6f,0xffffdcbf);drawCurve(c,p,-11,0,0,4.2f,11,0,2.6f,0xff815d55);c.restore();return;}
        // Vertical radii scale with flash, so the eye squashes as flash drops before switching to
        // the closed drawing below 0.24.
        drawEllipse(c,p,0,0,13.6f,flash*14.8f,0xffdcad9b);
        drawEllipse(c,p,0,0,12,flash*13.4f,0xfffffcf3);
        // Pupil x ranges over ±1.3 units from mood, plus 0.5 toward the eye's own side.
        float px=(look-.5f)*2.6f+side*.5f;
        drawEllipse(c,p,px,flash*1.1f,8.9f,iris*.84f,0xff896a65);
        drawEllipse(c,p,px,flash*1.3f,6.6f,iris*.68f,0xff433c4f);
        drawEllipse(c,p,px+.8f,flash*3.2f,4.1f,iris*.37f,0xff302d43);
        drawDot(c,p,px-2.8f,flash*-4.7f,flash*3.5f,0xffffffff);
        drawDot(c,p,px+3.7f,flash*3.6f,flash*1.65f,0xfffff7e8);
        float lidEnd=flash*-5, lidMid=flash*-13;
        drawCurve(c,p,-12,lidEnd,-5,flash*-14,2,lidMid,2,0xff6e4d47);
        drawCurve(c,p,2,lidMid,10,flash*-11,12,lidEnd,2.1f,0xff6e4d47);
        drawStroke(c,p,side*10,-10*flash,side*13,flash*-12,1.5f,0xff72544d);
        c.restore();
    }

    private static float pulseFlash(float time){
        // Inside the 4.0–4.22 window the value falls linearly to 0 at 4.11 and is floored at 0.08;
        // e.g. p = 4.06 gives 0.05/0.11 ≈ 0.45.
        float p=time%4.25f;
        if(p>4&&p<4.22f)return Math.max(.08f,Math.abs(p-4.11f)/.11f);
        return 1f;
    }

    public static void drawBush(Canvas c, Paint p, float x, float y, int style, float time, boolean side) {
        // Even styles tilt -15 degrees, others 13; side chooses between two colours.
        c.save(); c.translate(x,y); c.rotate(style%2==0?-15:13);
        int color=side?0xffffd87c:0xff9c9077;
        drawEllipse(c,p,0,0,13,9,color);
        for(int i=0;i<3;i++) drawEllipse(c,p,-11+i*11,-14-(i%2)*4,4,7,color);
        c.restore();
    }

    private static void drawWaterFill(Canvas c, Paint p, float w, float h, float time, int scene){
        // A channel starting between 0.53w and 0.64w at 0.67h and widening to 0.40w..0.76w at the
        // bottom edge.
        Path tail=new Path();
        tail.moveTo(w*.53f,h*.67f);
        tail.cubicTo(w*.42f,h*.77f,w*.59f,h*.80f,w*.40f,h);
        tail.lineTo(w*.76f,h);
        tail.cubicTo(w*.91f,h*.84f,w*.60f,h*.77f,w*.64f,h*.67f);
        tail.close();
        fillPath(c,p,tail,scene==3||scene==5?0xff477d9f:0xff72bcca);
        c.save();
        // Clipping keeps the ripples inside the channel; the restore below removes the clip so
        // later drawing is unaffected.
        c.clipPath(tail);
        for(int i=0;i<18;i++){
            // Each ripple creeps down 11 units per time unit and wraps every 18, with i*7
            // staggering phases; rows past the channel are clipped away.
            float y=h*.68f+i*19+(time*11+i*7)%18;
            float px=w*(sinWave(i*1.81f+y*.012f)*.075f+.49f);
            drawCurve(c,p,px,y,px+9,y-3,px+19,y,1.7f,0xa8e9faf4);
        }
        c.restore();
    }
    public static void drawWindStreaks(Canvas c,Paint p,float x,float y,float t,float time){
        // t is progress: the strands reach 190t to the right and slack = 1 - t flattens their
        // S-bends, e.g. t = 0.5 ends at x + 95 with bends of -11 and +14.5.
        float endX=x+190*t;
        // Each of three strands, 19 units apart, carries two knots at x + 50 and x + 100 that
        // shrink from width 7 to 2.1 as t reaches 1; Paint stays at stroke width 6 with round
        // caps.
        for(int i=0;i<3;i++){int col=i==0?0xffd9a35a:(i==1?0xff86b0b3:0xffc88f9e);float yy=y+i*19,slack=1-t;Path w=new Path();w.moveTo(x,yy);w.cubicTo(x+65,yy-22*slack,x+105,yy+29*slack,endX,yy);p.setColor(col);p.setStrokeWidth(6);p.setStrokeCap(Paint.Cap.ROUND);p.setStyle(Paint.Style.STROKE);c.drawPath(w,p);p.setStyle(Paint.Style.FILL);for(int k=0;k<2;k++)drawEllipse(c,p,x+50+k*50,yy+sinWave(k*2+i)*slack*13,7*(1-t*.7f),5,0xffaf8257);}
    }

    public static void drawCloud(Canvas c, Paint p, float x, float y, float scale, float time) {
        // The bob offset is added before scaling, so it is in screen units, and its phase depends
        // on x so neighbouring clouds drift out of step.
        float dy=sinWave(time*.8f+x*.07f)*3; c.save(); c.translate(x,y+dy); c.scale(scale,scale);
        drawEllipse(c,p,0,3,45,18,0xb7e2eaf1); drawDot(c,p,-24,-9,24,0xfff8faf7); drawDot(c,p,0,-20,31,0xfffcfcfa); drawDot(c,p,29,-10,23,0xfff8fafa); drawEllipse(c,p,0,0,53,15,0xfff7faf9); c.restore();
    }

    public static void drawTuft(Canvas c, Paint p, float x, float y, int style, float scale) {
        c.save(); c.translate(x,y); c.scale(scale,scale);
        // style 0 and 1 pick two fixed shapes; any other value draws the third, tilted -24
        // degrees.
        if(style==0){drawEllipse(c,p,0,2,13,10,0xffac967c);for(int i=0;i<4;i++)drawEllipse(c,p,-13+i*8,-13-(i%2)*3,3.8f,5,0xffac967c);}
        else if(style==1){c.rotate(12);drawEllipse(c,p,-7,0,6.2f,12,0xffb29d84);drawEllipse(c,p,7,0,6.2f,12,0xffb29d84);}
        else{c.rotate(-24);drawEllipse(c,p,1,3,9,13,0xffad9277);for(int i=0;i<3;i++)drawEllipse(c,p,-10+i*10,-12-(i%2)*5,3.1f,5.2f,0xffad9277);}
        c.restore();
    }

    public static void drawPulseRing(Canvas c, Paint p, float x, float y, float time, float r) {
        // pulse runs 0..1, so the rings sit 0–4 and 0–8 units outside r; style returns to FILL but
        // stroke width 2.8 remains set.
        float pulse=sinWave(time*3.3f)*.5f+.5f; p.setStyle(Paint.Style.STROKE);p.setStrokeWidth(2.8f);p.setColor(0xaaffffff);c.drawCircle(x,y,r+pulse*4,p);p.setColor(0x77ffdc74); c.drawCircle(x,y,r+pulse*8,p);p.setStyle(Paint.Style.FILL);
    }

    public static void drawSparkle(Canvas c, Paint p, float x, float y, float size) {
        // An ellipse of radii 4.5 by 7 with a short diagonal stroke through it.
        drawEllipse(c,p,x,y,4.5f,7,0xfff7d26f);drawStroke(c,p,x-1,y-2,x+3,y+4,1.3f,0xffdcaa4c);
    }

    public static void drawDot(Canvas c, Paint p, float x, float y, float r, int color) { p.setStyle(Paint.Style.FILL); p.setColor(color); c.drawCircle(x,y,r,p); }

    public static void drawEllipse(Canvas c, Paint p, float x, float y, float rx, float ry, int color) {
        p.setStyle(Paint.Style.FILL); p.setColor(color); c.drawOval(x-rx,y-ry,x+rx,y+ry,p);
    }

    public static void drawRoundRect(Canvas c, Paint p, float l, float t, float r, float b, float rad, int color) {
        p.setColor(color); p.setStyle(Paint.Style.FILL); c.drawRoundRect(l,t,r,b,rad,rad,p);
    }

    public static void drawStroke(Canvas c, Paint p, float x1, float y1, float x2, float y2, float width, int color) {
        // Round caps and joins give the line rounded ends; the style is set back to FILL
        // afterwards.
        p.setStyle(Paint.Style.STROKE); p.setStrokeWidth(width); p.setStrokeCap(Paint.Cap.ROUND); p.setStrokeJoin(Paint.Join.ROUND); p.setColor(color); c.drawLine(x1,y1,x2,y2,p); p.setStyle(Paint.Style.FILL);
    }

    /** A three-toed track at (x, y), turned by angle degrees. */
    public static void drawStroke(Canvas c, Paint p, float x, float y, float scale, float angle, int color) {
        // This overload has seven parameters, against eight for the line version, so calls are
        // resolved by argument count.
        c.save(); c.translate(x, y); c.rotate(angle); c.scale(scale, scale);
        // Three toes at x = -7, 0 and 7; the side toes end at y = -9 instead of -12, making them
        // shorter, and the heel reaches 6 units down.
        for (int i = -1; i <= 1; i++) drawStroke(c, p, 0f, 0f, i * 7f, -12f + Math.abs(i) * 3f, 3f, color);
        drawStroke(c, p, 0f, 0f, 0f, 6f, 3f, color);
        c.restore();
    }

    public static void fillRoundRect(Canvas c, Paint p, float l, float t, float r, float b, float rad, int color) {
        drawRoundRect(c, p, l, t, r, b, rad, color);
    }

    /** A rope from (x, y) to the right, drawn taut as progress goes from 0 to 1. */
    public static void drawRope(Canvas c, Paint p, float x, float y, float progress, float time) {
        // Slack sags 7 to 13 units at progress 0 and vanishes at 1; progress is clamped, so values
        // outside 0..1 act as the limits.
        float sag = (1f - clamp01(progress)) * (10f + 3f * sinWave(time * 3f));
        // The rope lengthens from 120 to 180 units as progress goes from 0 to 1.
        float end = x + 120f + 60f * clamp01(progress);
        drawCurve(c, p, x, y, (x + end) * 0.5f, y + sag, end, y, 5f, 0xFFB48A55);
        for (int i = 1; i < 6; i++) {
            float t = i / 6f;
            // With the control point at the midpoint x, the curve's offset at t is sag*2t(1-t),
            // which equals this expression, so the five beads (t = 1/6..5/6) sit on it; at t = 0.5
            // the offset is sag/2.
            drawDot(c, p, lerp(x, end, t), y + sag * 4f * t * (1f - t) * 0.5f, 4f, 0xFF8A6238);
        }
    }

    /** One falling grain. */
    public static void drawGrain(Canvas c, Paint p, float x, float y, float time) {
        // Rotates up to ±20 degrees about the grain's own centre, with x in the phase so grains
        // wobble out of step.
        c.save(); c.rotate(20f * sinWave(time * 4f + x), x, y);
        drawEllipse(c, p, x, y, 4f, 7f, 0xFFE8C35A);
        c.restore();
    }

    /** A basket at (x, y) holding count grains. */
    public static void drawBasket(Canvas c, Paint p, float x, float y, float s, int count) {
        for (int i = 0; i < count; i++) {
            // Grains fill rows of five centred on x (columns -2..2 times 9s), each row 7s higher;
            // count 0 or less draws none.
            drawEllipse(c, p, x + ((i % 5) - 2) * 9f * s, y - 6f * s - (i / 5) * 7f * s, 4f * s, 6f * s, 0xFFE8C35A);
        }
        // The basket body is drawn after the grains, so it covers their lower parts.
        drawRoundRect(c, p, x - 40f * s, y - 4f * s, x + 40f * s, y + 18f * s, 8f * s, 0xFFB07A3E);
        drawStroke(c, p, x - 36f * s, y + 6f * s, x + 36f * s, y + 6f * s, 2f * s, 0xFF8A5A2B);
    }

    public static void drawCurve(Canvas c, Paint p, float x1, float y1, float cx, float cy, float x2, float y2, float width, int color) {
        // A single quadratic Bézier from (x1, y1) to (x2, y2) bent toward (cx, cy); a new Path is
        // built each call and the style returns to FILL.
        Path path=new Path();path.moveTo(x1,y1);path.quadTo(cx,cy,x2,y2);p.setStyle(Paint.Style.STROKE);p.setStrokeCap(Paint.Cap.ROUND);p.setStrokeWidth(width);p.setColor(color);c.drawPath(path,p);p.setStyle(Paint.Style.FILL);
    }

    public static void drawTriangle(Canvas c, Paint p, float x, float y, float w, float h, int color) {
        // The base is centred on x along y, with the apex h above.
        Path path=new Path();path.moveTo(x-w*.5f,y);path.lineTo(x,y-h);path.lineTo(x+w*.5f,y);path.close();fillPath(c,p,path,color);
    }

    public static void fillPath(Canvas c, Paint p, Path path, int color) {
        p.setColor(color); p.setStyle(Paint.Style.FILL); c.drawPath(path,p);
    }

    public static float lerp(float a, float b, float t) { return a+(b-a)*t; }
    /**
     * Limits v to 0..1.
     */
    public static float clamp01(float v) { return Math.max(0f,Math.min(1f,v)); }
    /**
     * Takes radians.
     */
    public static float sinWave(float v){ return (float)Math.sin(v); }
}
