/*
 * Forwards each card texture request to one method of the static provider, which must be assigned
 * before any Card is built, since the Card constructor calls these getters.
 */
package com.renriren.games.cardsLib;

import com.cysano.Texture;

public class TextureRegistry {
	public static TextureSet provider ;
	public static Texture getFrontTexture(){ return provider.getFrame(); }
	public static Texture getHighlightTexture() { return provider.getBackground() ; }
	public static Texture getBackTexture() { return provider.getHighlight() ; }
	public static Texture getCarreauTexture() { return provider.getIcon() ; }
	public static Texture getCoeurTexture() { return provider.getDivider() ; }
	public static Texture getPiqueTexture() { return provider.getCardFace() ; }
	public static Texture getTrefleTexture() { return provider.getShadow() ; }
}
