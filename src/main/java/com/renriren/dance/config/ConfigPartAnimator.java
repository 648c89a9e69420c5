/*
 * Turns a JSON asset of poses into per-part 2D transforms for each animation frame, as a
 * BodyRenderer. The static init must supply an Android context first. On the first frameFor call,
 * the asset at assetPath is parsed into PoseConfig entries keyed by poseId, and later calls reuse
 * them. Each frame picks a pose in this order: the timer's requested id, then a pose whose style
 * fits the style hint, then the fallback id. The pose's motionStyle selects a build method, which
 * combines the timer's partId, lateral, swing, scale and progress with numeric params from the
 * pose into a PartTransform. Shared helpers copy and offset transforms, sort part ids into groups
 * and attach bend data with anchors chosen per group or read from params.
 */
package com.renriren.dance.config;

import android.content.Context;

import com.renriren.dance.base.BodyRenderer;
import com.renriren.dance.base.DanceTimer;
import com.renriren.dance.base.PartTransform;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * JSON 驱动的“部位级”动作系统（类骨骼动画）。
 *
 * - motionStyle：定义“组合姿势语义”（snail_glide / quadruped_walk / quadruped_run / tail_wag 等）
 * - params：负责旋转/位移/弯曲/时序参数
 */
public final class ConfigPartAnimator implements BodyRenderer {

    /**
     * Internal codes that styleCodeOf returns and buildFrame switches on. They are compared only
     * inside this class, so their values need only stay distinct, not ordered.
     */
    private static final int STYLE_UNKNOWN = 0;
    private static final int STYLE_SNAIL = 1;
    private static final int STYLE_WALK = 2;
    private static final int STYLE_RUN = 3;
    private static final int STYLE_TAIL_WAG = 4;
    private static final int STYLE_NECK_STRETCH = 9;

    private static final int STYLE_CROUCH = 5;
    private static final int STYLE_JUMP = 6;
    private static final int STYLE_RETRACT = 7;
    private static final int STYLE_STAND = 8;

    /**
     * Accepted motionStyle spellings for each code. matchesAny trims and lowercases both sides, so
     * these match whatever the case or surrounding spaces in the JSON. No string appears in two
     * lists, so the check order in styleCodeOf matters only if a spelling is later added to more
     * than one list.
     */
    private static final String[] SNAIL_STYLES = {"snail_glide", "gastropod_glide", "soft_glide"};
    private static final String[] WALK_STYLES = {"quadruped_walk"};
    private static final String[] RUN_STYLES = {"quadruped_run"};
    private static final String[] TAIL_WAG_STYLES = {"tail_wag"};
    private static final String[] NECK_STRETCH_STYLES = {
            "long_neck_stretch",
            "neck_stretch",
            "neck_reach",
            "neck_extend",
            "long_neck_sway",
            "neck_sway",
            "giraffe_neck_stretch",
            "brachiosaurus_neck_stretch"
    };
    private static final String[] CROUCH_STYLES = {"crouch"};
    private static final String[] JUMP_STYLES = {"jump"};
    /**
     * Several aliases map to the same retract behaviour, so adding a spelling to a list is enough
     * to route it to the matching build method.
     */
    private static final String[] RETRACT_STYLES = {"retract", "hide_into_body", "shrink_hide"};
    private static final String[] STAND_STYLES = {"stand", "standing", "quadruped_stand"};

    /**
     * Shared by every instance. readAssetText opens assets through it, and loadPoses throws
     * IllegalStateException while it is still null.
     */
    private static Context appContext;


    /**
     * Stores the application context rather than the one passed in, so an Activity given here is
     * not held statically. A null argument is ignored and leaves any earlier context in place.
     * Must run before the first frameFor call that reaches loadPoses.
     */
    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }



    /**
     * Asset-relative path that readAssetText opens; the constructor also scans it once with
     * isQuadrupedPath.
     */
    private final String assetPath;
    /**
     * Pose id used when the timer is null, when no pose resolves, and as the last lookup key in
     * findPoseConfig; it is also what getCurrentPoseId reports before the first frame.
     */
    private final int fallbackPoseId;
    /**
     * Decides the anchor that applyDefaultBend uses: top-centre (0.5, 0) when true, bottom-centre
     * (0.5, 1) otherwise.
     */
    private final boolean isQuadrupedAsset;

    /**
     * Poses keyed by poseId, filled lazily by loadPoses. If two JSON entries share a poseId, only
     * the one iterated last remains.
     */
    private final Map<Integer, PoseConfig> poses = new HashMap<>();
    /**
     * Set only after the whole asset has parsed, so a failed load is attempted again on the next
     * frame.
     */
    private boolean posesLoaded = false;
    private int currentPoseId;

    /**
     * No I/O happens here. The asset is read on the first frame, so instances can be built before
     * init has been called.
     */
    public ConfigPartAnimator(String assetPath, int fallbackPoseId) {
        this.assetPath = assetPath;
        this.fallbackPoseId = fallbackPoseId;
        this.currentPoseId = fallbackPoseId;
        this.isQuadrupedAsset = isQuadrupedPath(assetPath);
    }



    /**
     * Resolves a pose for this frame and hands it to buildFrame. The resolved id is stored in
     * currentPoseId as a side effect, so getCurrentPoseId describes the most recent call. Throws
     * IllegalStateException from loadPoses if init was not called or the asset fails to load or
     * parse.
     */
    @Override
    public PartTransform frameFor(DanceTimer timer) {
        // A null timer returns before any loading, so this path works even without init and yields
        // a freshly constructed transform.
        if (timer == null) {
            currentPoseId = fallbackPoseId;
            return new PartTransform();
        }

        // Cheap after the first success, because loadPoses returns at once when the flag is set.
        loadPoses();

        PoseConfig pose = findPoseConfig(timer);
        // Reached only when the requested id, the style-hint match and the fallback id are all
        // absent from the asset.
        if (pose == null) {
            currentPoseId = fallbackPoseId;
            return new PartTransform();
        }

        // The stored id can differ from timer.requestedPoseId when a style or fallback pose was
        // used.
        currentPoseId = pose.poseId;
        return buildFrame(timer, pose);
    }

    public int getCurrentPoseId() {
        return currentPoseId;
    }

    /**
     * Lookup order is the exact requestedPoseId, then a pose whose motionStyle fits styleHint,
     * then fallbackPoseId. Returns null only if all three miss.
     */
    private PoseConfig findPoseConfig(DanceTimer timer) {
        PoseConfig pose = poses.get(timer.requestedPoseId);
        if (pose != null) return pose;

        // 指定姿势缺失时，按风格提示回退到对应动作
        if (timer.styleHint == 2) {
            pose = findPoseByStyle(STAND_STYLES);
            if (pose != null) return pose;
        }
        if (timer.styleHint == 1) {
            pose = findPoseByStyle(JUMP_STYLES);
            if (pose != null) return pose;
        }
        if (timer.styleHint == 3) {
            pose = findPoseByStyle(RUN_STYLES);
            if (pose != null) return pose;
        }

        // Reached by hint values other than 1, 2 and 3, and by hints whose style has no pose.
        // Returns null if the asset has no entry for fallbackPoseId.
        return poses.get(fallbackPoseId);
    }

    /**
     * Linear scan over all loaded poses. HashMap iteration order is unspecified, so when several
     * poses share a matching style any one of them may be returned, and the choice does not follow
     * poseId order.
     */
    private PoseConfig findPoseByStyle(String[] styles) {
        for (PoseConfig pose : poses.values()) {
            if (pose == null) continue;
            if (matchesAny(pose.motionStyle, styles)) {
                return pose;
            }
        }
        return null;
    }

    /**
     * Parses the asset once. The expected shape is a root object whose "poses" object maps
     * arbitrary keys to entries with an integer poseId, a string motionStyle and an optional
     * params object; the keys themselves are ignored. Malformed JSON, a missing required field or
     * an I/O failure is wrapped in IllegalStateException naming the asset path. Entries added
     * before a failure stay in the map, and the next call parses the whole asset again and
     * overwrites them.
     */
    private void loadPoses() {
        if (posesLoaded) return;
        if (appContext == null) {
            throw new IllegalStateException("ConfigPartAnimator 未初始化，请先调用 ConfigPartAnimator.init(context)");
        }

        try {
            String json = readAssetText(assetPath);
            JSONObject root = new JSONObject(json);
            JSONObject posesObject = root.getJSONObject("poses");
            Iterator<String> keys = posesObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject poseJson = posesObject.getJSONObject(key);
                PoseConfig pose = new PoseConfig();
                // getInt and getString throw when the field is missing, which aborts the whole
                // load rather than skipping that entry.
                pose.poseId = poseJson.getInt("poseId");
                pose.motionStyle = poseJson.getString("motionStyle");
                // An absent params object is replaced with an empty one, so paramFloat can read it
                // without a null check and every param takes its default.
                pose.params = poseJson.optJSONObject("params");
                if (pose.params == null) {
                    pose.params = new JSONObject();
                }
                poses.put(pose.poseId, pose);
            }
            posesLoaded = true;
        } catch (Exception ex) {
            throw new IllegalStateException("加载动作配置失败：" + assetPath, ex);
        }
    }

    /**
     * Reads the whole asset as UTF-8 and rejoins the lines with '\n', so CR and CRLF endings
     * become LF, and a final newline is added whenever the asset has at least one line. Requires
     * appContext to be set, which loadPoses checks before calling it.
     */
    private static String readAssetText(String assetPath) throws Exception {
        InputStream inputStream = appContext.getAssets().open(assetPath);
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
        StringBuilder builder = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            builder.append(line).append('\n');
        }
        reader.close();
        return builder.toString();
    }

    /**
     * Classifies a path by lowercase substring and suffix tests, written for both '/' and '\\'
     * separators. A folder name, a file name, or a name with a leading or trailing underscore all
     * match. A null path returns false. The result only changes applyDefaultBend's anchor.
     * Example: "Anim/Dog/walk.json" lowercases to "anim/dog/walk.json", which contains "/dog/", so
     * it returns true.
     */
    private static boolean isQuadrupedPath(String path) {
        if (path == null) {
            return false;
        }
        String p = path.trim().toLowerCase();
        return p.contains("/ferret/") || p.contains("\\v\\") || p.endsWith("/ferret.json")
                || p.endsWith("\\ferret.json") || p.contains("ferret_") || p.contains("_ferret")
                || p.contains("/dog/") || p.contains("\\dog\\") || p.endsWith("/dog.json")
                || p.endsWith("\\dog.json") || p.contains("dog_") || p.contains("_dog") || p.contains("/dogpuppy/")
                || p.contains("\\dogpuppy\\") || p.endsWith("/dogpuppy.json") || p.endsWith("\\dogpuppy.json")
                || p.contains("dogpuppy_") || p.contains("_dogpuppy") || p.contains("/goat/")
                || p.contains("\\goat\\") || p.endsWith("/goat.json") || p.endsWith("\\goat.json")
                || p.contains("goat_") || p.contains("_goat") || p.contains("/sheep/") || p.contains("\\sheep\\")
                || p.endsWith("/v.json") || p.endsWith("\\v.json") || p.contains("sheep_") || p.contains("_sheep")
                || p.contains("/elephant/") || p.contains("\\elephant\\") || p.endsWith("/elephant.json")
                || p.endsWith("\\elephant.json") || p.contains("elephant_") || p.contains("_elephant");
    }

    /**
     * Maps a motionStyle string to a STYLE_ code by testing the alias lists in a fixed order.
     * Null, blank or unlisted strings give STYLE_UNKNOWN, which buildFrame renders as a fresh
     * transform.
     */
    private static int styleCodeOf(String motionStyle) {
        if (matchesAny(motionStyle, SNAIL_STYLES)) return STYLE_SNAIL;
        if (matchesAny(motionStyle, WALK_STYLES)) return STYLE_WALK;
        if (matchesAny(motionStyle, RUN_STYLES)) return STYLE_RUN;
        if (matchesAny(motionStyle, TAIL_WAG_STYLES)) return STYLE_TAIL_WAG;
        if (matchesAny(motionStyle, NECK_STRETCH_STYLES)) return STYLE_NECK_STRETCH;
        if (matchesAny(motionStyle, CROUCH_STYLES)) return STYLE_CROUCH;
        if (matchesAny(motionStyle, JUMP_STYLES)) return STYLE_JUMP;
        if (matchesAny(motionStyle, RETRACT_STYLES)) return STYLE_RETRACT;
        if (matchesAny(motionStyle, STAND_STYLES)) return STYLE_STAND;
        return STYLE_UNKNOWN;
    }

    /**
     * Membership test that ignores case and surrounding whitespace. A null or blank style never
     * matches, because the length check returns before any comparison.
     */
    private static boolean matchesAny(String motionStyle, String[] variants) {
        String style = normalize(motionStyle);
        if (style.length() == 0 || variants == null || variants.length == 0) return false;
        for (String variant : variants) {
            if (style.equals(normalize(variant))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns an empty string for null, so callers can compare without their own null checks.
     */
    private static String normalize(String motionStyle) {
        return motionStyle == null ? "" : motionStyle.trim().toLowerCase();
    }

    /**
     * Reads a numeric param and falls back to defaultValue when the key is missing or its value
     * cannot be read as a number; the double is narrowed to float. Nested calls such as
     * paramFloat(pose, a, paramFloat(pose, b, d)) give key a priority over key b, and key b over
     * d.
     */
    private static float paramFloat(PoseConfig pose, String key, float defaultValue) {
        return (float) pose.params.optDouble(key, defaultValue);
    }

    private static float clamp01(float value) {
        return clamp(value, 0f, 1f);
    }

    /**
     * Clamps value into the range. Most callers pass fixed bounds; in buildNeckStretch some upper
     * bounds come from params.
     */
    private static float clamp(float value, float min, float max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    /**
     * Sets only the five basic fields. Bend, alpha and target fields keep whatever the
     * PartTransform constructor gives them.
     */
    private static PartTransform newTransform(float offsetX, float offsetY, float rotation, float scaleX, float scaleY) {
        PartTransform transform = new PartTransform();
        transform.offsetX = offsetX;
        transform.offsetY = offsetY;
        transform.rotation = rotation;
        transform.scaleX = scaleX;
        transform.scaleY = scaleY;
        return transform;
    }

    /**
     * Copies every PartTransform field this class uses, so a part can be derived from body or head
     * without changing the source. A null source yields a fresh transform. A field added to
     * PartTransform must also be copied here, or derived parts will lose it.
     */
    private static PartTransform copyTransform(PartTransform src) {
        PartTransform dst = new PartTransform();
        if (src == null) return dst;
        dst.offsetX = src.offsetX;
        dst.offsetY = src.offsetY;
        dst.rotation = src.rotation;
        dst.scaleX = src.scaleX;
        dst.scaleY = src.scaleY;
        dst.bendActive = src.bendActive;
        dst.bendX = src.bendX;
        dst.bendY = src.bendY;
        dst.bendStrength = src.bendStrength;
        dst.bendFlag = src.bendFlag;
        dst.bendAnchorX = src.bendAnchorX;
        dst.bendAnchorY = src.bendAnchorY;
        dst.alpha = src.alpha;
        dst.hasAlpha = src.hasAlpha;
        dst.targetX = src.targetX;
        dst.targetY = src.targetY;
        return dst;
    }

    /**
     * Adds the deltas to a copy and leaves base untouched, which lets one body transform serve
     * many parts in a build method.
     */
    private static PartTransform offsetTransform(PartTransform base, float dx, float dy, float rotDelta) {
        PartTransform dst = copyTransform(base);
        dst.offsetX += dx;
        dst.offsetY += dy;
        dst.rotation += rotDelta;
        return dst;
    }

    /**
     * Marks the transform as bent and stores the bend vector, strength and flag as given. Only the
     * anchor is clamped to [0, 1], so an anchor of 1.4 from params becomes 1. A null transform is
     * ignored. Every caller in this class passes flag true.
     */
    private static void setBend(PartTransform transform, float bendX, float bendY, float strength, boolean flag,
            float anchorX, float anchorY) {
        if (transform == null) {
            return;
        }
        transform.bendActive = true;
        transform.bendX = bendX;
        transform.bendY = bendY;
        transform.bendStrength = strength;
        transform.bendFlag = flag;
        transform.bendAnchorX = clamp01(anchorX);
        transform.bendAnchorY = clamp01(anchorY);
    }

    /**
     * Matches the pose's motionStyle again on every frame; the resulting code is not cached in
     * PoseConfig.
     */
    private PartTransform buildFrame(DanceTimer timer, PoseConfig pose) {
        int style = styleCodeOf(pose.motionStyle);
        switch (style) {
            case STYLE_SNAIL:
                return buildSnail(timer, pose);
            case STYLE_WALK:
                return buildWalk(timer, pose);
            case STYLE_RUN:
                return buildRun(timer, pose);
            case STYLE_TAIL_WAG:
                return buildTailWag(timer, pose);
            case STYLE_NECK_STRETCH:
                return buildNeckStretch(timer, pose);
            case STYLE_CROUCH:
                return buildCrouch(timer, pose);
            case STYLE_JUMP:
                return buildJump(timer, pose);
            case STYLE_RETRACT:
                return buildRetract(timer, pose);
            case STYLE_STAND:
                return buildStand(timer, pose);
            case STYLE_UNKNOWN:
            default:
                return new PartTransform();
        }
    }

    /**
     * Gliding motion driven by swing. The body slides and bends along the travel direction, the
     * torso tilts with lateral, and the face leads forward only while lateral is positive. Part
     * ids are checked in order, and the first branch that accepts a part wins. Example with swing
     * 0.5, direction 1, energy 1 and default params: body offset (0.6, -1.1), rotation 0.175,
     * scale (1.006, 0.996), bend (4, -1.1).
     */
    private PartTransform buildSnail(DanceTimer timer, PoseConfig pose) {
        int part = timer.partId;
        float lateral = timer.lateral;
        float swing = timer.swing;
        float energy = timer.scale;

        float direction = paramFloat(pose, "direction", 1f);
        float abs = Math.abs(swing);

        float bodyForward = paramFloat(pose, "snailBodyForward", 1.2f);
        float bodyStretch = paramFloat(pose, "snailBodyWaveX", 8f);
        float bodyVertical = paramFloat(pose, "snailBodyWaveY", 2.2f);
        float bodyTilt = paramFloat(pose, "snailBodyRotate", 0.35f);

        float shellTilt = paramFloat(pose, "snailShellRotate", 2.2f);
        float shellLift = paramFloat(pose, "snailShellBounce", 1.1f);
        float headForward = paramFloat(pose, "snailHeadForward", 3.2f);
        float headLift = paramFloat(pose, "snailHeadBob", 1.6f);
        float headTilt = paramFloat(pose, "snailHeadRotate", 2.2f);
        float antennaTilt = paramFloat(pose, "snailAntennaRotate", 7f);
        float antennaBendX = paramFloat(pose, "snailAntennaBendX", 5f);
        float antennaBendY = paramFloat(pose, "snailAntennaBendY", -5f);
        // Signed travel amount. A negative direction param mirrors every forward offset and bend
        // built from motion.
        float motion = direction * swing;

        PartTransform body = newTransform(
                motion * bodyForward * energy,
                -abs * bodyVertical * energy,
                swing * bodyTilt,
                1f + abs * 0.012f,
                1f - abs * 0.008f
        );
        setBend(body,
                motion * bodyStretch * energy,
                -abs * bodyVertical * energy,
                0.28f,
                true,
                0.12f,
                0.55f);

        // The torso starts from body but turns the bend off so it does not repeat the body's wave,
        // then adds its own lateral tilt and extra lift.
        PartTransform torso = copyTransform(body);
        torso.rotation += lateral * shellTilt;
        torso.offsetY += -abs * shellLift * energy;
        torso.scaleX = 1f + abs * 0.004f;
        torso.scaleY = 1f - abs * 0.003f;
        torso.bendActive = false;

        // Math.max(0, lateral) means a negative lateral never pulls the face backward; it only
        // removes the forward push.
        PartTransform face = offsetTransform(
                body,
                Math.max(0f, lateral) * direction * headForward * energy,
                -abs * headLift * energy,
                lateral * headTilt
        );

        if (part == 1) {
            return body;
        }
        if (part == 45) {
            return torso;
        }
        // These two ids take the body's motion with a larger bend (strength 0.42, anchor (0.1,
        // 0.65)) and their own wave params, so they ripple more than the body does.
        if (part == 42 || part == 43) {
            PartTransform belly = copyTransform(body);
            belly.scaleX = 1f + abs * 0.018f;
            belly.scaleY = 1f - abs * 0.01f;
            setBend(
                    belly,
                    motion * paramFloat(pose, "snailBellyWaveX", 10f) * energy,
                    energy * (paramFloat(pose, "snailBellyWaveY", 2f) * abs),
                    0.42f,
                    true,
                    0.1f,
                    0.65f
            );
            return belly;
        }
        if (part == 20) {
            return torso;
        }
        // The neck goes through buildNeck, which places it partway between body and face, using
        // snail-specific bend defaults.
        if (isNeck(part)) {
            float neckBendX = swing * paramFloat(pose, "snailNeckBendX", 3.5f);
            float neckBendY = -abs * paramFloat(pose, "snailNeckBendY", 2.6f);
            float neckBendStrength = paramFloat(pose, "snailNeckBendStrength", 0.55f);
            return buildNeck(body, face, pose, direction, lateral, swing, energy, neckBendX, neckBendY, neckBendStrength);
        }
        if (part == 2) {
            return face;
        }
        if (isFacePart(part)) {
            PartTransform feature = copyTransform(face);
            feature.scaleX = 1f + abs * 0.01f;
            feature.scaleY = 1f + abs * 0.008f;
            return feature;
        }
        // This branch runs before isHeadDecor, so of the ids isHeadDecor accepts, only 7 and 48
        // reach the head-decor branch below. Through sideSign, the paired ids rotate and bend in
        // opposite directions, with the bend anchored at (0.5, 1).
        if (part == 30 || part == 31 || part == 32 || part == 29 || part == 14 || part == 15) {
            float side = sideSign(part, true);
            PartTransform antenna = copyTransform(face);
            antenna.rotation += side * swing * antennaTilt;
            antenna.scaleY = 1f + abs * 0.018f;
            applyBendBottomRatio(
                    antenna,
                    side * swing * antennaBendX * energy,
                    abs * antennaBendY * energy,
                    0.62f
            );
            return antenna;
        }
        if (isHeadDecor(part)) {
            return buildHeadDecor(face, part, pose, lateral, swing, energy, 2f, 3f, 4f, 3f, 0.5f);
        }

        // Any id not matched above gets a fresh, unanimated transform.
        return new PartTransform();
    }

    /**
     * These predicates group raw part ids, and the groups overlap: every isHorn id is also in
     * isHeadDecor, and isNeck's id is also in isHead. Which group applies therefore depends on the
     * order in which each caller tests them.
     */
    private static boolean isNeck(int part) {
        return part == 41;
    }

    private static boolean isHead(int part) {
        return part == 2 || part == 41 || part == 21 || part == 22 || part == 23 || part == 13 || part == 3
                || part == 44 || part == 38 || part == 39 || part == 40 || part == 7;
    }

    private static boolean isFacePart(int part) {
        return part == 21 || part == 22 || part == 23 || part == 13 || part == 3 || part == 44 || part == 38
                || part == 39 || part == 40;
    }

    private static boolean isLimb(int part) {
        return part == 16 || part == 17 || part == 18 || part == 19 || part == 28 || part == 5 || part == 6
                || part == 27 || part == 46 || part == 47 || part == 11 || part == 12 || part == 26;
    }

    private static boolean isEar(int part) {
        return part == 9 || part == 10;
    }

    private static boolean isTorsoPart(int part) {
        return part == 1 || part == 20 || part == 42 || part == 43 || part == 45;
    }

    private static boolean isHorn(int part) {
        return part == 29 || part == 14 || part == 15 || part == 30 || part == 31 || part == 32;
    }

    private static boolean isFrontLeftLeg(int part) {
        return part == 16;
    }

    private static boolean isFrontRightLeg(int part) {
        return part == 17;
    }

    private static boolean isBackLegLeft(int part) {
        return part == 18;
    }

    private static boolean isBackLegRight(int part) {
        return part == 19;
    }

    /**
     * isLimb also accepts every id listed here, and every isHand id too. The build methods test
     * isFootPart and isHand rather than isLimb, so the overlap only affects delayFor, speedForPart
     * and buildRetract.
     */
    private static boolean isFootPart(int part) {
        return part == 27 || part == 5 || part == 6 || part == 46 || part == 47;
    }

    private static boolean isHand(int part) {
        return part == 26 || part == 11 || part == 12;
    }

    private static boolean isWing(int part) {
        return part == 4 || part == 24 || part == 25;
    }

    /**
     * Contains every isHorn id plus 7 and 48. Which branch a horn id takes depends on whether a
     * build method tests this predicate or its own horn-specific ids first.
     */
    private static boolean isHeadDecor(int part) {
        return part == 7 || part == 29 || part == 14 || part == 15 || part == 30 || part == 31 || part == 32
                || part == 48;
    }

    private static boolean isFin(int part) {
        return part == 33 || part == 34 || part == 35 || part == 36 || part == 37;
    }

    /**
     * Builds head-side decorations from base, which is the head or face transform. It applies a
     * fixed lean, a rotation driven by swing, a slight vertical stretch, and a bend whose anchor
     * applyHairBend picks per part. Ids 7, 29, 30 and 48 are forced to side +1; the others use
     * sideSign. Example: id 14 has sideSign -1, so with defaults 2 and 3 and swing 0.5, its
     * rotation changes by -2 - 1.5 = -3.5.
     */
    private static PartTransform buildHeadDecor(
            PartTransform base,
            int part,
            PoseConfig pose,
            float lateral,
            float swing,
            float energy,
            float defaultRotate,
            float defaultRotateRatio,
            float defaultBendX,
            float defaultBendY,
            float defaultBendStrength
    ) {
        PartTransform result = copyTransform(base);
        float abs = Math.abs(swing);
        float side = sideSign(part, true);
        if (part == 7 || part == 29 || part == 30 || part == 48) {
            side = 1f;
        }
        result.rotation += side * defaultRotate + side * swing * defaultRotateRatio;
        result.scaleY = 1f + abs * 0.012f;
        applyHairBend(
                result,
                part,
                pose,
                side * swing * defaultBendX * energy,
                -abs * defaultBendY * energy,
                defaultBendStrength
        );
        return result;
    }

    private static void applyAntennaSwing(PartTransform transform, int part, float swing, float energy,
            float baseRotate, float swingRotate, float bendY) {
        float side;
        if (part != 14 && part != 31) {
            side = 1f;
        } else {
            side = -1f;
        }
        float signedSwing = side * swing;
        transform.rotation += baseRotate * side + swingRotate * signedSwing;
        transform.scaleY = Math.abs(swing) * 0.01f + 1f;
        applyBendBottomRatio(transform, signedSwing * 5f * energy, -Math.abs(swing) * bendY * energy, 0.58f);
    }

    /**
     * Gives the two members of each pair opposite signs, so mirrored parts rotate and bend in
     * opposite directions. defaultLeft flips which member is negative; every call in this class
     * passes true. Ids outside both lists get +1 and behave like the positive side.
     */
    private static float sideSign(int part, boolean defaultLeft) {
        if (part == 9 || part == 24 || part == 36 || part == 11 || part == 5 || part == 14 || part == 31
                || part == 39 || part == 22) {
            return defaultLeft ? -1f : 1f;
        }
        if (part == 10 || part == 25 || part == 37 || part == 12 || part == 6 || part == 15 || part == 32
                || part == 40 || part == 23) {
            return defaultLeft ? 1f : -1f;
        }
        return 1f;
    }

    /**
     * Cubic ease 3t² - 2t³ on the clamped input, with zero slope at 0 and 1. Examples: 0.25 gives
     * 0.15625, 0.5 gives 0.5, and 0.75 gives 0.84375.
     */
    private static float smoothstep(float value) {
        float clamped = clamp01(value);
        return clamped * clamped * (3f - 2f * clamped);
    }

    /**
     * Per-part start delay for buildRetract, in progress units. The first matching group decides,
     * so an id in several groups takes the earlier group's key. Parts in no group use partDelay.
     */
    private static float delayFor(int part, PoseConfig pose) {
        if (isLimb(part)) {
            return paramFloat(pose, "legDelay", 0f);
        }
        if (part == 8) {
            return paramFloat(pose, "tailDelay", 0.06f);
        }
        if (isEar(part)) {
            return paramFloat(pose, "earDelay", 0.08f);
        }
        if (isNeck(part)) {
            return paramFloat(pose, "neckDelay", 0.03f);
        }
        if (isHead(part)) {
            return paramFloat(pose, "headDelay", 0.04f);
        }
        if (isWing(part)) {
            return paramFloat(pose, "wingDelay", 0.03f);
        }
        if (isHorn(part)) {
            return paramFloat(pose, "hornDelay", 0.06f);
        }
        return paramFloat(pose, "partDelay", 0.02f);
    }

    /**
     * Per-part rate multiplier for buildRetract; values above 1 finish the retraction sooner. As
     * in delayFor, the first matching group supplies the key, and partSpeed is the default.
     */
    private static float speedForPart(int part, PoseConfig pose) {
        if (isLimb(part)) {
            return paramFloat(pose, "legSpeed", 1.15f);
        }
        if (isHead(part)) {
            return paramFloat(pose, "headSpeed", 0.9f);
        }
        if (part == 8) {
            return paramFloat(pose, "tailSpeed", 0.78f);
        }
        if (isEar(part)) {
            return paramFloat(pose, "earSpeed", 0.72f);
        }
        if (isWing(part)) {
            return paramFloat(pose, "wingSpeed", 0.86f);
        }
        if (isFin(part)) {
            return paramFloat(pose, "finSpeed", 0.92f);
        }
        if (isHorn(part)) {
            return paramFloat(pose, "hornSpeed", 0.8f);
        }
        if (part == 41) {
            return paramFloat(pose, "neckSpeed", 0.88f);
        }
        return paramFloat(pose, "partSpeed", 1f);
    }

    /**
     * Ear bends in every build method except the snail pass through here, so their anchor follows
     * the asset kind detected in the constructor.
     */
    private void applyDefaultBend(PartTransform transform, float bendX, float bendY, float strength) {
        if (isQuadrupedAsset) {
            applyBendTop(transform, bendX, bendY, strength);
        } else {
            applyBendBottom(transform, bendX, bendY, strength);
        }
    }

    /**
     * Crouch depth comes from lateral, not progress: lateral -1 gives no crouch and lateral 1
     * gives the full crouch. The body sinks by downY times the eased amount. The head-side
     * transform shifts forward, rises back by 14% of the sink and tilts. Example with lateral 0
     * and strength 1: crouchAmount 0.5, eased 0.5, sink 16, and the head-side transform ends at
     * offsetY 13.76 with rotation 1.75.
     */
    private PartTransform buildCrouch(DanceTimer timer, PoseConfig pose) {
        int part = timer.partId;
        float lateral = timer.lateral;
        float swing = timer.swing;
        float strength = timer.scale;
        float direction = paramFloat(pose, "direction", 1f);
        float crouchAmount = clamp01(lateral * 0.5f + 0.5f);
        float eased = smoothstep(crouchAmount);
        float sink = paramFloat(pose, "downY", 32f) * eased * strength;
        float abs = Math.abs(swing);

        PartTransform body = newTransform(0f, sink, 0f, 1f + eased * 0.01f, 1f - eased * 0.012f);
        PartTransform torso = offsetTransform(
                body,
                direction * eased * 2.5f * strength,
                -sink * 0.14f,
                eased * 3.5f
        );

        // The variable torso serves as the head base. Part 2 returns it, and face, ear and decor
        // parts are derived from it, while the torso-group ids all share body.
        if (isTorsoPart(part)) {
            return body;
        }
        if (isNeck(part)) {
            return buildNeck(
                    body,
                    torso,
                    pose,
                    direction,
                    lateral,
                    swing,
                    strength,
                    eased * paramFloat(pose, "crouchNeckBendX", 5.5f),
                    eased * paramFloat(pose, "crouchNeckBendY", 8f),
                    paramFloat(pose, "crouchNeckBendStrength", 0.72f)
            );
        }
        if (part == 2) {
            return torso;
        }
        if (isFacePart(part)) {
            PartTransform feature = copyTransform(torso);
            feature.offsetX += direction * eased * 0.6f * strength;
            return feature;
        }
        if (isEar(part)) {
            float side = sideSign(part, true);
            PartTransform ear = copyTransform(torso);
            ear.rotation += 10f * side + side * eased * 4f - 2.2f * (side * swing);
            ear.scaleY = 1f + abs * 0.01f;
            applyDefaultBend(ear, side * swing * 5f * strength, eased * 4f * strength, 0.55f);
            return ear;
        }
        if (isHeadDecor(part)) {
            return buildHeadDecor(
                    torso,
                    part,
                    pose,
                    lateral,
                    swing,
                    strength,
                    paramFloat(pose, "headDecorBaseRotate", 3.5f),
                    paramFloat(pose, "headDecorSwingRotate", 2.8f),
                    paramFloat(pose, "headDecorBendX", 4.5f),
                    paramFloat(pose, "headDecorBendY", 3f),
                    paramFloat(pose, "headDecorBendStrength", 0.55f)
            );
        }
        // Legs reuse buildEarSwing with eased as the drive, so they fold and bend more as the
        // crouch deepens. Left and right get mirrored rotation and bend X, and the back legs move
        // slightly more than the front ones.
        if (isFrontLeftLeg(part)) {
            return buildEarSwing(body, eased, strength, -5f, -direction * 14f, -5f, 0.72f);
        }
        if (isFrontRightLeg(part)) {
            return buildEarSwing(body, eased, strength, 5f, direction * 14f, -5f, 0.72f);
        }
        if (isBackLegLeft(part)) {
            return buildEarSwing(body, eased, strength, -6.5f, -direction * 16f, -6f, 0.7f);
        }
        if (isBackLegRight(part)) {
            return buildEarSwing(body, eased, strength, 6.5f, direction * 16f, -6f, 0.7f);
        }
        // At full crouch, feet tilt by 4 and shrink 8% vertically, bending around the (0.5, 0)
        // anchor.
        if (isFootPart(part)) {
            PartTransform foot = copyTransform(body);
            foot.rotation += eased * 4f;
            foot.scaleY = 1f - eased * 0.08f;
            applyBendBottomCentre(foot, direction * eased * 8f * strength, -eased * 4f * strength, 0.5f);
            return foot;
        }
        // The hand's swing input mixes 58% lateral with 42% swing, and eased serves as the
        // intensity that shortens the hand.
        if (isHand(part)) {
            return buildHand(
                    body,
                    part,
                    pose,
                    lateral * 0.58f + swing * 0.42f,
                    eased,
                    direction,
                    strength,
                    paramFloat(pose, "handRotate", 6f),
                    paramFloat(pose, "handBendX", 12f),
                    paramFloat(pose, "handBendY", 10f),
                    paramFloat(pose, "handBendStrength", 0.78f),
                    paramFloat(pose, "handScaleY", 0.075f)
            );
        }
        // The tail here uses a lift of 8, far smaller than the 34 used in the jump, run and
        // tail-wag paths.
        if (part == 8) {
            return buildTailSwing(body, pose, direction, swing, strength, 8f, 4f, 1.2f, 1.05f);
        }
        if (isWing(part)) {
            PartTransform wing = applyWing(
                    body,
                    timer,
                    pose,
                    paramFloat(pose, "wingBaseRotate", 5f),
                    paramFloat(pose, "wingFlapRotate", 5f),
                    paramFloat(pose, "wingBendX", 6f),
                    paramFloat(pose, "wingBendY", 4f)
            );
            // Adds up to 2 degrees of tilt at full crouch on top of the flap from applyWing.
            wing.rotation += eased * 2f;
            return wing;
        }
        if (isFin(part)) {
            PartTransform fin = copyTransform(body);
            fin.rotation += swing * 4f;
            applyFinBend(fin, part, direction * swing * 6f * strength, eased * 4f * strength, 0.58f);
            return fin;
        }

        return new PartTransform();
    }

    /**
     * Jump splits lateral into rise (its positive part) and land (its negative part). The body
     * climbs by |lateral| times jumpHeight and is pressed down by landingPress while landing. The
     * forward lean follows a half sine over progress. Example with strength 1 and defaults:
     * lateral 1 gives jumpY -78; lateral -0.5 gives -39 + 5 = -34 and a landing squash of 0.01.
     */
    private PartTransform buildJump(DanceTimer timer, PoseConfig pose) {
        int part = timer.partId;
        float lateral = timer.lateral;
        float swing = timer.swing;
        float strength = timer.scale;
        float direction = paramFloat(pose, "direction", 1f);
        float rise = Math.max(0f, lateral);
        float land = Math.max(0f, -lateral);
        float airborne = Math.abs(lateral);
        float abs = Math.abs(swing);
        float jumpHeight = paramFloat(pose, "jumpHeight", 78f);
        float landingPress = paramFloat(pose, "landingPress", 10f);
        float leanForward = paramFloat(pose, "jumpAirLeanForward", 5f);
        float progressPhase = clamp01(timer.progress);
        // sin(progress × π) is 0 at both ends of the jump and ±1 at the middle, so the lean is
        // neutral at take-off and landing and peaks at progress 0.5.
        float splitFlight = direction * (float) Math.sin(progressPhase * Math.PI);
        float jumpY = -airborne * jumpHeight * strength + landingPress * land * strength;
        float motion = direction * swing;
        float landSquash = land * 0.02f;

        PartTransform body = newTransform(
                leanForward * splitFlight * strength + 0.35f * motion * strength,
                jumpY,
                0.8f * swing,
                landSquash + 1f,
                0.01f * rise + 1f - landSquash
        );
        // The head's offset partly cancels the body's rise by 4% of jumpY, sinks by up to 2 on
        // landing, and tilts by twice the swing minus a constant 3.
        PartTransform head = offsetTransform(
                body,
                1.2f * motion * strength + splitFlight * 2f * strength,
                jumpY * -0.04f + land * 2f * strength,
                2f * swing - 3f
        );

        if (isTorsoPart(part)) {
            return body;
        }
        // The neck bend Y follows rise in one direction and land in the other, each scaled by its
        // own param default.
        if (isNeck(part)) {
            float neckBendY = -rise * paramFloat(pose, "jumpNeckBendY", 10f)
                    + land * paramFloat(pose, "jumpNeckLandingBendY", 4f);
            return buildNeck(
                    body,
                    head,
                    pose,
                    direction,
                    lateral,
                    swing,
                    strength,
                    swing * paramFloat(pose, "jumpNeckBendX", 6f),
                    neckBendY,
                    paramFloat(pose, "jumpNeckBendStrength", 0.76f)
            );
        }
        if (part == 2) {
            return head;
        }
        if (isFacePart(part)) {
            PartTransform feature = copyTransform(head);
            feature.scaleX = 1f + abs * 0.015f;
            feature.scaleY = 1f + abs * 0.012f;
            return feature;
        }
        if (isEar(part)) {
            float side = sideSign(part, true);
            PartTransform ear = copyTransform(head);
            ear.rotation += 16f * side + 9f * (side * swing);
            ear.scaleY = 1f + abs * 0.02f;
            applyDefaultBend(ear, side * swing * 12f * strength, -rise * 8f * strength + land * 3f * strength, 0.7f);
            return ear;
        }
        if (isHeadDecor(part)) {
            return buildHeadDecor(
                    head,
                    part,
                    pose,
                    lateral,
                    swing,
                    strength,
                    paramFloat(pose, "jumpHeadDecorBaseRotate", 4.5f),
                    paramFloat(pose, "jumpHeadDecorSwingRotate", 4f),
                    paramFloat(pose, "jumpHeadDecorBendX", 7f),
                    paramFloat(pose, "jumpHeadDecorBendY", 6f),
                    paramFloat(pose, "jumpHeadDecorBendStrength", 0.66f)
            );
        }
        // Both front legs receive identical arguments, so they move together in a jump, and the
        // back legs do the same. buildLegFrame turns rise into folding and land into a slight
        // press.
        if (isFrontLeftLeg(part)) {
            return buildLegFrame(
                    body,
                    pose,
                    true,
                    rise,
                    land,
                    strength,
                    paramFloat(pose, "frontLegRotate", 9f),
                    direction * paramFloat(pose, "frontLegBendX", 12f),
                    paramFloat(pose, "frontLegBendY", -34f),
                    paramFloat(pose, "frontLegShrink", 0.28f)
            );
        }
        if (isFrontRightLeg(part)) {
            return buildLegFrame(
                    body,
                    pose,
                    true,
                    rise,
                    land,
                    strength,
                    paramFloat(pose, "frontLegRotate", 9f),
                    direction * paramFloat(pose, "frontLegBendX", 12f),
                    paramFloat(pose, "frontLegBendY", -34f),
                    paramFloat(pose, "frontLegShrink", 0.28f)
            );
        }
        if (isBackLegLeft(part)) {
            return buildLegFrame(
                    body,
                    pose,
                    false,
                    rise,
                    land,
                    strength,
                    paramFloat(pose, "backLegRotate", -8f),
                    paramFloat(pose, "backLegBendX", -11f),
                    paramFloat(pose, "backLegBendY", -31f),
                    paramFloat(pose, "backLegShrink", 0.26f)
            );
        }
        if (isBackLegRight(part)) {
            return buildLegFrame(
                    body,
                    pose,
                    false,
                    rise,
                    land,
                    strength,
                    paramFloat(pose, "backLegRotate", -8f),
                    paramFloat(pose, "backLegBendX", -11f),
                    paramFloat(pose, "backLegBendY", -31f),
                    paramFloat(pose, "backLegShrink", 0.26f)
            );
        }
        // Feet rotate with rise and turn back by 3 per unit of land. Their vertical scale drops up
        // to 14% in the air and gains the landing squash.
        if (isFootPart(part)) {
            PartTransform foot = copyTransform(body);
            foot.rotation += paramFloat(pose, "footRotate", 8f) * rise - 3f * land;
            foot.scaleY = 1f - 0.14f * rise + landSquash;
            applyBendBottomCentre(
                    foot,
                    direction * rise * paramFloat(pose, "footBendX", 10f) * strength,
                    rise * paramFloat(pose, "footBendY", -14f) * strength + land * 4f * strength,
                    0.62f
            );
            return foot;
        }
        if (isHand(part)) {
            return buildHand(
                    body,
                    part,
                    pose,
                    lateral * 0.45f + swing * 0.55f,
                    rise,
                    direction,
                    strength,
                    paramFloat(pose, "handRotate", 11f),
                    paramFloat(pose, "handBendX", 15f),
                    paramFloat(pose, "handBendY", 20f),
                    paramFloat(pose, "handBendStrength", 0.88f),
                    paramFloat(pose, "handScaleY", 0.11f)
            );
        }
        if (part == 8) {
            return buildTailSwing(body, pose, direction, swing, strength, 34f, 4f, 2.2f, 1.05f);
        }
        if (isWing(part)) {
            return applyWing(
                    body,
                    timer,
                    pose,
                    paramFloat(pose, "wingBaseRotate", 12f),
                    paramFloat(pose, "wingFlapRotate", 22f),
                    paramFloat(pose, "wingBendX", 22f),
                    paramFloat(pose, "wingBendY", 14f)
            );
        }
        if (isFin(part)) {
            PartTransform fin = copyTransform(body);
            fin.rotation += swing * 12f;
            applyFinBend(fin, part, motion * 14f * strength, -rise * 10f * strength, 0.76f);
            return fin;
        }

        return new PartTransform();
    }

    /**
     * Idle standing pose. body is a fresh transform rather than a shared base, and each branch
     * writes its own values into it before returning, so nothing carries over between parts. Torso
     * ids, 48, back legs and feet stay unanimated. Head, face and decor tilt with lateral, while
     * ears, front legs, hands, tail, wings and fins respond to swing.
     */
    private PartTransform buildStand(DanceTimer timer, PoseConfig pose) {
        PartTransform body = new PartTransform();
        int part = timer.partId;
        float lateral = timer.lateral;
        float swing = timer.swing;
        float energy = timer.scale;
        float abs = Math.abs(swing);
        float direction = paramFloat(pose, "direction", 1f);
        float breath = paramFloat(pose, "standBodyBreath", 0.004f);
        float headTilt = paramFloat(pose, "standHeadRotate", 5.2f);
        float headX = paramFloat(pose, "standHeadTranslateX", 1.1f);
        float headY = paramFloat(pose, "standHeadTranslateY", 1.8f);
        float earRotate = paramFloat(pose, "standEarBaseRotate", 6f);
        float earSwingRotate = paramFloat(pose, "standEarSwingRotate", 5f);
        float earScaleY = paramFloat(pose, "standEarScale", 0.016f);
        float frontLeftLegRotate = paramFloat(pose, "standFrontLeftLegRotate", -18f);
        float frontRightLegRotate = paramFloat(pose, "standFrontRightLegRotate", -8f);
        float frontLegSwingRotate = paramFloat(pose, "standFrontLegSwingRotate", 3.2f);
        float frontLegTranslateX = paramFloat(pose, "standFrontLegTranslateX", 3f);
        float frontLegTranslateY = paramFloat(pose, "standFrontLegTranslateY", 1.8f);
        float frontLegBendX = paramFloat(pose, "standFrontLegBendX", 4f);
        float frontLegBendY = paramFloat(pose, "standFrontLegBendY", -3f);
        float frontLegBendStrength = paramFloat(pose, "standFrontLegBendStrength", 0.42f);
        float backLegSwingRotate = paramFloat(pose, "standBackLegSwingRotate", 0.55f);
        float backLegTranslateX = paramFloat(pose, "standBackLegTranslateX", 0.25f);
        float footRotate = paramFloat(pose, "standFootRotate", 2.2f);
        float tailRotate = paramFloat(pose, "standTailRotate", 6f);
        float tailBendX = paramFloat(pose, "standTailBendX", 8f);
        float tailBendY = paramFloat(pose, "standTailBendY", -3f);
        float tailBendStrength = paramFloat(pose, "standTailBendStrength", 0.82f);

        // Id 48 returns here, before the isHeadDecor branch, so it never gets decor motion in this
        // pose.
        if (part == 1 || part == 20 || part == 42 || part == 43 || part == 45 || part == 48) {
            return body;
        }

        // The neck takes 45% of the head's tilt, 38% of its lift and 32% of its sideways shift,
        // then bends through applyNeckBend.
        if (part == 41) {
            body.rotation = headTilt * lateral * 0.45f;
            body.offsetY = -abs * headY * 0.38f * energy;
            body.offsetX = direction * lateral * headX * 0.32f * energy;
            applyNeckBend(
                    body,
                    pose,
                    direction * lateral * paramFloat(pose, "standNeckBendX", 3.2f) * energy,
                    -abs * paramFloat(pose, "standNeckBendY", 2.6f) * energy,
                    paramFloat(pose, "standNeckBendStrength", 0.52f)
            );
            return body;
        }

        if (part == 2) {
            body.rotation = headTilt * lateral;
            body.offsetY = -abs * headY * energy;
            body.offsetX = direction * lateral * headX * energy;
            return body;
        }

        if (isFacePart(part)) {
            body.rotation = headTilt * lateral;
            body.offsetY = -abs * headY * energy;
            body.offsetX = direction * lateral * headX * energy;
            body.scaleX = 1f + abs * 0.02f;
            body.scaleY = 1f + abs * 0.014f;
            return body;
        }

        // The two ear ids are handled one by one, with mirrored rotation and bend, instead of
        // through sideSign. At swing 0 they rest at -6 and +6 by default.
        if (part == 9) {
            body.rotation = -earRotate + earSwingRotate * swing;
            body.scaleY = 1f + abs * earScaleY;
            applyDefaultBend(body, -swing * 3.5f * energy, -abs * 2f * energy, 0.42f);
            return body;
        }
        if (part == 10) {
            body.rotation = earRotate - earSwingRotate * swing;
            body.scaleY = 1f + abs * earScaleY;
            applyDefaultBend(body, swing * 3.5f * energy, -abs * 2f * energy, 0.42f);
            return body;
        }

        // Decor starts from a copy of the head motion built inline, because this method has no
        // shared head transform.
        if (isHeadDecor(part)) {
            PartTransform decor = new PartTransform();
            decor.rotation = headTilt * lateral;
            decor.offsetY = -abs * headY * energy;
            decor.offsetX = direction * lateral * headX * energy;
            return buildHeadDecor(decor, part, pose, lateral, swing, energy, 2f, 2f, 3.5f, 2f, 0.45f);
        }

        // The front legs rest at different default angles (-18 and -8) and swing in opposite
        // directions. Their X offsets are -3 and +3 at energy 1, and they bend only in proportion
        // to |swing|.
        if (part == 16) {
            body.rotation = frontLeftLegRotate + swing * frontLegSwingRotate;
            body.offsetX = -frontLegTranslateX * energy;
            body.offsetY = -abs * frontLegTranslateY * energy;
            applyFrontLegBend(
                    body,
                    pose,
                    -frontLegBendX * abs * energy,
                    frontLegBendY * abs * energy,
                    frontLegBendStrength
            );
            return body;
        }
        if (part == 17) {
            body.rotation = frontRightLegRotate - swing * frontLegSwingRotate;
            body.offsetX = frontLegTranslateX * energy;
            body.offsetY = -abs * frontLegTranslateY * energy;
            applyFrontLegBend(
                    body,
                    pose,
                    frontLegBendX * abs * energy,
                    frontLegBendY * abs * energy,
                    frontLegBendStrength
            );
            return body;
        }

        if (part == 18 || part == 19 || part == 28 || part == 5 || part == 6 || part == 27 || part == 46
                || part == 47) {
            return body; // 站立静止，后腿与脚不晃
        }

        // Hands use swing directly and |swing| as the intensity.
        if (isHand(part)) {
            return buildHand(
                    body,
                    part,
                    pose,
                    swing,
                    abs,
                    direction,
                    energy,
                    paramFloat(pose, "standHandRotate", 7f),
                    paramFloat(pose, "standHandBendX", 11f),
                    paramFloat(pose, "standHandBendY", 7f),
                    paramFloat(pose, "standHandBendStrength", 0.76f),
                    paramFloat(pose, "standHandScaleY", 0.045f)
            );
        }

        // Tail rotation and bend follow swing linearly here, instead of buildTailSwing's eased
        // curve.
        if (part == 8) {
            body.rotation = swing * tailRotate;
            body.scaleY = 1f + abs * 0.01f;
            applyTailBend(
                    body,
                    pose,
                    swing * tailBendX * energy,
                    tailBendY * abs * energy,
                    tailBendStrength
            );
            return body;
        }

        // Only id 24 takes the negative side; every other wing id rotates positive.
        if (isWing(part)) {
            float side = (part == 24) ? -1f : 1f;
            body.rotation = paramFloat(pose, "standWingBaseRotate", 4f) * side
                    + paramFloat(pose, "standWingFlapRotate", 4f) * side * swing;
            body.scaleY = 1f + abs * 0.01f;
            applyWingBend(
                    body,
                    part,
                    pose,
                    side * swing * paramFloat(pose, "standWingBendX", 4f) * energy,
                    -abs * paramFloat(pose, "standWingBendY", 2.5f) * energy,
                    0.5f
            );
            return body;
        }

        if (isFin(part)) { // 花纹随身体轻晃，移位极小
            body.rotation = swing * 2.5f;
            applyFinBend(body, part,
                    direction * swing * 3.5f * energy,
                    -abs * 2f * energy,
                    0.45f);
            return body;
        }

        return body;
    }
    /**
     * Shrinks and fades parts over the progress window from retractStart to retractEnd. Each part
     * gets its own local time from delayFor and speedForPart, eased by smoothstep, and that sets
     * its scale, alpha and offset. Example with defaults for id 16 (legDelay 0, legSpeed 1.15) at
     * progress 0.44: localT = (0.44 - 0.08) / 0.72 × 1.15 = 0.575, amount ≈ 0.612, scale ≈ 0.388,
     * alpha ≈ 0.191.
     */
    private PartTransform buildRetract(DanceTimer timer, PoseConfig pose) {
        PartTransform body = new PartTransform();
        int part = timer.partId;
        float energy = timer.scale;
        float progress = clamp01(timer.progress);
        float start = paramFloat(pose, "retractStart", 0.08f);
        float end = paramFloat(pose, "retractEnd", 0.8f);
        // Keeps the window positive, so the division below can never be by zero or flip sign. For
        // example, start 0.5 with end 0.4 becomes a window from 0.5 to 0.7.
        if (end <= start) {
            end = start + 0.2f;
        }

        // Shell ids skip the scaling and fading entirely; they only shake, once the retraction
        // window ends.
        if (isShell(part)) {
            return buildShellShake(part, pose, progress, end, energy);
        }

        // Every non-shell part carries the same target point, scaled by energy, in targetX and
        // targetY.
        float bodyTargetX = paramFloat(pose, "bodyTargetX", 0f) * energy;
        float bodyTargetY = paramFloat(pose, "bodyTargetY", 0f) * energy;

        float speed = speedForPart(part, pose);
        float localT = clamp01((progress - start - delayFor(part, pose)) / (end - start) * speed);
        float amount = smoothstep(localT);
        float minScale = paramFloat(pose, "minScale", 0.02f);
        // minScale stops the part from collapsing to zero size; with the default it stops at 0.02.
        float scale = Math.max(minScale, 1f - amount);
        float alphaStart = paramFloat(pose, "alphaStart", 0.18f);
        float alphaEnd = paramFloat(pose, "alphaEnd", 0.78f);
        float alpha = 1f;
        // Alpha stays 1 until amount passes alphaStart and is 0 from alphaEnd on. In between it
        // falls along a smoothstep of the normalized position.
        if (!(amount <= alphaStart)) {
            if (amount >= alphaEnd) {
                alpha = 0f;
            } else {
                alpha = 1f - smoothstep(clamp01((amount - alphaStart) / Math.max(0.001f, alphaEnd - alphaStart)));
            }
        }

        body.alpha = alpha;
        body.hasAlpha = true;
        body.targetX = bodyTargetX;
        body.targetY = bodyTargetY;
        body.scaleX = scale;
        body.scaleY = scale;

        // Head, limb and tail groups move by their own params; every other part drifts up by a
        // quarter of movePower times amount.
        float movePower = paramFloat(pose, "movePower", 4.5f) * energy;
        if (isHead(part)) {
            body.offsetY = paramFloat(pose, "headRetractY", 8f) * amount * energy; // 头轻微下沉
        } else if (isLimb(part)) {
            body.offsetY = -paramFloat(pose, "legRetractY", 5f) * amount * energy; // 腿朝背Y负
        } else if (part == 8) {
            body.offsetX = paramFloat(pose, "tailRetractX", 6f) * amount * energy;
        } else {
            body.offsetY = -amount * movePower * 0.25f;
        }

        float retractRotate = paramFloat(pose, "retractRotate", 4f);
        // Mirrored ids turn in opposite directions as they retract; ids outside sideSign's lists
        // turn with sign +1.
        body.rotation = retractRotate * amount * sideSign(part, true);
        return body;
    }

    /**
     * Shake after retraction for the two ids isShell accepts. defaultStart is the retract window's
     * end, so by default the shake begins as the other parts finish and runs until progress 1. The
     * envelope sin(πt) fades it in and out, and sin(4πt) gives two full oscillations. Example with
     * defaults: progress 0.825 gives t 0.125, fade ≈ 0.383, wave 1 and rotation ≈ 2.1; progress
     * 0.9 gives t 0.5, fade 1 and wave 0.
     */
    private PartTransform buildShellShake(int part, PoseConfig pose, float progress, float defaultStart, float scale) {
        PartTransform body = new PartTransform();
        if (part != 45 && part != 43) {
            return body;
        }

        float shakeStart = paramFloat(pose, "shellShakeStart", defaultStart);
        float shakeEnd = paramFloat(pose, "shellShakeEnd", 1f);
        // Protects the division below; a zero or negative window becomes 0.12 long.
        if (shakeEnd <= shakeStart) {
            shakeEnd = shakeStart + 0.12f;
        }
        if (progress <= shakeStart) {
            return body;
        }

        float shakeProgress = clamp01((progress - shakeStart) / (shakeEnd - shakeStart));
        double angle = shakeProgress * Math.PI;
        float fade = Math.max(0f, (float) Math.sin(angle));
        float wave = (float) Math.sin(angle * 4.0);
        float rotate = paramFloat(pose, "shellShakeRotate", 5.5f);
        float shakeX = paramFloat(pose, "shellShakeX", 2.2f) * scale;
        float shakeY = paramFloat(pose, "shellShakeY", 0.6f) * scale;

        body.rotation = rotate * wave * fade;
        body.offsetX = shakeX * wave * fade;
        // Using |wave| keeps the vertical shake on one side, so offsetY is never positive.
        body.offsetY = -Math.abs(wave) * fade * shakeY;
        body.scaleX = 1f + Math.abs(wave) * fade * paramFloat(pose, "shellShakeScaleX", 0.01f);
        body.scaleY = 1f - Math.abs(wave) * fade * paramFloat(pose, "shellShakeScaleY", 0.006f);
        return body;
    }

    /**
     * Gallop-style motion. swing splits into front (its positive part) and back (its negative
     * part), so opposite legs alternate, while |lateral| drives the vertical bounce. Example with
     * swing 1, direction 1, energy 1 and defaults: body offsetX 1.8, offsetY -3.2 × |lateral|,
     * rotation 0.55; the front-left leg's rotation changes by 8 - 5 = 3, with scaleY 0.955 and
     * bend (20, -24).
     */
    private PartTransform buildRun(DanceTimer timer, PoseConfig pose) {
        int part = timer.partId;
        float lateral = timer.lateral;
        float swing = timer.swing;
        float energy = timer.scale;
        float direction = paramFloat(pose, "direction", 1f);
        float abs = Math.abs(swing);
        float drive = Math.abs(lateral);
        float front = Math.max(0f, swing);
        float back = Math.max(0f, -swing);

        float bodyLean = paramFloat(pose, "bodyForward", 1.8f);
        float bodyBack = paramFloat(pose, "bodyBack", 0.5f);
        float bodyLift = paramFloat(pose, "bodyBounce", 3.2f);
        float bodyRotate = paramFloat(pose, "bodyRotate", 0.55f);
        float headForward = paramFloat(pose, "headForward", 2.4f);
        float headBack = paramFloat(pose, "headBack", 0.6f);
        float headLift = paramFloat(pose, "headBounce", 2.8f);
        float frontForward = paramFloat(pose, "frontForward", 12f);
        float frontLift = paramFloat(pose, "frontLift", 14f);
        float frontBendX = paramFloat(pose, "frontBendX", 20f);
        float frontBendY = paramFloat(pose, "frontBendY", -24f);
        float backKick = paramFloat(pose, "backKick", 12f);
        float backLift = paramFloat(pose, "backLift", 9f);
        float backBendX = paramFloat(pose, "backBendX", 18f);
        float backBendY = paramFloat(pose, "backBendY", 14f);
        float tailBaseRotate = paramFloat(pose, "tailBaseRotate", -20f);
        float tailSwing = paramFloat(pose, "tailSwing", 18f);

        PartTransform body = newTransform(
                (bodyLean * front - bodyBack * back) * direction * energy,
                -drive * bodyLift * energy,
                swing * bodyRotate,
                1f + abs * 0.006f,
                1f - abs * 0.004f
        );
        // The head leads by headForward on the front half of the cycle and trails by headBack on
        // the back half, with a constant -1.5 tilt.
        PartTransform head = offsetTransform(
                body,
                (headForward * front - headBack * back) * direction * energy,
                -drive * headLift * energy,
                swing * 1.8f - 1.5f
        );

        if (isTorsoPart(part)) {
            return body;
        }
        if (isNeck(part)) {
            return buildNeck(
                    body,
                    head,
                    pose,
                    direction,
                    lateral,
                    swing,
                    energy,
                    swing * paramFloat(pose, "runNeckBendX", 6f),
                    -abs * paramFloat(pose, "runNeckBendY", 5f),
                    paramFloat(pose, "runNeckBendStrength", 0.66f)
            );
        }
        if (part == 2) {
            return head;
        }
        if (isFacePart(part)) {
            PartTransform feature = copyTransform(head);
            feature.scaleX = 1f + abs * 0.015f;
            feature.scaleY = 1f + abs * 0.012f;
            return feature;
        }
        if (isEar(part)) {
            float side = sideSign(part, true);
            PartTransform ear = copyTransform(head);
            ear.rotation += side * 10f + 7f * (side * swing);
            ear.scaleY = 1f + abs * 0.014f;
            applyDefaultBend(ear, side * swing * 10f * energy, -drive * 6f * energy, 0.62f);
            return ear;
        }
        if (isHeadDecor(part)) {
            return buildHeadDecor(
                    head,
                    part,
                    pose,
                    lateral,
                    swing,
                    energy,
                    4.5f,
                    4.2f,
                    7f,
                    5f,
                    0.62f
            );
        }
        // In each pair, the left and right legs swap the roles of front and back, which puts them
        // half a cycle apart. The pull term keeps the idle leg slightly drawn in.
        if (isFrontLeftLeg(part)) {
            PartTransform leg = copyTransform(body);
            float backPull = 3f * back;
            leg.rotation += 8f * front - 5f - backPull;
            leg.scaleY = 1f - 0.045f * front + 0.006f * back;
            leg.scaleX = 1f + 0.01f * front;
            applyLowBend(
                    leg,
                    direction * (front * frontBendX - backPull) * energy,
                    front * frontBendY * energy + back * 5f * energy,
                    0.94f
            );
            return leg;
        }
        if (isFrontRightLeg(part)) {
            PartTransform leg = copyTransform(body);
            float frontPull = 3f * front;
            leg.rotation += 8f * back + 5f - frontPull;
            leg.scaleY = 1f - 0.045f * back + 0.006f * front;
            leg.scaleX = 1f + 0.01f * back;
            applyLowBend(
                    leg,
                    direction * (back * frontBendX - frontPull) * energy,
                    back * frontBendY * energy + front * 5f * energy,
                    0.94f
            );
            return leg;
        }
        if (isBackLegLeft(part)) {
            PartTransform leg = copyTransform(body);
            leg.rotation += -5f - 8f * back + 3f * front;
            leg.scaleY = 0.01f * back + 1f - 0.03f * front;
            applyLowBend(
                    leg,
                    -direction * (back * backBendX - 4f * front) * energy,
                    back * 10f * energy - front * backBendY * energy,
                    0.86f
            );
            return leg;
        }
        if (isBackLegRight(part)) {
            PartTransform leg = copyTransform(body);
            leg.rotation += 5f - 8f * front + 3f * back;
            leg.scaleY = 0.01f * front + 1f - 0.03f * back;
            applyLowBend(
                    leg,
                    -direction * (front * backBendX - 4f * back) * energy,
                    front * 10f * energy - back * backBendY * energy,
                    0.86f
            );
            return leg;
        }
        // Feet rotate 5 degrees per unit of swing and bend around the (0.5, 0) anchor.
        if (isFootPart(part)) {
            PartTransform foot = copyTransform(body);
            foot.rotation += swing * 5f;
            applyBendBottomCentre(
                    foot,
                    direction * swing * 10f * energy,
                    -abs * 6f * energy,
                    0.58f
            );
            return foot;
        }
        if (isHand(part)) {
            return buildHand(
                    body,
                    part,
                    pose,
                    swing,
                    abs,
                    direction,
                    energy,
                    paramFloat(pose, "handRotate", 8f),
                    paramFloat(pose, "handBendX", 16f),
                    paramFloat(pose, "handBendY", 10f),
                    paramFloat(pose, "handBendStrength", 0.82f),
                    paramFloat(pose, "handScaleY", 0.06f)
            );
        }
        if (part == 8) {
            return buildTailSwing(body, pose, direction, swing, energy, 34f, 4f, 2.2f, 1.05f);
        }
        if (isWing(part)) {
            return applyWing(
                    body,
                    timer,
                    pose,
                    paramFloat(pose, "wingBaseRotate", 10f),
                    paramFloat(pose, "wingFlapRotate", 16f),
                    paramFloat(pose, "wingBendX", 16f),
                    paramFloat(pose, "wingBendY", 10f)
            );
        }
        // Fins here bend from their centre through applyCenterBend, not from applyFinBend's per-id
        // anchors.
        if (isFin(part)) {
            PartTransform fin = copyTransform(body);
            fin.rotation += swing * 10f;
            applyCenterBend(
                    fin,
                    direction * swing * 12f * energy,
                    -abs * 8f * energy,
                    0.78f
            );
            return fin;
        }

        return new PartTransform();
    }

    /**
     * Gentler gait than buildRun. The body bounce follows |swing| rather than lateral, and the
     * body and head offsets are smaller. The legs use the same front/back split as the run.
     * Example with swing 1 and defaults: body offsetX 0.8 at direction 1 and energy 1, front-left
     * leg rotation +1 with scaleY 0.975, back-left leg rotation +6 (4 plus a pull of 2).
     */
    private PartTransform buildWalk(DanceTimer timer, PoseConfig pose) {
        int part = timer.partId;
        float lateral = timer.lateral;
        float swing = timer.swing;
        float energy = timer.scale;
        float direction = paramFloat(pose, "direction", 1f);
        float front = Math.max(0f, swing);
        float back = Math.max(0f, -swing);
        float abs = Math.abs(swing);

        float bodyLift = paramFloat(pose, "bodyBounce", 1.8f);
        float bodyRotate = paramFloat(pose, "bodyRotate", 0.45f);
        float bodyLean = paramFloat(pose, "bodyForward", 0.8f);
        float headNod = paramFloat(pose, "headNod", 2.6f);
        float headForward = paramFloat(pose, "headForward", 1.6f);
        float headLift = paramFloat(pose, "headBounce", 1.4f);

        float frontForward = paramFloat(pose, "frontForward", 7f);
        float frontLift = paramFloat(pose, "frontLift", 8f);
        float frontBendX = paramFloat(pose, "frontBendX", 13f);
        float frontBendY = paramFloat(pose, "frontBendY", -13f);

        float backKick = paramFloat(pose, "backKick", 5f);
        float backLift = paramFloat(pose, "backLift", 5f);
        float backBendX = paramFloat(pose, "backBendX", 11f);
        float backBendY = paramFloat(pose, "backBendY", -10f);

        float tailBaseRotate = paramFloat(pose, "tailBaseRotate", -22f);
        float tailSwing = paramFloat(pose, "tailSwing", 18f);
        float tailBendX = paramFloat(pose, "tailBendX", 24f);
        float tailBendY = paramFloat(pose, "tailBendY", -20f);
        float motion = direction * swing;

        PartTransform body = newTransform(
                bodyLean * motion * energy,
                -abs * bodyLift * energy,
                swing * bodyRotate,
                1f + abs * 0.004f,
                1f - abs * 0.003f
        );
        // The head nods with lateral and moves forward only while lateral is positive.
        PartTransform head = offsetTransform(
                body,
                Math.max(0f, lateral) * direction * headForward * energy,
                -abs * headLift * energy,
                headNod * lateral
        );

        if (isTorsoPart(part)) {
            return body;
        }
        if (isNeck(part)) {
            return buildNeck(
                    body,
                    head,
                    pose,
                    direction,
                    lateral,
                    swing,
                    energy,
                    swing * paramFloat(pose, "neckBendX", 4f),
                    -abs * paramFloat(pose, "neckBendY", 3f),
                    paramFloat(pose, "neckBendStrength", 0.58f)
            );
        }
        if (part == 2) {
            return head;
        }
        if (isFacePart(part)) {
            PartTransform feature = copyTransform(head);
            feature.scaleX = 1f + abs * 0.012f;
            feature.scaleY = 1f + abs * 0.01f;
            return feature;
        }
        if (isEar(part)) {
            float side = sideSign(part, true);
            PartTransform ear = copyTransform(head);
            ear.rotation += 6f * side + 5f * (side * swing);
            ear.scaleY = 1f + abs * 0.012f;
            applyDefaultBend(ear, side * swing * 7f * energy, -abs * 4f * energy, 0.55f);
            return ear;
        }
        if (isHeadDecor(part)) {
            return buildHeadDecor(
                    head,
                    part,
                    pose,
                    lateral,
                    swing,
                    energy,
                    3f,
                    3f,
                    5f,
                    3.5f,
                    0.55f
            );
        }
        if (isFrontLeftLeg(part)) {
            PartTransform leg = copyTransform(body);
            float backPull = back * 2f;
            leg.rotation += front * 5f - 4f - backPull;
            leg.scaleY = 1f - front * 0.025f;
            applyLowBend(
                    leg,
                    direction * (front * frontBendX - backPull) * energy,
                    front * frontBendY * energy + back * 3f * energy,
                    0.92f
            );
            return leg;
        }
        if (isFrontRightLeg(part)) {
            PartTransform leg = copyTransform(body);
            float frontPull = front * 2f;
            leg.rotation += 5f * back + 4f - frontPull;
            leg.scaleY = 1f - back * 0.025f;
            applyLowBend(
                    leg,
                    direction * (back * frontBendX - frontPull) * energy,
                    back * frontBendY * energy + front * 3f * energy,
                    0.92f
            );
            return leg;
        }
        // Back legs mirror their X bend with -direction, so they push opposite to the front pair.
        if (isBackLegLeft(part)) {
            PartTransform leg = copyTransform(body);
            float frontPull = front * 2f;
            leg.rotation += 4f - back * 4f + frontPull;
            leg.scaleY = 1f - back * 0.02f;
            applyLowBend(
                    leg,
                    -direction * (back * backBendX - frontPull) * energy,
                    back * backBendY * energy + front * 3f * energy,
                    0.86f
            );
            return leg;
        }
        if (isBackLegRight(part)) {
            PartTransform leg = copyTransform(body);
            float backPull = back * 2f;
            leg.rotation += -4f - front * 4f + backPull;
            leg.scaleY = 1f - front * 0.02f;
            applyLowBend(
                    leg,
                    -direction * (front * backBendX - backPull) * energy,
                    front * backBendY * energy + back * 3f * energy,
                    0.86f
            );
            return leg;
        }
        if (isFootPart(part)) {
            PartTransform foot = copyTransform(body);
            foot.rotation += swing * 3f;
            applyBendBottomCentre(
                    foot,
                    motion * 6f * energy,
                    -abs * 4f * energy,
                    0.5f
            );
            return foot;
        }
        if (isHand(part)) {
            return buildHand(
                    body,
                    part,
                    pose,
                    swing,
                    abs,
                    direction,
                    energy,
                    paramFloat(pose, "handRotate", 5f),
                    paramFloat(pose, "handBendX", 10f),
                    paramFloat(pose, "handBendY", 6f),
                    paramFloat(pose, "handBendStrength", 0.72f),
                    paramFloat(pose, "handScaleY", 0.035f)
            );
        }
        // The tail lift of 8 here is much smaller than the run's 34.
        if (part == 8) {
            return buildTailSwing(body, pose, direction, swing, energy, 8f, 4f, 2.2f, 1.05f);
        }
        if (isWing(part)) {
            return applyWing(
                    body,
                    timer,
                    pose,
                    paramFloat(pose, "wingBaseRotate", 8f),
                    paramFloat(pose, "wingFlapRotate", 10f),
                    paramFloat(pose, "wingBendX", 10f),
                    paramFloat(pose, "wingBendY", 6f)
            );
        }
        if (isFin(part)) {
            PartTransform fin = copyTransform(body);
            fin.rotation += swing * 6f;
            applyCenterBend(fin, motion * 8f * energy, -abs * 5f * energy, 0.7f);
            return fin;
        }

        return new PartTransform();
    }

    /**
     * Mostly stationary pose in which the tail does the work. The body dips slightly with |swing|,
     * the head turns with lateral, and the legs shift weight by lateral's sign: front for
     * positive, back for negative. The tail goes through buildTailSwing with the same defaults as
     * the run.
     */
    private PartTransform buildTailWag(DanceTimer timer, PoseConfig pose) {
        int part = timer.partId;
        float lateral = timer.lateral;
        float swing = timer.swing;
        float energy = timer.scale;
        float direction = paramFloat(pose, "direction", 1f);
        float front = Math.max(0f, lateral);
        float back = Math.max(0f, -lateral);
        float side = Math.abs(swing);
        float tailBaseRotate = paramFloat(pose, "tailBaseRotate", -24f);
        float tailSwing = paramFloat(pose, "tailSwing", 32f);
        float tailBendX = paramFloat(pose, "tailBendX", 38f);
        float tailBendY = paramFloat(pose, "tailBendY", -24f);

        PartTransform body = newTransform(
                0f,
                0.6f * -side * energy,
                0.25f * swing,
                1f,
                1f
        );
        // look drives both the head's sideways shift and the feet's X bend, mirrored by direction.
        float look = direction * lateral;
        PartTransform head = offsetTransform(
                body,
                1f * look * energy,
                0.8f * -side * energy,
                lateral * 2f - 2f
        );

        if (isTorsoPart(part)) {
            return body;
        }
        if (isNeck(part)) {
            return buildNeck(
                    body,
                    head,
                    pose,
                    direction,
                    lateral,
                    swing,
                    energy,
                    lateral * paramFloat(pose, "neckBendX", 3f),
                    -side * paramFloat(pose, "neckBendY", 2.5f),
                    paramFloat(pose, "neckBendStrength", 0.52f)
            );
        }
        if (part == 2) {
            return head;
        }
        if (isFacePart(part)) {
            return copyTransform(head);
        }
        if (isEar(part)) {
            float earSide = sideSign(part, true);
            PartTransform ear = copyTransform(head);
            ear.rotation += 8f * earSide + 5f * (earSide * swing);
            applyDefaultBend(
                    ear,
                    earSide * swing * 7f * energy,
                    -side * 3f * energy,
                    0.52f
            );
            return ear;
        }
        if (isHeadDecor(part)) {
            return buildHeadDecor(
                    head,
                    part,
                    pose,
                    lateral,
                    swing,
                    energy,
                    3f,
                    2.5f,
                    4.5f,
                    3f,
                    0.52f
            );
        }
        // Weight-shift legs: only the side matching lateral's sign bends, by at most 5 for front
        // legs and 4 for back legs at full lateral and energy 1.
        if (isFrontLeftLeg(part)) {
            PartTransform leg = copyTransform(body);
            leg.rotation += front * 2f - 2f;
            applyLowBend(
                    leg,
                    direction * 5f * front * energy,
                    front * -5f * energy,
                    0.52f
            );
            return leg;
        }
        if (isFrontRightLeg(part)) {
            PartTransform leg = copyTransform(body);
            leg.rotation += back * 2f + 2f;
            applyLowBend(
                    leg,
                    direction * 5f * back * energy,
                    back * -5f * energy,
                    0.52f
            );
            return leg;
        }
        if (isBackLegLeft(part)) {
            PartTransform leg = copyTransform(body);
            leg.rotation += -2f - 2f * back;
            applyLowBend(
                    leg,
                    -direction * 4f * back * energy,
                    back * -4f * energy,
                    0.48f
            );
            return leg;
        }
        if (isBackLegRight(part)) {
            PartTransform leg = copyTransform(body);
            leg.rotation += 2f - front * 2f;
            applyLowBend(
                    leg,
                    -direction * 4f * front * energy,
                    front * -4f * energy,
                    0.48f
            );
            return leg;
        }
        if (isFootPart(part)) {
            PartTransform foot = copyTransform(body);
            applyBendBottomCentre(
                    foot,
                    look * 5f * energy,
                    -Math.abs(lateral) * 3f * energy,
                    0.45f
            );
            return foot;
        }
        // In this pose, hands follow lateral instead of swing.
        if (isHand(part)) {
            return buildHand(
                    body,
                    part,
                    pose,
                    lateral,
                    Math.abs(lateral),
                    direction,
                    energy,
                    paramFloat(pose, "handRotate", 4f),
                    paramFloat(pose, "handBendX", 8f),
                    paramFloat(pose, "handBendY", 5f),
                    paramFloat(pose, "handBendStrength", 0.62f),
                    paramFloat(pose, "handScaleY", 0.025f)
            );
        }
        if (part == 8) {
            return buildTailSwing(body, pose, direction, swing, energy, 34f, 4f, 2.2f, 1.05f);
        }
        if (isWing(part)) {
            return applyWing(
                    body,
                    timer,
                    pose,
                    paramFloat(pose, "wingBaseRotate", 6f),
                    paramFloat(pose, "wingFlapRotate", 8f),
                    paramFloat(pose, "wingBendX", 8f),
                    paramFloat(pose, "wingBendY", 5f)
            );
        }
        if (isFin(part)) {
            PartTransform fin = copyTransform(body);
            fin.rotation += swing * 5f;
            applyFinBend(
                    fin,
                    part,
                    direction * swing * 7f * energy,
                    -side * 4f * energy,
                    0.62f
            );
            return fin;
        }

        return new PartTransform();
    }

    /**
     * Stretches the neck through its vertical scale and lifts the head by the matching length.
     * lateral maps to an eased amount, and reach never drops below neckStretchMinReach (capped at
     * 0.35), so the neck keeps some stretch at lateral -1. Legs, feet, hands, tail, wings, fins
     * and unmatched ids return body unchanged. Example with energy 1, direction 1 and defaults at
     * lateral 1: reach 1, width 0.36, extendLen = min(165 × 0.36, 96) × 0.88 ≈ 52.3, so the head
     * moves to about (2.1, -50.3).
     */
    private PartTransform buildNeckStretch(DanceTimer timer, PoseConfig pose) {
        int part = timer.partId;
        float lateral = timer.lateral;
        float energy = timer.scale;
        float direction = paramFloat(pose, "direction", 1f);
        float amount = smoothstep(clamp01(lateral * 0.5f + 0.5f));
        float retractPower = clamp(paramFloat(pose, "neckStretchMinReach", 0.12f), 0f, 0.35f);
        float reach = retractPower + (1f - retractPower) * amount;

        PartTransform body = newTransform(0f, 0f, 0f, 1f, 1f);
        // The visual length is clamped to at least 90 and at most the configurable maximum, then
        // scaled by energy.
        float visualNeckLength = clamp(
                paramFloat(pose, "neckStretchVisualLength", 165f),
                90f,
                paramFloat(pose, "neckStretchMaxVisualLength", 210f)
        ) * energy;
        // width is the neck's extra vertical scale and also the fraction of the visual length that
        // the head travels, which keeps the head joined to the stretched neck.
        float width = clamp(paramFloat(pose, "neckStretchScaleY", 0.36f), 0f, paramFloat(pose, "neckStretchMaxScaleY", 0.52f)) * reach;
        float slimness = clamp(paramFloat(pose, "neckStretchShrinkX", 0.035f), 0f, 0.055f) * reach;
        float extendRatio = clamp(paramFloat(pose, "neckStretchExtendYRatio", 1f), 0.7f, 1f);
        // The travel is capped by neckStretchMaxExtendLen, then shortened by the follow ratio,
        // which is clamped to 0.65 to 0.96.
        float extendLen = clamp(visualNeckLength * width, 0f, paramFloat(pose, "neckStretchMaxExtendLen", 96f) * energy)
                * clamp(paramFloat(pose, "neckStretchHeadFollowRatio", 0.88f), 0.65f, 0.96f);
        float extendY = -extendLen * extendRatio;
        float extendX = clamp(paramFloat(pose, "neckStretchExtendX", 0.04f), 0f, 0.08f) * direction * extendLen;
        float headRotate = clamp(paramFloat(pose, "neckStretchHeadRotate", -0.12f), -0.6f, 0.6f) * reach;
        float headX = direction * paramFloat(pose, "neckStretchHeadAttachX", 0f) * energy;
        // headY is clamped to ±8 × energy, which limits how far the head attach offset can drift.
        float headY = clamp(paramFloat(pose, "neckStretchHeadAttachY", 2f) * energy, -8f * energy, 8f * energy);
        PartTransform head = offsetTransform(body, extendX + headX, extendY + headY, headRotate);

        if (isTorsoPart(part)) {
            return body;
        }
        // Neck rotation is reset to 0 and its bend gets near-zero strength, so the neck stretches
        // straight; scaleX narrows by at most 10%.
        if (isNeck(part)) {
            PartTransform neck = copyTransform(body);
            neck.rotation = 0f;
            neck.scaleX = Math.max(0.9f, 1f - slimness);
            neck.scaleY = 1f + width;
            applyNeckBend(neck, pose, 0f, 0f, 0.01f);
            return neck;
        }
        if (part == 2) {
            return head;
        }
        if (isFacePart(part)) {
            return copyTransform(head);
        }
        // Ears ride on the head with a small clamped lean and a near-zero bend.
        if (isEar(part)) {
            float side = sideSign(part, true);
            PartTransform ear = copyTransform(head);
            float earRotate = clamp(paramFloat(pose, "neckStretchEarBaseRotate", 2.2f), 0f, 4f);
            ear.rotation += side * earRotate;
            applyDefaultBend(ear, 0f, 0f, 0.01f);
            return ear;
        }
        if (isHeadDecor(part)) {
            PartTransform decor = copyTransform(head);
            applyHairBend(decor, part, pose, 0f, 0f, 0.01f);
            return decor;
        }
        // These parts all receive the same body instance, not copies of it.
        if (isFrontLeftLeg(part) || isFrontRightLeg(part) || isBackLegLeft(part)
                || isBackLegRight(part) || isFootPart(part) || isHand(part)) {
            return body;
        }
        if (part == 8) {
            return body;
        }
        if (isWing(part) || isFin(part)) {
            return body;
        }

        return body;
    }

    private static boolean isShell(int part) {
        return part == 45 || part == 43;
    }

    private static boolean isLeftWing(int part) {
        return part == 24;
    }

    private static boolean isRightWing(int part) {
        return part == 25;
    }

    /**
     * Copies body, then rotates it by a fixed lean plus a flap proportional to swing, stretches it
     * slightly and bends it through applyWingBend. Id 24 is the only negative side; 25 and every
     * other id use +1. Example with baseRotate 8, flapRotate 10 and swing 0.5: id 24's rotation
     * changes by -8 - 5 = -13, and id 25's by +13.
     */
    private PartTransform applyWing(PartTransform body, DanceTimer timer, PoseConfig pose, float baseRotate, float flapRotate, float bendX, float bendY) {
        PartTransform transform = copyTransform(body);
        float swing = timer.swing;
        float energy = timer.scale;
        float abs = Math.abs(swing);
        float side = isLeftWing(timer.partId) ? -1f : (isRightWing(timer.partId) ? 1f : 1f);
        transform.rotation += side * baseRotate + side * swing * flapRotate;
        transform.scaleY = 1f + abs * 0.025f;
        transform.scaleX = 1f + abs * 0.008f;
        applyWingBend(
                transform,
                timer.partId,
                pose,
                side * swing * bendX * energy,
                -abs * bendY * energy,
                0.82f
        );
        return transform;
    }

    /**
     * Jump leg. up folds the leg: rotation grows by 6 per unit, scaleY drops by shrinkScale, and
     * the bend takes the given swing values. down presses it slightly. Bend strength grows from
     * 0.36 to 0.9 with up. Example with the front defaults (rotateSign 9, shrink 0.28) at up 1 and
     * down 0: rotation +15, scaleY 0.72, scaleX 1.012.
     */
    private PartTransform buildLegFrame(PartTransform body, PoseConfig pose, boolean front, float up, float down, float energy, float rotateSign, float bendXSwing, float bendYSwing, float shrinkScale) {
        PartTransform leg = copyTransform(body);
        leg.rotation += rotateSign + up * 6f - down * 2f;
        leg.scaleY = 1f - up * shrinkScale + down * 0.02f;
        leg.scaleX = 1f + up * 0.012f;
        float bendXValue = bendXSwing * up * energy + down * 2f * energy;
        float bendYValue = bendYSwing * up * energy + down * 5f * energy;
        float bendStrength = 0.36f + up * 0.54f;
        if (front) {
            applyFrontLegBend(leg, pose, bendXValue, bendYValue, bendStrength);
        } else {
            applyBackLegBend(leg, pose, bendXValue, bendYValue, bendStrength);
        }
        return leg;
    }

    /**
     * Used for crouching legs, with lateral receiving the crouch's eased amount. Rotation and bend
     * scale linearly with it, and scaleY shrinks 18% per unit but never below scaleAmount. Example
     * at lateral 1 with scaleAmount 0.72: scaleY 0.82, scaleX 1.02, bend strength 0.95.
     */
    private PartTransform buildEarSwing(PartTransform body, float lateral, float energy, float sideRotate, float earFwdX, float earFwdY, float scaleAmount) {
        PartTransform ear = copyTransform(body);
        ear.rotation += sideRotate * lateral;
        ear.scaleX = 1f + lateral * 0.02f;
        ear.scaleY = clamp(1f - lateral * 0.18f, scaleAmount, 1f);
        applyLowBend(
                ear,
                earFwdX * lateral * energy,
                earFwdY * lateral * energy,
                0.35f + lateral * 0.6f
        );
        return ear;
    }

    private static PartTransform buildTailCurl(PartTransform body, PoseConfig pose, float lateral, float swing, float energy, float baseRotate, float lift, float forward, float swingRotate, float bendStrength) {
        PartTransform tail = copyTransform(body);
        float base = paramFloat(pose, "tailBaseRotate", baseRotate);
        float up = paramFloat(pose, "tailCurlUp", lift);
        float fwd = paramFloat(pose, "tailCurlForward", forward);
        float swingLimit = paramFloat(pose, "tailCurlRotate", swingRotate);
        float strength = paramFloat(pose, "tailBendStrength", bendStrength);
        float eased = smoothstep(Math.max(0f, swing));
        tail.rotation += base - swingLimit * eased;
        tail.scaleX = 1f;
        tail.scaleY = 1f;
        applyTailBend(
                tail,
                pose,
                -lateral * eased * fwd * energy,
                -eased * up * energy,
                strength
        );
        return tail;
    }

    /**
     * Tail motion shared by crouch, jump, run, walk and tail-wag. Params override the caller's
     * defaults and are then clamped to fixed ranges. swing gets a small sine added and is eased,
     * and a delayed copy blends the eased value with raw swing to soften the rotation. Example
     * with swing 0.5 and the run defaults: primarySwing 0.57, dir ≈ 0.604, trailingSwing ≈ 0.586,
     * rotation change ≈ 2.47, bend ≈ (-2.42, -20.5).
     */
    private static PartTransform buildTailSwing(PartTransform body, PoseConfig pose, float direction, float swing, float energy, float upDown, float forward, float rotateLimit, float bendStrength) {
        PartTransform tail = copyTransform(body);
        float up = paramFloat(pose, "tailWagUpDown", upDown);
        float fwd = paramFloat(pose, "tailWagForward", forward);
        float limit = paramFloat(pose, "tailWagRotate", rotateLimit);
        float strength = paramFloat(pose, "tailBendStrength", bendStrength);

        float softRotate = paramFloat(pose, "tailSoftRotate", 3.2f);
        float delay = paramFloat(pose, "tailRotateDelay", 0.18f);

        float upHeight = clamp(up, 0f, 46f);
        float forwardReach = clamp(fwd, 0f, 8f);
        float rotateMax = clamp(limit, 0f, 2.8f);
        float softLimit = clamp(softRotate, 0f, 3.2f);
        float delayClamp = clamp(delay, 0f, 0.35f);
        float bendStrengthClamp = clamp(strength, 0.6f, 1.1f);

        double wagPhase = swing * Math.PI;
        // At swing ±1 the sine term is 0, so primarySwing reaches only ±0.86.
        float primarySwing = clamp(swing * 0.86f + (float) Math.sin(wagPhase) * 0.14f, -1f, 1f);
        float easedSwing = smoothstep(Math.abs(primarySwing));
        // smoothstep takes |primarySwing| and so loses the sign; the sign is restored here from
        // primarySwing.
        float dir = primarySwing >= 0f ? easedSwing : -easedSwing;

        float swingDelay = delayClamp;
        // With the 0.18 default, the result is 82% eased value and 18% raw swing.
        float trailingSwing = clamp(dir * (1f - swingDelay) + swing * swingDelay, -1f, 1f);

        tail.rotation += trailingSwing * softLimit + dir * rotateMax * 0.45f;
        tail.scaleX = 1f;
        tail.scaleY = 1f;
        // The second term of the bend Y adds a small double-frequency ripple worth 8% of the lift.
        applyTailBend(
                tail,
                pose,
                -direction * dir * forwardReach * energy,
                -dir * upHeight * energy - (float) Math.sin(wagPhase * 2.0) * upHeight * 0.08f * energy,
                bendStrengthClamp
        );
        return tail;
    }

    /**
     * Hands start from a fresh transform and rotate by baseRotate times the side-adjusted swing;
     * id 11 is the only mirrored side. intensity is clamped to [0, 1] and shortens the hand, but
     * never below 90% height. Example with baseRotate 8, scaleYBase 0.06, swing 0.5 and intensity
     * 0.5: id 11 rotates -4, id 12 rotates 4, and scaleY is 0.97.
     */
    private static PartTransform buildHand(PartTransform body, int part, PoseConfig pose, float swing, float abs, float direction, float energy, float baseRotate, float bendXBase, float bendYBase, float strengthBase, float scaleYBase) {
        PartTransform hand = new PartTransform();
        float side = (part == 11 ? -1f : 1f);
        float swingValue = clamp(swing * side, -1f, 1f);
        float intensity = clamp01(Math.abs(abs));
        hand.rotation = baseRotate * swingValue;
        hand.scaleX = 1f + intensity * 0.004f;
        hand.scaleY = Math.max(0.9f, 1f - intensity * scaleYBase);
        applyHandBend(
                hand,
                part,
                pose,
                direction * swingValue * bendXBase * energy,
                -intensity * bendYBase * energy,
                strengthBase
        );
        return hand;
    }

    /**
     * Each fin id anchors its bend on a different edge: 34 at y 1, 35 at y 0, 36 at x 1, 37 at x
     * 0. Any other id, including 33, bends from the centre.
     */
    private static void applyFinBend(PartTransform body, int part, float bendX, float bendY, float strength) {
        float anchorX = 0.5f;
        float anchorY = 0.5f;
        if (part == 34) {
            anchorY = 1f;
        } else if (part == 35) {
            anchorY = 0f;
        } else if (part == 36) {
            anchorX = 1f;
        } else if (part == 37) {
            anchorX = 0f;
        }
        setBend(body, bendX, bendY, strength, true, anchorX, anchorY);
    }

    /**
     * Places the neck between body and head. Relative to body, it follows 36% of the head's
     * horizontal offset, 34% of its vertical offset and 42% of its rotation, so it bridges the
     * two. Example: body offsetX 1 and head offsetX 3 give a neck offsetX of 1 + 0.72 = 1.72. A
     * null head leaves the neck on body. Bend X is mirrored by direction, and both bend values
     * scale by energy.
     */
    private static PartTransform buildNeck(
            PartTransform body,
            PartTransform head,
            PoseConfig pose,
            float direction,
            float lateral,
            float swing,
            float energy,
            float defaultBendX,
            float defaultBendY,
            float defaultBendStrength
    ) {
        PartTransform transform = copyTransform(body);
        if (head != null) {
            float neckFollow = 0.36f;
            float neckLiftFollow = 0.34f;
            float neckRotateFollow = 0.42f;
            transform.offsetX += (head.offsetX - body.offsetX) * neckFollow;
            transform.offsetY += (head.offsetY - body.offsetY) * neckLiftFollow;
            transform.rotation += (head.rotation - body.rotation) * neckRotateFollow;
        }

        float intensity = Math.abs(swing);
        transform.scaleY = 1f + intensity * 0.01f;
        transform.scaleX = 1f - intensity * 0.004f;
        applyNeckBend(
                transform,
                pose,
                direction * defaultBendX * energy,
                defaultBendY * energy,
                defaultBendStrength
        );
        return transform;
    }

    /**
     * Anchor lookup order is neckAnchorX, then neckAnchorXRatio, then 0.5; for Y it is
     * neckAnchorY, neckAnchorYRatio, then 1.0. setBend clamps the result into [0, 1].
     */
    private static void applyNeckBend(PartTransform transform, PoseConfig pose, float x, float y, float strength) {
        float anchorX = paramFloat(pose, "neckAnchorX", paramFloat(pose, "neckAnchorXRatio", 0.5f));
        float anchorY = paramFloat(pose, "neckAnchorY", paramFloat(pose, "neckAnchorYRatio", 1.0f));
        setBend(transform, x, y, strength, true, anchorX, anchorY);
    }

    /**
     * Same precedence as applyNeckBend, using tail keys; the defaults anchor at (1.0, 0.5).
     */
    private static void applyTailBend(PartTransform transform, PoseConfig pose, float x, float y, float strength) {
        float anchorX = paramFloat(pose, "tailAnchorX", paramFloat(pose, "tailAnchorXRatio", 1.0f));
        float anchorY = paramFloat(pose, "tailAnchorY", paramFloat(pose, "tailAnchorYRatio", 0.5f));
        setBend(transform, x, y, strength, true, anchorX, anchorY);
    }

    /**
     * A front-specific key wins over the shared leg key, which wins over the default (0.5, 0);
     * applyBackLegBend follows the same pattern with back keys.
     */
    private static void applyFrontLegBend(PartTransform transform, PoseConfig pose, float x, float y, float strength) {
        float anchorX = paramFloat(pose, "frontLegAnchorX", paramFloat(pose, "legAnchorX", 0.5f));
        float anchorY = paramFloat(pose, "frontLegAnchorY", paramFloat(pose, "legAnchorY", 0.0f));
        setBend(transform, x, y, strength, true, anchorX, anchorY);
    }

    private static void applyBackLegBend(PartTransform transform, PoseConfig pose, float x, float y, float strength) {
        float anchorX = paramFloat(pose, "backLegAnchorX", paramFloat(pose, "legAnchorX", 0.5f));
        float anchorY = paramFloat(pose, "backLegAnchorY", paramFloat(pose, "legAnchorY", 0.0f));
        setBend(transform, x, y, strength, true, anchorX, anchorY);
    }

    /**
     * Id 7 reads hair keys, ids 29, 14 and 15 read horn keys, and ids 30 to 32 read antenna keys,
     * each falling back to (0.5, 1.0). Any other id uses (0.5, 1.0) without reading params.
     */
    private static void applyHairBend(PartTransform transform, int part, PoseConfig pose, float x, float y, float strength) {
        float anchorX = 0.5f;
        float anchorY = 1.0f;
        if (part == 7) {
            anchorX = paramFloat(pose, "hairAnchorX", paramFloat(pose, "hairAnchorXRatio", 0.5f));
            anchorY = paramFloat(pose, "hairAnchorY", paramFloat(pose, "hairAnchorYRatio", 1.0f));
        } else if (part == 29 || part == 14 || part == 15) {
            anchorX = paramFloat(pose, "hornAnchorX", paramFloat(pose, "hornAnchorXRatio", 0.5f));
            anchorY = paramFloat(pose, "hornAnchorY", paramFloat(pose, "hornAnchorYRatio", 1.0f));
        } else if (part == 30 || part == 31 || part == 32) {
            anchorX = paramFloat(pose, "antennaAnchorX", paramFloat(pose, "antennaAnchorXRatio", 0.5f));
            anchorY = paramFloat(pose, "antennaAnchorY", paramFloat(pose, "antennaAnchorYRatio", 1.0f));
        }
        setBend(transform, x, y, strength, true, anchorX, anchorY);
    }

    /**
     * Ids 11 and 12 try a side-specific key first, then the shared hand key, with side defaults of
     * x 1 for 11 and x 0 for 12. Other hand ids read only the shared keys, with defaults (0.5, 0).
     */
    private static void applyHandBend(PartTransform transform, int part, PoseConfig pose, float x, float y, float strength) {
        float anchorX;
        float anchorY;
        if (part == 11) {
            anchorX = paramFloat(pose, "leftHandAnchorX", paramFloat(pose, "handAnchorX", 1.0f));
            anchorY = paramFloat(pose, "leftHandAnchorY", paramFloat(pose, "handAnchorY", 0.5f));
        } else if (part == 12) {
            anchorX = paramFloat(pose, "rightHandAnchorX", paramFloat(pose, "handAnchorX", 0.0f));
            anchorY = paramFloat(pose, "rightHandAnchorY", paramFloat(pose, "handAnchorY", 0.5f));
        } else {
            anchorX = paramFloat(pose, "handAnchorX", 0.5f);
            anchorY = paramFloat(pose, "handAnchorY", 0.0f);
        }
        setBend(transform, x, y, strength, true, anchorX, anchorY);
    }

    /**
     * For ids 24 and 25, the side-specific keys replace the generic wing keys entirely, so
     * wingAnchorX and wingAnchorY apply only to other wing ids.
     */
    private static void applyWingBend(PartTransform transform, int part, PoseConfig pose, float x, float y, float strength) {
        float anchorX = paramFloat(pose, "wingAnchorX", 0.5f);
        float anchorY = paramFloat(pose, "wingAnchorY", 0.5f);
        if (isLeftWing(part)) {
            anchorX = paramFloat(pose, "leftWingAnchorX", 1f);
            anchorY = paramFloat(pose, "leftWingAnchorY", 0.5f);
        } else if (isRightWing(part)) {
            anchorX = paramFloat(pose, "rightWingAnchorX", 0f);
            anchorY = paramFloat(pose, "rightWingAnchorY", 0.5f);
        }
        setBend(transform, x, y, strength, true, anchorX, anchorY);
    }

    /**
     * Bend helpers with fixed anchors: applyBendTop, applyBendBottomCentre and applyLowBend anchor
     * at (0.5, 0); applyBendBottom and applyBendBottomRatio at (0.5, 1); applyCenterBend at (0.5,
     * 0.5).
     */
    private static void applyBendTop(PartTransform transform, float x, float y, float strength) {
        setBend(transform, x, y, strength, true, 0.5f, 0.0f);
    }

    private static void applyBendBottom(PartTransform transform, float x, float y, float strength) {
        setBend(transform, x, y, strength, true, 0.5f, 1.0f);
    }

    private static void applyBendBottomCentre(PartTransform transform, float x, float y, float strength) {
        setBend(transform, x, y, strength, true, 0.5f, 0.0f);
    }

    private static void applyBendBottomRatio(PartTransform transform, float x, float y, float strength) {
        setBend(transform, x, y, strength, true, 0.5f, 1.0f);
    }

    private static void applyLowBend(PartTransform transform, float x, float y, float strength) {
        setBend(transform, x, y, strength, true, 0.5f, 0.0f);
    }

    private static void applyCenterBend(PartTransform transform, float x, float y, float strength) {
        setBend(transform, x, y, strength, true, 0.5f, 0.5f);
    }

    /**
     * One parsed pose entry. params is never null after loadPoses, so paramFloat can read it
     * directly.
     */
    private static final class PoseConfig {
        int poseId;
        String motionStyle;
        JSONObject params;
    }
}
