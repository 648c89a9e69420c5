package com.jalreto.game.engine;

/**
 * An app store's links: this game's page, another app's page and the publisher's apps.
 */
public abstract class StoreLink {

	public abstract String getStoreUrl();

	public abstract String getStoreUrlFor(String appName);

	public abstract String getStoreName();

	public abstract String getAllAppsUrl();
}
