/*
 * Holds one level's arrays, which DataFile.get fills field by field in declaration order.
 */
package com.renriren.games.slice.inGame.data;

import java.io.Serializable;

public class DataLvl implements Serializable {
	public float[] PrincipalX;
	public float[] PrincipalY;
	public float[][] obs;
	public float[] balls;
	public int metal[];

	public boolean [] getIsBigBall;
	public float []getSpeed, getAngular;
}
