/*
 * Builds market: scheme links that open the store app: this app's details page, another package's
 * page, and a search for one fixed publisher's apps.
 */
package com.jalreto.game.engine;

public final class GooglePlayStore extends StoreLink {

	@Override
	public String getStoreUrl() {
		return "market://details?id=" + GameEngine.getPackageName();
	}

	@Override
	public String getStoreUrlFor(String appName) {
		return "market://details?id=" + appName;
	}

	@Override
	public String getStoreName() {
		return "Google Play";
	}

	@Override
	public String getAllAppsUrl() {
		return "market://search?q=pub:Example%20Studio";
	}

}
