/*
 * Supplies the textures a card theme draws, one getter per visual element.
 */
package com.renriren.games.cardsLib;

import com.cysano.Texture;

public interface TextureSet {

	public Texture getBackground();

	public Texture getFrame();
	
	public Texture getCardFace();

	public Texture getHighlight();

	public Texture getShadow();

	public Texture getDivider();
	
	public Texture getIcon();

}
