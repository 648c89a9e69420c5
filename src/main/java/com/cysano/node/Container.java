/*
 * Node that owns an ordered list of child nodes and passes action and render calls down to them
 * after handling its own. Adding a child sets its parent to this container, and removing one sets
 * that back to null. Each list change and each pass over the children locks the list object, so
 * calls from different threads don't overlap. Children act and draw in list order, which
 * bringToFront changes by moving a node to the end.
 */
package com.cysano.node;

import java.util.ArrayList;

public class Container extends Node {
	private ArrayList<Node> children;
	public Container() {
		super();
		children = new ArrayList<Node>();
	}
	public void actionChildren() {
		if(children.size() > 0) {
			final ArrayList<Node> list = children;
			synchronized(list) {
				// Actions run on a copy, so children added or removed by an onAction call take
				// effect from the next pass; a removed node still acts in this pass.
				final Node[] snapshot = list.toArray(new Node[list.size()]);
				final int count = snapshot.length;
				for(int i = 0; i < count; i++) {
					final Node node = snapshot[i];
					if(node.enabled) {
						node.onAction();
					}
				}
			}
		}
	}
	public void addChild(Node node) {
		if(node != null) {
			synchronized(children) {
				children.add(node);
				node.setParent(this);
			}
		}
	}
	public void addChildAt(Node node, int index) {
		if(node != null) {
			synchronized(children) {
				// The index must be from 0 to size, else ArrayList throws.
				children.add(index, node);
				node.setParent(this);
			}
		}
	}
	public void bringToFront(Node node) {
		if(node != null) {
			synchronized(children) {
				if(children.contains(node)) {
					children.remove(node);
					// Moving the node to the end makes it render last.
					children.add(node);
				}
			}
		}
	}
	public int childCount() {
		return children.size();
	}
	public void clear() {
		// Swaps in a new empty list and leaves the old children's parent links as they were,
		// unlike removeAllChildren.
		children = new ArrayList<Node>();
	}
	public Node getChild(int index) {
		return children.get(index);
	}
	public boolean hasChild() {
		return children.size() > 0;
	}
	@Override
	public void onAction() {
		if(enabled) {
			onActionProc();
			actionChildren();
		}
	}
	@Override
	public void onRender() {
		if(visible) {
			onRenderProc();
			renderChildren();
		}
	}
	public void removeAllChildren() {
		if(children.size() > 0) {
			final ArrayList<Node> list = children;
			synchronized(list) {
				final int count = list.size();
				for(int i = 0; i < count; i++) {
					final Node node = list.get(i);
					node.setParent(null);
				}
				list.clear();
			}
		}
	}
	public void removeChild(Node node) {
		if(node != null) {
			synchronized(children) {
				if(children.contains(node)) {
					children.remove(node);
					node.setParent(null);
				}
			}
		}
	}
	public void removeChildAt(int index) {
		synchronized(children) {
			// remove(index) throws for an index out of range rather than returning null.
			final Node node = children.remove(index);
			if(node != null) {
				node.setParent(null);
			}
		}
	}
	public void renderChildren() {
		if(children.size() > 0) {
			final ArrayList<Node> list = children;
			synchronized(list) {
				final int count = list.size();
				for(int i = 0; i < count; i++) {
					final Node node = list.get(i);
					if(node.visible) {
						node.onRender();
					}
				}
			}
		}
	}
}
