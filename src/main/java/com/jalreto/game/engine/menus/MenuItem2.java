package com.jalreto.game.engine.menus;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.jalreto.game.engine.GameEngine;

/**
 * A menu option whose setters return the item itself, so calls can be chained. The constructor is
 * protected and the class is final, so only code in this package can create instances, as
 * MenuItemList does.
 */
public final class MenuItem2 {
    protected int itemId = 0;
    protected CharSequence title;
    /**
     * Stays null until it is set. The adapter then leaves the icon area empty.
     */
    protected Drawable icon = null;
    protected int key = 0;
    protected int value = 0;
    /**
     * New items start enabled. A disabled item is drawn by the menu adapter as an empty
     * zero-height spacer.
     */
    protected boolean enabled = true;

    protected MenuItem2() {        
    }

    /**
     * Gets the identifier for this option.
     * @return the identifier.
     */
    public int getItemId() {
        return itemId;
    }

    /**
     * Gets the icon for this option.
     * 
     * @return the icon associated with this option.
     */
    public Drawable getIcon() {
        return icon;
    }

    /**
     * Gets the key for this option.
     * 
     * @return the key associated with this option.
     */
    public int getKey() {
        return key;
    }

    /**
     * Gets the value for this option.
     * 
     * @return the value associated with this option.
     */
    public int getValue() {
        return value;
    }
    
    /**
     * Gets the label for this option.
     * 
     * @return the label associated with this option.
     */
    public CharSequence getTitle() {
        return title;
    }

    /**
     * Gets the state for this option.
     * 
     * @return true if the option is enabled, false otherwise.
     */
    public boolean isEnabled() {
        return enabled;
    }
    
    /**
     * Sets the icon for this option.
     * 
     * @param iconRes
     *            the new icon.
     * 
     * @return this option.
     */
    public MenuItem2 setIconResource(int iconRes) {
        // The drawable is resolved through the engine instance's context at call time, so the
        // engine must already exist.
        Drawable icon = GameEngine.getInstance().getContext().getResources().getDrawable(iconRes);
        setIcon(icon);
        return this;
    }
    
    /**
     * Sets the icon for this option.
     * 
     * @param icon
     *            the new icon.
     * 
     * @return this option.
     */
    public MenuItem2 setIcon(final Drawable icon) {
        this.icon = icon;
        return this;
    }
    
    /**
     * Sets the label for this option.
     * 
     * @param strRes
     *            the label value.
     * 
     * @return this option.
     */
    public MenuItem2 setTitleResource(int strRes) {
        Resources res = GameEngine.getInstance().getContext().getResources();
        // The string is resolved once, here. The stored title does not follow later resource or
        // locale changes.
        String str = res.getString(strRes);
        setTitle(str);
        return this;
    }
    
    /**
     * Sets the label for this option.
     * 
     * @param title
     *            the label value.
     * 
     * @return this option.
     */
    public MenuItem2 setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    /**
     * Sets the state for this option.
     * 
     * @param enabled
     *            the state value.
     * 
     * @return this option.
     */
    public MenuItem2 setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
}
