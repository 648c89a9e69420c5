package com.renriren.dance.base;

/**
 * Which dance-screen features an animal supports (from its AnimalConfig). showGuide, showScore,
 * looping and speed are DanceItem's.
 */
public class DanceFlags {
    public boolean standEnabled = true;
    public boolean smallAnimalEnabled = true;
    public boolean musicEnabled = true;
    public boolean showGuide = true;
    public boolean showScore = true;
    public boolean looping = false;
    public int speed = 1;
}
