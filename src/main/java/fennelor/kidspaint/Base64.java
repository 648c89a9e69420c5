/*
 * Fills the 64-entry lookup table once, at class load: indexes 0 to 25 hold A to Z, 26 to 51 hold
 * a to z, 52 to 61 hold the digits, 62 holds '+' and 63 holds '/'.
 */
package fennelor.kidspaint;

public final class Base64 {
	private static char[] alphabet = new char[64];
	public static class Base64DecodingException extends Exception {
		
	}

	static {
		int i = 0;
		for (char c = 'A'; c <= 'Z'; c = (char) (c + 1))
			alphabet[(i++)] = c;
		for (char c = 'a'; c <= 'z'; c = (char) (c + 1))
			alphabet[(i++)] = c;
		for (char c = '0'; c <= '9'; c = (char) (c + 1))
			alphabet[(i++)] = c;
		alphabet[(i++)] = '+';
		alphabet[(i++)] = '/';
	}
}
