/*
 * Holds a static list of AdLayout views and a static RelativeLayout container that every caller
 * shares. setContainer stores the container, lets each layout attach its view, then queues attach
 * for each one through GameEngine.post. releaseContainer drops the container and releases and
 * empties the list. clearLayouts creates the list when it is null, and destroy sets it back to
 * null. Ad requests and shown or dismissed events reach NativeAdBridge through GameEngine.post
 * rather than on the caller's stack.
 */
package com.cysano;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public final class AdLayoutManager {
	protected static ArrayList<AdLayout> layouts;
	protected static RelativeLayout container;

	public static AdLayout findLayout(AdLayout layout) {
		return null;
	}

	public static final void requestAd(final String adKey, final EventSink listener) {
		GameEngine.post(new Runnable() {
			@Override
			public void run() {
				NativeAdBridge.request(adKey, listener);
			}
		});
	}

	public static void prepare(AdLayout layout) {
	}

	/**
	 * Does nothing without a container or when the layout is already attached, so repeated calls
	 * never add the same view twice.
	 */
	public static void attach(AdLayout layout) {
		if (container != null && !layout.attached) {

			GameLayout.RuleLayoutParams params = createParams(layout);

			layout.attached = true;
			layout.params = params;

			int[] rules = layout.getRules();
			int count = rules.length;

			// The rules array is indexed by rule number: a nonzero entry at position i turns on
			// rule i, and the entry's own value is not passed on.
			for (int i = 0; i < count; ++i) {
				int rule = rules[i];
				if (rule != 0)
					params.addRule(i);
			}

			layout.setVisibility(layout.visible ? View.VISIBLE : View.INVISIBLE);

			container.addView(layout, params);
		}
	}

	public static void detachLayout(AdLayout layout) {
		ViewGroup parent = container;

		if (parent != null) {
			parent.removeView(layout);
			layout.attached = false;
		}
	}

	// -----------------------------------------------------------------------------------------------

	private static final GameLayout.RuleLayoutParams createParams(AdLayout layout) {
		int left, top;

		GameLayout.RuleLayoutParams params = new GameLayout.RuleLayoutParams(0,0);

			// A width of zero or less fills the parent, and a height of zero or less wraps the
			// content. Positive sizes are dp values scaled by GameEngine.density and truncated, so
			// 320 at density 1.5 gives 480 pixels.
			if (layout.width <= 0)
				params.width = ViewGroup.LayoutParams.MATCH_PARENT;
			else
				params.width = (int) (layout.width * GameEngine.density);

			if (layout.height <= 0)
				params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			else
				params.height = (int) (layout.height * GameEngine.density);

		left = layout.getMarginLeft();
		top = layout.getMarginTop();
		params.setMarginLeft(left);
		params.setMarginTop(top);

		return params;
	}

	// -----------------------------------------------------------------------------------------------

	public static AdLayout getLayout(int index) {
		if (layouts == null)
			return null;
		
		// Returns null before clearLayouts has created the list; an index outside the list still
		// throws IndexOutOfBoundsException.
		return layouts.get(index);
	}

	// -----------------------------------------------------------------------------------------------

	public static void setContainer(RelativeLayout layout) {
		container = layout;

		if (layouts != null) {
			for (int i = 0, size = layouts.size(); i < size; ++i)
				layouts.get(i).attachView();

			// The runnable reads layouts when it runs, not when it is posted, so it acts on the
			// list as it stands at that moment.
			GameEngine.post(new Runnable() {
				public void run() {
					for (int i = 0, size = layouts.size(); i < size; ++i)
						attach(layouts.get(i));
				}
			});
		}
	}

	public static void releaseContainer() {
		if (container != null)
			container = null;

		if (layouts != null) {
			for (int i = 0, size = layouts.size(); i < size; ++i) {
				layouts.get(i).release();
			}

			layouts.clear();
		}
	}

	public static void clearLayouts() {
		NativeAdBridge.reset();

		if (layouts == null)
			layouts = new ArrayList<AdLayout>();
		else
			layouts.clear();
	}

	public static void hideAll() {
		if (layouts != null) {
			for (int i = 0, size = layouts.size(); i < size; ++i) {
				layouts.get(i).hide();
			}
		}
	}

	public static void showAll() {
		if (layouts != null) {
			for (int i = 0, size = layouts.size(); i < size; ++i) {
				layouts.get(i).show();
			}
		}
	}

	public static void refreshAll() {
		if (layouts != null) {
			for (int i = 0, size = layouts.size(); i < size; ++i) {
				layouts.get(i).refresh();
			}
		}
	}

	public static void reloadAll() {
		if (layouts != null) {
			for (int i = 0, size = layouts.size(); i < size; ++i) {
				layouts.get(i).reload();
			}
		}
	}

	public static void destroy() {
		NativeAdBridge.destroy();

		if (layouts != null) {
			layouts.clear();
			layouts = null;
		}
	}

	public static final void onAdShown(final int id) {
		GameEngine.post(new Runnable() {
			@Override
			public void run() {
				NativeAdBridge.onShown(id);
			}
		});
	}

	public static final void onAdDismissed(final int id) {
		GameEngine.post(new Runnable() {
			@Override
			public void run() {
				NativeAdBridge.onDismissed(id);
			}
		});
	}

	public static int layoutCount() {
		return layouts == null ? 0 : layouts.size();
	}
}
