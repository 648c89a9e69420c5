/*
 * Converts between bytes and standard Base64 text using the 64-character alphabet below, padding a
 * short final group with '='. encode inserts a CRLF after every fifteen 4-character groups, and
 * decode skips whitespace and control characters, so it can read that output back.
 */
package com.renriren.games.lib;

import java.io.ByteArrayOutputStream;

public class Base64Codec{
	private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
	
	public static byte[] decode(String data){
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		
		int len = data.length();
        int i = 0;
        int b;

        while(i < len){
            // skip whitespace and control characters
        	while (i < len && data.charAt(i) <= ' ') i++;
            if (i == len) break;
            // Packs four 6-bit digits into 24 bits; e.g. "TWE=" gives digits 19, 22, 4, 0, so b =
            // 0x4D6100, and the loop emits 0x4D and 0x61 before the '=' in fourth place stops it.
            b = (decodeDigit(data.charAt(i)) << 18) +
        	    (decodeDigit(data.charAt(i + 1)) << 12) +
        	    (decodeDigit(data.charAt(i + 2)) << 6) +
        	    decodeDigit(data.charAt(i + 3));
            output.write((b >> 16) & 0xff);
            
            // A '=' in the third or fourth position marks the final group, so decoding stops there
            // without reading further input.
            if (data.charAt(i + 2) == '=') break;
            output.write((b >> 8) & 0xff);
            
            if (data.charAt(i + 3) == '=') break;
            output.write(b & 0xff);
            i += 4;
        }
        
        return output.toByteArray();
	}
	
	public static String encode(byte[] data){
		// The starting capacity of 1.5 times the input covers the roughly 4/3 growth of Base64
		// plus the line breaks.
		StringBuffer encoded = new StringBuffer(data.length * 3 / 2);
		
		int len = data.length;
        int i = 0;
        int b;
        // Counts down from 14 so the break follows the fifteenth group, which is every 60 output
        // characters.
        int pendingLineBreak = 14;
        
        while (i <= len - 3){
            b = ((data[i++] & 0xff) << 16) |
            	((data[i++] & 0xff) << 8) |
            	(data[i++] & 0xff);
                
            encoded.append(ALPHABET[(b >> 18) & 0x3f]);
            encoded.append(ALPHABET[(b >> 12) & 0x3f]);
            encoded.append(ALPHABET[(b >> 6) & 0x3f]);
            encoded.append(ALPHABET[b & 0x3f]);  
            // line break after every 15 groups
            if (pendingLineBreak-- <= 0){
                encoded.append("\r\n");
                pendingLineBreak = 14;
            }
        }
        
        // Two leftover bytes fill 16 of 24 bits, giving three digits and one '='; a single
        // leftover byte gives two digits and "==".
        if (i == len - 2){
            b = ((data[i++] & 0xff) << 16) | ((data[i++] & 0xff) << 8);
            
            encoded.append(ALPHABET[(b >> 18) & 0x3f]);
            encoded.append(ALPHABET[(b >> 12) & 0x3f]);
            encoded.append(ALPHABET[(b >> 6) & 0x3f]);
            encoded.append("=");
        }
        else if (i == len - 1){
            b = (data[i++] & 0xff) << 16;
            
            encoded.append(ALPHABET[(b >> 18) & 0x3f]);
            encoded.append(ALPHABET[(b >> 12) & 0x3f]);
            encoded.append("==");
        }
        
        return encoded.toString();
	}
	
	static int decodeDigit(char c){
        // Maps 'A'-'Z' to 0-25, 'a'-'z' to 26-51 and '0'-'9' to 52-61 by ASCII offset; any other
        // character, '=' included, yields 0.
        if (c >= 'A' && c <= 'Z') return (int)c - 65;
        else if (c >= 'a' && c <= 'z') return (int)c - 71;
        else if (c >= '0' && c <= '9') return (int)c + 4;
        else if (c == '+') return 62;
        else if (c == '/') return 63;
        else return 0;
    }

}
