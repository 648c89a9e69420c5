/*
 * Hashes a stream or the installed package file with MD5 and renders the digest as 32 lowercase
 * hex characters; any exception turns into a null result.
 */
package com.jalreto.game.engine;

import android.content.Context;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public final class Md5Util 
{
	private static final char[] hexDigits = "0123456789abcdef".toCharArray();

	public static final boolean isEmpty(Object[] array) 
	{
	    return array == null || array.length <= 0;
	}

	public static final String getApkMd5(Context context)
	{
	    try 
	    {
	        // sourceDir is the path of the installed package archive.
	        InputStream inputStream = new FileInputStream(context.getApplicationInfo().sourceDir);
	        String md5 = computeMd5(inputStream);
	        inputStream.close();
	        return md5;
	    } 
	    catch (Exception e) 
	    {
	        return null;
	    }
	}

	public static final String computeMd5(InputStream inputStream)
	{
	    try 
	    {
	        final byte[] buffer = new byte[4096];
	        final MessageDigest md5Digest = MessageDigest.getInstance("MD5");

	        int numOfReadBytes;
	        // Reads to end of stream in 4 KB chunks; the caller still owns and closes the stream.
	        while ((numOfReadBytes = inputStream.read(buffer)) != -1)
	        {
	            md5Digest.update(buffer, 0, numOfReadBytes);
	        }

	        byte[] digestBytes = md5Digest.digest();

	        StringBuilder md5HexDigest = new StringBuilder(32);
	        for (byte digestByte : digestBytes) 
	        {
	            // High nibble, then low: byte 0xA3 (-93 signed) shifts to -6, which masks to 10
	            // for 'a', then 3, giving "a3".
	            md5HexDigest.append(hexDigits[(digestByte >> 4) & 0xf]);
	            md5HexDigest.append(hexDigits[digestByte & 0xf]);
	        }

	        return md5HexDigest.toString();
	    } 
	    catch (Exception e) 
	    {
	        return null;
	    }
	}
}
