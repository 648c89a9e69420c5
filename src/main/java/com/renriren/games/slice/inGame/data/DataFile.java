/*
 * Reads every level record from an asset file: an int count, then eight arrays per level in a
 * fixed order that the file must follow exactly.
 */
package com.renriren.games.slice.inGame.data;

import com.cysano.GameEngine;
import com.renriren.games.lib.ArrayDataInput;

import java.io.IOException;
import java.io.InputStream;

public class DataFile {
	public static DataLvl[] get(String fileName) throws IOException, ClassNotFoundException {

		InputStream is = GameEngine.getContext().getAssets().open(fileName);

		ArrayDataInput dataStream = new ArrayDataInput(is);
		// A count of 0 yields an empty array.
		int len = dataStream.readInt();
		DataLvl[] ret = new DataLvl[len];
		for (int i = 0; i < len; i++) {
			ret[i] = new DataLvl();
			// The call order is the file layout, so reordering these reads misreads every later
			// field.
			ret[i].PrincipalX = dataStream.readFloatArray();
			ret[i].PrincipalY = dataStream.readFloatArray();
			ret[i].obs = dataStream.readFloatMatrix();
			ret[i].balls = dataStream.readFloatArray();
			ret[i].metal = dataStream.readIntArray();
			ret[i].getIsBigBall = dataStream.readBooleanArray();
			ret[i].getSpeed = dataStream.readFloatArray();
			ret[i].getAngular = dataStream.readFloatArray();
		}

		dataStream.close();
		is.close();

		return ret;
	}

}
