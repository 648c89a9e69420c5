/*
 * Maps levels 3, 6, 9, 12 and 15 to image file names; any other key returns null.
 */
package com.miratix;

import java.util.HashMap;

final class LineImageMap extends HashMap<Integer, String>
{
	LineImageMap()
	{
		put(3, "line_3.png");
		put(6, "line.png");
		put(9, "line_9.png");
		put(12, "line_12.png");
		put(15, "line_15.png");
	}
}
