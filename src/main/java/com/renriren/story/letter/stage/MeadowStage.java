/*
 * Each frame goes to drawStage, and drawOverlay paints two hill curves, then translucent ellipses
 * and a flat band. Over those it draws far and near rows of treeRow shapes, a ridge with grass and
 * small ellipses, and pulsing dots. Each repeated element is culled by isVisible at its x and
 * half-width.
 */
package com.renriren.story.letter.stage;

import android.graphics.Canvas;

import com.renriren.story.letter.StoryLetterStore;

public final class MeadowStage extends LetterStageRenderer {
    public MeadowStage(StoryLetterStore store) { super(store, 22); }
    @Override public void renderFrame(Canvas canvas, float w) { drawStage(canvas, w); }

    /**
     * Later fills cover earlier ones, so the order of layers sets depth. The shared path is reset
     * before every shape.
     */
    @Override protected boolean drawOverlay(Canvas c, float t) {
        // The farther, darker hill is drawn first.
        path.reset(); path.moveTo(-80,sceneHeight*.61f); path.cubicTo(290,sceneHeight*.48f,510,sceneHeight*.59f,810,sceneHeight*.51f); path.cubicTo(1160,sceneHeight*.47f,1390,sceneHeight*.58f,2010,sceneHeight*.48f); path.lineTo(2010,sceneHeight); path.lineTo(-80,sceneHeight); path.close(); setFillColor(0xff435e76); c.drawPath(path,paint);
        path.reset(); path.moveTo(-80,sceneHeight*.70f); path.cubicTo(320,sceneHeight*.61f,590,sceneHeight*.68f,860,sceneHeight*.61f); path.cubicTo(1230,sceneHeight*.58f,1520,sceneHeight*.73f,2010,sceneHeight*.61f); path.lineTo(2010,sceneHeight); path.lineTo(-80,sceneHeight); path.close(); setFillColor(0xff567a80); c.drawPath(path,paint);
        // The mist ellipses are drawn before the flat band at .73 of sceneHeight, which covers
        // their lower part.
        for(int i=0;i<15;i++){ float x=40+i*145f; if(!isVisible(x,115)) continue; fillEllipse(c,0x2988b4bd,x,sceneHeight*.62f+(i%3)*21,95,13);} setFillColor(0xff537e72); c.drawRect(-80,sceneHeight*.73f,2010,sceneHeight,paint);
        // The far row is 35 trees spaced 60 apart from x=-20. They sit on fixed lines with scales
        // .37 to .475.
        for(int i=0;i<35;i++){float x=-20+i*60f; if(!isVisible(x,80)) continue; treeRow(c,x,sceneHeight*.735f+(i%3)*10,.37f+(i%4)*.035f,0xff41696f);}
        // The near row follows getGroundY, and its tint alternates by index.
        for(int i=0;i<12;i++){float x=130+i*176f; if(!isVisible(x,110)) continue; treeRow(c,x,getGroundY(x)-64,.73f+(i%3)*.1f,i%2==0?0xff2e615b:0xff3a6865);}
        // Every seventh grass tuft (i = 0, 7, 14…) adds a small ellipse 80 below the ground line.
        drawRidge(c,0xff8ea89b); for(int i=0;i<31;i++){float x=47+i*63f; if(!isVisible(x,40)) continue; drawGrass(c,x,getGroundY(x)+51+(i%3)*8,.37f,t,430+i); if(i%7==0) fillEllipse(c,0xff7f9490,x+21,getGroundY(x)+80,13,5);}
        // alpha pulses between 65 and 140 over time
        for(int i=0;i<12;i++){float x=83+i*173f; if(!isVisible(x,24)) continue; int a=(int)(65+75*(.5f+.5f*(float)Math.sin(t*1.05f+i*.86f))); fillCircle(c,(a<<24)|0xdff8d5,x,sceneHeight*.53f+(i%3)*30,2.1f);} return true;
    }
    /**
     * Draws a trunk 113*s tall and four tufts from top to bottom. For j=0 the tuft sits 150*s
     * above y with half-width 24*s; for j=3 it sits 60*s above y with half-width 54*s. Lower,
     * wider tufts therefore overlap the ones above.
     */
    private void treeRow(Canvas c,float x,float y,float s,int tint){ drawStroke(c,0xff526568,5f*s,x,y,x,y-113*s); for(int j=0;j<4;j++){float yy=y-(150-j*30)*s; float w=(24+j*10)*s; path.reset(); path.moveTo(x,yy-9*s); path.cubicTo(x-11*s,yy+18*s,x-w*.55f,yy+38*s,x-w,yy+58*s); path.quadTo(x,yy+45*s,x+w,yy+58*s); path.cubicTo(x+w*.67f,yy+31*s,x+10*s,yy+14*s,x,yy-9*s); path.close(); setFillColor(tint); c.drawPath(path,paint);}}
}
