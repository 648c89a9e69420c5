/*
 * Base for on-screen widgets that keeps its box in inherited fields: position holds the top-left
 * corner and velocity holds width and height. Each action tick calls update and each render calls
 * renderContent, the two hooks subclasses override.
 */
package com.jalreto.game.mousetrap.ui;

import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.ex.BaseEntity;

public class UIControl extends BaseEntity {
	public boolean clipEnabled;
	public boolean selected;

	public float getHeight() {return this.velocity.y;}
	public float getWidth() {return this.velocity.x;}
	public float getX() {return this.position.x;}
	public float getY() {return this.position.y;}
	public void update() {}
	public void renderContent() {}
	
	public void setClipEnabled(boolean value) {
		this.clipEnabled = value;
	}
	
	public boolean isClipEnabled() {
		return this.clipEnabled;
	}
	
	public boolean isSelected() {
		return this.selected;
	}
	
	@Override
	public void onAction() {
		if (this.actionEnabled) {
			update();
		}
	}
	
	@Override
	public void onRender() {
		// A control is drawn only when both flags are set, so a control without actions is hidden
		// too.
		if ((!this.actionEnabled) || (!this.renderEnabled)) {
			return;
		}
		
		// The clip takes corners, not size: x=10 with width 100 clips 10 to 110. It is reset
		// afterwards so later drawing is not cut.
		if (clipEnabled) {
			GameEngine.clipRect((int) position.x, (int) position.y, (int) (position.x + velocity.x), (int) (position.y + velocity.y));
		}

		renderContent();

		if (clipEnabled) {
			GameEngine.resetClip();
		}
	}
	
	public void setHeight(float height) {
		velocity.y = height;
	}

	public void setSelected(boolean value) {
		this.selected = value;
	}

	public void setWidth(float width) {
		velocity.x = width;
	}

	public void setX(float pX) {
		position.x = pX;
	}

	public void setY(float pY) {
		position.y = pY;
	}
}
