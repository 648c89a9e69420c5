package com.renriren.story.letter.stage;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.renriren.story.letter.StoryLetterStore;

public final class LandscapeLayer extends LetterStageRenderer {

    public LandscapeLayer(StoryLetterStore commitSink) {
        super(commitSink, 21);
    }

    @Override public void renderFrame(Canvas canvas, float elapsed) {
        drawStage(canvas, elapsed);
    }

    @Override protected boolean drawOverlay(Canvas canvas, float elapsed) {
        // Two far ridge layers filled down to the bottom edge.
        path.reset(); path.moveTo(-90, sceneHeight*.56f);
        path.cubicTo(130,sceneHeight*.47f,205,sceneHeight*.35f,380,sceneHeight*.43f); path.cubicTo(545,sceneHeight*.48f,630,sceneHeight*.32f,825,sceneHeight*.40f);
        path.cubicTo(1035,sceneHeight*.47f,1110,sceneHeight*.34f,1300,sceneHeight*.39f); path.cubicTo(1510,sceneHeight*.43f,1580,sceneHeight*.30f,2020,sceneHeight*.43f);
        path.lineTo(2020,sceneHeight); path.lineTo(-90,sceneHeight); path.close(); setFillColor(0xffb5c6cf); canvas.drawPath(path,paint);
        // Second ridge sits lower (about 0.43h to 0.61h) and is painted over the first.
        path.reset(); path.moveTo(-90,sceneHeight*.61f); path.cubicTo(180,sceneHeight*.51f,310,sceneHeight*.56f,495,sceneHeight*.49f); path.cubicTo(690,sceneHeight*.43f,815,sceneHeight*.59f,1010,sceneHeight*.50f);
        path.cubicTo(1210,sceneHeight*.47f,1410,sceneHeight*.53f,1590,sceneHeight*.44f); path.cubicTo(1740,sceneHeight*.43f,1870,sceneHeight*.53f,2020,sceneHeight*.48f); path.lineTo(2020,sceneHeight); path.lineTo(-90,sceneHeight);
        path.close(); setFillColor(0xff91a7b0); canvas.drawPath(path,paint);
        // Hill edge runs 100 above groundY. The sine adds ±5 of wobble, repeating about every 449
        // units of x.
        path.reset(); path.moveTo(-90,getGroundY(-90)-100);
        for(float x=-90;x<=2020;x+=26) path.lineTo(x,getGroundY(x)-100+(float)Math.sin(x*.014f)*5); path.lineTo(2020,sceneHeight); path.lineTo(-90,sceneHeight); path.close(); setFillColor(0xffb6bdab); canvas.drawPath(path,paint);
        // Clip the following shapes to the area above the wavy ground line.
        path.reset(); path.moveTo(-90,0); path.lineTo(2020,0); path.lineTo(2020,getGroundY(2020)-105);
        // Walks right to left so that close() joins the wavy edge back to (-90,0). The edge is 105
        // above groundY, 5 higher than the hill fill.
        for(float x=2020;x>=-90;x-=25) path.lineTo(x,getGroundY(x)-105+(float)Math.sin(x*.014f)*5); path.close();
        // Paired with the restore after the loop, so the clip only limits these six shapes.
        canvas.save(); canvas.clipPath(path);
        for(int i=0;i<6;i++){
            // baseX steps 408 from -190, so the last value is 1850. gy cycles through 0.38h,
            // 0.408h and 0.436h.
            float baseX=i*408f-190, gy=sceneHeight*(.38f+(i%3)*.028f); if(!isVisible(baseX+205,265)) continue;
            path.reset(); path.moveTo(baseX-28,gy+75); path.cubicTo(baseX+30,gy+37,baseX+54,gy-25,baseX+146,gy-25);
            path.lineTo(baseX+243,gy-38); path.cubicTo(baseX+302,gy-32,baseX+333,gy+5,baseX+365,gy+40);
            path.lineTo(baseX+388,sceneHeight); path.lineTo(baseX-28,sceneHeight); path.close(); setFillColor((i%2==0)?0xff9ca4a3:0xffa9a9a1); canvas.drawPath(path,paint);
            // Starts and ends on the same points as the outline above, so the shaded face lines up
            // with its edge.
            path.reset(); path.moveTo(baseX+243,gy-38); path.cubicTo(baseX+300,gy-21,baseX+341,gy+14,baseX+365,gy+40); path.lineTo(baseX+388,sceneHeight); path.lineTo(baseX+287,sceneHeight); path.close(); setFillColor(0xff748992); canvas.drawPath(path,paint);
            path.reset(); path.moveTo(baseX+21,gy+92); path.quadTo(baseX+124,gy+74,baseX+225,gy+91); path.lineTo(baseX+271,gy+105); applyStroke(0x75808d8d,3.1f); canvas.drawPath(path,paint);
            path.reset(); path.moveTo(baseX+116,gy+105); path.cubicTo(baseX+107,gy+165,baseX+132,gy+212,baseX+116,gy+315); applyStroke(0x79738587,3.4f); canvas.drawPath(path,paint);
            path.reset(); path.moveTo(baseX+220,gy+147); path.lineTo(baseX+235,gy+210); path.lineTo(baseX+220,gy+275); applyStroke(0x72808b8d,2.5f); canvas.drawPath(path,paint);
            // applyStroke() left the paint in stroke mode; this restores fill before the next shape.
            paint.setStyle(Paint.Style.FILL); }
        canvas.restore();
        // Uses the same -105 offset and sine as the clip edge, so this line traces the clip
        // boundary.
        path.reset(); path.moveTo(-85,getGroundY(-85)-105); for(float x=-85;x<=2000;x+=26) path.lineTo(x,getGroundY(x)-105+(float)Math.sin(x*.014f)*5);
        // Thirteen dots, 150 apart, from x=72 to 1872.
        applyStroke(0xa0718783,3); canvas.drawPath(path,paint); paint.setStyle(Paint.Style.FILL); for(int i=0;i<13;i++){float x=72+i*150; if(isVisible(x,48)) fillEllipse(canvas,0x8897a18e,x,getGroundY(x)-67,19,4.5f);}
        // Band along the ground line with its upper and lower edges stroked.
        path.reset(); path.moveTo(-65,getGroundY(-65)-21); for(float x=-65;x<=1980;x+=25) path.lineTo(x,getGroundY(x)-21); for(float x=1980;x>=-65;x-=25) path.lineTo(x,getGroundY(x)+42); path.close(); setFillColor(0xffded0b3); canvas.drawPath(path,paint);
        // Edge lines at -19 and +39 sit just inside the band's -21 and +42 limits.
        path.reset(); path.moveTo(-65,getGroundY(-65)-19); for(float x=-65;x<=1980;x+=25) path.lineTo(x,getGroundY(x)-19); applyStroke(0x91fff1d6,3); canvas.drawPath(path,paint);
        path.reset(); path.moveTo(-65,getGroundY(-65)+39); for(float x=-65;x<=1980;x+=25) path.lineTo(x,getGroundY(x)+39); applyStroke(0xaa9a927f,2.2f); canvas.drawPath(path,paint); paint.setStyle(Paint.Style.FILL);
        // Tufts every 111 from x=48. The third argument cycles 0.36, 0.44, 0.52. Only i = 0, 5, 10
        // and 15 also get a dot.
        for(int i=0;i<18;i++){float x=48+i*111; if(isVisible(x,45)){drawGrass(canvas,x,getGroundY(x)+63,.36f+(i%3)*.08f,elapsed,210+i);if(i%5==0)fillEllipse(canvas,0xffa7ad9b,x+18,getGroundY(x)+82,13,4.5f);}}
        // Pale ovals near the top that bob slowly over time.
        for(int i=0;i<6;i++){float x=105+i*355; if(isVisible(x,155)){float y=sceneHeight*.235f+(i%3)*24+(float)Math.sin(elapsed*.21f+i)*3;fillEllipse(canvas,0xa5f8fbfa,x,y,76,12);fillEllipse(canvas,0xacfcffff,x+23,y-9,32,13);}}
        return true; }
}
