/*
 * Holds every user-visible string and colour palette for the story. Line has one constant per
 * story stage, followed by ten colour entries. textOf turns a Line into display text: colour lines
 * read COLOR_NAMES by their offset from COLOR_0, and the others go through a switch.
 * lineForColorIndex maps a palette index to its colour line. The engine looks up a stage's line by
 * stage name, so the first twenty-four constants must keep the same names as the engine's stages.
 */
package com.renriren.story.yegonghaolong;

/**
 * 用户可见文案集中管理。
 */
public final class YeGongCopy {
	/**
	 * COLOR_0 to COLOR_9 must stay last, in order and contiguous. lineForColorIndex, isColorLine
	 * and textOf all work by ordinal offset from COLOR_0, so any constant added after COLOR_9
	 * would count as a colour line and index past COLOR_NAMES.
	 */
	public enum Line {
		COLORING, COLOR_TO_HOME, YE_INTRO, SCROLL, POTTERY, PILLAR, YE_PROUD, DRAGON_HEAR,
		DRAGON_WAKE, FLIGHT, DRAGON_ARRIVE, PATTERN, WINDOW_APPROACH, WINDOW_PEEK, YE_SURPRISED, YE_ESCAPE,
		TAIL_IN_HALL, YE_ESCAPE_AGAIN, DRAGON_CONFUSED, STORY_REVEAL, DRAGON_RETURN, FREE_SKY,
		RETURN_PORTAL, COMPLETE,
		COLOR_0, COLOR_1, COLOR_2, COLOR_3, COLOR_4, COLOR_5, COLOR_6, COLOR_7, COLOR_8, COLOR_9
	}

	/**
	 * TITLE is the entry card's heading, and CAPTION is the card's content description.
	 */
	public static final String TITLE = "\u53f6\u516c\u597d\u9f99";
	public static final String START_LABEL = "\u5f00\u59cb";
	public static final String REPLAY_LABEL = "\u518d\u73a9\u4e00\u6b21";
	public static final String SUMMARY = "\u53f6\u516c\u5230\u5904\u88c5\u9970\u9f99\u3001\u81ea\u79f0\u559c\u6b22\u9f99\uff0c\u53ef\u771f\u9f99\u51fa\u73b0\u65f6\uff0c\u4ed6\u5374\u5413\u5f97\u9003\u8dd1\u3002";
	public static final String MORAL = "\u4e00\u4e2a\u4eba\u5e94\u8be5\u5b9e\u4e8b\u6c42\u662f\uff0c\u5bf9\u5f85\u4e8b\u7269\u8981\u771f\u8bda\uff0c\u4e0d\u4ec5\u8981\u8a00\u884c\u4e00\u81f4\uff0c\u66f4\u8981\u5c06\u5185\u5fc3\u7684\u559c\u7231\u6216\u627f\u8bfa\u8f6c\u5316\u4e3a\u5177\u4f53\u7684\u884c\u52a8\u3002";
	public static final String CAPTION = "\u7ed9\u5c0f\u795e\u9f99\u6d82\u8272\uff0c\u7a7f\u8d8a\u7965\u4e91\uff0c\u62dc\u8bbf\u53f6\u516c";

	/**
	 * Ten ARGB values with a full-alpha top byte. They share an index with COLOR_NAMES and with
	 * COLOR_0 to COLOR_9. The engine's paint copies COLOR_VALUES[colorIndex] into a part.
	 */
	public static final int[] COLOR_VALUES = {
			0xFFEBA565, 0xFF80BDC7, 0xFF97C878, 0xFFE79AAB, 0xFFF2CD67, 0xFFAB9DDD,
			0xFFE78C63, 0xFF72B8A6, 0xFFF8E4AE, 0xFFCC7372
	};
	/**
	 * Indexed the same as COLOR_VALUES. textOf reads from here for colour lines, so both arrays
	 * must keep ten entries.
	 */
	public static final String[] COLOR_NAMES = {
			"\u871c\u7cd6\u6a59", "\u5929\u7a7a\u84dd", "\u5ae9\u82bd\u7eff", "\u6843\u82b1\u7c89",
			"\u9633\u5149\u91d1", "\u6de1\u7d2b\u8272", "\u6696\u674f\u8272", "\u6e56\u6c34\u7eff",
			"\u5976\u6cb9\u9ec4", "\u73ca\u745a\u7ea2"
	};

	/**
	 * Has only static members, so no instance is ever created.
	 */
	private YeGongCopy() {
	}

	/**
	 * Clamps to 0..9 before adding COLOR_0's ordinal. For example, 12 becomes 9 and gives COLOR_9,
	 * while -3 becomes 0 and gives COLOR_0.
	 */
	public static Line lineForColorIndex(int color) {
		return Line.values()[Line.COLOR_0.ordinal() + Math.max(0, Math.min(9, color))];
	}

	public static boolean isColorLine(Line line) {
		// This is true only because the colour constants form the tail of the enum.
		return line.ordinal() >= Line.COLOR_0.ordinal();
	}

	public static String textOf(Line line) {
		if (isColorLine(line)) {
			// Example: COLOR_3 is three ordinals past COLOR_0, so it returns COLOR_NAMES[3].
			return COLOR_NAMES[line.ordinal() - Line.COLOR_0.ordinal()];
		}
		switch (line) {
			case COLORING:
				return "\u7ed9\u9f99\u6d82\u4e0a\u4f60\u559c\u6b22\u7684\u989c\u8272\u5427\uff01";
			case COLOR_TO_HOME:
				return "\u6211\u4eec\u8ddf\u7740\u9f99\u4e00\u8d77\u542c\u542c\u53f6\u516c\u53f7\u9f99\u7684\u6545\u4e8b\u5427\u3002";
			case YE_INTRO:
				return "\u5f88\u4e45\u4ee5\u524d\uff0c\u695a\u56fd\u6709\u4e2a\u4eba\u53eb\u53f6\u516c\u3002\u4ed6\u603b\u8bf4\uff0c\u81ea\u5df1\u6700\u559c\u6b22\u9f99\u4e86\uff01";
			case SCROLL:
				return "\u53f6\u516c\u4e66\u623f\u91cc\u7684\u753b\u5377\u85cf\u7740\u4ec0\u4e48\u5462\uff1f\u6309\u4f4f\u5149\u5708\u5411\u53f3\u62d6\u52a8\u6253\u5f00\u5427\uff01";
			case POTTERY:
				return "\u539f\u6765\u662f\u753b\u7740\u9f99\u7684\u753b\u5377\u3002\u70b9\u51fb\u7f38\u4e0a\u7684\u5149\u5708\uff0c\u770b\u770b\u80fd\u53d1\u73b0\u4ec0\u4e48\uff1f";
			case PILLAR:
				return "\u539f\u6765\u662f\u9f99\u7684\u56fe\u6848\u3002\u77f3\u67f1\u4e0a\u85cf\u7740\u4ec0\u4e48\u5462\uff1f\u6309\u4f4f\u5149\u5708\u5411\u4e0a\u62d6\u52a8\uff01";
			case YE_PROUD:
				return "\u539f\u6765\u77f3\u67f1\u4e0a\u96d5\u523b\u4e86\u4e00\u6761\u9f99\u3002\u53f6\u516c\u597d\u559c\u6b22\u9f99\u5440\uff01";
			case DRAGON_HEAR:
				return "\u5929\u4e0a\u7684\u771f\u9f99\u542c\u8bf4\u8fd9\u4ef6\u4e8b\uff0c\u51b3\u5b9a\u53bb\u62dc\u8bbf\u53f6\u516c\u3002";
			case DRAGON_WAKE:
				return "\u771f\u9f99\u98de\u5230\u4e86\u5929\u4e0a\uff01";
			case FLIGHT:
				return "\u6309\u4f4f\u9f99\u7684\u5934\uff0c\u62d6\u52a8\u5b83\uff0c\u649e\u51fb\u4e09\u4e2a\u5149\u5708\u4e91\u6735\uff01";
			case DRAGON_ARRIVE:
				return "\u771f\u9f99\u98de\u5440\u98de\uff0c\u7ec8\u4e8e\u6765\u5230\u53f6\u516c\u7684\u5bb6\uff01";
			case PATTERN:
				return "\u70b9\u70b9\u5149\u5708\u770b\u770b\u771f\u9f99\u7684\u8868\u60c5\uff1f";
			case WINDOW_APPROACH:
				return "\u771f\u9f99\u77aa\u5927\u53cc\u773c\u53d1\u73b0\u53f6\u516c\u7684\u5bb6\u91cc\u5230\u5904\u90fd\u662f\u9f99\u3002\u70b9\u51fb\u5149\u5708\uff0c\u770b\u770b\u771f\u9f99\u8981\u5e72\u4ec0\u4e48\uff1f";
			case WINDOW_PEEK:
				return "\u5b83\u628a\u8111\u888b\u4f38\u8fdb\u7a97\u6237\u5566\uff01";
			case YE_SURPRISED:
				return "\u53f6\u516c\u4e00\u62ac\u5934\uff0c\u7adf\u7136\u770b\u89c1\u4e00\u6761\u771f\u6b63\u7684\u9f99\uff01\u5413\u574f\u4e86\u3002";
			case YE_ESCAPE:
				return "\u5b83\u614c\u5fd9\u5411\u77f3\u67f1\u65c1\u8fb9\u8dd1\u53bb\uff01";
			case TAIL_IN_HALL:
				return "\u6ca1\u60f3\u5230\uff0c\u77f3\u67f1\u65c1\u8fb9\u8fd8\u6f0f\u51fa\u771f\u9f99\u7684\u5c3e\u5df4\uff01";
			case YE_ESCAPE_AGAIN:
				return "\u53f6\u516c\u66f4\u52a0\u5bb3\u6015\uff0c\u8d76\u7d27\u9003\u8d70\u4e86\u3002";
			case DRAGON_CONFUSED:
				return "\u54a6\uff1f\u53f6\u516c\u4e0d\u662f\u603b\u8bf4\u6700\u559c\u6b22\u9f99\u5417\uff1f";
			case STORY_REVEAL:
				return "\u53ef\u662f\u771f\u6b63\u7684\u9f99\u6765\u4e86\uff0c\u4ed6\u5374\u5bb3\u6015\u5f97\u9003\u8d70\u3002\u539f\u6765\u4ed6\u4e0d\u662f\u771f\u559c\u6b22\u9f99\u554a\uff01";
			case DRAGON_RETURN:
				return "\u8fd9\u5c31\u662f\u53f6\u516c\u53f7\u9f99\u7684\u6545\u4e8b\uff0c\u5b83\u544a\u8bc9\u6211\u4eec\u5e94\u8be5\u5b9e\u4e8b\u6c42\u662f\uff0c\u5bf9\u5f85\u4e8b\u7269\u8981\u771f\u8bda\uff0c\u4e0d\u4ec5\u8981\u8a00\u884c\u4e00\u81f4\uff0c\u66f4\u8981\u5c06\u5185\u5fc3\u7684\u559c\u7231\u6216\u627f\u8bfa\u8f6c\u5316\u4e3a\u5177\u4f53\u7684\u884c\u52a8\u3002";
			case FREE_SKY:
				return "\u771f\u9f99\u53c8\u98de\u4e0a\u4e86\u5929\u3002\u6211\u4eec\u548c\u771f\u9f99\u73a9\u4e2a\u6e38\u620f\u5427\uff0c\u6309\u4f4f\u9f99\u7684\u5934\uff0c\u62d6\u52a8\u5b83\uff0c\u649e\u51fb\u4e09\u4e2a\u5149\u5708\u5427\uff01";
			case RETURN_PORTAL:
				return "\u5c0f\u670b\u53cb\uff0c\u8c22\u8c22\u4f60\u3002";
			case COMPLETE:
				return "\u771f\u9f99\u73a9\u7684\u597d\u5f00\u5fc3\u5440\u3002";
			// Every current non-colour constant has a case, so this is reached only by a constant
			// added without one.
			default:
				return "";
		}
	}
}
