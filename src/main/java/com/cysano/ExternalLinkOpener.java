package com.cysano;

import android.content.Intent;
import android.net.Uri;

/**
 * This abstract class is responsible for providing an interface between
 * an application and the link opener. This class builds a link from the
 * prefixes given by the subclass and sends it to the activity by an
 * external intent.
 */
public abstract class ExternalLinkOpener {

	/**
	 * Launches an external intent via given application linking URL syntax.
	 * 
	 * @param link
	 *            URL sent to the operating system.
	 * @return True if the call succeeds
	 */
	private boolean launchUrl(String link) {
		try {
			// A negative request code means no result is delivered back to the activity.
			GameEngine.getActivity().startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), -1);
			return true;
		} catch (Exception ignore) {
			// Ignore unexpected errors
		}
		return false;
	}

	/**
	 * Displays application's store page on the external application. The
	 * default page will be opened and no packageName is defined.
	 * 
	 * @return True if the call succeeds.
	 */
	public boolean openStore() {
		return openStoreWith(null);
	}

	/**
	 * Displays application's store page of the given package name on the
	 * external application.
	 * 
	 * @param packageName
	 *            Given page package name.
	 * @return True if the call succeeds.
	 */
	public boolean openStoreWith(String packageName) {
		// A null package name appends nothing, so the bare store prefix is opened.
		return launchUrl(getStorePrefix() + (packageName != null ? packageName : ""));
	}

	/**
	 * Displays the page with given page ID on the external application. No
	 * packageName name will be used.
	 * 
	 * @param pageId
	 *            Accessed page ID.
	 * @return True if the call succeeds.
	 */
	public boolean openPage(String pageId) {
		return openPageWith(pageId, null);
	}

	/**
	 * Displays the page with given packageName name and page ID on the external
	 * application.
	 * 
	 * @param pageId
	 *            Accessed page ID.
	 * @param packageName
	 *            Accessed page package name.
	 * @return True if the call succeeds.
	 */
	public boolean openPageWith(String pageId, String packageName) {
		// The page id only reaches the subclass prefix, and a null package name adds nothing after
		// it.
		return launchUrl(getPagePrefix(pageId) + (packageName != null ? packageName : ""));
	}

	/**
	 * Displays the website page on the external application. The default page
	 * will be opened and no packageName is defined.
	 * 
	 * @return True if the call succeeds.
	 */
	public boolean openSite() {
		return openSiteWith(null);
	}

	/**
	 * Displays the website page with the given packageName on the external
	 * application.
	 * 
	 * @return True if the call succeeds.
	 */
	public boolean openSiteWith(String packageName) {
		// A null package name opens the bare site prefix.
		return launchUrl(getSitePrefix() + (packageName != null ? packageName : ""));
	}

	public abstract String getStorePrefix();

	public abstract String getPagePrefix(String pageId);

	public abstract String getSitePrefix();

	public abstract String getRatePrefix();
}
