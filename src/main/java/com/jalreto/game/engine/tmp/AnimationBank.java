/*
 * Builds a table of named animations from a binary resource and looks them up by name or index.
 * load reads an animation count, then for each animation a short-string name and a frame count.
 * For each frame it reads an int duration and a length-prefixed compressed image, which it decodes
 * into a bitmap at once.
 */
package com.jalreto.game.engine.tmp;

import com.jalreto.game.engine.BinaryReader;
import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.ResourceMap;

import java.io.IOException;

public final class AnimationBank {

    public Animation2[] animations;

    public Animation2 getAnimation(int index) {
        return animations[index];
    }

    public int findAnimationIndex(String name) {
        // Linear scan returning the first matching name; an unknown name throws a RuntimeException
        // whose message is that name.
        for (int i = 0; i < animations.length; i++) {
            if (name.equals(animations[i].name))
                return i;
        }
        throw new RuntimeException(name);
    }

    public static final AnimationBank load(int resId) {
        try {
            AnimationBank mBank = new AnimationBank();
            BinaryReader reader = ResourceMap.openBinary(resId);
            final int animCount = reader.readInt();
            mBank.animations = new Animation2[animCount];
            for (int i = 0; i < animCount; i++) {
                Animation2 animation = new Animation2();
                mBank.animations[i] = animation;
                animation.name = reader.readShortString();
                final int frameCount = reader.readInt();
                animation.frames = new AnimationFrame[frameCount];
                for (int j = 0; j < frameCount; j++) {
                    AnimationFrame frame = new AnimationFrame();
                    animation.frames[j] = frame;
                    frame.duration = reader.readInt();
                    byte[] compressedBitmap = reader.readBytes(reader.readInt());
                    frame.bitmap = GameEngine.decodeBitmap(compressedBitmap);
                }
            }
            reader.close();
            return mBank;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }
}
