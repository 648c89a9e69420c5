package com.renriren.engine;

/**
 * Plain data holder for a single list entry.
 *
 */
public final class ListItem {
	/**
	 * All fields are public with no defaults, so strings and tag start as null.
	 */
	public String title;
	public String iconName;
	public boolean checked;
	public int position;
	public String subtitle;	
	public String key;
	
	/**
	 * A miscellaneous object pointer, meant for easy storage of associated data
	 */
	public Object tag;
	
	public double weight;
}
