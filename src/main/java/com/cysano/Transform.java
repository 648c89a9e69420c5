package com.cysano;

/**
 * Values passed to {@link Texture#drawVertices(Transform)}.
 */
public class Transform {

	/**
	 * A fresh instance has every field at 0, including scaleX and scaleY.
	 */
	public float angle;

	public float posX;

	public float posY;

	public float scaleX;

	public float scaleY;

	public float alpha;

	public float tint;
}
