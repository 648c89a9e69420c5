/*
 * Builds a StageLayout drawing template from a JSON asset and converts each coordinate from
 * template space to screen space by multiplying it by scale and adding offsetX or offsetY.
 * buildTemplate reads the text, and parseTemplate fills the layout-wide fields and rectangles.
 * Each entry of the required steps array becomes a BodyPart through parsePart, and parsePath
 * replays that part's path commands onto an android Path. partTypeId normalizes part type names
 * and maps them to integer codes. init must be called first, and any read or parse error reaches
 * the caller as IllegalStateException.
 */
package com.renriren.dance.config;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;

import com.renriren.dance.base.BodyPart;
import com.renriren.dance.base.StageLayout;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 动物模板工厂：
 * 直接从 assets 的 JSON 读取，
 * 映射成 com.renriren.dance.base.StageLayout。
 */
public final class AnimalTemplateFactory {

    /**
     * The application context is used only to reach the asset manager.
     */
    private static Context appContext;

    private AnimalTemplateFactory() {
    }

    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    public static StageLayout buildTemplate(String jsonAssetPath,
                                             float offsetX,
                                             float offsetY,
                                             float scale) {
        // The guard runs before any file access, so a missing init fails fast with a clear
        // message.
        if (appContext == null) {
            throw new IllegalStateException(
                    "ConfigAnimalTemplateFactory 未初始化，请先调用 init(context)");
        }
        try {
            String json = readAsset(jsonAssetPath);
            JSONObject root = new JSONObject(json);
            return parseTemplate(root, offsetX, offsetY, scale);
        } catch (Exception e) {
            throw new IllegalStateException("加载动物 JSON 模板失败：" + jsonAssetPath, e);
        }
    }

    private static StageLayout parseTemplate(JSONObject root,
                                              float offsetX,
                                              float offsetY,
                                              float scale) throws Exception {
        StageLayout template = new StageLayout();
        // Optional fields default to 0 and "" when absent.
        template.animalType = root.optInt("animalType", 0);
        template.animalName = root.optString("animalName", "");
        template.offsetX = offsetX;
        template.offsetY = offsetY;
        template.scale = scale;

        JSONArray faceCenter = root.optJSONArray("faceCenter");
        // Without at least two numbers the face center becomes the offset itself, that is,
        // template point (0,0).
        if (faceCenter != null && faceCenter.length() >= 2) {
            template.faceCenterX = mapX(offsetX, scale, faceCenter.getDouble(0));
            template.faceCenterY = mapY(offsetY, scale, faceCenter.getDouble(1));
        } else {
            template.faceCenterX = offsetX;
            template.faceCenterY = offsetY;
        }

        // Sizes are scaled but not offset because they are distances, not positions; hitHalfWidth
        // 40 at scale 1.5 gives 60.
        template.stageOffsetY = scaleValue(scale, root.optDouble("stageOffsetY", 0.0));
        template.hitHalfWidth = scaleValue(scale, root.optDouble("hitHalfWidth", 0.0));
        template.hitHalfHeight = scaleValue(scale, root.optDouble("hitHalfHeight", 0.0));

        JSONArray bodyRect = root.optJSONArray("bodyRect");
        // A rect with fewer than four numbers is skipped, leaving the layout's rect as StageLayout
        // constructed it.
        if (bodyRect != null && bodyRect.length() >= 4) {
            template.bodyRect.set(parseRect(bodyRect, offsetX, offsetY, scale));
        }
        JSONArray headRect = root.optJSONArray("headRect");
        if (headRect != null && headRect.length() >= 4) {
            template.headRect.set(parseRect(headRect, offsetX, offsetY, scale));
        }

        // Required: a missing steps array throws. Steps are added in file order.
        JSONArray steps = root.getJSONArray("steps");
        for (int i = 0; i < steps.length(); i += 1) {
            template.addStep(parsePart(steps.getJSONObject(i), offsetX, offsetY, scale));
        }
        return template;
    }

    private static BodyPart parsePart(JSONObject object,
                                       float offsetX,
                                       float offsetY,
                                       float scale) throws Exception {
        BodyPart part = new BodyPart();
        // partType defaults to "SPOT", which matches no case in partTypeId and so yields 20;
        // completeRatio defaults to 0.80 and minMoveCount to 12.
        part.stepId = object.getInt("id");
        part.partType = partTypeId(object.optString("partType", "SPOT"));
        part.title = object.optString("title", "");
        part.completeRatio = (float) object.optDouble("completeRatio", 0.80);
        part.minMoveCount = object.optInt("minMoveCount", 12);
        part.path = parsePath(object.getJSONArray("path"), offsetX, offsetY, scale);
        part.bounds = parseRect(object.getJSONArray("bounds"), offsetX, offsetY, scale);

        // pivot needs at least two numbers, or getDouble throws and the whole template fails.
        JSONArray pivot = object.getJSONArray("pivot");
        part.pivotX = mapX(offsetX, scale, pivot.getDouble(0));
        part.pivotY = mapY(offsetY, scale, pivot.getDouble(1));
        return part;
    }

    private static Path parsePath(JSONArray commands,
                                   float offsetX,
                                   float offsetY,
                                   float scale) throws Exception {
        Path path = new Path();
        // Each command is an array with a letter first and coordinates after it. M and L take one
        // point, Q takes two, C three, O four edges of an oval added clockwise, and Z closes the
        // contour. Other letters, including lower case ones, are ignored.
        for (int i = 0; i < commands.length(); i += 1) {
            JSONArray command = commands.getJSONArray(i);
            String mode = command.getString(0);
            if ("M".equals(mode)) {
                path.moveTo(mapX(offsetX, scale, command.getDouble(1)),
                            mapY(offsetY, scale, command.getDouble(2)));
            } else if ("L".equals(mode)) {
                path.lineTo(mapX(offsetX, scale, command.getDouble(1)),
                            mapY(offsetY, scale, command.getDouble(2)));
            } else if ("C".equals(mode)) {
                path.cubicTo(mapX(offsetX, scale, command.getDouble(1)),
                             mapY(offsetY, scale, command.getDouble(2)),
                             mapX(offsetX, scale, command.getDouble(3)),
                             mapY(offsetY, scale, command.getDouble(4)),
                             mapX(offsetX, scale, command.getDouble(5)),
                             mapY(offsetY, scale, command.getDouble(6)));
            } else if ("Q".equals(mode)) {
                path.quadTo(mapX(offsetX, scale, command.getDouble(1)),
                            mapY(offsetY, scale, command.getDouble(2)),
                            mapX(offsetX, scale, command.getDouble(3)),
                            mapY(offsetY, scale, command.getDouble(4)));
            } else if ("O".equals(mode)) {
                // The values are read as left, top, right, bottom, then mapped like any other
                // point.
                path.addOval(new RectF(mapX(offsetX, scale, command.getDouble(1)),
                        mapY(offsetY, scale, command.getDouble(2)),
                        mapX(offsetX, scale, command.getDouble(3)),
                        mapY(offsetY, scale, command.getDouble(4))), Path.Direction.CW);
            } else if ("Z".equals(mode)) {
                path.close();
            }
        }
        return path;
    }

    private static RectF parseRect(JSONArray bounds,
                                    float offsetX,
                                    float offsetY,
                                    float scale) throws Exception {
        // Values are read in left, top, right, bottom order and are not reordered after mapping.
        return new RectF(mapX(offsetX, scale, bounds.getDouble(0)),
                mapY(offsetY, scale, bounds.getDouble(1)),
                mapX(offsetX, scale, bounds.getDouble(2)),
                mapY(offsetY, scale, bounds.getDouble(3)));
    }

    /**
     * Null or blank input gives 20. Aliases are rewritten before the switch; for example, "
     * ear_right " is trimmed and uppercased to "EAR_RIGHT", becomes "RIGHT_EAR" and returns 9's
     * neighbour case 10, while "EARS" is mapped to "HEAD" and returns 2.
     */
    private static int partTypeId(String partType) {
        if (partType == null) {
            return 20;
        }
        String key = partType.trim().toUpperCase();
        if (key.length() == 0) {
            return 20;
        }
        if ("EYES".equals(key)) key = "EYE";
        else if ("WINGS".equals(key)) key = "WING";
        else if ("FEET".equals(key)) key = "FOOT";
        else if ("HANDS".equals(key)) key = "HAND";
        else if ("LEGS".equals(key)) key = "LEG";
        else if ("HORNS".equals(key)) key = "HORN";
        else if ("EARS".equals(key)) key = "HEAD";
        else if ("EAR_LEFT".equals(key)) key = "LEFT_EAR";
        else if ("EAR_RIGHT".equals(key)) key = "RIGHT_EAR";
        else if ("EYE_LEFT".equals(key)) key = "LEFT_EYE";
        else if ("EYE_RIGHT".equals(key)) key = "RIGHT_EYE";
        else if ("WING_LEFT".equals(key)) key = "LEFT_WING";
        else if ("WING_RIGHT".equals(key)) key = "RIGHT_WING";
        else if ("HORN_LEFT".equals(key)) key = "LEFT_HORN";
        else if ("HORN_RIGHT".equals(key)) key = "RIGHT_HORN";

        // Any key not listed, including "SPOT", returns 20.
        switch (key) {
            case "EYE": return 21;
            case "LEFT_EYE": return 22;
            case "RIGHT_EYE": return 23;
            case "WING": return 4;
            case "LEFT_WING": return 24;
            case "RIGHT_WING": return 25;
            case "HAND": return 26;
            case "FOOT": return 27;
            case "HEAD": return 2;
            case "RIGHT_FOOT": return 6;
            case "LEFT_FOOT": return 5;
            case "RIGHT_HAND": return 12;
            case "LEFT_HAND": return 11;
            case "HAIR": return 7;
            case "TAIL": return 8;
            case "NOSE": return 13;
            case "LEG": return 28;
            case "HORN": return 29;
            case "RIGHT_HORN": return 15;
            case "LEFT_HORN": return 14;
            case "ANTENNA": return 30;
            case "LEFT_EAR": return 9;
            case "RIGHT_EAR": return 10;
            case "RIGHT_WHISKER": return 40;
            case "LEFT_WHISKER": return 39;
            case "BODY": return 1;
            case "MOUTH": return 3;
            case "SHELL": return 45;
            case "FRONT_LEFT_LEG": return 16;
            case "FRONT_RIGHT_LEG": return 17;
            case "BACK_LEFT_LEG": return 18;
            case "BACK_RIGHT_LEG": return 19;
            case "LEFT_FIN": return 36;
            case "RIGHT_FIN": return 37;
            case "TOP_FIN": return 34;
            case "BOTTOM_FIN": return 35;
            case "NECK": return 41;
            case "CHEST": return 43;
            case "BELLY": return 42;
            case "WHISKER": return 38;
            case "LEFT_ANTENNA": return 31;
            case "RIGHT_ANTENNA": return 32;
            case "CLAW": return 46;
            case "HOOF": return 47;
            case "FACE_MARK": return 44;
            case "DECORATION": return 48;
            case "FIN": return 33;
            default: return 20;
        }
    }

    /**
     * Reads the whole asset as UTF-8 and appends '\n' after each line.
     */
    private static String readAsset(String path) throws Exception {
        InputStream inputStream = appContext.getAssets().open(path);
        BufferedReader reader = new BufferedReader(
                new InputStreamReader(inputStream, StandardCharsets.UTF_8));
        StringBuilder builder = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            builder.append(line).append('\n');
        }
        reader.close();
        return builder.toString();
    }

    /**
     * Example: offsetX 100, scale 2 and value 30 give 100 + 30 * 2 = 160.
     */
    private static float mapX(float offsetX, float scale, double value) {
        return offsetX + (float) value * scale;
    }

    private static float mapY(float offsetY, float scale, double value) {
        return offsetY + (float) value * scale;
    }

    /**
     * Scale only, with no offset, for lengths such as half sizes and stage offsets.
     */
    private static float scaleValue(float scale, double value) {
        return (float) value * scale;
    }
}
