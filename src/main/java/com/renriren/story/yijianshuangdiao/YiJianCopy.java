/*
 * Holds the story's fixed display text as escaped string constants and maps each narration line to
 * its sentence. The engine reads COLOR_NAMES by the selected palette index. It also measures the
 * length of the getDialogue result to decide how long a line must stay before the story may
 * advance.
 */
package com.renriren.story.yijianshuangdiao;

public final class YiJianCopy {
	/**
	 * Keys for narration lines. The engine picks one on each stage change, and chooses among
	 * ALIGN, ROUND_TWO and ROUND_THREE, or among FIRST_ROUND_DONE, SECOND_ROUND_DONE and SUCCESS,
	 * by the archery level. getDialogue switches by name, so reordering these constants changes no
	 * text.
	 */
	public enum Line {
		COLOR, ENTER, RIDING, EAGLES, LOOK, HISTORY, ADMIRE, PRACTICE,
		ALIGN, DRAW, SUCCESS, ROUND_TWO, ROUND_THREE, FIRST_ROUND_DONE,
		SECOND_ROUND_DONE, MISS, RETURN, FINISH
	}

	/**
	 * Shown as the label under the cover on the entry card.
	 */
	public static final String TITLE = "\u4e00\u7bad\u53cc\u96d5";
	public static final String START = "\u5f00\u59cb";
	public static final String PLAY_AGAIN = "\u518d\u73a9\u4e00\u6b21";
	public static final String OPENING_TEXT = "\u957f\u5b59\u665f\u770b\u51c6\u65f6\u673a\uff0c\u4e00\u652f\u7bad\u5c04\u4e2d\u4e86\u4e24\u53ea\u5927\u96d5\u3002";
	public static final String SUMMARY_TEXT = "\u505a\u4e00\u4ef6\u4e8b\u540c\u65f6\u5b9e\u73b0\u4e24\u4e2a\u76ee\u6807\uff0c\u8ffd\u6c42\u9ad8\u6548\u7387\u548c\u4e00\u4e3e\u4e24\u5f97";
	/**
	 * Ten names, indexed the same way as the engine's palette. selectColor bounds-checks only
	 * against this array's length, and applyPaint then indexes PALETTE with the same index, so
	 * this array must never be longer than PALETTE.
	 */
	public static final String[] COLOR_NAMES = {
		"\u5976\u8336\u68d5", "\u6817\u68d5\u8272", "\u5976\u6cb9\u767d", "\u6d45\u7070\u8272", "\u5de7\u514b\u529b\u68d5",
		"\u9ea6\u82bd\u91d1", "\u871c\u6843\u7c89", "\u85b0\u8863\u8349\u7d2b", "\u5929\u7a7a\u84dd", "\u8584\u8377\u7eff"};

	/**
	 * Constants holder only, so no instances are made.
	 */
	private YiJianCopy() {
	}

	/**
	 * Returns the sentence for a line by switching on it. A null line throws NullPointerException
	 * at the switch. Each of the 18 current constants has its own case.
	 */
	public static String getDialogue(Line line) {
		switch (line) {
			case COLOR:
				return "\u7ed9\u4fca\u9a6c\u6d82\u4e0a\u6f02\u4eae\u7684\u989c\u8272\u5427\uff01";
			case ENTER:
				return "\u5f88\u4e45\u4ee5\u524d\uff0c\u6709\u4e00\u4f4d\u5e74\u8f7b\u7684\u795e\u7bad\u624b\uff0c\u540d\u53eb\u957f\u5b59\u665f\u3002\u4ed6\u9a91\u4e0a\u4e86\u4fca\u9a6c\uff0c\u6765\u5230\u4e86\u8fbd\u9614\u7684\u8349\u539f\u3002";
			case RIDING:
				return "\u6309\u4f4f\u5149\u5708\u5411\u524d\u6ed1\u52a8\uff0c\u4e00\u8d77\u53bb\u8349\u539f\u63a2\u9669\u5427\uff01";
			case EAGLES:
				return "\u5feb\u770b\uff01\u5929\u7a7a\u4e2d\u6709\u4e24\u53ea\u5927\u96d5\uff0c\u6b63\u5728\u76d8\u65cb\u4e89\u98df\u3002";
			case LOOK:
				return "\u8349\u539f\u9996\u9886\u8bf7\u957f\u5b59\u665f\u5c55\u793a\u7bad\u672f\u3002\u6309\u4f4f\u5149\u5708\u5411\u524d\u6ed1\u52a8\uff01\u8ddf\u4e0a\u5927\u96d5\uff01";
			case HISTORY:
				return "\u957f\u5b59\u665f\u770b\u51c6\u65f6\u673a\uff0c\u62c9\u5f00\u5f13\uff0c\u5c04\u51fa\u4e86\u4e00\u652f\u7bad\uff01\u8fd9\u4e00\u7bad\u7adf\u7136\u540c\u65f6\u5c04\u4e2d\u4e86\u4e24\u53ea\u5927\u96d5\uff01";
			case ADMIRE:
				return "\u8349\u539f\u9996\u9886\u5341\u5206\u60ca\u8bb6\uff0c\u5927\u5bb6\u90fd\u4f69\u670d\u957f\u5b59\u665f\u7684\u672c\u9886\u3002\u8fd9\u5c31\u662f\u4e00\u7bad\u53cc\u96d5\u7684\u6545\u4e8b\uff0c\u5b83\u544a\u8bc9\u6211\u4eec\u505a\u4e00\u4ef6\u4e8b\u540c\u65f6\u5b9e\u73b0\u4e24\u4e2a\u76ee\u6807\uff0c\u8ffd\u6c42\u9ad8\u6548\u7387\u548c\u4e00\u4e3e\u4e24\u5f97\u3002";
			case PRACTICE:
				return "\u5c0f\u670b\u53cb\uff0c\u6211\u4eec\u53bb\u8349\u539f\u5c04\u51fb\u573a\uff0c\u8bd5\u8bd5\u7528\u4e00\u652f\u7bad\u5c04\u4e24\u4e2a\u9776\u5b50\u5427\uff01";
			case ALIGN:
				return "\u7b2c\u4e00\u8f6e\u6311\u6218\uff01\u5148\u70b9\u51fb\u7b2c\u4e00\u4e2a\u5149\u5708\uff0c\u518d\u70b9\u51fb\u7b2c\u4e8c\u4e2a\u5149\u5708\uff0c\u7136\u540e\u7784\u51c6\u4e24\u4e2a\u5b54\uff01";
			case DRAW:
				return "\u6309\u4f4f\u5f13\u5f26\u5411\u540e\u62c9\uff0c\u624b\u6307\u4e0a\u4e0b\u79fb\u52a8\u8c03\u6574\u65b9\u5411\uff01";
			case FIRST_ROUND_DONE:
				return "\u7b2c\u4e00\u5173\u6210\u529f\uff01\u4e24\u4e2a\u5c0f\u5b54\u90fd\u5c04\u4e2d\u4e86\uff01\u63a5\u4e0b\u6765\u5c0f\u5b54\u4f1a\u53d8\u5c0f\u54e6\uff01";
			case ROUND_TWO:
				return "\u7b2c\u4e8c\u8f6e\u6765\u5566\uff01\u5148\u70b9\u51fb\u7b2c\u4e00\u4e2a\u5149\u5708\uff0c\u518d\u70b9\u51fb\u7b2c\u4e8c\u4e2a\u5149\u5708\uff01";
			case SECOND_ROUND_DONE:
				return "\u7b2c\u4e8c\u5173\u4e5f\u6210\u529f\u5566\uff01\u6700\u540e\u4e00\u8f6e\u7684\u5c0f\u5b54\u4f1a\u66f4\u5c0f\uff01";
			case ROUND_THREE:
				return "\u6700\u540e\u4e00\u8f6e\u6311\u6218\u6765\u5566\uff01";
			case MISS:
				return "\u5dee\u4e00\u70b9\u70b9\uff0c\u518d\u8bd5\u4e00\u6b21\uff01";
			case SUCCESS:
				return "\u771f\u68d2\uff01\u8fde\u7eed\u4e09\u8f6e\u90fd\u505a\u5230\u4e86\uff01\u6311\u6218\u5b8c\u6210\uff01";
			case RETURN:
				return "\u6309\u4f4f\u5149\u5708\u5411\u524d\u6ed1\u52a8\uff0c\u7ee7\u7eed\u9a91\u884c\uff01";
			case FINISH:
				return "\u9a91\u884c\u7ed3\u675f\u4e86\uff0c\u5c0f\u670b\u53cb\uff0c\u4f60\u73a9\u7684\u5f00\u5fc3\u5417\uff1f";
			// Only a constant added without a case lands here. Its empty text has length 0, so
			// canAdvance falls back to its 8-second minimum wait for that line.
			default:
				return "";
		}
	}
}
