/*
 * Base for painters that keep size, typeface, color and an attached text object in fields. Each
 * setter stores its value and then calls invalidate on the attached object, if one is set.
 */
package com.renriren.games.lib.Style;

import android.graphics.Typeface;

import com.cysano.TextBase;
import com.cysano.TextPainter;

public abstract class TextStyleBase implements TextPainter{
	protected float size;
	protected Typeface typeface;
	protected int color;
	protected TextBase textObject;
	
	
	@Override
	public int getColor(){
		return color;
	}

	@Override
	public float getSize(){
		return size;
	}

	@Override
	public TextBase getTextObject(){
		return textObject;
	}

	@Override
	public Typeface getTypeface(){
		return typeface;
	}
	
	@Override
	public void setColor(int color){
		this.color = color;
		if (textObject != null)
			textObject.invalidate();
	}

	@Override
	public void setSize(float size){
		this.size = size;
		if (textObject != null)
			textObject.invalidate();
	}

	@Override
	public void setTextObject(TextBase object){
		// Unlike the other setters, this one has no null check, so the object passed must not be
		// null.
		textObject = object;
		textObject.invalidate();
	}

	@Override
	public void setTypeface(Typeface typeface){
		this.typeface = typeface;
		if (textObject != null)
			textObject.invalidate();
	}
}
