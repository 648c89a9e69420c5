package com.cysano;

/**
 * Ad sizes an AdLayout can take.
 */
public enum AdType {
	BANNER,
	SQUARE,
	SMARTBANNER
}
