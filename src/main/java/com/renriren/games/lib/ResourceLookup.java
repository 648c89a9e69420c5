/*
 * Turns a type name and a key into an int by reflection over the public nested classes of the
 * class given to the constructor. getId builds a ResourceType the first time a type name is seen
 * and caches it, so later calls only read a field. getString passes the result to the engine's
 * string lookup. An unknown type or key raises RuntimeException.
 */
package com.renriren.games.lib;

import com.cysano.GameEngine;

import java.util.HashMap;

public class ResourceLookup {
	HashMap<String, ResourceType> typeCache = new HashMap<String, ResourceType>();

	Class<?> resourceClass;

	public ResourceLookup(Class<?> resourceClass) {
		super();
		this.resourceClass = resourceClass;
	}

	public int getId(String typeName, String key) {

		ResourceType type = typeCache.get(typeName);
		if (type == null) {
			type = new ResourceType(resourceClass, typeName);
			typeCache.put(typeName, type);
		}

		int fieldValue = type.getFieldValue(key);
		return fieldValue;
	}

	public class ResourceType {
		String typeName;
		Class<?> typeClass;
		Object instance;

		public ResourceType(Class<?> resourceClass, String typeName) {
			Class<?>[] classes = resourceClass.getClasses();
			this.typeName = typeName;
			for (Class<?> clz : classes) {
				// Suffix match on the full binary name: every nested class whose name ends in
				// typeName qualifies, and the last one in the array wins.
				if (clz.getName().endsWith(typeName)) {
					typeClass = clz;
				}
			}
			if (typeClass == null) {
				throw new RuntimeException("invalid Resource class : subclass "
						+ typeName + " does not exists");
			}
			try {

				instance = typeClass.newInstance();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
				throw new RuntimeException("invalid Resource class");
			} catch (InstantiationException e) {
				e.printStackTrace();
				throw new RuntimeException("invalid Resource class");
			}
		}

		
		public int getFieldValue(String key) {
			try {
				// getDeclaredField sees only fields declared on that nested class; any failure
				// prints a trace and falls through to the exception below.
				return typeClass.getDeclaredField(key).getInt(instance);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			}
			throw new RuntimeException("key : " + key + " is not in R."
					+ typeName);
		}

	}

	public String getString(String key) {
		return GameEngine.getString(getId("string", key));
	}
}
