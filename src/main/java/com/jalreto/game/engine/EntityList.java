/*
 * Owns sprites built by the subclass's createEntity; each action pass updates active sprites and
 * then removes inactive ones, render draws only visible active sprites, and sortByZ orders them so
 * lower zOrder draws first.
 */
package com.jalreto.game.engine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public abstract class EntityList<T extends Sprite3> implements GameElement {
	
	private ArrayList<T> entities = new ArrayList<T>();
	private ZOrderComparator zComparator = new ZOrderComparator();
	
	public final boolean canAdd(){
		return true;
	}
	
	public final T add(){
		T e = createEntity();
		// Added before init runs, so the entity is already in the list during its own init.
		entities.add(e);
		e.init();
		return e;
	}
	
	public final T get(int index){
		return entities.get(index);
	}
	
	public final void clearAll(){
		entities.clear();
	}
	
	public final int size(){
		return entities.size();
	}
	
	public final void pauseAll(){
		T entity;
		int len = entities.size();
		for ( int i=0; i<len; i++ ) {
			entity = entities.get(i);
			if (entity.active) {
				entity.onPause();
			}
		}
	}
	
	public final void resumeAll(){
		T entity;
		int len = entities.size();
		for ( int i=0; i<len; i++ ) {
			entity = entities.get(i);
			if (entity.active) {
				entity.onResume();
			}
		}
	}
	
	public final void sortByZ() {
		// Collections.sort is stable, so sprites with equal zOrder keep their insertion order.
		Collections.sort(entities, zComparator);
	}
	
	@Override
	public final void onAction(){
		T entity;
		// Length is captured up front, so entities added during this pass wait for the next one.
		int len = entities.size();
		for ( int i=0; i<len; i++ ) {
			entity = entities.get(i);
			if (entity.active) {
				entity.onAction();
			}
		}
		// A reverse walk keeps indices valid while removing; sprites deactivated during this pass
		// are dropped in the same call.
		for ( int i = entities.size()-1; i>=0 ; i-- ) {
			if ( !entities.get(i).active ) {
				entities.remove(i);
			}
		}
	}

	@Override
	public final void onRender() {
		T entity;
		int len = entities.size();
		for ( int i=0; i<len; i++ ) {
			entity = entities.get(i);
			if (entity.visible && entity.active) {
				entity.onRender();
			}
		}
	}
	
	public abstract T createEntity();
	
	private class ZOrderComparator implements Comparator<Sprite3> {
		@Override
		public int compare(Sprite3 a, Sprite3 b) {
			return a.zOrder > b.zOrder ? 1 : (a.zOrder < b.zOrder ? -1 : 0) ;
		}
	}
	
}
