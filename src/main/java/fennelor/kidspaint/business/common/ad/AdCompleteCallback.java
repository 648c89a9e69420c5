/*
 * Callback whose success method runs the business step after an ad completes.
 */
package fennelor.kidspaint.business.common.ad;

/**
 * 广告完成回调（成功后的业务逻辑）
 */
public interface AdCompleteCallback {
    void success();
}
