/*
 * A list of sprites that is itself a game element: update runs every entity's action and then
 * drops inactive ones, while rendering draws every entity whatever its flags.
 */
package com.jalreto.game.engine;

import java.util.ArrayList;
import java.util.Collections;

public class EntityCollection<T extends Sprite3 & Comparable<? super T>> extends
		ArrayList<T> implements GameElement {

	public void removeDead(){
		T entity;
		// Walks backwards so removals don't shift entries still to be visited.
		for ( int i = size() - 1; i >= 0; i-- ) {
			entity = get(i);
			if ( !entity.active ) {
				remove(i);
			}
		}
	}

	public void sortEntities(){
		Collections.sort(this);
	}

	@Override
	public void onAction(){
		T entity;
		int len = size();
		for ( int i=0; i<len; i++ ) {
			entity = get(i);
			entity.onAction();
		}
	}
	
	@Override
	public void onRender() {
		T entity;
		int len = size();
		for ( int i=0; i<len; i++ ) {
			entity = get(i);
			entity.onRender();
		}
	}

	public void update() {
		onAction();
		removeDead();
	}

}
