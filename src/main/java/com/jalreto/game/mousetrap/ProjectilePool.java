package com.jalreto.game.mousetrap;

import com.jalreto.game.engine.EntityPool;
import com.jalreto.game.engine.MathUtils;
import com.jalreto.game.engine.Sprite3;

public final class ProjectilePool {
	
    private Sprite3 weaponSprite;
    
    /**
     * Capacity is six; update spawns at most one projectile per call until six are live.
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
    
    /**
     * Existing projectiles act first, then one new projectile starts on a random edge of the
     * weapon sprite: a random point along the top or bottom, or along the left or right side.
     */
    public void update() {
    	projectiles.onAction();
    	
    	if (!projectiles.isFull()) {
    		PulsingIcon projectile = projectiles.obtain();
    		if (MathUtils.randomBoolean()) {
    			// Horizontal probable.
    			projectile.setPosX(weaponSprite.posX + MathUtils.randomOffset(weaponSprite.width));
    			if (MathUtils.randomBoolean()) {
    				// Top probable.
    				projectile.setPosY(weaponSprite.posY);
    			} else {
    				// Bottom probable.
    				projectile.setPosY(weaponSprite.posY + weaponSprite.height);
    			}
    		} else {
    			// Vertical probable ...
    			projectile.setPosY(weaponSprite.posY + MathUtils.randomOffset(weaponSprite.height));
    			if (MathUtils.randomBoolean()) {
    				// Left probable.
    				projectile.setPosX(weaponSprite.posX);
    			} else {
    				// Right probable.
    				projectile.setPosX(weaponSprite.posX + weaponSprite.width);
    			}
    		}    		
    	}
    }
    
	public void render() {
        try {
        	projectiles.onRender();
        } catch (Exception ex) {
        }		
	}
}
