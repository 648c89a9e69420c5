/*
 * Runs the whole picture-book story as one self-drawing view. Each onDraw advances the engine by a
 * capped time step and updates the start-button fill and the ambience. It then draws the scaled
 * scene for the current stage (coloring page, page-to-world transition, flight scene or ending
 * celebration) and schedules the next frame while running. Touches are converted to design
 * coordinates and routed to the icon bar, the color buttons and bird regions, the start button's
 * pull zone, or the engine's bird-drag methods. The engine listener forwards cues to audio and
 * saves through the state store. The host drives pause, resume and stop, which flip the running
 * flag that gates updating, recording and frame scheduling.
 */
package com.renriren.story.benniaoxianfei;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.renriren.story.ScreenScaler;
import com.renriren.story.StoryEndingCelebration;
import com.renriren.story.parent.StoryMemoryRecorder;
import com.renriren.story.parent.StoryScript;
import com.renriren.story.widgets.StoryIconBar;

/**
 * 笨鸟先飞互动绘本主视图：负责画面绘制、触摸输入和画面生命周期。
 */
final class BenNiaoStoryView extends View {
    /**
     * Gesture kinds held in touchMode: MODE_NONE ignores moves, MODE_HERO feeds drags to the
     * engine, DRAG_MODE tracks the start button's pull zone.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_HERO = 1;
    private static final int DRAG_MODE = 2;
    /**
     * Seconds for colorFill to rise from 0 to 1 while coloring; at the 0.05 s delta cap each frame
     * adds about 0.116, so about nine frames.
     */
    private static final float ENDING_FADE_SECONDS = 0.43f;
    /**
     * One palette row per flock bird, passed whole to drawBird; row i pairs with index i of the
     * flock arrays below.
     */
    private static final int[][] BIRD_PALETTES = {
            {-5984, -14191, -1591170, -3899, -4532737, -3347524, -7617305, -5383781, -3626003, -1121868},
            {-5646084, -3608321, -10380345, -919553, -8671260, -7156505, -11826502, -8801329, -7818005, -4924420},
            {-805431, -404009, -4096360, -5657, -1465160, -606511, -2458465, -2978906, -2389332, -8728},
            {-4331864, -1641027, -8276092, -788265, -8206687, -6104146, -10642554, -8798818, -5518174, -1708890},
            {-1784587, -1253899, -5006129, -593412, -3687691, -4663819, -7433784, -5458464, -3624472, -795652},
            {-11100, -6735, -2842511, -3115, -609930, -208746, -1729436, -541321, -1530249, -3907},
            {-6364712, -3214877, -9719645, -1181207, -8533306, -5249853, -11031641, -8862793, -7353652, -2689826}
    };
    /**
     * World x offsets from 4320 for the seven flock birds; all five flock arrays are indexed by
     * the same bird index.
     */
    private static final float[] FLOCK_DISTANCES = {-120f,-69f,-13f,43f,97f,157f,207f};
    /**
     * Resting screen y of each flock bird before the entry arc and wobble are added.
     */
    private static final float[] TRAIL_POSITIONS = {357f,287f,443f,344f,455f,289f,400f};
    private static final float[] LANE_SCALES = {0.41f,0.51f,0.36f,0.65f,0.46f,0.54f,0.39f};
    /**
     * Seconds into FRIENDS when each bird starts flying in; WAVE_DURATIONS gives the length of its
     * eased entry.
     */
    private static final float[] WAVE_START_TIMES = {0.10f,1.08f,2.18f,3.04f,4.19f,5.14f,6.32f};
    private static final float[] WAVE_DURATIONS = {2.85f,3.28f,2.65f,3.35f,2.94f,3.08f,3.18f};

    /**
     * Maps device pixels to the design space; scaledWidth and scaledHeight are the design-space
     * size that all layout here uses.
     */
    private final ScreenScaler viewport = new ScreenScaler();
    private final StoryIconBar hudButtons = new StoryIconBar();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final BenNiaoAudio audio;
    private final StoryStateStore stateStore;
    private final StoryEndingCelebration endingCelebration;
    private final StoryMemoryRecorder memoryRecorder;
    private final StageScenery skyBackdrop = new StageScenery();
    private final BirdPainter birdPainter = new BirdPainter();
    private final TrailRenderer trailRenderer = new TrailRenderer();
    private final BenNiaoStoryEngine engine;
    /**
     * Held in a field so the same callback is reused every ending frame instead of being created
     * inside onDraw.
     */
    private final StoryEndingCelebration.FigureDrawer endingCallback = this::drawEndingBird;
    /**
     * Uptime in ms of the previous frame; 0 makes the next frame use a zero delta, which resume
     * relies on.
     */
    private long lastFrameTime;
    private boolean running = true;
    private boolean endingShown;
    private int touchMode = MODE_NONE;
    private float lastTouchX;
    private float lastTouchY;
    /**
     * Manhattan distance moved since ACTION_DOWN; hero drags reach the engine only once it passes
     * 14.
     */
    private float dragDistance;
    /**
     * True while a DRAG_MODE finger is inside the pull zone; the start button draws slightly
     * shrunk then.
     */
    private boolean pullingBack;
    /**
     * Set only inside drawWorld so snapshot frames skip guide glows and pulse rings.
     */
    private boolean inSnapshot;
    private float colorFill;
    private LinearGradient buttonGradient;
    /**
     * Width the cached gradient was built for; -1 forces the first build.
     */
    private float gradientWidth = -1f;

    /**
     * A null or empty requestedStage means a full run: the celebration gets true and a memory
     * recorder is created; otherwise the recorder stays null.
     */
    BenNiaoStoryView(Context context, String requestedStage) {
        super(context);
        audio = new BenNiaoAudio(context);
        stateStore = new StoryStateStore(context);
        endingCelebration = new StoryEndingCelebration(context, "benniaoxianfei", "笨鸟先飞",
                StoryEndingCelebration.Theme.SKY, requestedStage == null || requestedStage.isEmpty());
        memoryRecorder = requestedStage == null || requestedStage.isEmpty() ? new StoryMemoryRecorder(context, StoryScript.birdFlightStory()) : null;
        engine = new BenNiaoStoryEngine(new BenNiaoStoryEngine.EngineListener() {
            @Override public void onStateChanged() { stateStore.save(engine); }
            @Override public void onColorSelected(final int colorIndex) { audio.playColor(colorIndex); }
            @Override public void playCue(final BenNiaoStoryEngine.Cue cue) { audio.playSfx(cue); }
            @Override public void showLine(final BenNiaoCopy.Line line) { audio.playLine(line); }
            @Override public void playMusic(final BenNiaoStoryEngine.Music music) { audio.playMusic(music); }
            @Override public boolean isLineDone(final BenNiaoCopy.Line line) { return audio.isLineFinished(line); }
        });
        // Saved state is restored first so a requested stage can override it.
        stateStore.restore(engine);
        if (requestedStage != null && !requestedStage.isEmpty()) {
            try {
                // valueOf throws IllegalArgumentException for an unknown name; the catch leaves
                // the restored state untouched.
                BenNiaoStoryEngine.Stage requested = BenNiaoStoryEngine.Stage.valueOf(requestedStage);
                engine.stage = requested;
                // 从指定阶段启动时，把小鸟和镜头移到该阶段的起点
                float checkpoint;
                // Chosen by enum ordinal, so this depends on declaration order; e.g. WIND_PRACTICE
                // starts at 1010, JOURNEY at 2400, and stages after JOURNEY other than
                // EARLY_DEPART fall through to 4320.
                if (requested.ordinal() <= BenNiaoStoryEngine.Stage.FIRST_TRY.ordinal()) checkpoint = 205f;
                else if (requested == BenNiaoStoryEngine.Stage.PRACTICE) checkpoint = 625f;
                else if (requested == BenNiaoStoryEngine.Stage.WIND_PRACTICE) checkpoint = 1010f;
                else if (requested.ordinal() <= BenNiaoStoryEngine.Stage.MORNING.ordinal() || requested == BenNiaoStoryEngine.Stage.EARLY_DEPART) checkpoint = 1540f;
                else if (requested == BenNiaoStoryEngine.Stage.JOURNEY) checkpoint = 2400f;
                else checkpoint = 4320f;
                // Birds start at height 420 before JOURNEY and 350 from JOURNEY on.
                engine.bird.resetForRun(checkpoint, requested.ordinal() < BenNiaoStoryEngine.Stage.JOURNEY.ordinal() ? 420f : 350f);
                engine.cameraX = checkpoint;
            } catch (IllegalArgumentException ignored) {}
        }
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setFocusable(true);
        setContentDescription("笨鸟先飞互动故事：涂色小鸟、练习飞翔、借风滑翔、探索森林和花谷");
        // Called after every override so the stage restarts from the chosen stage and position.
        engine.restartStage();
    }

    private float getHeroX(){return viewport.scaledWidth*0.5f;}

    private float getHorizonY(){return viewport.scaledHeight*0.39f;}

    private float getBirdY(){return engine.bird.birdY;}

    /**
     * The camera point sits at 43% of the width; e.g. width 400, cameraX 1000, worldX 1100 gives
     * 100 + 172 = 272.
     */
    private float worldToScreen(float worldX){return worldX-engine.cameraX+viewport.scaledWidth*0.43f;}

    /**
     * Two rows of five; index % 5 gives a column from -2 to 2 around the centre with spacing
     * min(71, 0.164 w). With width 400 spacing is 65.6 and button 7 (column 0) lands at x 200.
     */
    private float getButtonX(int index){float width=viewport.scaledWidth;return width*0.5f+((index%5)-2)*Math.min(71f,width*0.164f);}

    /**
     * Buttons 0 to 4 sit 194 above the bottom, 5 to 9 sit 125 above.
     */
    private float getButtonY(int index){return viewport.scaledHeight-(index<5?194f:125f);}

    /**
     * Hit radius 30 (900 is 30 squared); the first match wins and -1 means none.
     */
    private int findButtonAt(float x,float y){for(int i=0;i<10;i++){float dx=x-getButtonX(i),dy=y-getButtonY(i);if(dx*dx+dy*dy<900f)return i;}return -1;}

    /**
     * The zone exists only after some segment is painted and the button has begun to appear; it is
     * a band from 90 to 20 above the bottom, half-width min(160, 0.42 w).
     */
    private boolean isInPullZone(float x,float y,float width,float height){return engine.paintMask!=0&&colorFill>0.001f&&y>=height-90f&&y<height-20f&&Math.abs(x-width*0.5f)<Math.min(160f,width*0.42f);}

    /**
     * True within 110 design units of the bird's screen position.
     */
    private boolean isNearHero(float x,float y){float hx=worldToScreen(engine.bird.birdX),hy=engine.bird.birdY,dx=x-hx,dy=y-hy;return dx*dx+dy*dy<110f*110f;}

    @Override protected void onSizeChanged(int width,int height,int oldWidth,int oldHeight){super.onSizeChanged(width,height,oldWidth,oldHeight);viewport.setScreenSize(width,height);}

    @Override protected void onDraw(Canvas canvas){
        super.onDraw(canvas);
        long frameTime=SystemClock.uptimeMillis();
        // Capped at 0.05 s so a stalled frame cannot make the story jump.
        float delta=lastFrameTime==0?0f:Math.min(0.05f,(frameTime-lastFrameTime)/1000f);
        lastFrameTime=frameTime;
        if(running){
            engine.update(delta);
            // colorFill grows only while coloring with paint applied, holds its value through
            // COLOR_TO_WORLD so the fading page keeps its button, and resets in any other stage.
            if(engine.paintMask!=0&&engine.stage==BenNiaoStoryEngine.Stage.COLORING)colorFill=Math.min(1f,colorFill+delta/ENDING_FADE_SECONDS);
            else if(engine.stage!=BenNiaoStoryEngine.Stage.COLOR_TO_WORLD)colorFill=0f;
            audio.updateAmbience(engine.cameraX,engine.stage);
            // start is called on every END frame; advance receives whether the END line has
            // finished and whether any line is playing.
            if(engine.stage==BenNiaoStoryEngine.Stage.END){endingCelebration.start();endingCelebration.advance(delta,audio.isLineFinished(BenNiaoCopy.Line.END),audio.isLinePlaying());}
        }
        float width=viewport.scaledWidth,height=viewport.scaledHeight,time=engine.elapsedTime;
        // Translating by the viewport offset and then scaling lets all drawing below use design
        // units.
        canvas.save();canvas.translate(viewport.getOffsetX(),viewport.getOffsetY());canvas.scale(viewport.getScale(),viewport.getScale());
        skyBackdrop.drawSceneScrolled(canvas,paint,width,height,engine.cameraX,time,engine.stage,engine.stageTime,engine.bird.birdX);
        if(engine.stage==BenNiaoStoryEngine.Stage.COLORING)drawColoringScreen(canvas,1f,true);
        else if(engine.stage==BenNiaoStoryEngine.Stage.COLOR_TO_WORLD){
            // The transition takes 1.85 s of stage time, eased by smoothstep from 0 to 1.
            float translation=BirdTrail.smoothstep(engine.stageTime/1.85f);
            drawColoringScreen(canvas,1f-translation,false);
            // The bird slides from the page centre to its world position while shrinking from 1.65
            // to 1.0; at translation 0.5 it is halfway and scale 1.325.
            float birdX=getHeroX()+(worldToScreen(engine.bird.birdX)-getHeroX())*translation,birdY=getHorizonY()+(getBirdY()-getHorizonY())*translation;
            birdPainter.drawBird(canvas,paint,birdX,birdY,1.65f-0.65f*translation,engine.paintColors,time,translation>0.52f,time*8f,0.08f+translation*0.20f,0f,0.10f);
        }else drawStoryScene(canvas,time);
        if(engine.stage!=BenNiaoStoryEngine.Stage.END)hudButtons.draw(canvas,width,audio.isSoundEnabled());
        else endingCelebration.drawCelebration(canvas,paint,width,height,time,endingCallback);
        canvas.restore();
        // Capture runs after the canvas is restored and gets a drawWorld callback, so snapshots
        // hold the scene without the icon bar; childActive is true when no gesture is active and
        // the bird is not being touched.
        if(running&&memoryRecorder!=null&&viewport.scaledWidth>0&&viewport.scaledHeight>0){
            boolean childActive=touchMode==MODE_NONE&&!engine.bird.touching;
            memoryRecorder.capture(engine.stage.name(),engine.stageTime,0,childActive,viewport.scaledWidth,viewport.scaledHeight,snapshot->drawWorld(snapshot));
        }
        // endingShown makes finishActivity post only once; posting leaves the finish to run after
        // this draw pass.
        if(running&&endingCelebration.isFinished()&&!endingShown){endingShown=true;post(this::finishActivity);}
        // The loop continues only while running and attached to a window.
        if(running&&getWindowToken()!=null)postInvalidateOnAnimation();
    }

    /**
     * Draws backdrop and story scene on a snapshot canvas with no viewport transform; the finally
     * clears inSnapshot even if drawing throws.
     */
    private void drawWorld(Canvas canvas){float width=viewport.scaledWidth,height=viewport.scaledHeight,time=engine.elapsedTime;canvas.save();skyBackdrop.drawSceneScrolled(canvas,paint,width,height,engine.cameraX,time,engine.stage,engine.stageTime,engine.bird.birdX);try{inSnapshot=true;drawStoryScene(canvas,time);}finally{inSnapshot=false;}canvas.restore();}

    private void drawColoringScreen(Canvas canvas,float alpha,boolean interactive){
        if(alpha<0.01f)return;
        float width=viewport.scaledWidth,height=viewport.scaledHeight;canvas.save();
        // Below 0.99 the whole page goes into an alpha layer, popped by the matching restore
        // below.
        if(alpha<0.99f)canvas.saveLayerAlpha(0,0,width,height,(int)(alpha*255),Canvas.ALL_SAVE_FLAG);
        // Backdrop circle radius, capped at 200 and at 47% of width and 26% of height.
        float radius=Math.min(200f,Math.min(width*0.47f,height*0.26f));
        ShapeDrawer.drawDot(canvas,paint,width*0.5f,getHorizonY(),radius,0xEFFFFFFF);
        ShapeDrawer.setStrokePaint(paint,0x9AFFFFFF,2f);canvas.drawCircle(width*0.5f,getHorizonY(),radius-1f,paint);
        if(interactive)birdPainter.drawBird(canvas,paint,getHeroX(),getHorizonY(),1.65f,engine.paintColors,engine.elapsedTime,false,engine.elapsedTime,0f,0f,0.13f);
        // The selected color gets a lighter rim and an extra stroke ring.
        for(int i=0;i<10;i++){float x=getButtonX(i),y=getButtonY(i);ShapeDrawer.drawDot(canvas,paint,x,y,27f,i==engine.selectedColor?0xFFFFF7E4:0xCBFFFFFF);ShapeDrawer.drawDot(canvas,paint,x,y,21f,BenNiaoStoryEngine.COLORS[i]);if(i==engine.selectedColor){ShapeDrawer.setStrokePaint(paint,0xFFCE8A7E,2.7f);canvas.drawCircle(x,y,25.5f,paint);}}
        drawStartButton(canvas,width,height,engine.elapsedTime);
        if(alpha<0.99f)canvas.restore();
        canvas.restore();
    }

    private void drawStartButton(Canvas canvas,float width,float height,float time){
        if(engine.paintMask==0||colorFill<=0.001f)return;
        // eased is smoothstep of colorFill; the button is min(294, 80% of width) wide.
        float eased=colorFill*colorFill*(3f-2f*colorFill),centerX=width*0.5f,centerY=height-55f,buttonWidth=Math.min(294f,width*0.80f);
        // The sine term overshoots mid-appearance: at colorFill 0.5, eased is 0.5 and scale is
        // 0.86 + 0.07 + 0.07 = 1.0, and it also ends at 1.0. Alpha never drops below 1.
        float scale=0.86f+eased*0.14f+(float)Math.sin(colorFill*Math.PI)*0.07f;int alpha=Math.max(1,Math.min(255,Math.round(255f*eased)));
        // The layer pads 24 around the 56-high button; restoreToCount(save) at the end also undoes
        // the translate and scale.
        int save=canvas.saveLayerAlpha(centerX-buttonWidth*0.5f-24f,centerY-28f-24f,centerX+buttonWidth*0.5f+24f,centerY+28f+24f,alpha,Canvas.ALL_SAVE_FLAG);
        // The button rises 13 units into place as it appears and shrinks 3.5% while pulled.
        canvas.translate(centerX,centerY+(1f-eased)*13f);canvas.scale(scale,scale);if(pullingBack)canvas.scale(0.965f,0.965f);
        float left=-buttonWidth*0.5f,right=buttonWidth*0.5f;ShapeDrawer.drawFilledRoundRect(canvas,paint,left+1f,-21f,right+1f,36f,28f,0x2854475B);ShapeDrawer.drawFilledRoundRect(canvas,paint,left-4f,-32f,right+4f,32f,32f,0xEEFFFFFF);ShapeDrawer.setFillPaint(paint,0xFFFFB96A);if(buttonGradient==null||gradientWidth!=buttonWidth){buttonGradient=new LinearGradient(left,-28f,right,28f,0xFFFF956A,0xFFFFC968,Shader.TileMode.CLAMP);gradientWidth=buttonWidth;}paint.setShader(buttonGradient);canvas.drawRoundRect(left,-28f,right,28f,28f,28f,paint);paint.setShader(null);ShapeDrawer.drawFilledRoundRect(canvas,paint,left+13f,-21f,right-13f,-14f,4f,0x57FFFFFF);
        float pulse=ShapeDrawer.sin(time*2.8f)*1.2f;ShapeDrawer.drawDot(canvas,paint,left+30f,-2f,8f+pulse,0xD9FFF8E1);ShapeDrawer.drawDot(canvas,paint,left+48f,-15f,3f,0xC7FFFFFF);ShapeDrawer.drawDot(canvas,paint,right-31f,0f,18f,0x62FFFFFF);
        // Draws an arrow chevron at the right end, then the centred label.
        ShapeDrawer.setStrokePaint(paint,0xFF9D696A,3.6f);canvas.drawLine(right-38f,0f,right-24f,0f,paint);canvas.drawLine(right-30f,-7f,right-23f,0f,paint);canvas.drawLine(right-23f,0f,right-30f,7f,paint);ShapeDrawer.setFillPaint(paint,0xFF794B51);paint.setTypeface(Typeface.create("sans-serif-rounded",Typeface.BOLD));paint.setTextAlign(Paint.Align.CENTER);paint.setTextSize(25f);canvas.drawText("开始",-1f,8.5f,paint);canvas.restoreToCount(save);
    }

    private void drawStoryScene(Canvas canvas,float time){
        float width=viewport.scaledWidth,height=viewport.scaledHeight;BenNiaoStoryEngine.Stage stage=engine.stage;float heroX=worldToScreen(engine.bird.birdX),heroY=engine.bird.birdY;
        // The trail takes paint color slot 4.
        trailRenderer.drawTrail(canvas,paint,engine.bird,engine.cameraX,width,engine.paintColors[4]);
        skyBackdrop.drawParticles(canvas,paint,engine.cameraX,width,time,engine.windModel);drawFlyingFlock(canvas,time,width);if(!inSnapshot&&stage==BenNiaoStoryEngine.Stage.FREE_FLIGHT)drawPulseRings(canvas,time,width);
        // Evening, night and morning draw the bird at rest with fixed animation inputs instead of
        // the engine's flight state.
        if(stage==BenNiaoStoryEngine.Stage.EVENING||stage==BenNiaoStoryEngine.Stage.NIGHT||stage==BenNiaoStoryEngine.Stage.MORNING)birdPainter.drawBird(canvas,paint,heroX,heroY,1f,engine.paintColors,time,false,time,0.04f,0f,stage==BenNiaoStoryEngine.Stage.NIGHT?-1f:0.18f);
        else birdPainter.drawBird(canvas,paint,heroX,heroY,1f,engine.paintColors,time,engine.bird.flying,engine.bird.phase,engine.bird.trailAlpha,engine.bird.wingAngle,stage==BenNiaoStoryEngine.Stage.FRIENDS||stage==BenNiaoStoryEngine.Stage.FREE_FLIGHT||stage==BenNiaoStoryEngine.Stage.END?0.90f:0.22f);
        if(!inSnapshot&&(stage==BenNiaoStoryEngine.Stage.FIRST_TRY||stage==BenNiaoStoryEngine.Stage.PRACTICE||stage==BenNiaoStoryEngine.Stage.WIND_PRACTICE||stage==BenNiaoStoryEngine.Stage.VALLEY_ARRIVE)){
            // Guide glow marks each practice stage's target; e.g. PRACTICE glows at world x 1010,
            // which matches the checkpoint the constructor uses for WIND_PRACTICE.
            float checkpointX=stage==BenNiaoStoryEngine.Stage.FIRST_TRY?625f:stage==BenNiaoStoryEngine.Stage.PRACTICE?1010f:stage==BenNiaoStoryEngine.Stage.WIND_PRACTICE?1540f:4320f;
            float checkpointY=stage==BenNiaoStoryEngine.Stage.FIRST_TRY?515f:stage==BenNiaoStoryEngine.Stage.PRACTICE?490f:stage==BenNiaoStoryEngine.Stage.WIND_PRACTICE?471f:500f;
            // Drawn only when not arriving and within 40 units of the visible width.
            if(!engine.arriving&&worldToScreen(checkpointX)>-40f&&worldToScreen(checkpointX)<width+40f)ShapeDrawer.drawGlowDot(canvas,paint,worldToScreen(checkpointX),checkpointY,time,34f);
        }
        // Glows on the untouched bird to invite a touch in these stages.
        if(!inSnapshot&&(stage==BenNiaoStoryEngine.Stage.EARLY_DEPART||stage==BenNiaoStoryEngine.Stage.JOURNEY)&&!engine.bird.touching)ShapeDrawer.drawGlowDot(canvas,paint,heroX,heroY,time,48f);
        if(!inSnapshot&&stage==BenNiaoStoryEngine.Stage.FIRST_TRY&&!engine.bird.touching)ShapeDrawer.drawGlowDot(canvas,paint,heroX,heroY,time,49f);
        // Seven short strokes trail behind the flying bird.
        if(stage==BenNiaoStoryEngine.Stage.FREE_FLIGHT&&engine.bird.flying)for(int i=0;i<7;i++){float px=heroX-45f-i*20+ShapeDrawer.sin(time+i)*5f,py=heroY+ShapeDrawer.sin(time*2f+i)*20f;ShapeDrawer.drawStrokeLine(canvas,paint,px-3f,py-6f,px+4f,py+5f,0x87FAD1DA,2f);}
    }

    private void drawFlyingFlock(Canvas canvas,float time,float width){
        // The flock appears only in FRIENDS, FREE_FLIGHT and END.
        BenNiaoStoryEngine.Stage stage=engine.stage;if(stage!=BenNiaoStoryEngine.Stage.FRIENDS&&stage!=BenNiaoStoryEngine.Stage.FREE_FLIGHT&&stage!=BenNiaoStoryEngine.Stage.END)return;
        // In FRIENDS each bird's progress is smoothstep((stageTime - start) / duration); elsewhere
        // it is 1. Birds 1 and 5 enter from the left, the others from the right, and screenY holds
        // the interpolated x. Height eases to TRAIL_POSITIONS minus an arc peaking at 19; e.g.
        // bird 0 at progress 0.5 gets 357 - 20 - 19 = 318 plus wobble.
        for(int i=0;i<FLOCK_DISTANCES.length;i++){float screenX=worldToScreen(4320f+FLOCK_DISTANCES[i]);if(screenX<-115f||screenX>width+115f)continue;float progress=stage==BenNiaoStoryEngine.Stage.FRIENDS?BirdTrail.smoothstep((engine.stageTime-WAVE_START_TIMES[i])/WAVE_DURATIONS[i]):1f;if(progress<=0f)continue;float startX=i==1||i==5?-95f-i*11f:width+87f+(i%3)*26f,screenY=startX+(screenX-startX)*progress,fade=1f-progress,spreadX=(-40f-(i%4)*15f)*fade+TRAIL_POSITIONS[i],yWobble=ShapeDrawer.sin(time*(1.35f+(i%3)*0.24f)+i*2.1f)*2.6f;float screenYFinal=spreadX-ShapeDrawer.sin(progress*(float)Math.PI)*19f+yWobble;birdPainter.drawBird(canvas,paint,screenY,screenYFinal,LANE_SCALES[i],BIRD_PALETTES[i],time+i*0.42f,true,time*(7.5f+(i%3)),0.44f+fade*0.25f,2.6f,0.70f);}
    }

    private void drawPulseRings(Canvas canvas,float time,float width){
        // One ring per checkpoint: passed rings are dim, the current one full strength, later ones
        // at 0.52, each with four orbiting dots.
        for(int i=0;i<BenNiaoStoryEngine.CHECKPOINT_X.length;i++){float x=worldToScreen(BenNiaoStoryEngine.CHECKPOINT_X[i]);if(x<-75f||x>width+75f)continue;float y=BenNiaoStoryEngine.CHECKPOINT_Y[i];boolean passed=i<engine.checkpointIndex;float strength=i==engine.checkpointIndex?1f:0.52f,radius=48f+ShapeDrawer.sin(time*3.2f+i*1.4f)*2.4f;ShapeDrawer.setStrokePaint(paint,passed?0x35FFFFFF:0x3DFFF2C7,14f*strength);canvas.drawCircle(x,y,radius+3f,paint);ShapeDrawer.setStrokePaint(paint,passed?0x54D6F8F2:0xD5FFE7AC,3.8f*strength);canvas.drawCircle(x,y,radius,paint);ShapeDrawer.setStrokePaint(paint,passed?0x32FFFFFF:0x9FFFFEFF,1.7f);canvas.drawCircle(x,y,radius-6f,paint);for(int dot=0;dot<4;dot++){float angle=time*0.7f+dot*1.57f+i*0.4f;float dx=x+ShapeDrawer.sin(angle)*radius,dy=y+(float)Math.cos(angle)*radius;ShapeDrawer.drawDot(canvas,paint,dx,dy,2.5f,passed?0x43FFFFFF:0xCAFFFFFF);}}
        // Once every checkpoint is passed, the bird itself glows.
        if(engine.checkpointIndex==BenNiaoStoryEngine.CHECKPOINT_X.length)ShapeDrawer.drawGlowDot(canvas,paint,worldToScreen(engine.bird.birdX),engine.bird.birdY,time,65f);
    }

    private void drawEndingBird(Canvas canvas,float x,float y,float targetWidth,float time){
        // Scale is width / 246, at least 0.96 and at most targetWidth; e.g. width 360 gives about
        // 1.46.
        float scale=Math.min(targetWidth,Math.max(0.96f,viewport.scaledWidth/246f));
        birdPainter.drawBird(canvas,paint,x,y-72f*scale,scale,engine.paintColors,time,false,time*7.2f,0.18f,0f,0.9f);
    }

    @Override public boolean onTouchEvent(MotionEvent event){
        // Touches are consumed but ignored during the ending.
        if(engine.stage==BenNiaoStoryEngine.Stage.END)return true;
        int action=event.getActionMasked();float x=viewport.toDesignX(event.getX()),y=viewport.toDesignY(event.getY());float width=viewport.scaledWidth,height=viewport.scaledHeight;
        if(action==MotionEvent.ACTION_DOWN){
            // Each new touch resets gesture state; the icon bar takes priority over everything
            // else.
            touchMode=MODE_NONE;pullingBack=false;dragDistance=0f;lastTouchX=x;lastTouchY=y;if(hudButtons.beginPress(x,y,width))return true;
            // Coloring priority is color button, then pull zone, then bird region; dividing by
            // 1.65 undoes the page's bird scale before hit-testing.
            if(engine.stage==BenNiaoStoryEngine.Stage.COLORING){int button=findButtonAt(x,y);if(button>=0)engine.selectColor(button);else if(isInPullZone(x,y,width,height)){touchMode=DRAG_MODE;pullingBack=true;}else{int region=birdPainter.regionAt((x-getHeroX())/1.65f,(y-getHorizonY())/1.65f);if(region>=0)engine.paintSegment(region);}}
            else if(engine.isFlying()&&engine.canProceed()){if(isNearHero(x,y)){touchMode=MODE_HERO;engine.onPull(y);}else if((engine.stage==BenNiaoStoryEngine.Stage.JOURNEY||engine.stage==BenNiaoStoryEngine.Stage.FREE_FLIGHT)&&y<height*0.78f){touchMode=MODE_HERO;engine.onPull(y);}}
            invalidate();return true;
        }
        if(action==MotionEvent.ACTION_MOVE){
            // The x sent to onTouch is converted back to world space, the inverse of
            // worldToScreen.
            if(hudButtons.isPressed()){hudButtons.updatePressTarget(x,y,width);return true;}if(touchMode==DRAG_MODE)pullingBack=isInPullZone(x,y,width,height);dragDistance+=Math.abs(x-lastTouchX)+Math.abs(y-lastTouchY);lastTouchX=x;lastTouchY=y;if(touchMode==MODE_HERO&&dragDistance>14f)engine.onTouch(y,x+engine.cameraX-width*0.43f);invalidate();return true;
        }
        if(action==MotionEvent.ACTION_UP){
            // Icon bar result 1 closes the activity, 2 toggles sound, 3 replays; a pull released
            // inside the zone resets the recorder and starts the intro, while outside it does
            // nothing.
            if(hudButtons.isPressed()){int button=hudButtons.endPress(x,y,width);if(button==1)((Activity)getContext()).finish();else if(button==2)audio.toggleSound();else if(button==3)audio.replayCurrent();touchMode=MODE_NONE;return true;}if(touchMode==MODE_HERO)engine.onTouchEnd();else if(touchMode==DRAG_MODE&&isInPullZone(x,y,width,height)){if(memoryRecorder!=null)memoryRecorder.reset();engine.beginIntro();}pullingBack=false;touchMode=MODE_NONE;invalidate();return true;
        }
        // Cancel calls onTapRelease on the engine rather than onTouchEnd.
        if(action==MotionEvent.ACTION_CANCEL){hudButtons.reset();if(touchMode==MODE_HERO)engine.onTapRelease();pullingBack=false;touchMode=MODE_NONE;invalidate();}
        return true;
    }

    /**
     * If the view stopped before the posted call ran, endingShown is cleared so the finish can be
     * posted again after resume.
     */
    private void finishActivity(){if(!running){endingShown=false;return;}if(getContext()instanceof Activity&&!((Activity)getContext()).isFinishing())((Activity)getContext()).finish();}

    /**
     * Both stop and pause save state. stop also disposes audio and the celebration, while
     * pause only stops them.
     */
    void stop(){running=false;stateStore.save(engine);endingCelebration.dispose();audio.dispose();}

    /**
     * Ends any hero drag so the engine is not left held while paused.
     */
    void pause(){running=false;engine.onTouchEnd();touchMode=MODE_NONE;pullingBack=false;stateStore.save(engine);endingCelebration.onHide();audio.suspend();}

    /**
     * Zeroing lastFrameTime keeps paused time out of the next delta; the post restarts the frame
     * loop.
     */
    void resume(){running=true;lastFrameTime=0L;audio.resume();endingCelebration.onShow();postInvalidateOnAnimation();}

}
