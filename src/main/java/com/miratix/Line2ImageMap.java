/*
 * Maps levels 1 through 5 to image file names; level 2 gives line2.png.
 */
package com.miratix;

import java.util.HashMap;

final class Line2ImageMap extends HashMap<Integer, String>
{
	Line2ImageMap()
	{
		put(1, "line2_1.png");
		put(2, "line2.png");
		put(3, "line2_3.png");
		put(4, "line2_4.png");
		put(5, "line2_5.png");
	}
}
