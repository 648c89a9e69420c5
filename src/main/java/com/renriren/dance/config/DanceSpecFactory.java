/*
 * Builds a DanceSpec from the "dance" object of a JSON asset: its timing settings, one AnimalPose
 * per entry in "poses", and optional auto and small-animal pose sequences. init must be called
 * first, because loadDanceSpec reads the asset through the stored application context. Optional
 * fields fall back to fixed defaults. A missing required field or any parse or IO error is
 * rethrown as an IllegalStateException that names the asset path.
 */
package com.renriren.dance.config;

import android.content.Context;

import com.renriren.dance.base.AnimalPose;
import com.renriren.dance.base.DanceSpec;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 舞蹈配置解析：从 assets 读取 JSON，构建动作列表和自动舞步序列。
 */
public final class DanceSpecFactory {

    /**
     * Set by init. loadDanceSpec refuses to run while it is null.
     */
    private static Context appContext;

    private DanceSpecFactory() {
    }

    // 身体模式：0 = SWAY（默认），1 = JUMP，2 = STAND，3 = SHAKE / RUN
    private static int parseBodyMode(String s) {
        if (s == null) {
            return 0;
        }
        // Matching ignores case and surrounding spaces, so " jump " gives 1. An unknown name falls
        // back to 0.
        String u = s.trim().toUpperCase();
        if ("STAND".equals(u)) {
            return 2;
        }
        if ("JUMP".equals(u)) {
            return 1;
        }
        if ("SHAKE".equals(u) || "RUN".equals(u)) {
            return 3;
        }
        return 0;
    }

    public static DanceSpec loadDanceSpec(String assetPath) {
        if (appContext == null) {
            throw new IllegalStateException("ConfigDanceSpecFactory 未初始化，请先调用 ConfigDanceSpecFactory.init(context)");
        }
        try {
            JSONObject root = new JSONObject(readAsset(assetPath));
            JSONObject jd = root.getJSONObject("dance");
            DanceSpec spec = new DanceSpec();
            // The defaults are 0.76 for the out-screen ratio, 2500 ms for the auto style interval
            // and 2100 ms for the small-animal style interval.
            spec.setOutScreenRatio((float) jd.optDouble("outScreenRatio", 0.76))
                    .setAutoDanceStyleInterval(jd.optLong("autoDanceStyleInterval", 2500))
                    .setSmallAnimalDanceStyleInterval(jd.optLong("smallAnimalDanceStyleInterval", 2100));
            JSONArray posesJson = jd.getJSONArray("poses");
            AnimalPose[] poses = new AnimalPose[posesJson.length()];
            for (int i = 0; i < posesJson.length(); i++) {
                JSONObject p = posesJson.getJSONObject(i);
                // poseId is required, and getInt throws when it is missing, which fails the whole
                // load. The icon, color, body mode and duration (980 ms) have defaults.
                AnimalPose ap = new AnimalPose(
                        p.getInt("poseId"),
                        p.optString("icon", "●"),
                        parseColor(p.optString("color", "#FFFFB74D")),
                        parseBodyMode(p.optString("bodyMode", "SWAY")),
                        p.optLong("durationMs", 980)
                );
                ap.setAutoForwardSpeed((float) p.optDouble("autoForwardSpeed", 0.0));
                JSONArray dp = p.optJSONArray("danceParams");
                // setDanceParams is called only when at least ten values are given. Extra values
                // are ignored, and a shorter array skips the call entirely.
                if (dp != null && dp.length() >= 10) {
                    ap.setDanceParams((float) dp.optDouble(0, 0.0),
                            (float) dp.optDouble(1, 0.0),
                            (float) dp.optDouble(2, 0.0),
                            (float) dp.optDouble(3, 0.0),
                            (float) dp.optDouble(4, 0.0),
                            (float) dp.optDouble(5, 0.0),
                            (float) dp.optDouble(6, 0.0),
                            (float) dp.optDouble(7, 0.0),
                            (float) dp.optDouble(8, 0.0),
                            (float) dp.optDouble(9, 0.0));
                }
                poses[i] = ap;
            }
            spec.setPoses(poses);
            JSONArray ps = jd.optJSONArray("autoPoseSequence");
            // Each sequence is set only when its array is present, so an absent array leaves the
            // DanceSpec's own value in place.
            if (ps != null) {
                spec.setAutoPoseSequence(parseIntArray(ps));
            }
            JSONArray sps = jd.optJSONArray("smallAnimalPoseSequence");
            if (sps != null) {
                spec.setSmallAnimalPoseSequence(parseIntArray(sps));
            }
            return spec;
        } catch (Exception e) {
            throw new IllegalStateException("加载舞蹈配置失败：" + assetPath, e);
        }
    }

    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    /**
     * Accepts RRGGBB or AARRGGBB hex with an optional leading #. Six digits get full alpha, so
     * "#336699" becomes 0xFF336699. Any other length, or text that is not hex, yields the default
     * 0xFFFFB74D.
     */
    private static int parseColor(String hex) {
        if (hex == null) return 0xFFFFB74D;
        String h = hex.trim();
        if (h.startsWith("#")) h = h.substring(1);
        try {
            long v = Long.parseLong(h, 16);
            if (h.length() == 6) {
                return (int) (0xFF000000L | v);
            }
            if (h.length() == 8) {
                return (int) v;
            }
        } catch (Exception ignored) {
        }
        return 0xFFFFB74D;
    }

    private static String readAsset(String path) throws Exception {
        InputStream in = appContext.getAssets().open(path);
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            sb.append(line).append('\n');
        }
        reader.close();
        return sb.toString();
    }

    /**
     * optInt turns entries that are not numbers into 0, so the output length always equals the
     * JSON array length.
     */
    private static int[] parseIntArray(JSONArray a) {
        int[] out = new int[a.length()];
        for (int i = 0; i < a.length(); i++) {
            out[i] = a.optInt(i);
        }
        return out;
    }
}
