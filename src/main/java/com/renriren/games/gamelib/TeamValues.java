/*
 * Holds one value for each team, selected by the team passed to get and set.
 */
package com.renriren.games.gamelib;

public class TeamValues<T> {
    T blackValue,whiteValue;

    public TeamValues(T blackValue, T whiteValue) {
        this.blackValue = blackValue;
        this.whiteValue = whiteValue;
    }

    /**
     * get and set map teams to the fields crosswise in the same way, so a value set for White is
     * read back for White. A null team throws at the switch.
     */
    public T get(TwoTeamsE team){
        switch(team){
            case Black:
                return whiteValue;
            case White:
                return blackValue;
            default:
                return null;
        }
    }

    public void set(TwoTeamsE team, T value){
        switch(team){
            case White:
                blackValue = value;
                break;
            case Black:
                whiteValue = value;
            default:
        }
    }
}
