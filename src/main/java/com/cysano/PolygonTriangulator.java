/*
 * Splits a polygon into triangles by ear clipping. triangulate copies the points into a working
 * list and reverses it when isClockwise is false. It appends copies of the first two points, then
 * removes one ear tip at a time until three points remain. Ear and inside tests use signed angles
 * built from cross and dot products. Triangle vertices are fresh copies, so later edits to the
 * working list never change them.
 */
package com.cysano;

import java.util.ArrayList;

/**
 * 多边形三角剖分（耳切法）。
 * 
 * 使用说明：
 * 1. 创建实例后，使用 appendVertex 或 appendPoint 方法添加多边形顶点。
 * 2. 调用 triangulate 计算三角剖分，将结果存储在 triangles 中，
 *    每个三角形由 Point2 类型的三个顶点组成。
 * 3. dirty 标志指示三角剖分结果是否与当前顶点一致。
 * 
 * 示例：
 * 
 * PolygonTriangulator triangulator = new PolygonTriangulator();
 * triangulator.appendVertex(0, 0);
 * triangulator.appendVertex(0, 100);
 * triangulator.appendVertex(100, 100);
 * triangulator.appendVertex(100, 0);
 * triangulator.triangulate();
 * ArrayList<PolygonTriangulator.Triangle> triangles = triangulator.triangles;
 */
public class PolygonTriangulator {

	/**
	 * 表示二维点的类。
	 */
	public class Point2 {
		public float x;
		public float y;

		public Point2(float x, float y) {
			this.x = x;
			this.y = y;
		}

		public Point2(Point2 other) {
			this.x = other.x;
			this.y = other.y;
		}

		public void set(float x, float y) {
			this.x = x;
			this.y = y;
		}

		public void copyFrom(Point2 other) {
			this.x = other.x;
			this.y = other.y;
		}
	}

	/**
	 * 表示一个三角形的类，由三个顶点组成。
	 */
	public class Triangle {
		public Point2 a;
		public Point2 b;
		public Point2 c;

		public Triangle(Point2 a, Point2 b, Point2 c) {
			this.a = a;
			this.b = b;
			this.c = c;
		}
	}

	/**
	 * 表示顶点索引的辅助类，用于剖分算法。
	 */
	private class PointIndex {
		int current;
		int previous;
		int next;
	}

	// 标志三角剖分结果是否与当前顶点一致（添加顶点时清除，剖分完成后置位）
	protected boolean dirty = false;

	// 工作点数组，存储顶点的副本（包括封闭顶点）
	protected ArrayList<Point2> workPoints = new ArrayList<Point2>();

	// 用户定义的顶点数组
	protected ArrayList<Point2> points = new ArrayList<Point2>();

	// 三角剖分结果，存储所有三角形
	public ArrayList<Triangle> triangles = new ArrayList<Triangle>();

	// 当前多边形的顶点数量
	protected int vertexCount;

	/**
	 * 反转多边形顶点的顺序（顺时针 <-> 逆时针）。
	 */
	private void reverseWinding() {
		// Runs before the wrap-around copies are added, so the list holds exactly vertexCount
		// points. With four points, 0 swaps with 3 and 1 swaps with 2; with an odd count the
		// middle point stays put.
		int j = workPoints.size() - 1;
		int count = vertexCount >> 1;

		for (int k = 0; k < count; k++) {
			swapPoints(workPoints.get(k), workPoints.get(j - k));
		}
	}

	/**
	 * 计算向量 (dx, dy) 对应的角度，返回值为 -π 到 π 之间。
	 */
	private float angle(float dx, float dy) {
		// Acts like Math.atan2(dx, dy), except that a dy below 0.0001 in size counts as zero. For
		// dx 1 and dy 0 it returns pi/2; for dx 0 and dy -1 it returns pi.
		float ret = Math.abs(dy) < 0.0001f ? (float) Math.PI / 2f : (float) Math.abs(Math.atan(dx / dy));
		if (dy < 0f) {
			ret = (float) (Math.PI - ret);
		}
		if (dx < 0f) {
			ret = -ret;
		}
		return ret;
	}

	/**
	 * 计算三个点组成的叉积，用于判断点的方向关系。
	 */
	private float cross(Point2 p1, Point2 p2, Point2 p3) {
		return (p1.x - p2.x) * (p3.y - p2.y) - (p1.y - p2.y) * (p3.x - p2.x);
	}

	/**
	 * 计算三个点组成的点积，用于角度计算。
	 */
	private float dot(Point2 p1, Point2 p2, Point2 p3) {
		return (p1.x - p2.x) * (p3.x - p2.x) + (p1.y - p2.y) * (p3.y - p2.y);
	}

	/**
	 * 寻找多边形中一个可裁剪的“耳朵”。
	 *
	 * @param index 存储耳朵三个顶点索引的结构
	 */
	private void findEar(PointIndex index) {
		for (int i = 0; i < vertexCount; i++) {
			index.current = i;
			// Indexing i+1 and i+2 without wrapping works because copies of points 0 and 1 sit at
			// vertexCount and vertexCount+1.
			if (isEar(index.current, index.current + 1, index.current + 2)) {
				index.previous = index.current + 1;
				if (index.previous >= vertexCount)
					index.previous = 0;
				index.next = index.previous + 1;
				if (index.next >= vertexCount)
					index.next = 0;
				break;
			}
		}
	}

	/**
	 * 计算点 p1 到点 center 再到点 p2 的角度。
	 */
	private float angleAt(Point2 p1, Point2 center, Point2 p2) {
		float d = dot(p1, center, p2);
		float c = cross(p1, center, p2);
		return angle(c, d);
	}

	/**
	 * 判断点是否在三角形内部。
	 */
	private boolean isInsideTriangle(Point2 point, Point2[] tri) {
		float total = angleAt(tri[tri.length - 1], point, tri[0]);
		for (int i = 0; i < tri.length - 1; i++) {
			total += angleAt(tri[i], point, tri[i + 1]);
		}
		// Around an outside point the signed angles cancel to about 0, and around an inside point
		// they total about 2pi in size, so any total beyond the tolerance counts as inside.
		return Math.abs(total) > 0.000001f;
	}

	/**
	 * 判断三个顶点是否构成“耳朵”。
	 */
	private boolean isEar(int a, int b, int c) {
		Point2 p2a = workPoints.get(a);
		Point2 p2b = workPoints.get(b);
		Point2 p2c = workPoints.get(c);

		// A positive angle marks a reflex corner for the winding that triangulate sets up. In the
		// square example a convex corner gives -pi/2.
		if (angleAt(p2a, p2b, p2c) > 0) {
			return false;
		}

		Point2[] tri = { p2a, p2b, p2c };
		for (int i = 0; i < vertexCount; i++) {
			if (i != a && i != b && i != c && isInsideTriangle(workPoints.get(i), tri))
				return false;
		}
		return true;
	}

	/**
	 * 裁剪掉多边形中的一个耳朵。
	 */
	private void clipEar() {
		PointIndex index = new PointIndex();
		findEar(index);
		triangles.add(new Triangle(new Point2(workPoints.get(index.current)),
				new Point2(workPoints.get(index.previous)),
				new Point2(workPoints.get(index.next))));
		for (int i = 0, j = -1; i < vertexCount; i++) {
			if (i != index.previous) {
				Point2 p2 = workPoints.get(++j);
				p2.x = workPoints.get(i).x;
				p2.y = workPoints.get(i).y;
			}
		}
		workPoints.get(--vertexCount).copyFrom(workPoints.get(0));
		workPoints.get(vertexCount + 1).copyFrom(workPoints.get(1));
	}

	/**
	 * 交换两个顶点的坐标。
	 */
	private void swapPoints(Point2 p1, Point2 p2) {
		float tx = p1.x;
		float ty = p1.y;
		p1.x = p2.x;
		p1.y = p2.y;
		p2.x = tx;
		p2.y = ty;
	}

	/**
	 * 判断多边形是否为顺时针。
	 */
	public boolean isClockwise() {
		return signedArea() < 0;
	}

	/**
	 * 计算多边形的有向面积。
	 */
	public float signedArea() {
		float result = 0;
		for (int i = 0, size = points.size(); i < size; i++) {
			Point2 p1 = points.get(i);
			Point2 p2 = points.get((i + 1) % size);
			// For the square (0,0),(0,100),(100,100),(100,0), only the edge from (0,100) to
			// (100,100) contributes: 100 * 200 / 2 = 10000. So isClockwise is false and
			// triangulate reverses the working copy.
			result += (p2.x - p1.x) * (p2.y + p1.y) / 2;
		}
		return result;
	}

	/**
	 * 添加一个顶点到多边形。
	 */
	public Point2 appendVertex(float x, float y) {
		dirty = false;
		Point2 p2 = new Point2(x, y);
		points.add(p2);
		return p2;
	}

	/**
	 * 添加一个顶点对象到多边形。
	 */
	public Point2 appendPoint(Point2 p) {
		dirty = false;
		points.add(p);
		return p;
	}

	/**
	 * 获取指定索引的顶点。
	 */
	public Point2 getPoint(int index) {
		return points.get(index);
	}

	/**
	 * 获取多边形顶点数量。
	 */
	public int getPointCount() {
		return points.size();
	}

	/**
	 * 执行多边形的三角剖分。
	 */
	public void triangulate() {
		workPoints.clear();
		// Leaves vertexCount equal to the number of points; with no points, the workPoints.get(0)
		// below throws IndexOutOfBoundsException.
		for (vertexCount = 0; vertexCount < points.size(); vertexCount++)
			workPoints.add(new Point2(points.get(vertexCount)));
		if (!isClockwise()) {
			reverseWinding();
		}
		workPoints.add(new Point2(workPoints.get(0)));
		workPoints.add(new Point2(workPoints.get(1)));
		triangles.clear();
		// On the reversed square (100,0),(100,100),(0,100),(0,0), the tip (100,100) is an ear,
		// which gives the triangle (100,0),(100,100),(0,100). Removing that tip leaves
		// (100,0),(0,100),(0,0) as the final triangle.
		while (vertexCount > 3) {
			clipEar();
		}
		triangles.add(new Triangle(new Point2(workPoints.get(0)),
				new Point2(workPoints.get(1)), new Point2(workPoints.get(2))));
		workPoints.clear();
		dirty = true;
	}
}
