/*
 * Lazily loads one animal's voice texts (intro, finish and per-step lines) from a JSON asset and
 * serves them through the text-provider getters. The static init must supply an application
 * context before the first getter call. Each getter calls ensureLoaded, which parses the asset
 * once and fills the instance fields. A missing context, an empty path or a parse error leaves the
 * texts empty, so the getters return empty strings or zero steps instead of throwing.
 */
package com.renriren.dance.config;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 语音配置解析：从 assets 读取 JSON，首次访问时加载开场、结束和步骤语音文本。
 */
public final class AnimalVoiceConfig implements com.renriren.dance.voice.AnimalVoiceTextProvider {

    private static final String LOG_TAG = "DanceVoiceConfig";
    /**
     * Shared by every instance and set only by init. An instance created before init still loads
     * correctly if init runs before that instance's first getter call.
     */
    private static Context appContext;
    /**
     * The constructor key after normalizing. When it is non-empty, it takes priority over any key
     * in the JSON.
     */
    private final String rawAnimalKey;
    private final String assetPath;
    /**
     * The effective key. It starts as rawAnimalKey and may be replaced by the JSON's animalKey
     * during the load.
     */
    private String animalKey;
    private String introText;
    private String finishText;
    private String[] steps;
    /**
     * Set before loading is attempted, so a skipped or failed load is never retried.
     */
    private boolean loaded;

    public AnimalVoiceConfig(String animalKey, String assetPath) {
        this.loaded = false;
        this.animalKey = "";
        this.introText = "";
        this.finishText = "";
        this.steps = new String[0];
        this.rawAnimalKey = normalizeKey(animalKey);
        this.animalKey = this.rawAnimalKey;
        // A null path becomes empty, which ensureLoaded treats as having no asset.
        this.assetPath = assetPath == null ? "" : assetPath.trim();
    }

    /**
     * Trims and lowercases with Locale.US so keys compare the same on any device locale. For
     * example, " Cat " becomes "cat", and null becomes empty.
     */
    private static String normalizeKey(String animalKey) {
        if (animalKey == null) {
            return "";
        }
        return animalKey.trim().toLowerCase(Locale.US);
    }

    private void ensureLoaded() {
        if (this.loaded) {
            return;
        }
        // Marking the instance loaded first means that if the context is missing at first access,
        // this instance stays empty even if init is called later.
        this.loaded = true;
        if (appContext == null) {
            Log.w(LOG_TAG, "ConfigAnimalVoiceTextProvider not initialized");
        } else if (TextUtils.isEmpty(this.assetPath)) {
            Log.w(LOG_TAG, "voice assetPath empty, animalKey=" + this.animalKey);
        } else {
            try {
                JSONObject root = new JSONObject(readAsset(this.assetPath));
                // The key is resolved before the texts so that the warning in loadSteps reports
                // the effective key.
                resolveAnimalKey(root);
                loadIntroText(root);
                loadFinishText(root);
                loadSteps(root);
                new StringBuilder().append("voice config loaded");
                new StringBuilder().append(", animalKey=");
                new StringBuilder().append(this.animalKey);
                new StringBuilder().append(", assetPath=");
                new StringBuilder().append(this.assetPath);
                new StringBuilder().append(", stepCount=");
                new StringBuilder().append(this.steps.length);
                new StringBuilder().append(", introEmpty=");
                new StringBuilder().append(TextUtils.isEmpty(this.introText));
                new StringBuilder().append(", finishEmpty=");
                new StringBuilder().append(TextUtils.isEmpty(this.finishText));
            } catch (Exception e) {
                // Resets every text so a partial load, such as an intro that was read before the
                // steps failed, is never served.
                this.introText = "";
                this.finishText = "";
                this.steps = new String[0];
                Log.e(LOG_TAG, "load voice config failed, animalKey=" + this.animalKey + ", assetPath=" + this.assetPath, e);
            }
        }
    }

    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    /**
     * Uses the JSON's animalKey only when the constructor key was empty. An empty JSON key keeps
     * the current value.
     */
    private void resolveAnimalKey(JSONObject root) {
        if (!TextUtils.isEmpty(this.rawAnimalKey)) {
            this.animalKey = this.rawAnimalKey;
            return;
        }
        String jsonKey = normalizeKey(root.optString("animalKey", ""));
        if (!TextUtils.isEmpty(jsonKey)) {
            this.animalKey = jsonKey;
        }
    }

    /**
     * Reads "finish" and falls back to "finishText" only when "finish" is absent or empty, then
     * trims. A "finish" of only spaces is not empty, so it wins and trims to "".
     */
    private void loadFinishText(JSONObject root) {
        this.finishText = root.optString("finish", "");
        if (TextUtils.isEmpty(this.finishText)) {
            this.finishText = root.optString("finishText", "");
        }
        this.finishText = trimText(this.finishText);
    }

    /**
     * Uses the same fallback order as the finish text: "intro" first, then "introText".
     */
    private void loadIntroText(JSONObject root) {
        this.introText = root.optString("intro", "");
        if (TextUtils.isEmpty(this.introText)) {
            this.introText = root.optString("introText", "");
        }
        this.introText = trimText(this.introText);
    }

    /**
     * Prefers "steps" over "stepTexts". Each entry is trimmed, and entries that are not strings
     * are turned into text, so the step count always equals the array length.
     */
    private void loadSteps(JSONObject root) {
        JSONArray array = root.optJSONArray("steps");
        if (array == null) {
            array = root.optJSONArray("stepTexts");
        }
        if (array == null) {
            Log.w(LOG_TAG, "voice steps missing, animalKey=" + this.animalKey + ", assetPath=" + this.assetPath);
            this.steps = new String[0];
            return;
        }
        this.steps = new String[array.length()];
        for (int i = 0; i < array.length(); i++) {
            this.steps[i] = trimText(array.optString(i, ""));
        }
    }

    /**
     * Reads the whole asset as UTF-8 and appends a newline after each line. The finally block
     * closes the raw stream even if reading throws.
     */
    private static String readAsset(String path) throws Exception {
        InputStream in = appContext.getAssets().open(path);
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line).append('\n');
            }
            reader.close();
            return sb.toString();
        } finally {
            try {
                in.close();
            } catch (Exception ignored) {
            }
        }
    }

    private static String trimText(String text) {
        return text == null ? "" : text.trim();
    }

    @Override
    public String getAnimalKey() {
        ensureLoaded();
        return animalKey;
    }

    @Override
    public int getStepCount() {
        ensureLoaded();
        return steps.length;
    }

    /**
     * An out-of-range id, including any id after a failed load, logs a warning and returns an
     * empty string instead of throwing.
     */
    @Override
    public String getStepText(int stepId) {
        ensureLoaded();
        if (stepId >= 0 && stepId < steps.length) {
            return steps[stepId];
        }
        Log.w(LOG_TAG, "stepText out of range, animalKey=" + animalKey + ", assetPath=" + assetPath
                + ", stepId=" + stepId + ", stepCount=" + steps.length);
        return "";
    }

    @Override
    public String getIntroText() {
        ensureLoaded();
        return introText;
    }

    @Override
    public String getFinishText() {
        ensureLoaded();
        return finishText;
    }
}
