/*
 * Holds one path-drawing instruction, a command type plus its coordinates, parsed from a JSON
 * array whose first element is a letter and whose remaining elements are numbers. applyTo replays
 * the instruction onto an Android Path. A list of these commands, applied in order, rebuilds a
 * shape.
 */
package com.renriren.draw.base;

import android.graphics.Path;

import org.json.JSONArray;
import org.json.JSONException;

public final class DrawPathCommand {

    public enum Type {
        MOVE,
        LINE,
        QUAD,
        CUBIC,
        CLOSE
    }

    private final Type type;
    private final float[] points;

    public DrawPathCommand(Type type, float[] points) {
        this.type = type;
        // A null point array becomes empty, which suits CLOSE since it reads no points.
        this.points = points == null ? new float[0] : points;
    }

    public static DrawPathCommand parse(JSONArray command) throws JSONException {
        if (command == null || command.length() == 0) {
            throw new JSONException("路径指令不能为空");
        }
        // The letter is trimmed and upper-cased before matching, so " m " parses as MOVE.
        String op = command.getString(0).trim().toUpperCase();
        switch (op) {
            case "M":
                requireArgs(command, 3);
                return new DrawPathCommand(Type.MOVE, new float[]{
                        (float) command.getDouble(1),
                        (float) command.getDouble(2)
                });
            case "L":
                requireArgs(command, 3);
                return new DrawPathCommand(Type.LINE, new float[]{
                        (float) command.getDouble(1),
                        (float) command.getDouble(2)
                });
            case "Q":
                // Required lengths count the letter too. Here 5 means one control point and one
                // end point, as in ["Q", 1, 2, 3, 4].
                requireArgs(command, 5);
                return new DrawPathCommand(Type.QUAD, new float[]{
                        (float) command.getDouble(1),
                        (float) command.getDouble(2),
                        (float) command.getDouble(3),
                        (float) command.getDouble(4)
                });
            case "C":
                requireArgs(command, 7);
                return new DrawPathCommand(Type.CUBIC, new float[]{
                        (float) command.getDouble(1),
                        (float) command.getDouble(2),
                        (float) command.getDouble(3),
                        (float) command.getDouble(4),
                        (float) command.getDouble(5),
                        (float) command.getDouble(6)
                });
            // Z needs no coordinates and ignores any elements that follow it.
            case "Z":
                return new DrawPathCommand(Type.CLOSE, new float[0]);
                default:
                    throw new JSONException("不支持的路径指令：" + op);
        }
    }

    /**
     * Checks only a minimum length, so longer arrays pass and their extra elements are never read.
     */
    private static void requireArgs(JSONArray command, int requiredLength) throws JSONException {
        if (command.length() < requiredLength) {
            throw new JSONException("路径参数数量不正确，实际：" + command.length() + "，至少需要：" + requiredLength);
        }
    }

    public void applyTo(Path path) {
        if (path == null) {
            return;
        }
        // Each case reads exactly the point count that parse stores for that type: two for MOVE
        // and LINE, four for QUAD, six for CUBIC.
        switch (type) {
            case MOVE:
                path.moveTo(points[0], points[1]);
                break;
            case LINE:
                path.lineTo(points[0], points[1]);
                break;
            case QUAD:
                path.quadTo(points[0], points[1], points[2], points[3]);
                break;
            case CUBIC:
                path.cubicTo(points[0], points[1], points[2], points[3], points[4], points[5]);
                break;
            case CLOSE:
                path.close();
                break;
        }
    }

    public Type getType() {
        return type;
    }

    /**
     * Returns a copy, so callers cannot change the stored coordinates.
     */
    public float[] getPoints() {
        return points.clone();
    }
}
