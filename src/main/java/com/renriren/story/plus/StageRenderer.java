/*
 * Renders a side-scrolling stage and turns touches into scrolling, item collection and requests to
 * leave the stage. The owner calls draw for the background, track, items, stops and panels, then
 * drawHero to paint the hero on top. Both translate the canvas by the camera x derived from
 * scrollX, and both store the passed height in viewHeight, on which every vertical position and
 * hit test depends. onTouch changes scrollX, facing and the collection times and reports through a
 * StopListener. Enter and exit transitions are started separately through onForwardStartAction and
 * onBackStartAction, and while one runs, hit tests and touches are ignored.
 */
package com.renriren.story.plus;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.os.SystemClock;
import android.view.MotionEvent;

final class StageRenderer {
    /**
     * onScrollChanged fires after each drag move that changes scrollX, onStopChanged when the hero
     * newly comes within 150 of a stop, and onScrollStep at most once per 380 ms of dragging. On
     * release, a tap on the hero's head gives onBackStart; a goal press, or a drag ending past
     * GOAL_X-55 after more than 12 of movement, gives onForwardStart; a drag ending at the start
     * with at least 48 of overscroll gives onSnapBack.
     */
    interface StopListener { void onStopChanged(int index); void onItemChanged(int index); void onScrollStep(); void onScrollChanged(float scrollX); void onBackStart(); void onForwardStart(); void onSnapBack(); }
    /**
     * Dragging keeps scrollX between START_X and GOAL_X+22; the start and goal scenes are drawn at
     * START_X+22 and GOAL_X on the track.
     */
    static final float START_X = 108f, GOAL_X = 4360f, TRACK_LENGTH = 4600f;
    /**
     * A forward transition starts the hero this far to the left of scrollX and eases the offset to
     * zero.
     */
    private static final float SLIDE_DISTANCE = 244f;
    /**
     * Length of both transitions. On reverse the hero starts (420 minus its screen x plus 160) to
     * the right, e.g. 472 when scrollX is 108 and the camera is at 0, and eases to 0 by
     * smoothstep.
     */
    private static final long TRANSITION_MS = 1380L;
    /**
     * World x of each stop, also used as an index into config.stories; the stop's mascot and
     * tappable keepsake sit 214 further right.
     */
    static final float[] STOP_XS = {690f, 1330f, 1970f, 2610f, 3250f, 3890f};
    /**
     * Resting world x of each collectible item; the index also picks its colors, scale and height.
     */
    private static final float[] ITEM_XS = {315f, 1010f, 1660f, 2290f, 2930f, 4220f};
    /**
     * Indexed by item kind, so each of these arrays needs one entry per ITEM_XS slot.
     */
    private static final int[] ACCENT_COLORS = {0xFFFFD7B4, 0xFFBDE9DD, 0xFFFFE2AC, 0xFFDBD4F5, 0xFFFFCFCF, 0xFFB9E4EE};
    private static final int[] BODY_COLORS = {0xFFECA58F, 0xFF77B9BD, 0xFFE6B370, 0xFFB6A1C8, 0xFFDF9BA5, 0xFF81B7CE};

    private final Context context;
    private final ProgressStore progress;
    private final StoryPlusConfig.Stage config;
    private final CompanionTrajectory hero;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final WorldSceneRenderer backdrop = new WorldSceneRenderer();
    /**
     * scrollX is the hero's world x and drives the camera; facing is positive for right and
     * negative for left.
     */
    private float scrollX = 108f, viewHeight = 840f, facing = 1f;
    private boolean dragging;
    /**
     * Per-gesture values, reset on ACTION_DOWN. Facing flips only after more than 13 of unbroken
     * movement against it: moving left 5, 5 and 5 while facing right gives 5, 10, 15 and flips on
     * the third. Overscroll adds the part of a leftward move that START_X cuts off, e.g. 18 for
     * scrollX 120 and a move of -30, and any rightward move clears it.
     */
    private float downX, lastX, overscroll, totalDragged, swipeAccum, pendingDistance;
    private int swipeDirection;
    /**
     * Last stop reported to the listener, or -1 when the hero is near none.
     */
    private int lastStopIndex = -1;
    /**
     * ACTION_DOWN sets at most one of pressingButton, dragging and pressingGoal. A head press
     * becomes a drag once the finger has moved more than 12 horizontally; lastX is then reset to
     * downX so that first move covers the whole distance.
     */
    private boolean pressingButton, pressingGoal, transitioning, reversing;
    private long stateStartTime;
    /**
     * Uptime at which each item was tapped; 0 means it is still in place, hittable and drawn with
     * rings.
     */
    private final long[] collectedAt = new long[ITEM_XS.length];
    /**
     * While an item is pressed, onTouch consumes every event; on release the item is collected
     * only if the finger moved less than 24 on each axis and still hits the same item.
     */
    private int pressedIndex = -1;
    private float touchX, touchY;
    /**
     * One startCue call drives two timed effects: the mascot grow-in in drawStops over 1300 ms and
     * the burst in drawCollectBurst over 1750 ms.
     */
    private int activeStop = -1;
    private long cueStartTime;
    private final StickerRenderer mascot = new StickerRenderer();

    StageRenderer(Context context, ProgressStore progress, StoryPlusConfig.Stage config, CompanionTrajectory hero) { this.context = context.getApplicationContext(); this.progress = progress; this.config = config; this.hero = hero; }

    /**
     * Every helper resets the shared paint first, so stroke settings never carry into later
     * shapes.
     */
    private void line(Canvas c, int color, float w, float x1,float y1,float x2,float y2){paint.reset();paint.setAntiAlias(true);paint.setColor(color);paint.setStrokeWidth(w);paint.setStrokeCap(Paint.Cap.ROUND);paint.setStyle(Paint.Style.STROKE);c.drawLine(x1,y1,x2,y2,paint);}
    /**
     * fill only sets up the paint for a solid shape; callers that need a stroke change the style
     * after calling it.
     */
    private void oval(Canvas c,int color,float l,float t,float r,float b){paint.reset();paint.setAntiAlias(true);paint.setColor(color);c.drawOval(l,t,r,b,paint);}private void fill(Canvas c,int color){paint.reset();paint.setAntiAlias(true);paint.setStyle(Paint.Style.FILL);paint.setColor(color);} private void rect(Canvas c,int color,float l,float t,float r,float b){fill(c,color);c.drawRect(l,t,r,b,paint);} private void round(Canvas c,int color,float l,float t,float r,float b,float radius){fill(c,color);c.drawRoundRect(l,t,r,b,radius,radius,paint);} 
    /**
     * Track centerline at 81% of the view height plus two sine ripples, so it stays within 16 of
     * that base.
     */
    float trackY(float x){return viewHeight*.81f+(float)Math.sin(x*.0031f)*12f+(float)Math.sin(x*.0074f)*4f;}
    /**
     * Screen point of the hero's head, 72 behind the body on the side opposite facing; isNearHero
     * tests the same point.
     */
    float[] getMarkerPosition(){return new float[]{toScreenX(scrollX)-(facing>=0?72f:-72f),getHeroY()+18f};}
    /**
     * Center of an item's rings: drawRings uses local y -43, scaled by stopScale, so this matches
     * what the user sees.
     */
    private float stopY(int i){return stopBaseHeight(i)-stopScale(i)*43;}
    /**
     * hitStop skips collected items and items outside roughly the visible width, and hits within
     * 45 of the ring center (2025 is 45 squared). Scales repeat as 0.83, 0.885 and 0.94. After
     * collection, itemX eases in over 1.2 s a swing of 132 times sin(0.27 s), rightward for even
     * items and leftward for odd ones; at 1.2 s that is sin(0.324) of about 0.32, so item 0 sits
     * about 42 right of its rest.
     */
    private int hitStop(float x,float y){if(isTransitioning())return -1;for(int i=0;i<ITEM_XS.length;i++){if(collectedAt[i]!=0)continue;float sx=toScreenX(ITEM_XS[i]);if(sx<-49||sx>469)continue;float dx=x-sx,dy=y-stopY(i);if(dx*dx+dy*dy<=2025)return i;}return -1;}private float stopScale(int i){return .83f+(i%3)*.055f;}private float stopBaseHeight(int i){return viewHeight*(.558f+(i%3)*.014f);} private float itemX(int i,long now){long t=collectedAt[i];if(t==0)return ITEM_XS[i];float s=Math.max(0,(now-t)/1000f),k=Math.min(1,s/1.20f),e=k*k*(3-2*k);return ITEM_XS[i]+((i%2==0)?1:-1)*132f*e*(float)Math.sin(s*.27f);} 
    /**
     * Ten points alternate between radius r and 0.48r, stepping π/5 from straight up; rot turns
     * the star slowly.
     */
    private void star(Canvas c,float x,float y,float r,int col,float rot){path.reset();for(int i=0;i<10;i++){float rr=i%2==0?r:r*.48f;double a=-Math.PI/2+i*Math.PI/5+rot*.08;float px=x+(float)Math.cos(a)*rr,py=y+(float)Math.sin(a)*rr;if(i==0)path.moveTo(px,py);else path.lineTo(px,py);}path.close();fill(c,col);c.drawPath(path,paint);} 
    /**
     * The head sways up to 3.7 degrees around its center, inside a halo whose radius pulses
     * between 33 and 39; save and restore keep the rotation local.
     */
    private void dot(Canvas c,int col,float x,float y,float r){fill(c,col);c.drawCircle(x,y,r,paint);}private void drawHead(Canvas c,float x,float y,float t){
        c.save();c.rotate((float)Math.sin(t*1.8f)*3.7f,x,y);float pulse=36+(float)Math.sin(t*2.5f)*3;
        dot(c,0x56E9FFFF,x,y,pulse);paint.reset();paint.setAntiAlias(true);paint.setColor(0xD9FFFFFF);paint.setStyle(Paint.Style.STROKE);paint.setStrokeWidth(2.8f);c.drawCircle(x,y,pulse,paint);paint.setStyle(Paint.Style.FILL);
        round(c,0xFF9C7891,x-22,y-18,x+23,y+31,12);round(c,0xFFF4C3AE,x-18,y-17,x+19,y+25,10);round(c,0xFFE7ABC1,x-23,y-22,x+23,y-4,9);dot(c,0xFFFFF0AF,x,y-7,5);
        for(int i=0;i<3;i++){dot(c,0xB9FFFFFF,x-11+i*11,y+9+(float)Math.sin(t*2+i)*2,2.5f);}c.restore();}

    /**
     * The burst is centered 200 right of the stop on the track. Its 19 dots are spaced evenly
     * (0.33069396 is 2π/19), spread outward from radius 12, rise 40 and fade from alpha 230; at p
     * 0.5 the radii are 62 to 77 and the alpha is 115. The alpha is ORed into a color with no
     * alpha bits.
     */
    void startCue(int index){activeStop=index;cueStartTime=SystemClock.uptimeMillis();}private void drawCollectBurst(Canvas c,float t){float p=(SystemClock.uptimeMillis()-cueStartTime)/1750f;if(activeStop<0||p<0||p>=1)return;float base=STOP_XS[activeStop]+200f,bx=base,by=trackY(bx)-6;for(int i=0;i<19;i++){float rr=12+p*(100+(i%3)*15),a=i*.33069396f;int ac=(int)(230*(1-p));dot(c,0xFFF4C5|(Math.max(0,ac)<<24),bx+(float)Math.cos(a)*rr,by+(float)Math.sin(a)*rr-p*40,3+(i%3));}}
    private void drawStartMarker(Canvas c,float t){backdrop.drawWorld(c,config.world,START_X+22,trackY(START_X+22),t,false);}
    /**
     * The goal scene gets the stage-complete flag from progress; the start scene is always drawn
     * with false.
     */
    private void drawGoalMarker(Canvas c,float t){backdrop.drawWorld(c,config.world,GOAL_X,trackY(GOAL_X),t,progress.isStageComplete(config));}
    /**
     * Seven pieces 625 apart from x 350, with two designs alternating by index parity.
     */
    private void drawScenery(Canvas c,float time){for(int i=0;i<7;i++){float x=350+i*625,y=trackY(x)-133;
        if(i%2==0){line(c,0xFFAA8D6D,17,x-79,y+100,x-55,y-47);for(int b=0;b<5;b++){double a=(float)(b*Math.PI*2/5);oval(c,0xFF71C6A1,x-64+(float)Math.cos(a)*44,y-54+(float)Math.sin(a)*21,x-18+(float)Math.cos(a)*47,y-15+(float)Math.sin(a)*30);}dot(c,0xFFFFD489,x-43,y-21,6);}
        else{round(c,0xFFEAB88E,x-65,y-2,x+67,y+96,15);path.reset();path.moveTo(x-80,y);path.lineTo(x,y-69);path.lineTo(x+82,y);path.close();fill(c,0xFFF5A88D);c.drawPath(path,paint);round(c,0xFF9BCAD4,x-21,y+35,x+21,y+98,8);line(c,0xFFF5DBA1,4,x-12,y+55,x+10,y+55);}}
        // 24 translucent ripples along the shoreline, shifting with time.
        for(int i=0;i<24;i++){float x=120+i*190,y=viewHeight*.674f+(float)Math.sin(x*.0042f+time*.28f)*4;oval(c,0x85FFFFFF,x-30,y-5,x+25,y+4);}}

    /**
     * Draws at the local origin; the caller translates, scales and rotates. A revealed item
     * (already collected) gets bobbing sails and no rings, and kind must be a valid color index.
     */
    private void drawTrackItem(Canvas c,int kind,float time,boolean reveal){
        path.reset();path.moveTo(-61,-6);path.quadTo(0,-1,61,-6);path.quadTo(48,20,24,24);path.quadTo(-22,30,-47,16);path.quadTo(-55,11,-61,-6);path.close();fill(c,BODY_COLORS[kind]);c.drawPath(path,paint);
        path.reset();path.moveTo(-52,2);path.quadTo(0,10,52,2);fill(c,0x98FFF8E8);paint.setStyle(Paint.Style.STROKE);paint.setStrokeWidth(3);c.drawPath(path,paint);paint.setStyle(Paint.Style.FILL);
        round(c,0xFFD9A98D,-9,-10,11,-4,3);line(c,0xFFB4937D,4,0,-7,0,-87);
        float bob=reveal?(float)Math.sin(time*2.1f+kind)*3:0;path.reset();path.moveTo(-5,-79);path.quadTo(-27+bob,-56,-48,-16);path.quadTo(-24,-14,-5,-15);path.close();fill(c,0xFFFFF8E9);c.drawPath(path,paint);
        path.reset();path.moveTo(6,-74);path.quadTo(25+bob,-43,46,-18);path.quadTo(25,-12,6,-17);path.close();fill(c,ACCENT_COLORS[kind]);c.drawPath(path,paint);line(c,0x6FFFFFFF,2.2f,10,-63,33,-26);
        path.reset();path.moveTo(1,-89);path.lineTo(29,-82);path.quadTo(18,-74,1,-78);path.close();fill(c,0xFFF5B78D);c.drawPath(path,paint);
        if(!reveal)drawRings(c,time,kind);
    }
    /**
     * Three rings around (0,-43), radius pulsing 1.7 around 24.5, widest and faintest outside;
     * fill resets the paint, so each ring sets the stroke style again.
     */
    private void drawRings(Canvas c,float time,int kind){float radius=24.5f+(float)Math.sin(time*2.15f+kind*.65f)*1.7f;fill(c,0x18DFFFF6);paint.setStyle(Paint.Style.STROKE);paint.setStrokeWidth(12);c.drawCircle(0,-43,radius+5,paint);fill(c,0x38C7FFEE);paint.setStyle(Paint.Style.STROKE);paint.setStrokeWidth(6.5f);c.drawCircle(0,-43,radius+1.5f,paint);fill(c,0xA0ECFFF5);paint.setStyle(Paint.Style.STROKE);paint.setStrokeWidth(2.3f);c.drawCircle(0,-43,radius,paint);paint.setStyle(Paint.Style.FILL);}
    /**
     * Items are culled to camera x -210 to +630. Flying items bob faster and higher and trail
     * three streaks: dir is the cosine of the drift phase with the drift's sign, so its sign is
     * the direction of travel and the streaks go behind it, more opaque as it moves faster.
     */
    private void drawItems(Canvas c,float time){long now=SystemClock.uptimeMillis();for(int i=0;i<ITEM_XS.length;i++){float x=itemX(i,now);if(x<getCameraX()-210||x>getCameraX()+630)continue;boolean flying=collectedAt[i]!=0;float s=flying?(now-collectedAt[i])/1000f:0,lift=flying?2.9f:1.3f,y=stopBaseHeight(i)+(float)Math.sin(time*(flying?2.1f:1.35f)+i*1.2f)*lift,scale=stopScale(i);oval(c,0x397FF1F4,x-49*scale,y+9*scale,x+49*scale,y+18*scale);if(flying){float dir=(float)Math.cos(s*.27f)*(i%2==0?1:-1);int ac=Math.min(105,(int)(32+Math.abs(dir)*70));int trailColor=0xFFFFFF|(ac<<24);for(int tr=0;tr<3;tr++){float off=-Math.signum(dir)*scale*(64+tr*21),yy=y+scale*(8+(tr%2)*5);oval(c,trailColor,x+off-15*scale,yy-1.5f,x+off+13*scale,yy+2);}}
        c.save();c.translate(x,y);c.scale(scale,scale);c.rotate((float)Math.sin(time*(flying?1.7f:1.05f)+i)*(flying?1.6f:.65f),0,0);drawTrackItem(c,i,time,flying);c.restore();}}
    /**
     * Reads config.stories at every STOP_XS index in view. A stop is current when its story is
     * incomplete and the next scene named by progress is that story index on a stage with this
     * config's id.
     */
    private void drawPanels(Canvas c,float time){ProgressStore.SceneIndex next=progress.findNextScene();for(int i=0;i<STOP_XS.length;i++){float x=STOP_XS[i],y=viewHeight*.30f;if(x-getCameraX()<-230||x-getCameraX()>660)continue;boolean done=progress.isStoryComplete(config.stories.get(i)),current=!done&&next.story==i&&config.id.equals(StoryPlusConfig.stages.get(next.stage).id);oval(c,0x50958475,x-141,y+275,x+143,y+295);round(c,0xFFDAB58A,x-116,y+258,x+116,y+280,12);round(c,0xFFF3D7A6,x-140,y+247,x+140,y+265,11);
            if(done)for(int s=0;s<5;s++)dot(c,0xFFFFE19E,x-103+s*50,y+244+(float)Math.sin(time*2+s)*3,3.8f);else if(current)dot(c,0x83FFF2D2,x+112,y+240,4+(float)Math.sin(time*2.6f)*2);}}
    // Horizontal offset of the hero while an enter or exit transition is playing.
    private float slideOffset(){if(!isTransitioning())return 0;float k=Math.max(0,Math.min(1,(SystemClock.uptimeMillis()-stateStartTime)/1380f)),e=k*k*(3-2*k);return reversing?((420-toScreenX(scrollX)+160)*(1-e)):-SLIDE_DISTANCE*(1-e);} 
    /**
     * Only stops with an available keepsake are drawn, up to the smaller of the story count and
     * STOP_XS. During the first 1300 ms of a cue for this stop, the size eases from 35% of 42 up
     * to 42 and a 22 downward offset shrinks to 0, so it rises into place; halfway, size is about
     * 28.4 and the offset is 11.
     */
    private void drawStops(Canvas c,float time){for(int stop=0;stop<config.stories.size()&&stop<STOP_XS.length;stop++){float x=STOP_XS[stop]+214,groundY=trackY(x)+54;if(x<getCameraX()-110||x>getCameraX()+530||!progress.isKeepsakeAvailable(config.id,stop))continue;oval(c,0x357B957C,x-43,groundY+24,x+43,groundY+35);float halo=53+(float)Math.sin(time*3+stop)*4;paint.reset();paint.setAntiAlias(true);paint.setStyle(Paint.Style.STROKE);paint.setStrokeWidth(2.7f);paint.setColor(0xB8FFF4C5);c.drawCircle(x,groundY,halo,paint);paint.setStyle(Paint.Style.FILL);
            float p=(SystemClock.uptimeMillis()-cueStartTime)/1300f;boolean active=activeStop==stop&&p>=0&&p<1;float e=active?Math.max(0,Math.min(1,p)):1,sm=e*e*(3-2*e),size=active?42*(.35f+.65f*sm):42,lift=active?(1-sm)*22:0,baseY=groundY-1;
                // Four sparkles a quarter turn apart circle on a 54 by 40 ellipse.
                dot(c,0x30FFF8CD,x,baseY,49+(float)Math.sin(time*2.2f+stop)*3);mascot.drawVariant(c,stop,x,groundY+lift,size,time+stop*.18f);StoryPlusDecorRenderer.drawWorldDecor(c,progress,config,stop,x,groundY+lift,size,time+stop*.18f);for(int sp=0;sp<4;sp++){double a=time*.34f+sp*1.5707964f;dot(c,0xB6FFF4CE,x+(float)Math.cos(a)*54,groundY+(float)Math.sin(a)*40,2.7f);}}}
    /**
     * Stops are 640 apart, so at most one can be within 150.
     */
    boolean isNearStop(int idx){if(idx<0||idx>=STOP_XS.length)return false;return Math.abs(STOP_XS[idx]-scrollX)<150;}
    float getStopScreenX(int idx){return toScreenX(STOP_XS[idx]);}
    /**
     * Keepsake spot shared with drawStops: screen x, but a world y, which needs no conversion
     * because the camera only moves horizontally.
     */
    float[] getItemPosition(int idx){float x=STOP_XS[idx]+214,y=trackY(x)+54;return new float[]{toScreenX(x),y};}
    /**
     * Only completed stories with an available keepsake can be hit, within 57 by 59 of the spot;
     * the first match wins.
     */
    int hitItem(float x,float y){if(isTransitioning())return -1;for(int i=0;i<STOP_XS.length;i++){if(progress.isStoryComplete(config.stories.get(i))&&progress.isKeepsakeAvailable(config.id,i)){float[]p=getItemPosition(i);if(Math.abs(x-p[0])<57&&Math.abs(y-p[1])<59)return i;}}return -1;
    }
    int getDirection(){return facing<0?-1:1;}
    float getScrollX(){return scrollX;}

    /**
     * Reports only a change onto a stop; moving away sets -1 without a callback, so coming back to
     * the same stop reports it again.
     */
    private void notifyStopChanged(StopListener listener){int changed=-1;for(int i=0;i<6;i++){if(isNearStop(i)){changed=i;break;}}if(changed!=lastStopIndex){lastStopIndex=changed;if(changed>=0)listener.onStopChanged(changed);}}

    void draw(Canvas canvas,float dh,float time){
        // Sky gradient from top to bottom across x 0 to 420.
        viewHeight=dh; fill(canvas,0xFFAFE6F6); paint.setShader(new LinearGradient(0,0,0,viewHeight,new int[]{0xFF9FE0F3,0xFFCBEFF7,0xFFFFE6BD},null,Shader.TileMode.CLAMP)); canvas.drawRect(0,0,420,viewHeight,paint); paint.setShader(null);
        for(int i=0;i<6;i++){float x=65+i*103+(float)Math.sin(time*.24f+i)*14,y=viewHeight*.12f+(i%3)*32;oval(canvas,0xABFFFFFF,x-56,y-15,x+54,y+15);dot(canvas,0x9BFFFFFF,x-18,y-10,22);}rect(canvas,0xFF7ED2DF,0,viewHeight*.45f,420,viewHeight*.69f);
        // Streaks drift left 17 per second and wrap every 86.
        for(int i=0;i<9;i++){float x=i*86-((time*17)%86),y=viewHeight*.45f+22+(i%3)*43;oval(canvas,0x56FFFFFF,x-32,y,x+49,y+4);}
        // From here on coordinates are in world space. Items are drawn before the sand, so any
        // part below the shoreline is covered. The track is stroked 130 wide, then 106 wide in a
        // lighter color, leaving a 12 border on each side.
        canvas.save();canvas.translate(-getCameraX(),0);drawItems(canvas,time);path.reset();path.moveTo(0,viewHeight*.663f);for(float x=0;x<4680f;x+=36)path.lineTo(x,viewHeight*.662f+(float)Math.sin(x*.0042f+time*.28f)*4);path.lineTo(4680f,viewHeight);path.lineTo(0,viewHeight);path.close();fill(canvas,0xFFFFE7B5);canvas.drawPath(path,paint);path.reset();path.moveTo(0,viewHeight*.670f);for(float x=0;x<4680f;x+=24)path.lineTo(x,viewHeight*.670f+(float)Math.sin(x*.0042f+time*.28f)*4);paint.reset();paint.setAntiAlias(true);paint.setColor(0xC7FFFFFF);paint.setStrokeWidth(6);paint.setStrokeCap(Paint.Cap.ROUND);paint.setStyle(Paint.Style.STROKE);canvas.drawPath(path,paint);path.reset();path.moveTo(0,trackY(0));for(float x=20;x<4660f;x+=20)path.lineTo(x,trackY(x));paint.setColor(0xFFF1CD99);paint.setStrokeWidth(130);paint.setStrokeCap(Paint.Cap.ROUND);paint.setStyle(Paint.Style.STROKE);canvas.drawPath(path,paint);paint.setColor(0xFFFFEBCB);paint.setStrokeWidth(106);canvas.drawPath(path,paint);
        // Later layers paint over earlier ones, so the burst ends up above the stops and panels.
        for(int i=0;i<36;i++){float x=80+i*123,y=trackY(x)+(i%2==0?67:-75);dot(canvas,i%3==0?0xFFE4B886:0xFFE9CFA5,x,y,3+i%3);if(i%5==0)star(canvas,x,y+(i%2==0?18:-14),10,0xFFDDA18B,time*.4f+i);}drawStartMarker(canvas,time);drawScenery(canvas,time);drawStops(canvas,time);drawPanels(canvas,time);drawGoalMarker(canvas,time);drawCollectBurst(canvas,time);canvas.restore();}
    /**
     * The camera keeps the hero 143 from the left edge, clamped to 0..4180; at scrollX 4382 it
     * stops at 4180, leaving the hero at screen x 202.
     */
    float getHeroY(){return trackY(scrollX)-78;} float toScreenX(float worldX){return worldX-getCameraX();} float getCameraX(){return Math.max(0,Math.min(4180f,scrollX-143));}
    /**
     * Ends any gesture in progress; the transition blocks touches and hit tests until
     * TRANSITION_MS has passed.
     */
    void onForwardStartAction(){transitioning=true;reversing=false;stateStartTime=SystemClock.uptimeMillis();facing=1;dragging=false;pressingButton=pressingGoal=false;pressedIndex=-1;}
    /**
     * Same as the forward case, but facing left, sliding in from the right, and also clearing
     * overscroll.
     */
    void onBackStartAction(){transitioning=true;reversing=true;stateStartTime=SystemClock.uptimeMillis();facing=-1;dragging=false;pressingButton=pressingGoal=false;pressedIndex=-1;overscroll=0;}
    /**
     * Draws the same mascot and decoration as drawStops, at any position.
     */
    void drawMascotAt(Canvas c,int k,float x,float y,float s,float t){mascot.drawVariant(c,k,x,y,s,t);StoryPlusDecorRenderer.drawWorldDecor(c,progress,config,k,x,y,s,t);} 
    /**
     * The hero, its shadow and its ground point all shift by the slide offset. Within 170 ms of a
     * drag move, or during a transition, the bob runs faster and higher. The side line, hat and
     * head are mirrored about scrollX when facing left, while hero.draw takes the facing flag
     * itself. The start and goal icons are drawn over the hero when near the screen.
     */
    void drawHero(Canvas canvas,float dh,float time){viewHeight=dh;canvas.save();canvas.translate(-getCameraX(),0);boolean sliding=isTransitioning(); float slide=slideOffset(),groundY=trackY(scrollX+slide);canvas.save();canvas.translate(slide,0);boolean motion=sliding||(dragging&&SystemClock.uptimeMillis()-lastDragTime<170);float stroke=motion?10.4f:2.4f,lift=motion?3.3f:1.7f,y=groundY-78+(float)Math.sin(time*stroke)*lift;oval(canvas,0x48776D5E,scrollX-64,groundY-7,scrollX+65,groundY+10);canvas.save();canvas.scale(facing>=0?1:-1,1,scrollX,y);line(canvas,0xFFAF7D70,5.5f,scrollX-37,y-28,scrollX-73,y+16);canvas.restore();hero.draw(canvas,scrollX,y,205,time,motion,facing>=0);canvas.save();canvas.scale(facing>=0?1:-1,1,scrollX,y);ShellHatDrawer.drawShellHat(canvas,progress,scrollX,y,205);drawHead(canvas,scrollX-72,y+18,time);canvas.restore();canvas.restore();if(Math.abs(toScreenX(START_X+22))<540)backdrop.drawIcon(canvas,config.world,START_X+22,trackY(START_X+22));if(Math.abs(toScreenX(GOAL_X))<540)backdrop.drawIcon(canvas,config.world,GOAL_X,trackY(GOAL_X));canvas.restore();}
    /**
     * The head box is 39 by 41 and the body box 104 by 88; both refuse hits during transitions.
     * isTransitioning clears the flag the first time it is queried after TRANSITION_MS, so the
     * transition ends without any timer.
     */
    boolean isNearHero(float x,float y){if(isTransitioning())return false;float hx=toScreenX(scrollX)-(facing>=0?72:-72),hy=getHeroY()+18;return Math.abs(x-hx)<39&&Math.abs(y-hy)<41;} boolean isOverHeroArea(float x,float y){if(isTransitioning())return false;float sx=toScreenX(scrollX),sy=getHeroY();return(Math.abs(x-sx)<104&&Math.abs(y-sy)<88)||isNearHero(x,y);} boolean isOnTrackItem(float x,float y){return hitStop(x,y)>=0;} boolean isTransitioning(){if(transitioning&&SystemClock.uptimeMillis()-stateStartTime>=TRANSITION_MS)transitioning=false;return transitioning;} void reset(){transitioning=false;reversing=false;facing=-1;}
    // Handles a touch event; returns true while the gesture is consumed by the stage.
    boolean onTouch(float x,float y,int action,StopListener listener){if(isTransitioning())return false;if(action==MotionEvent.ACTION_DOWN){pressedIndex=hitStop(x,y);if(pressedIndex>=0){touchX=x;touchY=y;pressingGoal=false;pressingButton=false;dragging=false;return true;}pressingButton=isNearHero(x,y);dragging=!pressingButton&&isOverHeroArea(x,y);pressingGoal=!pressingButton&&!dragging&&Math.abs(x-toScreenX(GOAL_X))<90&&Math.abs(y-(trackY(GOAL_X)-115))<120;downX=lastX=x;overscroll=0;swipeAccum=0;pendingDistance=0;totalDragged=0;swipeDirection=0;return dragging||pressingButton||pressingGoal;}if(pressedIndex>=0){int pressed=pressedIndex;if(action==MotionEvent.ACTION_UP){pressedIndex=-1;if(Math.abs(x-touchX)<24&&Math.abs(y-touchY)<24){int second=hitStop(x,y);if(second==pressed){collectedAt[pressed]=SystemClock.uptimeMillis();}}}else if(action==MotionEvent.ACTION_CANCEL)pressedIndex=-1;return true;}if(action==MotionEvent.ACTION_MOVE&&pressingButton){if(Math.abs(x-downX)>12){pressingButton=false;dragging=true;lastX=downX;}else return true;}if(action==MotionEvent.ACTION_MOVE&&dragging){float d=x-lastX;lastX=x;if(Math.abs(d)<.12f)return true;int dir=d>0?1:-1;if(dir==swipeDirection)swipeAccum+=Math.abs(d);else{swipeDirection=dir;swipeAccum=Math.abs(d);}if(dir!=(facing>=0?1:-1)&&swipeAccum>13){facing=dir;swipeAccum=0;swipeDirection=0;}d=Math.max(-65,Math.min(65,d));if(d<0&&scrollX+d<START_X)overscroll+=START_X-(scrollX+d);else if(d>0)overscroll=0;float target=Math.max(START_X,Math.min(GOAL_X+22,scrollX+d));if(Math.abs(target-scrollX)<.1f)return true;float moved=Math.abs(target-scrollX);scrollX=target;totalDragged+=moved;pendingDistance+=moved;lastDragTime=SystemClock.uptimeMillis();listener.onScrollChanged(scrollX);notifyStopChanged(listener);if(pendingDistance>=31&&lastDragTime-lastSnapTime>=380){pendingDistance=0;lastSnapTime=lastDragTime;listener.onScrollStep();}return true;}if(action==MotionEvent.ACTION_UP){if(pressingButton){pressingButton=false;listener.onBackStart();dragging=false;pressingGoal=false;return true;}if(pressingGoal)listener.onForwardStart();else if(dragging&&scrollX<=START_X+2&&overscroll>=48)listener.onSnapBack();else if(dragging&&scrollX>GOAL_X-55&&totalDragged>12)listener.onForwardStart();dragging=false;pressingGoal=false;overscroll=0;return true;}if(action==MotionEvent.ACTION_CANCEL){dragging=false;pressingButton=false;pressingGoal=false;overscroll=0;return true;}return dragging||pressingButton||pressingGoal;}
    /**
     * lastDragTime stamps each drag move that changes scrollX and is read by drawHero.
     * lastSnapTime throttles onScrollStep to once per 380 ms; pendingDistance keeps growing while
     * throttled, so the step fires on the first move after the wait.
     */
    private long lastSnapTime,lastDragTime;
    /**
     * Clamps to 108..GOAL_X+34 and forgets the reported stop, so the next drag move reports the
     * current stop again.
     */
    void setScrollX(float sx){scrollX=Math.max(108,Math.min(GOAL_X+34,sx));lastStopIndex=-1;}
    /**
     * Lets hit tests use the right height before the next draw call.
     */
    void setViewHeight(float dh){viewHeight=dh;}
}
