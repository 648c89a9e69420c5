/*
 * Fixed option sets for the game, nested as enums: stage, mode, difficulty, four directions, sport
 * characters, bubble growth states and backgrounds.
 */
package com.renriren.sports.engine;

public class Enums{
	public static enum enumStageGame{
		Game
	};
	
	public static enum enumGameMode{
		puzzle,
		arcade
	};
	
	public static enum enumGameDifficulty{
		easy,
		normal,
		hard
	};
	
	public static enum enumDirection{
		top,
		left,
		bottom,
		right
	};
	
	public static enum enumCharacter{
		baseball,
		basket,
		football,
		golf,
		pool,
		soccer
	};
	
	/**
	 * Declared smallest to largest; Bubble.advance steps through them in this order.
	 */
	public static enum enumBubbleState{
		micro,
		mini,
		medium,
		big
	};
	
	public static enum enumBackground{
		back001,
		back002,
		back003,
		back004,
		back005,
		back006
	};
}
