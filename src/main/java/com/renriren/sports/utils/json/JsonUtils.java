package com.renriren.sports.utils.json;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static Utility methods for reading JSONObject's contents.
 *
 */
public class JsonUtils
{
	private static final boolean DEBUG = false;


	/**
	 * Retrieves a Date from the specified key. If the key is not found the current local Date instance is returned.
	 *
	 * @param json JSONObject to read from.
	 * @param key Key String to read value.
	 * @return The Date instance read as value to specified key.
	 * @throws JSONException Thrown if the value cannot be read as a String.
	 */
	public static Date getDate(JSONObject json, String key) throws JSONException
	{
		// The fallback is the time of this call, built even when the key is present.
		return getDate(json, key, new Date());
	}


	/**
	 * Retrieves a Date from the specified key.
	 * @param json JSONObject to read from.
	 * @param key Key String to read value.
	 * @param defaultValue Default value to return if key is not found. This value can be null.
	 * @return The Date instance read as value to specified key.
	 * @throws JSONException Thrown if the value cannot be read as a String.
	 */
	public static Date getDate(JSONObject json, String key, Date defaultValue) throws JSONException
	{
		Date rc = defaultValue;
		// has() is true for any present key, so a present value of the wrong type throws instead
		// of falling back to the default.
		if (json.has(key))
		{
			// Parse date value.
			try
			{
				rc = new Date(Date.parse(json.getString(key)));
			}
			catch (IllegalArgumentException e)
			{
				throw new JSONException("Value for " + key + " cannot be parsed as a Date.");
			}
		}

		// Return the date found.
		return rc;
	}


	/**
	 * Retrieves a double from the specified key.
	 * @param json JSONObject to read from.
	 * @param key Key String to read value.
	 * @return The double found as value to the specified key, or zero if key is not found.
	 * @throws JSONException Thrown if JSON cannot parse the double value.
	 */
	public static double getDouble(JSONObject json, String key) throws JSONException
	{
		// A missing key and a stored 0 give the same result.
		return getDouble(json, key, 0);
	}


	/**
	 * Retrieves a double from the specified key.
	 * @param json JSONObject to read from.
	 * @param key Key String to read value.
	 * @param defaultValue Default value to return if key is not found.
	 * @return The double found as value to the specified key.
	 * @throws JSONException Thrown if JSON cannot parse the double value.
	 */
	public static double getDouble(JSONObject json, String key, double defaultValue) throws JSONException
	{
		double rc = defaultValue;
		if (json.has(key))
		{
			// Parse double value.
			rc = json.getDouble(key);
		}

		// Return the value found.
		return rc;
	}


	/**
	 * Retrieves an int from the specified key.
	 * @param json JSONObject to read from.
	 * @param key Key String to read value.
	 * @return The int found as value to the specified key, or zero if key is not found.
	 * @throws JSONException Thrown if JSON cannot parse the int value.
	 */
	public static int getInt(JSONObject json, String key) throws JSONException
	{
		// A missing key and a stored 0 give the same result.
		return getInt(json, key, 0);
	}


	/**
	 * Retrieves an int from the specified key.
	 * @param json JSONObject to read from.
	 * @param key Key String to read value.
	 * @param defaultValue Default value to return if key is not found.
	 * @return The int found as value to the specified key.
	 * @throws JSONException Thrown if JSON cannot parse the integer value.
	 */
	public static int getInt(JSONObject json, String key, int defaultValue) throws JSONException
	{
		int rc = defaultValue;
		if (json.has(key))
		{
			// Parse integer value.
			rc = json.getInt(key);
		}

		// Return the value found.
		return rc;
	}


	/**
	 * Retrieves a long from the specified key.
	 * @param json JSONObject to read from.
	 * @param key Key String to read value.
	 * @return The long found as value to the specified key, or zero if key is not found.
	 * @throws JSONException Thrown if JSON cannot parse the long value.
	 */
	public static long getLong(JSONObject json, String key) throws JSONException
	{
		// A missing key and a stored 0 give the same result.
		return getLong(json, key, 0);
	}


	/**
	 * Retrieves a long from the specified key.
	 * @param json JSONObject to read from.
	 * @param key Key String to read value.
	 * @param defaultValue Default value to return if key is not found.
	 * @return The long found as value to the specified key, or defaultValue if key is not found.
	 * @throws JSONException Thrown if JSON cannot parse the long value.
	 */
	public static long getLong(JSONObject json, String key, long defaultValue) throws JSONException
	{
		long rc = defaultValue;
		if (json.has(key))
		{
			// Parse long value.
			rc = json.getLong(key);
		}

		// Return the value found.
		return rc;
	}


	/**
	 * Retrieves a String from the specified key.
	 * @param json JSONObject to read from.
	 * @param key Key String to read value.
	 * @return The String found as value to the specified key, or non null empty String if key not found.
	 * @throws JSONException Thrown if JSON cannot parse the String value.
	 */
	public static String getString(JSONObject json, String key) throws JSONException
	{
		// Missing keys give "" rather than null.
		return getString(json, key, "");
	}


	/**
	 * Retrieves a String from the specified key.
	 * @param json JSONObject to read from.
	 * @param key Key String to read value.
	 * @param defaultValue Default String to return if the key specified is not found. This can be null.
	 * @return The String found as value to the specified key, or defaultValue if key is not found.
	 * @throws JSONException Thrown if JSON cannot parse the String value.
	 */
	public static String getString(JSONObject json, String key, String defaultValue) throws JSONException
	{
		// With a null default, callers must handle null for missing keys.
		String rc = defaultValue;
		if (json.has(key))
		{
			// Read String value.
			rc = json.getString(key);
		}

		// Return the value found.
		return rc;
	}
}
