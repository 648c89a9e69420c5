/*
 * Holds numeric code tables as public static int fields: a nested table of slot codes and two flat
 * runs of kind and tier codes. Values are not unique within a run. Several kind fields share 10 or
 * 13, and tier fields repeat 16, 17, 19 and 25, so a comparison against one field also matches
 * every field with the same value. The fields are not final, so any caller can reassign them at
 * runtime, and they are read as fields rather than inlined as compile-time constants.
 */
package com.renriren.engine;

/**
 * 状态码
 *
 */
public final class Codes {
	/** 卡槽状态 */
	public static class Slots {
		/**
		 * Slot codes rise strictly but skip values (6, 7, 10 and others), so they are not
		 * contiguous array indices.
		 */
		public static int slotA = 1;
		public static int slotB = 2;
		public static int slotC = 3;
		public static int slotD = 4;
		public static int slotE = 5;
		public static int slotF = 8;
		public static int slotG = 9;
		public static int slotH = 11;
		public static int slotI = 14;
		public static int slotJ = 16;
		public static int slotK = 19;
		public static int slotL = 21;
		public static int slotM = 23;
		public static int slotN = 24;
		public static int slotO = 26;
		public static int slotP = 28;
	}

	/** 花色 */
	public static int kindA = 1;
	public static int kindB = 2;
	public static int kindC = 3;
	public static int kindD = 4;
	public static int kindE = 5;
	public static int kindF = 6;
	public static int kindG = 7;
	public static int kindH = 8;
	public static int kindI = 9;
	/**
	 * Shares the value 9 with kindI.
	 */
	public static int kindJ = 9;
	public static int kindK = 10;
	public static int kindL = 10;
	public static int kindM = 10;
	public static int kindN = 10;
	public static int kindO = 10;
	public static int kindP = 11;
	public static int kindQ = 12;
	public static int kindR = 13;
	public static int kindS = 13;
	public static int kindT = 13;
	public static int kindU = 13;
	public static int kindV = 13;
	public static int kindW = 14;
	public static int kindX = 14;
	public static int kindY = 14;
	public static int kindZ = 15;

	/**
	 * The tier run starts at 15, the same value as kindZ, so a kind code and a tier code can be
	 * equal.
	 */
	public static int tierA = 15;
	public static int tierB = 16;
	public static int tierC = 16;
	public static int tierD = 16;
	public static int tierE = 17;
	public static int tierF = 17;
	public static int tierG = 17;
	public static int tierH = 18;
	public static int tierI = 19;
	/**
	 * tierJ is 20, and the fields after it go back to 19, so the tier values do not rise in field
	 * order.
	 */
	public static int tierJ = 20;
	public static int tierK = 19;
	public static int tierL = 19;
	public static int tierM = 19;
	public static int tierN = 19;
	public static int tierO = 21;
	public static int tierP = 22;
	public static int tierQ = 23;
	public static int tierR = 23;
	public static int tierS = 24;
	public static int tierT = 25;
	public static int tierU = 25;
	public static int tierV = 25;
	public static int tierW = 26;
	public static int tierX = 27;
	public static int tierY = 28;
}
