/*
 * Receives the outcome of one cover show request and writes it into the shared per-Activity
 * CoverState, but only while its request id is still the latest. A success locks the page against
 * further shows. A failure frees it for another click and may roll back prepared.
 */
package fennelor.kidspaint.business.common.ad.v3;

import android.app.Activity;

import fennelor.kidspaint.business.common.ad.v3.core.AdProvider;

class CoverCallback implements AdProvider.AdLoadCallback{
    final InterstitialCoverManager.CoverState state;
    final int requestId;
    final Activity activity;

    CoverCallback(InterstitialCoverManager.CoverState state, int requestId, Activity activity) {
        this.state = state;
        this.requestId = requestId;
        this.activity = activity;
    }

    @Override
    public void onFailure(String msg) {
        // 仅处理最新一次请求
        if (state.requestId != requestId) {
            // A late callback from an older request is dropped, so it cannot clear showing for a
            // newer request.
            return;
        }
        state.showing = false;

        // 失败可重试；“未准备好”类失败回滚 prepared，让下次点击补 prepare
        final String m = (msg == null) ? "" : msg;
        // A message containing any of these substrings resets prepared, so the next
        // tryShowCoverOnClick calls prepareCover again. Other failures keep prepared true.
        if (m.contains("not_ready")
                || m.contains("not prepared")
                || m.contains("no prepared")) {
            state.prepared = false;
        }
        InterstitialCoverManager.log("showCover fail -> keep can retry act="
                + activity.getClass().getSimpleName()
                + " msg=" + msg);
    }

    @Override
    public void onSuccess() {
        if (state.requestId != requestId) {
            return;
        }
        state.shownOnce = true;
        state.showing = false;
        InterstitialCoverManager.log("showCover success -> mark shownOnce act="
                + activity.getClass().getSimpleName());
    }
}
