/*
 * Describes one shop purchase. Its price scales with the world's scale, and its unlocked flag is
 * stored through BoolStateStore. purchase deducts the price from World.offset, saves the world and
 * then calls unlock. unlock marks the item owned, shows UnlockView and saves the flag, but only
 * when Achievements.handleCode accepts the item's id.
 */
package com.jalreto.game.mousetrap;

public final class ShopItem {
    private int basePrice;
    protected int id;
    private String description;
    private int[] requiredStages;
    private String title;
    protected boolean unlocked;
    private int price;

    public ShopItem(int id, String title, int basePrice, String description, int... requiredStages) {
        this.id = id;
        this.basePrice = basePrice;
        this.title = title;
        this.description = description;
        this.requiredStages = requiredStages;
        // When BoolStateStore.load returns false, the item starts locked.
        if (!BoolStateStore.load(this)) {
            this.unlocked = false;
        }
        updatePrice();
    }

    public boolean purchase() {
        // Owned and free items cannot be bought. This method does not check canAfford before
        // deducting the price.
        if (this.unlocked || this.price <= 0) {
            return false;
        }
        MouseApp.sfxLock.play();
        World world = MouseApp.world;
        world.offset -= this.price;
        world.save();
        return unlock();
    }

    public boolean canAfford() {
        return MouseApp.world.offset >= this.price || MouseApp.debugMode;
    }

    public String getDescription() {
        return this.description;
    }

    public int getPrice() {
        return this.price;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isUnlocked() {
        return this.unlocked;
    }

    /**
     * An owned item always qualifies; otherwise a free one never does. A priced item qualifies
     * only if every listed stage is unlocked, and an empty list passes.
     */
    public boolean meetsRequirements() {
        if (this.unlocked) {
            return true;
        }
        if (this.price <= 0) {
            return false;
        }
        for (int stageId : this.requiredStages) {
            if (!Achievements.isUnlocked(stageId)) {
                return false;
            }
        }
        return true;
    }

    /**
     * basePrice 0 means free. Otherwise the price is basePrice * scale truncated and raised to at
     * least 1; for example, 3 at scale 0.2 gives 0.6, truncated to 0 and raised to 1.
     */
    public void updatePrice() {
        if (this.basePrice == 0) {
            this.price = 0;
            return;
        }
        this.price = (int) (this.basePrice * MouseApp.world.scale);
        if (this.price <= 0) {
            this.price = 1;
        }
    }

    public boolean unlock() {
        if (!(this.unlocked || !Achievements.handleCode(this.id) || this.unlocked)) {
            this.unlocked = true;
            UnlockView.show(this.title);
            BoolStateStore.save(this);
        }
        return false;
    }
}
