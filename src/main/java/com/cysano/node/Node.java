/*
 * Base scene node with enabled and visible flags, an id and a parent link. onAction and onRender
 * check their flag and then call onActionProc or onRenderProc, which are empty here. Subclasses
 * put their work in the Proc methods so the checks still apply.
 */
package com.cysano.node;

import scene.Actionable;
import scene.Renderable;

public class Node implements Actionable, Renderable {
	protected boolean enabled;
	protected int id;
	protected Node parent;
	protected boolean visible;
	public Node() {
		super();
		visible = true;
		enabled = true;
	}
	public int getId() {
		return id;
	}
	public Node getParent() {
		return parent;
	}
	public boolean isEnabled() {
		return enabled;
	}
	public boolean isVisible() {
		return visible;
	}
	@Override
	public void onAction() {
		if(enabled) onActionProc();
	}
	public void onActionProc() {
		
	}
	@Override
	public void onRender() {
		if(visible) onRenderProc();
	}
	public void onRenderProc() {
		
	}
	public void onReset() {
		
	}
	public void setEnabled(final boolean state) {
		enabled = state;
	}
	public void setId(final int nodeId) {
		id = nodeId;
	}
	public void setParent(final Node node) {
		parent = node;
	}
	public void setVisible(boolean state) {
		visible = state;
	}
}
