/*
 * Widget plus static layout and coordinate helpers built on Android's Matrix. matrix gives a
 * widget's local-to-parent transform. mapPoint walks from the root down, applying each inverse to
 * bring screen points into a node's local space, and mapPoint_rev walks from the node up to send
 * local points to screen space. hit, debug and the absolute-position getters build on these two,
 * while align and valign only set positions.
 */
package com.renriren.games.lib;

import android.graphics.Matrix;

import com.cysano.GameEngine;
import com.cysano.node.Node;
import com.cysano.ui.BaseWidget;

public class TransformNode extends BaseWidget {

	public static void align(float left, float right, float y,
			BaseWidget... nodes) {
		// Equal gaps before, between and after: left 0, right 300 and two 50-wide widgets give gap
		// 200/3, about 66.7, placing them at 66.7 and 183.3.
		float total = right - left;
		float w = 0;
		for (BaseWidget node : nodes) {
			w += node.getWidth();
		}

		float gap = (total - w) / (nodes.length + 1);
		float _x = left + gap;

		for (BaseWidget node : nodes) {
			node.setX(_x);
			node.setY(y - node.getHeight() / 2);
			_x += node.getWidth() + gap;
		}

	}

	public static void align(float y, BaseWidget... nodes) {
		float total = GameEngine.getSurfaceWidth();
		float w = 0;
		for (BaseWidget node : nodes) {
			w += node.getWidth();
		}

		float gap = (total - w) / (nodes.length + 1);
		float _x = gap;

		for (BaseWidget node : nodes) {
			node.setX(_x);
			node.setY(y - node.getHeight() / 2);
			_x += node.getWidth() + gap;
		}

	}

	public static void debug(BaseWidget node, int color) {
		if (node == null) {
			return;
		}
		// Corners in local order top-left, top-right, bottom-right, bottom-left, mapped to screen
		// and joined into an outline.
		float[] pts = new float[] { 0, 0, node.getWidth(), 0, node.getWidth(),
				node.getHeight(), 0, node.getHeight() };
		mapPoint_rev(node, pts);
		GameEngine.getRenderer().drawLine((int) pts[0], (int) pts[1],
				(int) pts[2], (int) pts[3], 0xffff0000);
		GameEngine.getRenderer().drawLine((int) pts[2], (int) pts[3],
				(int) pts[4], (int) pts[5], 0xffff0000);
		GameEngine.getRenderer().drawLine((int) pts[4], (int) pts[5],
				(int) pts[6], (int) pts[7], 0xffff0000);
		GameEngine.getRenderer().drawLine((int) pts[6], (int) pts[7],
				(int) pts[0], (int) pts[1], 0xffff0000);
	};

	public static boolean hit(BaseWidget node, float x, float y) {

		float[] pt = new float[2];
		pt[0] = x;
		pt[1] = y;

		mapPoint(node, pt);

		// Half-open: a point exactly at the width or height misses.
		boolean isHit = (0 <= pt[0] && pt[0] < node.getWidth())
				&& (0 <= pt[1] && pt[1] < node.getHeight());

		return isHit;
	}

	public static void mapPoint(Node node, float[] pts) {

		if (node == null)
			return;

		// Recursing first makes the outermost inverse apply first, down to this node's own.
		mapPoint(node.getParent(), pts);

		if (node instanceof BaseWidget) {
			BaseWidget child = (BaseWidget) node;
			Matrix global = new Matrix();
			Matrix trans = matrix(child);
			trans.invert(global);
			global.mapPoints(pts);
		}

	}

	public static void mapPoint_rev(Node node, float[] pts) {

		if (node == null)
			return;

		if (node instanceof BaseWidget) {
			BaseWidget child = (BaseWidget) node;
			Matrix trans = matrix(child);
			// This node's transform applies first, then each ancestor's, the reverse of mapPoint.
			trans.mapPoints(pts);
		}


		mapPoint_rev(node.getParent(), pts);

	}

	public static Matrix matrix(BaseWidget widget) {
		Matrix mat = new Matrix();
		mat.reset();
		// The result is translate times rotate times scale, so a point is scaled about the pivot,
		// then rotated about it, then moved by x and y.
		mat.preRotate(widget.getAngle(), widget.getPivotX(), widget.getPivotY());

		mat.preScale(widget.getScaleX(), widget.getScaleY(), widget.getPivotX(),
				 widget.getPivotY());
		mat.postTranslate(widget.getX(), widget.getY());

		return mat;
	}

	public static void valign(float factor, float y1, float y2,
                              BaseWidget... nodes) {
		float total = y2 - y1;
		float w = 0;
		for (BaseWidget node : nodes) {
			w += node.getHeight();
		}

		// factor sets the outer gaps relative to the inner ones: y1 0, y2 100, three 20-high
		// widgets and factor 1 give gap 40/4 = 10 and tops 10, 40, 70; factor 0 gives gap 20 and
		// tops 0, 40, 80.
		float gap = (total - w) / ((nodes.length - 1) + factor * 2);
		float _y = y1 + gap * factor;

		for (BaseWidget node : nodes) {
			node.setY(_y);
			_y += node.getHeight() + gap;
		}
	}

	public TransformNode() {
	}

	public float getAbsoluteX() {
		float[] pt = new float[] { 0, 0 };
		mapPoint_rev(this, pt);
		return pt[0];
	}

	public float getAbsoluteY() {
		float[] pt = new float[] { 0, 0 };
		mapPoint_rev(this, pt);
		return pt[1];
	}

	@Override
	public boolean onProcessTouchDown(int x, int y) {	
		super.onProcessTouchDown(x, y);
		return false;
	}

	@Override
	public boolean onProcessTouchMove(int x, int y) {
		super.onProcessTouchMove(x, y);
		return false;
	};

	@Override
	public boolean onProcessTouchUp(int x, int y) {
		super.onProcessTouchUp(x, y);
		return false;
	};

	@Override
	public boolean hit(int x, int y) {
		// Tests against the transformed shape, so the widget's own rotation and scale count.
		return hit(this, x, y);
	};
}
