/*
 * Builds store web links for this app: its own listing, any other package's listing by appending
 * the package name, and a show-all listing variant.
 */
package com.jalreto.game.engine;

public class AmazonStore extends StoreLink {

	@Override
	public String getStoreUrl() {
		return "http://www.amazon.com/gp/mas/dl/android?p=" + GameEngine.getPackageName();
	}

	@Override
	public String getStoreUrlFor(String appName) {
		return "http://www.amazon.com/gp/mas/dl/android?p=" + appName;
	}

	@Override
	public String getStoreName() {
		return "Amazon";
	}

	@Override
	public String getAllAppsUrl() {
		return "http://www.amazon.com/gp/mas/dl/android?showAll=1&p=" + GameEngine.getPackageName();
	}
}
