package fennelor.kidspaint.business.melnevel

import fennelor.kidspaint.share.ShareHelper

/**
 * 分享回调，不重写任何方法
 */
internal class NoOpStampListener : ShareHelper.ShareCallback
