/*
 * Captures and restores the layout of every card pile, keeps undo and redo stacks, and stores the
 * latest state in shared preferences. pushNewState records the piles after each change, writes
 * them under the SAVE key and clears the redo stack. undo and redo move snapshots between the two
 * static stacks and call restore to rebuild the piles. load reads the stored state back, and
 * resumeSaved restores the current snapshot and then starts a fresh history from it. Snapshots
 * index piles by their position in CardPile.allPiles, so the number and order of piles must match
 * between capture and restore.
 */
package com.renriren.games.cardsLib;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.cysano.GameEngine;
import com.renriren.games.lib.Base64Codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Stack;

public class GameSnapshot {
    /**
     * Counts pushed states; each pushNewState adds one and stamps the new snapshot with the
     * result.
     */
    private static int gameCounter;
    /**
     * Shared undo and redo stacks: the top of history is the state on the table, and future holds
     * undone states until the next push clears it.
     */
    static Stack<GameSnapshot> future = new Stack<>(), history = new Stack<>();
    static GameSnapshot current;
    /**
     * Arrays indexed by pile, then by position from the bottom; each card's cacheKey is stored
     * here and used by restore as an index into Card.cards.
     */
    int[][] cardIndexes;
    /**
     * True where the card was face down at capture; restore turns those cards face down.
     */
    boolean[][] faceUp;
    /**
     * restore with resetTimer passes this value to the game timer as the elapsed time.
     */
    public long seed;
    @SuppressWarnings("WeakerAccess")
    public int counterAtSave;
    /**
     * Each card's layer, reapplied by restore.
     */
    int[][] cardTags;

    /**
     * With saveCards false the arrays stay null, which load relies on before filling them from the
     * stream.
     */
    private GameSnapshot(boolean saveCards, long seed, int counterAtSave){
        this.seed = seed;
        this.counterAtSave = counterAtSave;
        if(saveCards) {
            cardIndexes = new int[CardPile.allPiles.size()][];
            faceUp = new boolean[CardPile.allPiles.size()][];
            cardTags = new int[CardPile.allPiles.size()][];
            int pileIndex = 0;
            for (CardPile<?> pile : CardPile.allPiles) {
                cardIndexes[pileIndex] = new int[pile.size()];
                faceUp[pileIndex] = new boolean[pile.size()];
                cardTags[pileIndex] = new int[pile.size()];
                for (int i = 0; i < cardIndexes[pileIndex].length; i++) {
                    cardIndexes[pileIndex][i] = pile.getCard(i).cacheKey();
                    faceUp[pileIndex][i] = pile.getCard(i).isFaceDown();
                    cardTags[pileIndex][i] = pile.getCard(i).layer;
                }
                pileIndex++;
            }
        }
    }

    public static void undo(){
        // Undo needs two entries, and a lone remaining entry is pushed back so the starting state
        // is kept. For example, history [A, B] moves B onto future and restores A.
        if(!history.isEmpty()){
            GameSnapshot cur = history.pop();
            if(history.isEmpty()){
                history.add(cur);
            } else {
                future.add(cur);
                history.peek().restore(false);
            }
        }
    }

    public static boolean canUndo(){
        return history.size() >= 2;
    }

    public static boolean canRedo(){
        return !future.isEmpty();
    }

    public static GameSnapshot load(){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(GameEngine.getContext());
        String toLoad = prefs.getString("SAVE", "");
        // A missing save, or one removed by clearSave, yields null.
        if(toLoad.equals("")) return null;
        else {
            try {
                byte[] bytes = Base64Codec.decode(toLoad);
                ByteArrayInputStream byteStream = new ByteArrayInputStream(bytes);
                ObjectInputStream objectStream = new ObjectInputStream(byteStream);
                // The values passed here are replaced by the fields read below, in the same order
                // that save writes them.
                GameSnapshot result = new GameSnapshot(false, 0, gameCounter);
                result.seed = objectStream.readLong();
                result.counterAtSave = objectStream.readInt();
                result.cardIndexes = (int[][])objectStream.readObject();
                result.faceUp = (boolean[][])objectStream.readObject();
                try {
                    result.cardTags = (int[][])objectStream.readObject();
                } catch (Exception e){ // catch to preserve backwards compatibility
                    // Older saves end after faceUp, so their layers default to each card's
                    // position: a pile of three gets 0, 1 and 2.
                    result.cardTags = new int[result.cardIndexes.length][];
                    for(int i = 0; i < result.cardIndexes.length; i++){
                        result.cardTags[i] = new int[result.cardIndexes[i].length];
                        for (int j = 0; j < result.cardIndexes[i].length; j++) {
                            result.cardTags[i][j] = j;
                        }
                    }
                }
                objectStream.close();
                byteStream.close();
                return result;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public static int getGameCounter() {
        return gameCounter;
    }

    public static void setGameCounter(int gameCounter) {
        GameSnapshot.gameCounter = gameCounter;
    }

    public static void redo(){
        if(!future.isEmpty()){
            GameSnapshot cur = future.pop();
            cur.restore(false);
            history.add(cur);
        }
    }

    public static void clearSave(){
        SharedPreferences.Editor toEdit = PreferenceManager.getDefaultSharedPreferences(GameEngine.getContext()).edit();
        toEdit.remove("SAVE");
        // commit writes the removal synchronously before returning.
        toEdit.commit();
    }

    public static void startNewGame(long seed, int counterAtSave){
        future = new Stack<>();
        history = new Stack<>();
        // Set one below the target because pushNewState adds one: a counterAtSave of 5 sets 4, and
        // the new snapshot is stamped 5.
        setGameCounter(counterAtSave - 1);
        pushNewState(seed);
        current = history.peek();
    }

    public static void resumeSaved(){
        if(current != null){
            // Rebuilds the piles and sets the timer and counter before startNewGame captures them,
            // so the new history holds exactly this restored state.
            current.restore(true);
            startNewGame(current.seed, current.counterAtSave);
        }
    }

    /**
     * Writes seed, counterAtSave and the three arrays in the order load reads them, then stores
     * the Base64 text under SAVE; only IOException is caught.
     */
    private void save(){
        try {
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            ObjectOutputStream objectStream = new ObjectOutputStream(byteStream);
            objectStream.writeLong(seed);
            objectStream.writeInt(counterAtSave);
            objectStream.writeObject(cardIndexes);
            objectStream.writeObject(faceUp);
            objectStream.writeObject(cardTags);
            String result = Base64Codec.encode(byteStream.toByteArray());
            objectStream.close();
            byteStream.close();
            SharedPreferences.Editor toEdit = PreferenceManager.getDefaultSharedPreferences(GameEngine.getContext()).edit();
            toEdit.putString("SAVE", result);
            toEdit.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public GameSnapshot(long seed){
        this(true,seed, getGameCounter());
    }

    /**
     * The snapshot is taken after the increment, so it carries the new count. Clearing future
     * removes redo once a new move is made.
     */
    public static void pushNewState(long seed){
        gameCounter += 1;
        GameSnapshot newState = new GameSnapshot(seed);
        newState.save();
        future.clear();
        history.add(newState);
    }

    public void restore(boolean resetTimer){
        if(resetTimer) GameScreen.timer.setElapsed(seed);
        if(resetTimer) setGameCounter(counterAtSave);
        int pileIndex = 0;
        for (CardPile pile : CardPile.allPiles) {
            pile.clear();
            for (int i = 0; i < cardIndexes[pileIndex].length; i++) {
                // Each card is reset before it is pushed, and its face and layer are then set from
                // the stored arrays.
                Card toPush = Card.cards[cardIndexes[pileIndex][i]];
                toPush.reset();
                pile.push(toPush);
                if(faceUp[pileIndex][i]) toPush.turnFaceDown();
                else toPush.turnFaceUp();
                toPush.setLayer(cardTags[pileIndex][i]);
            }
            pileIndex++;
        }
    }
}
