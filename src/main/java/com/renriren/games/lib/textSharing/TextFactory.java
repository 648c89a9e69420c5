/*
 * Turns strings into TextRun objects and caches one TextBase per distinct token. Each entry point
 * splits its input with addTokens and passes the token list to TextRun. TextRun calls getGlyph for
 * every token, so all runs from one factory share glyph objects and the painter. disposeAll and
 * invalidateAll act on the whole cache at once.
 */
package com.renriren.games.lib.textSharing;

import com.cysano.GameEngine;
import com.cysano.TextBase;
import com.cysano.TextPainter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextFactory {
	/**
	 * Keyed by the exact token text. A glyph is created once and reused by every run that contains
	 * that token.
	 */
	private HashMap<String, TextBase> glyphs = new HashMap<String, TextBase>();
	TextPainter painter;
	
	public TextFactory(TextPainter painter) {
		this.painter = painter; 
	}

	// Numeric strings are split into single characters so each digit glyph is shared.
	private void addTokens(LinkedList<String> tokens, String text) {
		// Empty strings also match, because the pattern allows zero characters, and then add no
		// tokens. "12:30" becomes five tokens, while "Level 3" stays one.
		Pattern p = Pattern.compile("^[0-9\\:,]*$");
		if (p.matcher(text).matches()) {
			for (int i = 0; i < text.length(); i++) {
				tokens.add(text.substring(i, i + 1));
			}
		} else {
			tokens.add(text);
		}
	}

	public void disposeAll() {
		for (TextBase text : glyphs.values()) {
			if (text != null) {
				text.release();
			}
		}

	}

	public void invalidateAll() {
		Iterator<Map.Entry<String, TextBase>> it = glyphs.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, TextBase> pair = it.next();
			TextBase glyph = pair.getValue();
			glyph.invalidate();
		}
		
	}

	public TextRun fromIterator(String text, Iterator<String> it) {
		LinkedList<String> tokens = new LinkedList<String>();
		while (it.hasNext()) {
			addTokens(tokens, it.next());
		}

		return new TextRun(tokens, this);
	}

	public TextRun fromStrings(String... text) {
		LinkedList<String> tokens = new LinkedList<String>();
		for (String s : text) {
			addTokens(tokens, s);
		}

		return new TextRun(tokens, this);
	}

	public TextRun formatText(String format, String... args) {
		// Placeholders have the form %N$s with a single digit N, counted from 1; an N of 0 or
		// above args.length makes the args lookup throw. Splitting with limit -1 keeps trailing
		// empty pieces, so there is always one more piece than placeholders, and each piece is
		// followed by the next match. For example, "Level %1$s of %2$s" with {"3","10"} yields the
		// tokens "Level ", "3", " of ", "1", "0".
		Pattern pattern = Pattern.compile("%[0-9]\\$s");
		Matcher m = pattern.matcher(format);

		String[] items = pattern.split(format, -1);

		LinkedList<String> tokens = new LinkedList<String>();

		for (String s : items) {
			addTokens(tokens, s);

			if (m.find()) {
				String match = m.group(0);
				String value = args[Integer.parseInt(match.substring(1,
						match.length() - 2)) - 1];
				addTokens(tokens, value);
			}
		}
		return new TextRun(tokens, this);
	}

	public TextBase getGlyph(String text) {
		TextBase glyph = glyphs.get(text);

		if (glyph == null) {
			glyph = TextBase.createText(text);
			glyph.setPainter(painter);

			if (GameEngine.getThreadMode() == 1) {
				glyph.prepare();
			}

			glyphs.put(text, glyph);
		}
		
		return glyph;
	}
}
