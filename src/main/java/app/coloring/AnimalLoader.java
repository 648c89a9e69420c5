/*
 * Builds an AnimalColoring from a JSON asset and maps each part's outlines onto stage coordinates.
 * loadTemplate normalizes the requested name and reads the asset through readTemplateAsset and
 * parseTemplate. If that fails it uses defaultTemplate, then fills in a missing key or type and
 * calls applyTransform. parseTemplate turns each entry of the parts array into an AnimalPart:
 * partTypeFromName, parseColorOr and colorForPartType resolve type and colours, parsePath builds
 * the outlines, and the parts are then ordered by stepIndex. applyTransform can be called again
 * with a new offset and scale, because it rebuilds the screen paths and bounds of each non-null
 * part from the configuration-space values.
 */
package app.coloring;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 涂色专用动物路径加载器。
 * 资源文件放在 assets/melrevex/coloring/animals/paint_动物名.json，
 * 读取后按舞台偏移和缩放映射出可渲染、可命中的 Path。
 */
public final class AnimalLoader {
    /**
     * Assets are read as ASSET_DIR/paint_<name>.json, e.g. name "cat" opens
     * melrevex/coloring/animals/paint_cat.json.
     */
    private static final String ASSET_DIR = "melrevex/coloring/animals";
    /**
     * normalizeAnimalName also strips this prefix from the requested name, so "paint_cat" and
     * "cat" both resolve to paint_cat.json.
     */
    private static final String FILE_PREFIX = "paint_";

    private AnimalLoader() {
    }

    /**
     * Fallback used when the name is blank or the asset can't be read or parsed. It has no parts,
     * so a fallback board has an empty parts list and applyTransform has nothing to map.
     */
    private static AnimalColoring defaultTemplate() {
        AnimalColoring coloring = new AnimalColoring();
        coloring.animalKey = "goldfish";
        coloring.animalName = "金鱼";
        coloring.animalType = 33;

        return coloring;
    }

    /**
     * Gives the fallback fill colour when a part's JSON has no parseable defaultColor. Type
     * numbers match partTypeFromName; for example 1 is BODY, 21 to 23 are the eye types and 33 to
     * 37 the fins. Types with no branch, such as 7 (HAIR), 11, 12, 26 and 48, reach the final
     * return and get the same value as type 1.
     */
    private static int colorForPartType(int partType) {
        if (partType == 1) {
            return 0xFFFF9800;
        }
        if (partType == 2) {
            return 0xFFFFB74D;
        }
        if (partType == 8) {
            return 0xFFFF7043;
        }
        if (partType == 34) {
            return 0xFFFFCA28;
        }
        if (partType == 35) {
            return 0xFFFFB74D;
        }
        if (partType == 36) {
            return 0xFFFFB74D;
        }
        if (partType == 37) {
            return 0xFFFFB74D;
        }
        if (partType == 33) {
            return 0xFFFFCA28;
        }
        if (partType == 21 || partType == 22 || partType == 23) {
            return 0xFF231815;
        }
        if (partType == 13) {
            return 0xFF5D4037;
        }

        if (partType == 3) {
            return 0xFFE53935;
        }
        if (partType == 20 || partType == 44 || partType == 42 || partType == 43) {
            return 0xFFFFD54F;
        }
        if (partType == 4) {
            return 0xFFFFA726;
        }
        if (partType == 24 || partType == 25) {
            return 0xFFFFA726;
        }
        if (partType == 16 || partType == 17 || partType == 18 || partType == 19 || partType == 28) {
            return 0xFF8D6E63;
        }
        if (partType == 5 || partType == 6 || partType == 27 || partType == 46 || partType == 47) {
            return 0xFF8D6E63;
        }
        if (partType == 30 || partType == 31 || partType == 32 || partType == 38 || partType == 39 || partType == 40) {
            return 0xFF5D4037;
        }
        if (partType == 9 || partType == 10 || partType == 29 || partType == 14 || partType == 15) {
            return 0xFFFFB74D;
        }
        if (partType == 45) {
            return 0xFF81C784;
        }
        if (partType == 41) {
            return 0xFFFFB74D;
        }
        return 0xFFFF9800;
    }

    /**
     * The name selects the asset and the type is only a fallback. Example: name " Cat " with
     * offsets (100, 50) and scale 2 opens melrevex/coloring/animals/paint_cat.json, keeps its key
     * and type if set, then maps every part by scale 2 and offset (100, 50).
     */
    public static AnimalColoring loadTemplate(Context context, String animalName, int animalType, float stageOffsetX, float stageOffsetY, float scale) {
        String safeName = normalizeAnimalName(animalName);
        AnimalColoring template = null;
        // A null or blank name skips the asset read entirely and goes straight to the default
        // template.
        if (safeName.length() > 0) {
            template = readTemplateAsset(context, ASSET_DIR + "/" + FILE_PREFIX + safeName + ".json");
        }
        if (template == null) {
            template = defaultTemplate();
        }
        // A key from the JSON wins over the requested name. Only a null or blank key is replaced,
        // so the default template keeps "goldfish" even when another name was asked for.
        if (template.animalKey == null || template.animalKey.trim().length() <= 0) {
            template.animalKey = safeName;
        }
        // The caller's type is used only when the template carries none, meaning it parsed as 0 or
        // less.
        if (template.animalType <= 0) {
            template.animalType = animalType;
        }
        applyTransform(template, stageOffsetX, stageOffsetY, scale);
        return template;
    }

    /**
     * Trims, lower-cases and strips one leading FILE_PREFIX. Example: " Paint_Cat " becomes
     * "paint_cat" and then "cat". Null becomes "", which loadTemplate treats as no asset.
     */
    private static String normalizeAnimalName(String animalName) {
        if (animalName == null) {
            return "";
        }
        String safeName = animalName.trim().toLowerCase();
        if (safeName.startsWith(FILE_PREFIX)) {
            safeName = safeName.substring(FILE_PREFIX.length());
        }
        return safeName;
    }

    /**
     * Color.parseColor takes strings such as "#RRGGBB" or "#AARRGGBB" and throws on anything it
     * can't read. Blank text and parse failures both return the fallback, so a bad colour never
     * stops a part from loading.
     */
    private static int parseColorOr(String colorText, int fallback) {
        if (colorText == null || colorText.trim().length() <= 0) {
            return fallback;
        }
        try {
            return Color.parseColor(colorText.trim());
        } catch (Throwable ignored) {
            return fallback;
        }
    }

    /**
     * Accepts either a plain integer, returned as is without range checks, or a symbolic name.
     * Null, blank and unrecognised names all map to 1, the same value as BODY, so an unknown type
     * is treated as the body. Because of the integer branch, "22" and "LEFT_EYE" give the same
     * result.
     */
    private static int partTypeFromName(String partTypeText) {
        if (partTypeText == null) {
            return 1;
        }
        String safeText = partTypeText.trim();
        if (safeText.length() <= 0) {
            return 1;
        }
        try {
            return Integer.parseInt(safeText);
        } catch (Throwable ignored) {
        }
        // Normalizes case and separators before matching, e.g. "left-eye" and "Left Eye" both
        // become LEFT_EYE and map to 22.
        String key = safeText.toUpperCase().replace("-", "_").replace(" ", "_");
        if ("BODY".equals(key)) {
            return 1;
        }
        if ("HEAD".equals(key)) {
            return 2;
        }
        if ("MOUTH".equals(key)) {
            return 3;
        }
        if ("NOSE".equals(key)) {
            return 13;
        }
        if ("TAIL".equals(key)) {
            return 8;
        }
        if ("HAIR".equals(key)) {
            return 7;
        }
        if ("EYE".equals(key)) {
            return 21;
        }
        if ("LEFT_EYE".equals(key)) {
            return 22;
        }
        if ("RIGHT_EYE".equals(key)) {
            return 23;
        }
        if ("LEFT_FOOT".equals(key)) {
            return 5;
        }
        if ("RIGHT_FOOT".equals(key)) {
            return 6;
        }
        if ("FOOT".equals(key)) {
            return 27;
        }
        if ("FRONT_LEFT_LEG".equals(key) || "LEFT_FRONT_LEG".equals(key)) {
            return 16;
        }
        if ("FRONT_RIGHT_LEG".equals(key) || "RIGHT_FRONT_LEG".equals(key)) {
            return 17;
        }
        if ("BACK_LEFT_LEG".equals(key) || "LEFT_BACK_LEG".equals(key)
                || "REAR_LEFT_LEG".equals(key) || "LEFT_REAR_LEG".equals(key)) {
            return 18;
        }
        if ("BACK_RIGHT_LEG".equals(key) || "RIGHT_BACK_LEG".equals(key)
                || "REAR_RIGHT_LEG".equals(key) || "RIGHT_REAR_LEG".equals(key)) {
            return 19;
        }
        if ("LEG".equals(key)) {
            return 28;
        }
        if ("LEFT_HAND".equals(key)) {
            return 11;
        }
        if ("RIGHT_HAND".equals(key)) {
            return 12;
        }
        if ("HAND".equals(key)) {
            return 26;
        }
    
        if ("WING".equals(key)) {
            return 4;
        }
        if ("LEFT_WING".equals(key)) {
            return 24;
        }
        if ("RIGHT_WING".equals(key)) {
            return 25;
        }
    
        if ("LEFT_EAR".equals(key)) {
            return 9;
        }
        if ("RIGHT_EAR".equals(key)) {
            return 10;
        }
        if ("LEFT_HORN".equals(key)) {
            return 14;
        }
        if ("RIGHT_HORN".equals(key)) {
            return 15;
        }
        if ("HORN".equals(key)) {
            return 29;
        }
    
        if ("ANTENNA".equals(key)) {
            return 30;
        }
        if ("LEFT_ANTENNA".equals(key)) {
            return 31;
        }
        if ("RIGHT_ANTENNA".equals(key)) {
            return 32;
        }
    
        if ("FIN".equals(key)) {
            return 33;
        }
        if ("TOP_FIN".equals(key)) {
            return 34;
        }
        if ("BOTTOM_FIN".equals(key)) {
            return 35;
        }
        if ("LEFT_FIN".equals(key)) {
            return 36;
        }
        if ("RIGHT_FIN".equals(key)) {
            return 37;
        }
    
        if ("WHISKER".equals(key)) {
            return 38;
        }
        if ("LEFT_WHISKER".equals(key)) {
            return 39;
        }
        if ("RIGHT_WHISKER".equals(key)) {
            return 40;
        }
    
        if ("SPOT".equals(key)) {
            return 20;
        }
        if ("BELLY".equals(key)) {
            return 42;
        }
        if ("CHEST".equals(key)) {
            return 43;
        }
        if ("FACE_MARK".equals(key)) {
            return 44;
        }
    
        if ("SHELL".equals(key)) {
            return 45;
        }
    
        if ("NECK".equals(key)) {
            return 41;
        }
    
        if ("CLAW".equals(key)) {
            return 46;
        }
    
        if ("HOOF".equals(key)) {
            return 47;
        }
        if ("DECORATION".equals(key)) {
            return 48;
        }
    
        return 1;
    }
    

    /**
     * Each command is a JSON array whose first element is a letter and whose remaining elements
     * are coordinates, e.g. ["M",10,20], ["Q",x1,y1,x2,y2] or ["Z"]. A null array yields an empty
     * Path, and empty, unknown or too-short commands are skipped without aborting the rest.
     */
    private static Path parsePath(JSONArray commands) {
        Path path = new Path();
        if (commands == null) {
            return path;
        }

        for (int commandIndex = 0; commandIndex < commands.length(); commandIndex++) {
            JSONArray command = commands.optJSONArray(commandIndex);
            if (command == null || command.length() <= 0) {
                continue;
            }
            String type = command.optString(0, "");
            // Letters are compared case-insensitively, so "m" or "l" is drawn with absolute
            // coordinates exactly like "M" or "L". The length checks guarantee each coordinate
            // index exists before optDouble reads it.
            if ("M".equalsIgnoreCase(type) && command.length() >= 3) {
                path.moveTo((float) command.optDouble(1), (float) command.optDouble(2));
            } else if ("L".equalsIgnoreCase(type) && command.length() >= 3) {
                path.lineTo((float) command.optDouble(1), (float) command.optDouble(2));
            } else if ("Q".equalsIgnoreCase(type) && command.length() >= 5) {
                path.quadTo(
                        (float) command.optDouble(1),
                        (float) command.optDouble(2),
                        (float) command.optDouble(3),
                        (float) command.optDouble(4)
                );
            } else if ("C".equalsIgnoreCase(type) && command.length() >= 7) {
                path.cubicTo(
                        (float) command.optDouble(1),
                        (float) command.optDouble(2),
                        (float) command.optDouble(3),
                        (float) command.optDouble(4),
                        (float) command.optDouble(5),
                        (float) command.optDouble(6)
                );
            } else if ("Z".equalsIgnoreCase(type)) {
                path.close();
            }
        }
        return path;
    }

    /**
     * Missing top-level fields get defaults: key and name "", type 0 (which loadTemplate later
     * replaces), stage offset 220 and hit half-sizes 320 by 280. Entries that are not objects are
     * skipped, and each remaining entry becomes one part.
     */
    private static AnimalColoring parseTemplate(JSONObject root) throws Exception {
        AnimalColoring template = new AnimalColoring();
        template.animalKey = root.optString("animalKey", "");
        template.animalName = root.optString("animalName", "");
        template.animalType = root.optInt("animalType", 0);
        template.stageOffsetY = (float) root.optDouble("stageOffsetY", 220);
        template.hitHalfWidth = (float) root.optDouble("hitHalfWidth", 320);
        template.hitHalfHeight = (float) root.optDouble("hitHalfHeight", 280);

        // Either "parts" or "coloringParts" is accepted; "parts" wins when both exist. If neither
        // exists, the template has no parts.
        JSONArray parts = root.optJSONArray("parts");
        if (parts == null) {
            parts = root.optJSONArray("coloringParts");
        }
        if (parts != null) {
            for (int i = 0; i < parts.length(); i++) {
                JSONObject partItem = parts.optJSONObject(i);
                if (partItem == null) {
                    continue;
                }
                AnimalColoring.AnimalPart part = new AnimalColoring.AnimalPart();
                // Defaults come from the entry's position i: the third entry (i = 2) without
                // explicit values gets id 2, drawOrder 2 and stepIndex 2. danceOrder falls back to
                // drawOrder, so it also becomes 2.
                part.id = partItem.optInt("id", i);
                // A missing partType reads as "BODY", i.e. type 1.
                part.partType = partTypeFromName(partItem.optString("partType", "BODY"));
                part.partName = partItem.optString("partName", "");
                part.title = partItem.optString("title", "");
                part.defaultColor = parseColorOr(partItem.optString("defaultColor", ""), colorForPartType(part.partType));
                part.emptyColor = parseColorOr(partItem.optString("emptyColor", ""), 0x22FFFFFF);
                part.drawOrder = partItem.optInt("drawOrder", i);
                part.danceOrder = partItem.optInt("danceOrder", part.drawOrder);
                part.stepIndex = partItem.optInt("stepIndex", i);
                part.required = partItem.optBoolean("required", true);
                JSONArray pivot = partItem.optJSONArray("pivot");
                if (pivot != null && pivot.length() >= 2) {
                    part.pivotX = (float) pivot.optDouble(0, 0);
                    part.pivotY = (float) pivot.optDouble(1, 0);
                }
                JSONArray bounds = partItem.optJSONArray("bounds");
                if (bounds != null && bounds.length() >= 4) {
                    part.bounds.set(
                            (float) bounds.optDouble(0),
                            (float) bounds.optDouble(1),
                            (float) bounds.optDouble(2),
                            (float) bounds.optDouble(3)
                    );
                }
                // The fill outline may be given as "fillPath" or "path"; if neither exists,
                // parsePath returns an empty Path.
                JSONArray fillPath = partItem.optJSONArray("fillPath");
                if (fillPath == null) {
                    fillPath = partItem.optJSONArray("path");
                }
                JSONArray linePath = partItem.optJSONArray("linePath");
                part.fillPath = parsePath(fillPath);
                // Without a linePath the stroke outline is a separate copy of the fill outline, so
                // later transforms of one never alter the other.
                part.linePath = linePath != null ? parsePath(linePath) : new Path(part.fillPath);
                // RectF.isEmpty is true for missing bounds and also for zero-size or inverted ones
                // (left >= right or top >= bottom). In all those cases the bounds are recomputed
                // exactly from the fill path, so hit-test clipping in AnimalPart still covers the
                // shape.
                if (part.bounds.isEmpty()) {
                    part.fillPath.computeBounds(part.bounds, true);
                }
                template.parts.add(part);
            }
        }
        // Parts are stored in step order, not file order.
        sortPartsByStep(template);
        return template;
    }

    /**
     * Scale is applied first, then translation, so a configuration point (10, 20) with scale 2 and
     * offset (100, 50) lands at (120, 90). New Path objects are assigned on every call, so any
     * Path reference held from an earlier call keeps the old geometry. A null template does
     * nothing.
     */
    public static void applyTransform(AnimalColoring template, float offsetX, float offsetY, float scale) {
        if (template == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate(offsetX, offsetY);
        for (AnimalColoring.AnimalPart part : template.parts) {
            if (part == null) {
                continue;
            }
            part.screenFillPath = new Path();
            part.fillPath.transform(matrix, part.screenFillPath);
            part.screenLinePath = new Path();
            part.linePath.transform(matrix, part.screenLinePath);
            // Bounds are mapped with the same matrix as the paths, so hitTest's screenBounds clip
            // stays aligned with screenFillPath.
            part.screenBounds.set(part.bounds);
            matrix.mapRect(part.screenBounds);
            // The pivot uses the same scale-then-offset formula as the matrix. With scale 2,
            // offset (100, 50) and pivot (10, 20) this gives (120, 90).
            part.screenPivotX = part.pivotX * scale + offsetX;
            part.screenPivotY = part.pivotY * scale + offsetY;
        }
    }

    /**
     * Exchange sort by ascending stepIndex that swaps in place. It is not stable: stepIndex values
     * [2a, 2b, 1] end as [1, 2b, 2a], so parts sharing a stepIndex can swap relative order.
     */
    private static void sortPartsByStep(AnimalColoring template) {
        for (int first = 0; first < template.parts.size() - 1; first++) {
            for (int second = first + 1; second < template.parts.size(); second++) {
                if (template.parts.get(first).stepIndex > template.parts.get(second).stepIndex) {
                    AnimalColoring.AnimalPart temp = template.parts.get(first);
                    template.parts.set(first, template.parts.get(second));
                    template.parts.set(second, temp);
                }
            }
        }
    }

    /**
     * Returns null on any failure, including a missing asset, bad UTF-8 or malformed JSON, and
     * loadTemplate then falls back to defaultTemplate.
     */
    private static AnimalColoring readTemplateAsset(Context context, String assetPath) {
        try {
            InputStream inputStream = context.getAssets().open(assetPath);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined without separators. JSON tolerates this because line breaks
                // between tokens are only whitespace.
                builder.append(line);
            }
            reader.close();
            JSONObject root = new JSONObject(builder.toString());
            return parseTemplate(root);
        } catch (Throwable ignored) {
            return null;
        }
    }
}
