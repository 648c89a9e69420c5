package com.cysano.features;

/**
 * SDK 4 to 4.x: the plain behaviour of FeatureSupport.
 */
public final class PlatformFeaturesDonut extends FeatureSupport {
}
