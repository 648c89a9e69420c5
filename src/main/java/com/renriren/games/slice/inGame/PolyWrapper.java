/*
 * A board piece that has been cut free and falls away. reset takes the shape, throws it up and
 * sideways with random speed and spin, and clears the decorations. addDeco then attaches up to ten
 * obstacle or metal polygons to it. Each action step moves and rotates the piece, adds gravity,
 * and disables it once every vertex of the shape is below the screen bottom. Rendering draws
 * shadow borders only in thread mode 1, then fills the shape and its decorations. reset must run
 * before onAction or onRenderProc, because it sets the shape they read.
 */
package com.renriren.games.slice.inGame;

import com.cysano.GameEngine;
import com.cysano.ui.BaseWidget;
import com.renriren.games.lib.geom.Polygon;
import com.renriren.games.lib.geom.Triangle;
import com.renriren.games.slice.Conf;
import com.renriren.games.slice.Layers;
import com.renriren.games.slice.RenderUtil;

import java.util.Random;

public class PolyWrapper extends BaseWidget {

    final static int MAXDECO = 10;
    Polygon shape, shapeCopy;
    Polygon[] decoCopies = new Polygon[MAXDECO];
    Polygon[] decos = new Polygon[MAXDECO];
    boolean[] metal = new boolean[MAXDECO];
    int nDeco;
    float velX, velY, gravity, angularVel, originX, originY;
    static Random random = new Random();
    float shadowAngle;

    public PolyWrapper() {
        super();
    }

    /**
     * Decorations past MAXDECO are silently ignored. Each one keeps the given polygon for filling
     * and a separate copy for the shadow pass.
     */
    public void addDeco(Polygon part, boolean metal) {
        if (nDeco == MAXDECO)
            return;
        decos[nDeco] = part;
        decoCopies[nDeco] = part.copy();
        this.metal[nDeco] = metal;
        ++nDeco;
    }

    public void onAction() {
        super.setX(super.getX() + velX);
        super.setY(super.getY() + velY);
        super.setAngle(super.getAngle() + angularVel);
        // Speed changes after the move, so the new vertical speed takes effect on the next step.
        // Spin decays by 1% per step.
        velY += gravity;
        angularVel *= .99;
        // stays enabled while any vertex is still above the bottom of the screen
        enabled = false;
        // Only the widget's Y offset is added to the shape's stored y values; rotation is not
        // taken into account. The piece stays enabled as soon as one vertex is above the bottom
        // edge.
        for (float y : shape.ys)
            if (super.getY() + y < GameEngine.getSurfaceHeight()) {
                enabled = true;
                return;
            }
    }

    public void onRenderProc() {
        float angle = super.getAngle();
        // The copy is rotated by the widget angle so thickSegments builds the shadow in screen
        // orientation along shadowAngle. Each triangle is turned back by −angle for drawing and
        // restored afterwards. The copy is then rotated back so rotation does not build up over
        // frames.
        if (GameEngine.getThreadMode() == 1) {
            if (angle != 0)
                shapeCopy.rotate(originX, originY, angle);
            for (Triangle t : shapeCopy.thickSegments(Conf.boardShadowPart, shadowAngle)) {
                if (angle != 0)
                    t.rotate(originX, originY, -angle);
                RenderUtil.renderTriangle(t, Layers.getBorder());
                if (angle != 0)
                    t.rotate(originX, originY, angle);
            }
            if (angle != 0)
                shapeCopy.rotate(originX, originY, -angle);
        }
        RenderUtil.renderPolygon(shape, Layers.getBoard());

        // The shadow offset is taken along shadowAngle minus the widget angle. Each decoration
        // copy is shifted by its negative, given its shadow, and shifted back.
        float obsX = (float) Math.cos(shadowAngle - angle) * Conf.obsShadowPart;
        float obsY = (float) Math.sin(shadowAngle - angle) * Conf.obsShadowPart;
        if (GameEngine.getThreadMode() == 1) {
            for (int i = 0; i < nDeco; ++i) {
                Polygon obs = decoCopies[i];
                obs.translate(-obsX, -obsY);
                if (angle != 0)
                    obs.rotate(originX, originY, angle);
                for (Triangle t : obs.thickSegments(Conf.obsShadowPart, shadowAngle)) {
                    // This rotation runs even when angle is 0, where it leaves the triangle in
                    // place, unlike the guarded rotations in the shape pass.
                    t.rotate(originX, originY, -angle);
                    RenderUtil.renderTriangle(t, metal[i] ? Layers.getMetalBorder() : Layers.getObstacleBorder());

                    t.rotate(originX, originY, angle);
                }
                if (angle != 0)
                    obs.rotate(originX, originY, -angle);
                obs.translate(obsX, obsY);
            }
        }

        obsX = (float) Math.cos(shadowAngle - angle) * Conf.obsShadowPart;
        obsY = (float) Math.sin(shadowAngle - angle) * Conf.obsShadowPart;
        for (int i = 0; i < nDeco; ++i) {
            Polygon obs = decos[i];
            // Filled decorations are drawn shifted by the same negative offset and moved back
            // afterwards, so the stored polygons end each frame where they started.
            obs.translate(-obsX, -obsY);
            RenderUtil.renderPolygon(obs, metal[i] ? Layers.getMetal() : Layers.getObstacle());
            obs.translate(obsX, obsY);
        }

    }

    public void reset(Polygon shape) {


        shadowAngle = Conf.angleShadow;
        nDeco = 0;
        this.shape = shape;
        shapeCopy = shape.copy();
        gravity = .1f;
        // Upward speed lies in [3, 4), sideways speed in [4, 5) toward a random side, and spin
        // lies between pi/49 and pi/40 per step in a random direction.
        velY = -(4.f - 1.f + random.nextFloat());
        velX = (random.nextBoolean() ? 1 : -1) * (4.f + random.nextFloat());
        angularVel = (random.nextBoolean() ? 1 : -1) * (float) (Math.PI / (40 + random.nextInt(10)));
        enabled = true;
        visible = true;
        // The pivot at the shape's centre makes it spin in place. X and Y start at 0 because they
        // act as offsets added to the shape's own coordinates.
        originX = shape.centerX();
        originY = shape.centerY();
        super.setPivotX(originX);
        super.setPivotY(originY);
        super.setScaleX(1f);
        super.setScaleY(1f);
        super.setX(0);
        super.setY(0);
        super.setAngle(0f);

    }

}
