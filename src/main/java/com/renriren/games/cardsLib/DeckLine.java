/*
 * Lays a pile out as a column whose gaps depend on each card's face state, and lets the player
 * drag part of the column to another pile. A touch down finds the card under the finger and splits
 * the column there. While the finger slides mostly vertically inside the pile, moves shift that
 * split; otherwise they drag the split-off cards. On touch up a double tap or quick tap goes to
 * the MoveRule listener first, then the dragged cards may drop on an overlapping pile whose rule
 * accepts them. Each successful move pushes a GameSnapshot state and resets the split.
 */
package com.renriren.games.cardsLib;

import android.graphics.Rect;

import com.cysano.GameEngine;

import scene.TouchListener;

public class DeckLine<R extends CardRule> extends CardPile<R> implements TouchListener {

    protected int upCount;
    protected int downCount;
    protected int revealedCount;
    /**
     * 1000 means no split, so the column is laid out normally and no card follows the finger.
     */
    protected int splitIndex = 1000;
    protected float hiddenGapX;
    protected float firstGapX;
    protected float hiddenStepY;
    /**
     * Horizontal center of the grabbed card and the touch y at grab time; the dragged cards are
     * offset from these.
     */
    float grabOffsetX;
    float grabY;
    /**
     * True from a grab until the finger moves sideways or leaves the pile; while true, moves pick
     * the split card again instead of dragging.
     */
    boolean canMerge;
    long lastDownTime;
    long previousDownTime;
    float downX;
    float downY;
    boolean touching;
    /**
     * Tap windows are in GameClock milliseconds; the slops are Manhattan distances in touch
     * coordinates.
     */
    long doubleTapWindow = 500;
    long singleTapWindow = 200;
    int tapSlop = 50;
    int moveSlop = 25;
    Rect grabBounds = new Rect();

    float upStepY;
    public float upGapX;
    public float upGapY;
    float stackLimit;
    /**
     * Largest number of cards one drop may move; -1 means no limit.
     */
    private int maxMoveDistance;

    public DeckLine(R rule, int capacity, float firstGapX, float upStepY,
                    float hiddenGapX, float hiddenStepY) {
        super("DeckLine", capacity, rule);
        this.hiddenGapX = hiddenGapX;
        this.hiddenStepY = hiddenStepY;
        this.firstGapX = firstGapX;
        this.upStepY = upStepY;
        this.maxMoveDistance = -1;
        upGapX = hiddenGapX;
        upGapY = hiddenStepY;
    }

    public void setStackLimit(float f) {
        stackLimit = f;
    }

    public DeckLine<R> setMaxMoveDistance(int d) {
        maxMoveDistance = d;
        return this;
    }

    public void resetSplit() {
        splitIndex = 1000;
        layoutCards(true);
    }

    public void align() {
        layoutCards(true);
    }

    @Override
    protected void onCardRemoved(Card card) {
        // A card leaving this pile ends any drag in progress.
        touching = false;
    }

    @Override
    public void onActionProc() {
        if (count != 0) {
            GameEngine.addTouchListener(this);
        }
    }

    @Override
    public boolean onProcessTouchDown(int x, int y) {

        // The older down time is kept so touch up can see two downs inside the double-tap window.
        if (!isEmpty() && this.hit(x, y)) {
            touching = true;
            grabAt(x, y);
            previousDownTime = lastDownTime;
            lastDownTime = GameClock.now;
            downX = x;
            downY = y;
        }
        return false;
    }

    @Override
    public boolean onProcessTouchMove(int x, int y) {
        if (!isEmpty() && touching) {
            // Déplacement au sein de la pile.
            if (hit(x, y) && canMerge) {
                // A move counts as sideways when horizontal travel exceeds two thirds of vertical
                // travel. Example: down at (100,100), now at (130,140): 30 > 40/1.5 = 26.7, so
                // merging stops; at (110,140) the split card is picked again.
                if (Math.abs(x - downX) > Math.abs(y - downY) / 1.5f) {
                    canMerge = false;
                } else {
                    grabAt(x, y);
                }
            } else {
                // Désactive la fusion
                canMerge = false;
                // Sinon, on a une pile de cartes indépendante déjà prête à être
                // libérée.

                for (int i = splitIndex; i < count; i++) {
                    Card card = getCard(i);
                    // The split-off cards follow the finger, shifted left by the grabbed card's
                    // center and by half a card width, and down by the distance from the grab
                    // point.
                    card.dx = x - grabOffsetX + centerOffset();
                    card.dy = y - grabY;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onProcessTouchUp(int x, int y) {

        /******** Gestion des taps *********/
        if (GameClock.now - previousDownTime < doubleTapWindow) {
            // A double tap means two downs less than doubleTapWindow apart and a release within
            // tapSlop of the last down. Example: downs at 1000 and 1300 ms, released at 1350 ms
            // after 20 px of travel: 350 < 500 and 20 < 50.
            if (Math.abs(downX - x) + Math.abs(downY - y) < tapSlop) {
                if (listener != null && listener.tryTapMove(this, x, y)) {
                    GameSnapshot.pushNewState(GameScreen.timer.getElapsed());
                    resetSplit();
                    return false;
                }
            }
        }

        // A quick tap, released under singleTapWindow after the latest down and within moveSlop,
        // is offered to the listener's tryDropMove.
        if (GameClock.now - lastDownTime < singleTapWindow) {
            if (Math.abs(downX - x) + Math.abs(downY - y) < moveSlop) {
                if (listener != null && listener.tryDropMove(this, x, y)) {
                    GameSnapshot.pushNewState(GameScreen.timer.getElapsed());
                    resetSplit();
                    return false;
                }
            }
        }

        /******** Gestion des dragDrop *********/

        if (!isEmpty() && !canMerge && touching) {
            // Drag and drop needs an active split. grabBounds runs from the split card's target
            // position to the bottom-right corner of the top card.
            if (splitIndex != 1000) {
                Card last = takeLast();
                if (last != null) {
                    try {
                        grabBounds.left = (int) getCard(splitIndex).getTargetX();
                        grabBounds.top = (int) getCard(splitIndex).getTargetY();
                        grabBounds.right = (int) last.getTargetX() + last.getWidth();
                        grabBounds.bottom = (int) last.getTargetY() + last.getHeight();

                        for (CardPile<?> pile : allPiles) {
                            if (pile == this) {
                                continue;
                            }

                            if (pile.intersects(grabBounds)) {
                                for (int i = 0; i < size(); i++) {
                                    for (int neg = -1; neg <= 1; neg += 2) {
                                        // Split points are tried outward from splitIndex; with
                                        // splitIndex 5 the order is 5, 5, 4, 6, 3, 7, so the
                                        // nearest acceptable point wins.
                                        int pos = splitIndex + neg * i;
                                        // maxMoveDistance caps count - pos, the number of cards
                                        // moved; with count 10 and a limit of 3, only pos 7, 8 or
                                        // 9 pass.
                                        if (pos < 0 || pos >= count || (maxMoveDistance != -1 && Math.abs(pos - count) > maxMoveDistance)) {
                                            continue;
                                        }

                                        if (pile.canAccept(this, pos)) {
                                            // push() leaves the cards in this array. Lowering
                                            // count afterwards is what removes them. The search
                                            // ends after the first drop.
                                            for (int j = pos; j < count; j++) {
                                                pile.push(this.getCard(j));
                                            }
                                            count = pos;

                                            GameSnapshot.pushNewState(GameScreen.timer.getElapsed());
                                            touching = false;
                                            resetSplit();
                                            return false;
                                        }

                                    }
                                }
                            }
                        }

                    } catch (Exception e) {

                    }
                }
            }
        }

        // A release that made no move ends the touch and puts the split cards back into the
        // column.
        touching = false;
        resetSplit();

        return false;
    }

    /**
     * When stackLimit is nonzero and the column reaches stackLimit below posY, the vertical steps
     * are scaled so the last card's bottom lands on stackLimit; horizontal gaps stay as they are.
     * Example: stackLimit 400, card height 100, bottom 600 give ratio (400-100)/(600-100) = 0.6,
     * which shrinks 500 of steps to 300, so the bottom lands at 400.
     */
    public void layoutCards(boolean clip) {
        layoutRows(clip, upGapY, upStepY, hiddenStepY);
        if (isEmpty() || stackLimit == 0.0f)
            return;

        Card last = takeLast();
        if (last.getTargetY() + last.getHeight() >= stackLimit + posY) {
            float bottom = last.getTargetY() + last.getHeight() - posY;
            float ratio = (stackLimit - last.getHeight())
                    / (bottom - last.getHeight());
            layoutRows(clip, upGapY * ratio, upStepY * ratio, hiddenStepY
                    * ratio);
        }

    }

    /**
     * Version paramétrée de layoutCards.
     */
    public void layoutRows(boolean clip, float upGapY, float upStepY,
                           float hiddenStepY) {
        // The gap after each card depends on that card. x moves by upGapX after a face-down card
        // and by firstGapX or hiddenGapX otherwise. y moves by upGapY after a face-down card, and
        // by upStepY after the first face-up card and after every card from splitIndex on. Every
        // other card is followed by hiddenStepY.
        upCount = 0;
        revealedCount = 0;
        downCount = 0;
        if (count == 0) {
            return;
        }
        float x = posX;
        float y = posY;
        boolean revealedFound = false;
        // Place la carte en haut à gauche
        if (clip) {
            // With clip true, applyDelta runs on each card before it is placed; dx and dy are
            // reset to 0 in both cases.
            getCard(0).applyDelta();
        }
        getCard(0).setPosition(x, y);
        getCard(0).dx = 0;
        getCard(0).dy = 0;
        x += getCard(0).isFaceDown() ? upGapX : firstGapX;

        if (getCard(0).isFaceUp()) {
            y += upStepY;
            revealedFound = true;
            revealedCount++;
        } else if (getCard(0).isFaceDown()) {
            y += upGapY;
            upCount++;
        } else {
            y += hiddenStepY;
            downCount++;
        }
        for (int i = 1; i < count; i++) {
            if (clip) {
                getCard(i).applyDelta();
            }

            getCard(i).setPosition(x, y);
            getCard(i).dx = 0;
            getCard(i).dy = 0;
            x += getCard(i).isFaceDown() ? upGapX : hiddenGapX;

            if (i >= splitIndex) {
                y += upStepY;
                // Cards from the split onward keep a horizontal offset of minus half a card width.
                getCard(i).dx = centerOffset();
            } else {
                if (!revealedFound && getCard(i).isFaceUp()) {
                    y += upStepY;
                    revealedFound = true;
                    revealedCount++;
                } else if (getCard(i).isFaceDown()) {
                    y += upGapY;
                    upCount++;
                } else {
                    y += hiddenStepY;
                    downCount++;
                }
            }
        }

    }

    /**
     * Example: an 80-wide bottom card gives -40. This needs a non-empty pile, since getCard(0)
     * throws otherwise.
     */
    protected int centerOffset() {
        return -getCard(0).getWidth() / 2;
    }

    /**
     * Hook for subclasses to refuse a grab at an index; here every card can be grabbed.
     */
    public boolean canGrabAt(int i) {
        return true;
    }

    public void splitAt(int pos) {
        // Nothing happens when the split is unchanged. Otherwise the column is laid out without
        // clip, and cards from pos upward get fresh top layers from bottom to top, so the dragged
        // stack draws above everything else.
        if (pos != splitIndex) {
            splitIndex = pos;
            layoutCards(false);
            for (int i = pos; i < count; i++) {
                getCard(i).setLayer(++Card.maxLayer);
            }
        }
    }

    public void grabAt(int x, int y) {
        // Recherche la carte sur laquelle on a appuyé.
        for (int i = count - 1; i >= 0; i--) {
            // Si le point est dans la carte, on ajoute la carte sous le
            // doigt et on split à cet endroit.
            if (getCard(i).hit(x, y) && canGrabAt(i)) {
                grabOffsetX = getCard(i).posX + getCard(i).getWidth() / 2;
                grabY = y;
                splitAt(i);
                canMerge = true;
                // Déjà trouvé la carte.
                return;
            }
        }
    }

}
