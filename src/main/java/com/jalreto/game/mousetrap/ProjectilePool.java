/*
 * Keeps up to six PulsingIcon instances from an EntityPool around a given sprite. Each update runs
 * the pool's action step; if the pool is not full, it obtains one more icon and places it on a
 * randomly chosen edge of the sprite. render draws the pool and swallows any exception.
 */
package com.jalreto.game.mousetrap;

import com.jalreto.game.engine.EntityPool;
import com.jalreto.game.engine.MathUtils;
import com.jalreto.game.engine.Sprite3;

public final class ProjectilePool {
	
    private Sprite3 weaponSprite;
    
    /**
     * Capacity 6; newArray and newItem let the generic pool build typed arrays and fresh icons.
     */
    private EntityPool<PulsingIcon> projectiles = new EntityPool<PulsingIcon>(6) {

		@Override
		public PulsingIcon[] newArray(int size) {
			return new PulsingIcon[size];
		}

		@Override
		public PulsingIcon newItem() {
			return new PulsingIcon();
		}
	};
    
    public ProjectilePool(Sprite3 sprite) {
    	this.weaponSprite = sprite;
    }
    
    public void update() {
    	projectiles.onAction();
    	
    	// At most one icon is added per update, so an empty pool takes six updates to refill.
    	if (!projectiles.isFull()) {
    		PulsingIcon projectile = projectiles.obtain();
    		// A coin flip picks a top or bottom edge with an x offset from randomOffset of the
    		// width, or a left or right edge with a y offset from randomOffset of the height.
    		if (MathUtils.randomBoolean()) {
    			// Horizontal probable.
    			projectile.setX(weaponSprite.x + MathUtils.randomOffset(weaponSprite.width));
    			if (MathUtils.randomBoolean()) {
    				// Top probable.
    				projectile.setY(weaponSprite.y);
    			} else {
    				// Bottom probable.
    				projectile.setY(weaponSprite.y + weaponSprite.height);
    			}
    		} else {
    			// Vertical probable ...
    			projectile.setY(weaponSprite.y + MathUtils.randomOffset(weaponSprite.height));
    			if (MathUtils.randomBoolean()) {
    				// Left probable.
    				projectile.setX(weaponSprite.x);
    			} else {
    				// Right probable.
    				projectile.setX(weaponSprite.x + weaponSprite.width);
    			}
    		}    		
    	}
    }
    
	public void render() {
        try {
        	// Any exception thrown while drawing is discarded, so the caller's render continues.
        	projectiles.onRender();
        } catch (Exception ex) {
        }		
	}
}
