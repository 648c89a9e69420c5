/*
 * Maps a frame counter to a sprite image for character bubbles and for bubble icons, and returns
 * the counter value the caller should pass in on the next call. applyFrame can first write a
 * vertical bob offset into a Bubble. It then looks up a bitmap resource in a 13-entry table chosen
 * by character and bubble state. applyBubbleFrame does the same with an 8-entry image-id table per
 * state, followed by a long hold on one image. The class keeps no state of its own: the frame
 * number is held by the caller, and the visual result lives in the sprite's fields. advance is a
 * standalone counter that wraps after 100.
 */
package com.renriren.sports.engine;

import com.renriren.engine.ImageSprite;
import com.renriren.sports.engine.items.Bubble;

/**
 * Frame-swapping logic for character bubble animations and bubble icons.
 */
public class FrameSequencer {
    /**
     * Steps a counter from 0 to 100 and then back to 0, so a full cycle is 101 calls: 99 gives
     * 100, and 100 gives 0. Any value above 100 also drops to 0 on the next call. A negative value
     * just climbs by one per call (-3 gives -2) until it reaches the normal range. The wrap point
     * equals the frame == 100 reset in applyBubbleFrame, so both count out the same 101-step
     * period.
     */
    public static int advance(int frame) {
        return frame < 100 ? frame + 1 : 0;
    }

    // Returns the next frame, the same frame for unhandled states/characters, or 0 when the frame is out of range.
    public static int applyFrame(ImageSprite sprite, Enums.enumBubbleState state, int frame, boolean bobbing, Enums.enumCharacter character) {
        // The bob offset is written before the character and state are checked. So it changes even
        // when the call then returns the frame unchanged or resets it to 0. The Bubble casts
        // require the sprite to be a Bubble whenever bobbing is true; any other ImageSprite
        // throws ClassCastException here. With bobbing false, the sprite is only reached through
        // setBitmapResource, so any ImageSprite works.
        if (bobbing) {
            // Bob table for frames 0 to 12, one full up-and-down wave. The offset rises 0, 1, 2,
            // 3, falls back through 2 and 1 to 0 at frame 6, dips to -3 at frame 9 and returns to
            // 0 at frame 12. Right after the switch, the stored value is multiplied by the
            // bubble's scale2, so the table gives the shape and scale2 gives the size. For
            // example, frame 9 with a scale2 of 2 leaves yOffset at -6.
            switch (frame) {
                case 0: ((Bubble)sprite).yOffset = 0; break;
                case 1: ((Bubble)sprite).yOffset = 1; break;
                case 2: ((Bubble)sprite).yOffset = 2; break;
                case 3: ((Bubble)sprite).yOffset = 3; break;
                case 4: ((Bubble)sprite).yOffset = 2; break;
                case 5: ((Bubble)sprite).yOffset = 1; break;
                case 6: ((Bubble)sprite).yOffset = 0; break;
                case 7: ((Bubble)sprite).yOffset = -1; break;
                case 8: ((Bubble)sprite).yOffset = -2; break;
                case 9: ((Bubble)sprite).yOffset = -3; break;
                case 10: ((Bubble)sprite).yOffset = -2; break;
                case 11: ((Bubble)sprite).yOffset = -1; break;
                case 12: ((Bubble)sprite).yOffset = 0; break;
            }
            ((Bubble)sprite).yOffset = ((Bubble)sprite).scale2 * ((Bubble)sprite).yOffset;
        }
        // Dispatches on the character first and the bubble state second. A null character or state
        // makes the enum switch throw NullPointerException before any bitmap is set, though
        // yOffset may already have changed when bobbing is true. Every handled character/state
        // pair ends by breaking out to the final return of frame + 1, so reaching that return
        // means a bitmap was set for this frame.
        switch (character) {
            // Baseball uses the 28 consecutive resources 42 to 69, seven per handled state: big
            // 42-48, medium 49-55, mini 56-62 and micro 63-69.
            case baseball: {
                // Only big, medium, micro and mini have tables. Any other state falls to the
                // default below and returns the frame untouched.
                switch (state) {
                    case big: {
                        // The bitmap chosen is the same whether bobbing is true or false.
                        // bobbing only decides whether yOffset was updated above.
                        if (bobbing) {
                            // Each 13-entry table follows one pattern. Frames 0 to 6 go from the
                            // first id up to first+3 and back down. Frames 7 to 11 use first+4,
                            // first+5, first+6 and back to first+4, and frame 12 returns to the
                            // first id. The ids line up with the bob table: rising offsets pair
                            // with first+1 to first+3, and negative offsets pair with first+4 to
                            // first+6. Across the wrap, the first id stays on screen for three
                            // calls: 12 sets it, 13 sets nothing, and 0 sets it again.
                            switch (frame) {
                                case 0: sprite.setBitmapResource(42); break;
                                case 1: sprite.setBitmapResource(43); break;
                                case 2: sprite.setBitmapResource(44); break;
                                case 3: sprite.setBitmapResource(45); break;
                                case 4: sprite.setBitmapResource(44); break;
                                case 5: sprite.setBitmapResource(43); break;
                                case 6: sprite.setBitmapResource(42); break;
                                case 7: sprite.setBitmapResource(46); break;
                                case 8: sprite.setBitmapResource(47); break;
                                case 9: sprite.setBitmapResource(48); break;
                                case 10: sprite.setBitmapResource(47); break;
                                case 11: sprite.setBitmapResource(46); break;
                                case 12: sprite.setBitmapResource(42); break;
                                // Any frame outside 0 to 12 sets no bitmap and returns 0,
                                // restarting the cycle. This covers 13, which is what the caller
                                // gets back after frame 12, and also negative frames. A full loop
                                // therefore takes 14 calls, frames 0 through 13.
                                default: return 0;
                            }
                            // This break leaves only the state switch, and the break after that
                            // switch leaves the character switch and reaches the frame + 1 return.
                            // Without it, control would fall into the non-bobbing table below and
                            // call setBitmapResource a second time with the same id.
                            break;
                        }
                        // Non-bobbing path for big baseball. For each frame it sets the same id as
                        // the bobbing table above.
                        switch (frame) {
                            case 0: sprite.setBitmapResource(42); break;
                            case 1: sprite.setBitmapResource(43); break;
                            case 2: sprite.setBitmapResource(44); break;
                            case 3: sprite.setBitmapResource(45); break;
                            case 4: sprite.setBitmapResource(44); break;
                            case 5: sprite.setBitmapResource(43); break;
                            case 6: sprite.setBitmapResource(42); break;
                            case 7: sprite.setBitmapResource(46); break;
                            case 8: sprite.setBitmapResource(47); break;
                            case 9: sprite.setBitmapResource(48); break;
                            case 10: sprite.setBitmapResource(47); break;
                            case 11: sprite.setBitmapResource(46); break;
                            case 12: sprite.setBitmapResource(42); break;
                            default: return 0;
                        }
                        // Leaves the state switch; the break that follows it then leaves the
                        // character switch, so the method returns frame + 1. For example, frame 9
                        // here sets 48 and returns 10.
                        break;
                    }
                    // Medium baseball uses 49 to 55 with the shared 13-frame pattern. For example,
                    // frame 3 sets 52 (first + 3) and returns 4.
                    case medium: {
                        switch (frame) {
                            case 0: sprite.setBitmapResource(49); break;
                            case 1: sprite.setBitmapResource(50); break;
                            case 2: sprite.setBitmapResource(51); break;
                            case 3: sprite.setBitmapResource(52); break;
                            case 4: sprite.setBitmapResource(51); break;
                            case 5: sprite.setBitmapResource(50); break;
                            case 6: sprite.setBitmapResource(49); break;
                            case 7: sprite.setBitmapResource(53); break;
                            case 8: sprite.setBitmapResource(54); break;
                            case 9: sprite.setBitmapResource(55); break;
                            case 10: sprite.setBitmapResource(54); break;
                            case 11: sprite.setBitmapResource(53); break;
                            case 12: sprite.setBitmapResource(49); break;
                            default: return 0;
                        }
                        break;
                    }
                    // Micro takes the higher block 63 to 69, while mini, handled after it, takes
                    // 56 to 62. The case order does not follow the id order, so go by the numbers
                    // rather than the position when editing a table.
                    case micro: {
                        switch (frame) {
                            case 0: sprite.setBitmapResource(63); break;
                            case 1: sprite.setBitmapResource(64); break;
                            case 2: sprite.setBitmapResource(65); break;
                            case 3: sprite.setBitmapResource(66); break;
                            case 4: sprite.setBitmapResource(65); break;
                            case 5: sprite.setBitmapResource(64); break;
                            case 6: sprite.setBitmapResource(63); break;
                            case 7: sprite.setBitmapResource(67); break;
                            case 8: sprite.setBitmapResource(68); break;
                            case 9: sprite.setBitmapResource(69); break;
                            case 10: sprite.setBitmapResource(68); break;
                            case 11: sprite.setBitmapResource(67); break;
                            case 12: sprite.setBitmapResource(63); break;
                            default: return 0;
                        }
                        break;
                    }
                    // Mini baseball uses 56 to 62. For example, frame 8 sets 61 (first + 5) and
                    // returns 9.
                    case mini: {
                        switch (frame) {
                            case 0: sprite.setBitmapResource(56); break;
                            case 1: sprite.setBitmapResource(57); break;
                            case 2: sprite.setBitmapResource(58); break;
                            case 3: sprite.setBitmapResource(59); break;
                            case 4: sprite.setBitmapResource(58); break;
                            case 5: sprite.setBitmapResource(57); break;
                            case 6: sprite.setBitmapResource(56); break;
                            case 7: sprite.setBitmapResource(60); break;
                            case 8: sprite.setBitmapResource(61); break;
                            case 9: sprite.setBitmapResource(62); break;
                            case 10: sprite.setBitmapResource(61); break;
                            case 11: sprite.setBitmapResource(60); break;
                            case 12: sprite.setBitmapResource(56); break;
                            default: return 0;
                        }
                        break;
                    }
                    // A state with no table returns the frame as given, so a caller that feeds the
                    // result back keeps passing the same frame until the state changes. No bitmap
                    // is set, but yOffset has already been updated when bobbing is true.
                    default:
                        return frame;
                }
                // Reached only after one of the four handled states has set a bitmap. It passes
                // control on to the final return of frame + 1.
                break;
            }
            // The basket block uses resources 70 to 97: big 70-76, medium 77-83, mini 84-90 and
            // micro 91-97. Each id is 28 above the matching baseball id, so frame 9 of big gives
            // 76, against 48 for baseball.
            case basket: {
                switch (state) {
                    // As for baseball, the bobbing and non-bobbing tables here set identical ids.
                    // The flag only decides whether yOffset was written earlier.
                    case big: {
                        if (bobbing) {
                            switch (frame) {
                                case 0: sprite.setBitmapResource(70); break;
                                case 1: sprite.setBitmapResource(71); break;
                                case 2: sprite.setBitmapResource(72); break;
                                case 3: sprite.setBitmapResource(73); break;
                                case 4: sprite.setBitmapResource(72); break;
                                case 5: sprite.setBitmapResource(71); break;
                                case 6: sprite.setBitmapResource(70); break;
                                case 7: sprite.setBitmapResource(74); break;
                                case 8: sprite.setBitmapResource(75); break;
                                case 9: sprite.setBitmapResource(76); break;
                                case 10: sprite.setBitmapResource(75); break;
                                case 11: sprite.setBitmapResource(74); break;
                                case 12: sprite.setBitmapResource(70); break;
                                default: return 0;
                            }
                            // Leaves the state switch before the second table, so the bitmap is
                            // set only once for bobbing bubbles.
                            break;
                        }
                        switch (frame) {
                            case 0: sprite.setBitmapResource(70); break;
                            case 1: sprite.setBitmapResource(71); break;
                            case 2: sprite.setBitmapResource(72); break;
                            case 3: sprite.setBitmapResource(73); break;
                            case 4: sprite.setBitmapResource(72); break;
                            case 5: sprite.setBitmapResource(71); break;
                            case 6: sprite.setBitmapResource(70); break;
                            case 7: sprite.setBitmapResource(74); break;
                            case 8: sprite.setBitmapResource(75); break;
                            case 9: sprite.setBitmapResource(76); break;
                            case 10: sprite.setBitmapResource(75); break;
                            case 11: sprite.setBitmapResource(74); break;
                            case 12: sprite.setBitmapResource(70); break;
                            default: return 0;
                        }
                        break;
                    }
                    case medium: {
                        switch (frame) {
                            case 0: sprite.setBitmapResource(77); break;
                            case 1: sprite.setBitmapResource(78); break;
                            case 2: sprite.setBitmapResource(79); break;
                            case 3: sprite.setBitmapResource(80); break;
                            case 4: sprite.setBitmapResource(79); break;
                            case 5: sprite.setBitmapResource(78); break;
                            case 6: sprite.setBitmapResource(77); break;
                            case 7: sprite.setBitmapResource(81); break;
                            case 8: sprite.setBitmapResource(82); break;
                            case 9: sprite.setBitmapResource(83); break;
                            case 10: sprite.setBitmapResource(82); break;
                            case 11: sprite.setBitmapResource(81); break;
                            case 12: sprite.setBitmapResource(77); break;
                            default: return 0;
                        }
                        break;
                    }
                    // As with baseball, micro (91 to 97) sits above mini (84 to 90) in id order,
                    // even though micro is handled first.
                    case micro: {
                        switch (frame) {
                            case 0: sprite.setBitmapResource(91); break;
                            case 1: sprite.setBitmapResource(92); break;
                            case 2: sprite.setBitmapResource(93); break;
                            case 3: sprite.setBitmapResource(94); break;
                            case 4: sprite.setBitmapResource(93); break;
                            case 5: sprite.setBitmapResource(92); break;
                            case 6: sprite.setBitmapResource(91); break;
                            case 7: sprite.setBitmapResource(95); break;
                            case 8: sprite.setBitmapResource(96); break;
                            case 9: sprite.setBitmapResource(97); break;
                            case 10: sprite.setBitmapResource(96); break;
                            case 11: sprite.setBitmapResource(95); break;
                            case 12: sprite.setBitmapResource(91); break;
                            default: return 0;
                        }
                        break;
                    }
                    case mini: {
                        switch (frame) {
                            case 0: sprite.setBitmapResource(84); break;
                            case 1: sprite.setBitmapResource(85); break;
                            case 2: sprite.setBitmapResource(86); break;
                            case 3: sprite.setBitmapResource(87); break;
                            case 4: sprite.setBitmapResource(86); break;
                            case 5: sprite.setBitmapResource(85); break;
                            case 6: sprite.setBitmapResource(84); break;
                            case 7: sprite.setBitmapResource(88); break;
                            case 8: sprite.setBitmapResource(89); break;
                            case 9: sprite.setBitmapResource(90); break;
                            case 10: sprite.setBitmapResource(89); break;
                            case 11: sprite.setBitmapResource(88); break;
                            case 12: sprite.setBitmapResource(84); break;
                            default: return 0;
                        }
                        break;
                    }
                    // Unhandled states for basket return the frame unchanged with no bitmap set,
                    // matching every other character.
                    default:
                        return frame;
                }
                break;
            }
            // Football uses 98 to 125: big 98-104, medium 105-111, mini 112-118 and micro 119-125.
            // Each id is again 28 above the matching basket id.
            case football: {
                switch (state) {
                    case big: {
                        // The two big tables are again identical; the bobbing branch exists only
                        // to break out before the second table runs.
                        if (bobbing) {
                            switch (frame) {
                                case 0: sprite.setBitmapResource(98); break;
                                case 1: sprite.setBitmapResource(99); break;
                                case 2: sprite.setBitmapResource(100); break;
                                case 3: sprite.setBitmapResource(101); break;
                                case 4: sprite.setBitmapResource(100); break;
                                case 5: sprite.setBitmapResource(99); break;
                                case 6: sprite.setBitmapResource(98); break;
                                case 7: sprite.setBitmapResource(102); break;
                                case 8: sprite.setBitmapResource(103); break;
                                case 9: sprite.setBitmapResource(104); break;
                                case 10: sprite.setBitmapResource(103); break;
                                case 11: sprite.setBitmapResource(102); break;
                                case 12: sprite.setBitmapResource(98); break;
                                default: return 0;
                            }
                            break;
                        }
                        switch (frame) {
                            case 0: sprite.setBitmapResource(98); break;
                            case 1: sprite.setBitmapResource(99); break;
                            case 2: sprite.setBitmapResource(100); break;
                            case 3: sprite.setBitmapResource(101); break;
                            case 4: sprite.setBitmapResource(100); break;
                            case 5: sprite.setBitmapResource(99); break;
                            case 6: sprite.setBitmapResource(98); break;
                            case 7: sprite.setBitmapResource(102); break;
                            case 8: sprite.setBitmapResource(103); break;
                            case 9: sprite.setBitmapResource(104); break;
                            case 10: sprite.setBitmapResource(103); break;
                            case 11: sprite.setBitmapResource(102); break;
                            case 12: sprite.setBitmapResource(98); break;
                            default: return 0;
                        }
                        break;
                    }
                    case medium: {
                        switch (frame) {
                            case 0: sprite.setBitmapResource(105); break;
                            case 1: sprite.setBitmapResource(106); break;
                            case 2: sprite.setBitmapResource(107); break;
                            case 3: sprite.setBitmapResource(108); break;
                            case 4: sprite.setBitmapResource(107); break;
                            case 5: sprite.setBitmapResource(106); break;
                            case 6: sprite.setBitmapResource(105); break;
                            case 7: sprite.setBitmapResource(109); break;
                            case 8: sprite.setBitmapResource(110); break;
                            case 9: sprite.setBitmapResource(111); break;
                            case 10: sprite.setBitmapResource(110); break;
                            case 11: sprite.setBitmapResource(109); break;
                            case 12: sprite.setBitmapResource(105); break;
                            default: return 0;
                        }
                        break;
                    }
                    // Micro football uses 119 to 125. For example, frame 7 sets 123 (first + 4),
                    // the image that pairs with a bob offset of -1.
                    case micro: {
                        switch (frame) {
                            case 0: sprite.setBitmapResource(119); break;
                            case 1: sprite.setBitmapResource(120); break;
                            case 2: sprite.setBitmapResource(121); break;
                            case 3: sprite.setBitmapResource(122); break;
                            case 4: sprite.setBitmapResource(121); break;
                            case 5: sprite.setBitmapResource(120); break;
                            case 6: sprite.setBitmapResource(119); break;
                            case 7: sprite.setBitmapResource(123); break;
                            case 8: sprite.setBitmapResource(124); break;
                            case 9: sprite.setBitmapResource(125); break;
                            case 10: sprite.setBitmapResource(124); break;
                            case 11: sprite.setBitmapResource(123); break;
                            case 12: sprite.setBitmapResource(119); break;
                            default: return 0;
                        }
                        break;
                    }
                    case mini: {
                        switch (frame) {
                            case 0: sprite.setBitmapResource(112); break;
                            case 1: sprite.setBitmapResource(113); break;
                            case 2: sprite.setBitmapResource(114); break;
                            case 3: sprite.setBitmapResource(115); break;
                            case 4: sprite.setBitmapResource(114); break;
                            case 5: sprite.setBitmapResource(113); break;
                            case 6: sprite.setBitmapResource(112); break;
                            case 7: sprite.setBitmapResource(116); break;
                            case 8: sprite.setBitmapResource(117); break;
                            case 9: sprite.setBitmapResource(118); break;
                            case 10: sprite.setBitmapResource(117); break;
                            case 11: sprite.setBitmapResource(116); break;
                            case 12: sprite.setBitmapResource(112); break;
                            default: return 0;
                        }
                        break;
                    }
                    default:
                        return frame;
                }
                break;
            }
            // Golf uses 126 to 153: big 126-132, medium 133-139, mini 140-146 and micro 147-153.
            // This continues the step of 28 ids per character.
            case golf: {
                switch (state) {
                    case big: {
                        if (bobbing) {
                            switch (frame) {
                                case 0: sprite.setBitmapResource(126); break;
                                case 1: sprite.setBitmapResource(127); break;
                                case 2: sprite.setBitmapResource(128); break;
                                case 3: sprite.setBitmapResource(129); break;
                                case 4: sprite.setBitmapResource(128); break;
                                case 5: sprite.setBitmapResource(127); break;
                                case 6: sprite.setBitmapResource(126); break;
                                case 7: sprite.setBitmapResource(130); break;
                                case 8: sprite.setBitmapResource(131); break;
                                case 9: sprite.setBitmapResource(132); break;
                                case 10: sprite.setBitmapResource(131); break;
                                case 11: sprite.setBitmapResource(130); break;
                                case 12: sprite.setBitmapResource(126); break;
                                default: return 0;
                            }
                            break;
                        }
                        switch (frame) {
                            case 0: sprite.setBitmapResource(126); break;
                            case 1: sprite.setBitmapResource(127); break;
                            case 2: sprite.setBitmapResource(128); break;
                            case 3: sprite.setBitmapResource(129); break;
                            case 4: sprite.setBitmapResource(128); break;
                            case 5: sprite.setBitmapResource(127); break;
                            case 6: sprite.setBitmapResource(126); break;
                            case 7: sprite.setBitmapResource(130); break;
                            case 8: sprite.setBitmapResource(131); break;
                            case 9: sprite.setBitmapResource(132); break;
                            case 10: sprite.setBitmapResource(131); break;
                            case 11: sprite.setBitmapResource(130); break;
                            case 12: sprite.setBitmapResource(126); break;
                            default: return 0;
                        }
                        break;
                    }
                    case medium: {
                        switch (frame) {
                            case 0: sprite.setBitmapResource(133); break;
                            case 1: sprite.setBitmapResource(134); break;
                            case 2: sprite.setBitmapResource(135); break;
                            case 3: sprite.setBitmapResource(136); break;
                            case 4: sprite.setBitmapResource(135); break;
                            case 5: sprite.setBitmapResource(134); break;
                            case 6: sprite.setBitmapResource(133); break;
                            case 7: sprite.setBitmapResource(137); break;
                            case 8: sprite.setBitmapResource(138); break;
                            case 9: sprite.setBitmapResource(139); break;
                            case 10: sprite.setBitmapResource(138); break;
                            case 11: sprite.setBitmapResource(137); break;
                            case 12: sprite.setBitmapResource(133); break;
                            default: return 0;
                        }
                        break;
                    }
                    case micro: {
                        switch (frame) {
                            case 0: sprite.setBitmapResource(147); break;
                            case 1: sprite.setBitmapResource(148); break;
                            case 2: sprite.setBitmapResource(149); break;
                            case 3: sprite.setBitmapResource(150); break;
                            case 4: sprite.setBitmapResource(149); break;
                            case 5: sprite.setBitmapResource(148); break;
                            case 6: sprite.setBitmapResource(147); break;
                            case 7: sprite.setBitmapResource(151); break;
                            case 8: sprite.setBitmapResource(152); break;
                            case 9: sprite.setBitmapResource(153); break;
                            case 10: sprite.setBitmapResource(152); break;
                            case 11: sprite.setBitmapResource(151); break;
                            case 12: sprite.setBitmapResource(147); break;
                            default: return 0;
                        }
                        break;
                    }
                    case mini: {
                        switch (frame) {
                            case 0: sprite.setBitmapResource(140); break;
                            case 1: sprite.setBitmapResource(141); break;
                            case 2: sprite.setBitmapResource(142); break;
                            case 3: sprite.setBitmapResource(143); break;
                            case 4: sprite.setBitmapResource(142); break;
                            case 5: sprite.setBitmapResource(141); break;
                            case 6: sprite.setBitmapResource(140); break;
                            case 7: sprite.setBitmapResource(144); break;
                            case 8: sprite.setBitmapResource(145); break;
                            case 9: sprite.setBitmapResource(146); break;
                            case 10: sprite.setBitmapResource(145); break;
                            case 11: sprite.setBitmapResource(144); break;
                            case 12: sprite.setBitmapResource(140); break;
                            default: return 0;
                        }
                        break;
                    }
                    default:
                        return frame;
                }
                break;
            }
            // Pool starts at 182 rather than at 154, where the step of 28 would place it: big
            // 182-188, medium 189-195, mini 196-202 and micro 203-209. Its ids cannot be derived
            // from golf's by adding 28.
            case pool: {
                switch (state) {
                    case big: {
                        if (bobbing) {
                            switch (frame) {
                                case 0: sprite.setBitmapResource(182); break;
                                case 1: sprite.setBitmapResource(183); break;
                                case 2: sprite.setBitmapResource(184); break;
                                case 3: sprite.setBitmapResource(185); break;
                                case 4: sprite.setBitmapResource(184); break;
                                case 5: sprite.setBitmapResource(183); break;
                                case 6: sprite.setBitmapResource(182); break;
                                case 7: sprite.setBitmapResource(186); break;
                                case 8: sprite.setBitmapResource(187); break;
                                case 9: sprite.setBitmapResource(188); break;
                                case 10: sprite.setBitmapResource(187); break;
                                case 11: sprite.setBitmapResource(186); break;
                                case 12: sprite.setBitmapResource(182); break;
                                default: return 0;
                            }
                            break;
                        }
                        switch (frame) {
                            case 0: sprite.setBitmapResource(182); break;
                            case 1: sprite.setBitmapResource(183); break;
                            case 2: sprite.setBitmapResource(184); break;
                            case 3: sprite.setBitmapResource(185); break;
                            case 4: sprite.setBitmapResource(184); break;
                            case 5: sprite.setBitmapResource(183); break;
                            case 6: sprite.setBitmapResource(182); break;
                            case 7: sprite.setBitmapResource(186); break;
                            case 8: sprite.setBitmapResource(187); break;
                            case 9: sprite.setBitmapResource(188); break;
                            case 10: sprite.setBitmapResource(187); break;
                            case 11: sprite.setBitmapResource(186); break;
                            case 12: sprite.setBitmapResource(182); break;
                            default: return 0;
                        }
                        break;
                    }
                    // Medium pool uses 189 to 195. For example, frame 10 sets 194 (first + 5) and
                    // returns 11.
                    case medium: {
                        switch (frame) {
                            case 0: sprite.setBitmapResource(189); break;
                            case 1: sprite.setBitmapResource(190); break;
                            case 2: sprite.setBitmapResource(191); break;
                            case 3: sprite.setBitmapResource(192); break;
                            case 4: sprite.setBitmapResource(191); break;
                            case 5: sprite.setBitmapResource(190); break;
                            case 6: sprite.setBitmapResource(189); break;
                            case 7: sprite.setBitmapResource(193); break;
                            case 8: sprite.setBitmapResource(194); break;
                            case 9: sprite.setBitmapResource(195); break;
                            case 10: sprite.setBitmapResource(194); break;
                            case 11: sprite.setBitmapResource(193); break;
                            case 12: sprite.setBitmapResource(189); break;
                            default: return 0;
                        }
                        break;
                    }
                    case micro: {
                        switch (frame) {
                            case 0: sprite.setBitmapResource(203); break;
                            case 1: sprite.setBitmapResource(204); break;
                            case 2: sprite.setBitmapResource(205); break;
                            case 3: sprite.setBitmapResource(206); break;
                            case 4: sprite.setBitmapResource(205); break;
                            case 5: sprite.setBitmapResource(204); break;
                            case 6: sprite.setBitmapResource(203); break;
                            case 7: sprite.setBitmapResource(207); break;
                            case 8: sprite.setBitmapResource(208); break;
                            case 9: sprite.setBitmapResource(209); break;
                            case 10: sprite.setBitmapResource(208); break;
                            case 11: sprite.setBitmapResource(207); break;
                            case 12: sprite.setBitmapResource(203); break;
                            default: return 0;
                        }
                        break;
                    }
                    case mini: {
                        switch (frame) {
                            case 0: sprite.setBitmapResource(196); break;
                            case 1: sprite.setBitmapResource(197); break;
                            case 2: sprite.setBitmapResource(198); break;
                            case 3: sprite.setBitmapResource(199); break;
                            case 4: sprite.setBitmapResource(198); break;
                            case 5: sprite.setBitmapResource(197); break;
                            case 6: sprite.setBitmapResource(196); break;
                            case 7: sprite.setBitmapResource(200); break;
                            case 8: sprite.setBitmapResource(201); break;
                            case 9: sprite.setBitmapResource(202); break;
                            case 10: sprite.setBitmapResource(201); break;
                            case 11: sprite.setBitmapResource(200); break;
                            case 12: sprite.setBitmapResource(196); break;
                            default: return 0;
                        }
                        break;
                    }
                    default:
                        return frame;
                }
                break;
            }
            // Soccer uses 210 to 237: big 210-216, medium 217-223, mini 224-230 and micro 231-237.
            // Each id is 28 above the matching pool id.
            case soccer: {
                switch (state) {
                    case big: {
                        if (bobbing) {
                            switch (frame) {
                                case 0: sprite.setBitmapResource(210); break;
                                case 1: sprite.setBitmapResource(211); break;
                                case 2: sprite.setBitmapResource(212); break;
                                case 3: sprite.setBitmapResource(213); break;
                                case 4: sprite.setBitmapResource(212); break;
                                case 5: sprite.setBitmapResource(211); break;
                                case 6: sprite.setBitmapResource(210); break;
                                case 7: sprite.setBitmapResource(214); break;
                                case 8: sprite.setBitmapResource(215); break;
                                case 9: sprite.setBitmapResource(216); break;
                                case 10: sprite.setBitmapResource(215); break;
                                case 11: sprite.setBitmapResource(214); break;
                                case 12: sprite.setBitmapResource(210); break;
                                default: return 0;
                            }
                            break;
                        }
                        switch (frame) {
                            case 0: sprite.setBitmapResource(210); break;
                            case 1: sprite.setBitmapResource(211); break;
                            case 2: sprite.setBitmapResource(212); break;
                            case 3: sprite.setBitmapResource(213); break;
                            case 4: sprite.setBitmapResource(212); break;
                            case 5: sprite.setBitmapResource(211); break;
                            case 6: sprite.setBitmapResource(210); break;
                            case 7: sprite.setBitmapResource(214); break;
                            case 8: sprite.setBitmapResource(215); break;
                            case 9: sprite.setBitmapResource(216); break;
                            case 10: sprite.setBitmapResource(215); break;
                            case 11: sprite.setBitmapResource(214); break;
                            case 12: sprite.setBitmapResource(210); break;
                            default: return 0;
                        }
                        break;
                    }
                    case medium: {
                        switch (frame) {
                            case 0: sprite.setBitmapResource(217); break;
                            case 1: sprite.setBitmapResource(218); break;
                            case 2: sprite.setBitmapResource(219); break;
                            case 3: sprite.setBitmapResource(220); break;
                            case 4: sprite.setBitmapResource(219); break;
                            case 5: sprite.setBitmapResource(218); break;
                            case 6: sprite.setBitmapResource(217); break;
                            case 7: sprite.setBitmapResource(221); break;
                            case 8: sprite.setBitmapResource(222); break;
                            case 9: sprite.setBitmapResource(223); break;
                            case 10: sprite.setBitmapResource(222); break;
                            case 11: sprite.setBitmapResource(221); break;
                            case 12: sprite.setBitmapResource(217); break;
                            default: return 0;
                        }
                        break;
                    }
                    // Micro soccer uses 231 to 237 and mini uses 224 to 230, the same swapped
                    // order as the other characters.
                    case micro: {
                        switch (frame) {
                            case 0: sprite.setBitmapResource(231); break;
                            case 1: sprite.setBitmapResource(232); break;
                            case 2: sprite.setBitmapResource(233); break;
                            case 3: sprite.setBitmapResource(234); break;
                            case 4: sprite.setBitmapResource(233); break;
                            case 5: sprite.setBitmapResource(232); break;
                            case 6: sprite.setBitmapResource(231); break;
                            case 7: sprite.setBitmapResource(235); break;
                            case 8: sprite.setBitmapResource(236); break;
                            case 9: sprite.setBitmapResource(237); break;
                            case 10: sprite.setBitmapResource(236); break;
                            case 11: sprite.setBitmapResource(235); break;
                            case 12: sprite.setBitmapResource(231); break;
                            default: return 0;
                        }
                        break;
                    }
                    case mini: {
                        switch (frame) {
                            case 0: sprite.setBitmapResource(224); break;
                            case 1: sprite.setBitmapResource(225); break;
                            case 2: sprite.setBitmapResource(226); break;
                            case 3: sprite.setBitmapResource(227); break;
                            case 4: sprite.setBitmapResource(226); break;
                            case 5: sprite.setBitmapResource(225); break;
                            case 6: sprite.setBitmapResource(224); break;
                            case 7: sprite.setBitmapResource(228); break;
                            case 8: sprite.setBitmapResource(229); break;
                            case 9: sprite.setBitmapResource(230); break;
                            case 10: sprite.setBitmapResource(229); break;
                            case 11: sprite.setBitmapResource(228); break;
                            case 12: sprite.setBitmapResource(224); break;
                            default: return 0;
                        }
                        break;
                    }
                    default:
                        return frame;
                }
                break;
            }
            // Characters without a table return the frame unchanged and set no bitmap. When
            // bobbing is true, yOffset has still been updated.
            default:
                return frame;
        }
        // Reached only after a table set a bitmap for a frame in 0 to 12, so the result is 1 to
        // 13. For example, frame 12 returns 13, and the next call with 13 hits a table's default
        // and returns 0.
        return frame + 1;
    }

    /**
     * Picks the icon image for a bubble by state. Frames 0 to 7 play a short swell: the rest id,
     * three new ids with the peak held for frames 3 and 4, then back down to the rest id at 7.
     * Frames 8 to 99 keep the rest id, and frame 100 resets the counter. Fed its own result back,
     * the counter cycles 0, 1, up to 100, then 0, so the non-rest ids appear on frames 1 to 6
     * only, 6 of every 101 calls. Unlike applyFrame, this takes a Bubble directly, sets ids with
     * setImageId and never touches yOffset.
     */
    public static int applyBubbleFrame(Bubble bubble, Enums.enumBubbleState state, int frame) {
        switch (state) {
            case big: {
                // Frame 100 returns 0 without setting an image, so the rest id written at frame 99
                // stays on screen and the next call starts the swell at frame 0. The check must
                // come before the table, because the table's default would otherwise set the rest
                // id and return 101. Frames above 100 never hit this check: they keep counting
                // upward and show the rest id on each call, whereas advance drops them to 0.
                if (frame == 100) {
                    return 0;
                }
                // Big uses rest id 279 and swell ids 283, 284 and 285. For example, frame 2 sets
                // 284 and returns 3.
                switch (frame) {
                    case 0: bubble.setImageId(279); break;
                    case 1: bubble.setImageId(283); break;
                    case 2: bubble.setImageId(284); break;
                    case 3: bubble.setImageId(285); break;
                    case 4: bubble.setImageId(285); break;
                    case 5: bubble.setImageId(284); break;
                    case 6: bubble.setImageId(283); break;
                    case 7: bubble.setImageId(279); break;
                    // The default covers frames 8 to 99 as well as negative frames, all of which
                    // show the rest id. A negative frame climbs by one per call until it reaches 0
                    // and the swell starts.
                    default: bubble.setImageId(279); break;
                }
                break;
            }
            case medium: {
                if (frame == 100) {
                    return 0;
                }
                // Medium uses rest id 280 and swell ids 286 to 288, in the same order as big.
                switch (frame) {
                    case 0: bubble.setImageId(280); break;
                    case 1: bubble.setImageId(286); break;
                    case 2: bubble.setImageId(287); break;
                    case 3: bubble.setImageId(288); break;
                    case 4: bubble.setImageId(288); break;
                    case 5: bubble.setImageId(287); break;
                    case 6: bubble.setImageId(286); break;
                    case 7: bubble.setImageId(280); break;
                    default: bubble.setImageId(280); break;
                }
                break;
            }
            case micro: {
                if (frame == 100) {
                    return 0;
                }
                // Micro uses rest id 282 with swell ids 293 to 295. Mini, handled next, uses 281
                // with 290 to 292, so the id order differs from the case order.
                switch (frame) {
                    case 0: bubble.setImageId(282); break;
                    case 1: bubble.setImageId(293); break;
                    case 2: bubble.setImageId(294); break;
                    case 3: bubble.setImageId(295); break;
                    case 4: bubble.setImageId(295); break;
                    case 5: bubble.setImageId(294); break;
                    case 6: bubble.setImageId(293); break;
                    case 7: bubble.setImageId(282); break;
                    default: bubble.setImageId(282); break;
                }
                break;
            }
            case mini: {
                if (frame == 100) {
                    return 0;
                }
                // Mini uses rest id 281 and swell ids 290 to 292. Frame 4 sets 292, the same as
                // frame 3, which gives the two-frame peak.
                switch (frame) {
                    case 0: bubble.setImageId(281); break;
                    case 1: bubble.setImageId(290); break;
                    case 2: bubble.setImageId(291); break;
                    case 3: bubble.setImageId(292); break;
                    case 4: bubble.setImageId(292); break;
                    case 5: bubble.setImageId(291); break;
                    case 6: bubble.setImageId(290); break;
                    case 7: bubble.setImageId(281); break;
                    default: bubble.setImageId(281); break;
                }
                break;
            }
            // Any other state returns the frame unchanged and sets no image. A null state throws
            // NullPointerException from the enum switch before this point.
            default:
                return frame;
        }
        // Reached after an image was set for any frame other than 100, so the result is frame + 1.
        // For example, 99 returns 100, which the next call turns into 0.
        return frame + 1;
    }
}
