/*
 * The two sides of a game, where other returns the opposing side.
 */
package com.renriren.games.gamelib;

import java.security.InvalidParameterException;

public enum TwoTeamsE {
    Black,
    White;

    public TwoTeamsE other(){
        switch(this){
            case White:
                return Black;
            case Black:
                return White;
            default:
                // Unreachable with the two listed constants; only an added constant would reach
                // it.
                throw new InvalidParameterException("current item should not be null");
        }
    }
}
