/*
 * Copies the reward fields of an SDK extras Bundle into plain fields once, at construction, so the
 * getters can return them later.
 */
package fennelor.kidspaint.business.common.ad.video;

import android.os.Bundle;

/**
 * 奖励额外信息载体
 *
 * 用于在广告回调中传递奖励数量、名称、建议比例、错误码等附加信息。
 */
public class RewardExtras {
    private int errorCode;        // 错误码
    private String errorMessage;  // 错误信息
    private String rewardName;    // 奖励名称
    private int rewardAmount;     // 奖励数量
    private float suggestedPercent; // 建议奖励百分比

    /**
     * Keys missing from the bundle read as 0 for the int and float fields and as null for the
     * string fields, following Bundle's defaults.
     */
    public RewardExtras(Bundle bundle) {
        this.errorCode = bundle.getInt("reward_extra_key_error_code");
        this.errorMessage = bundle.getString("reward_extra_key_error_msg");
        this.rewardName = bundle.getString("reward_extra_key_reward_name");
        this.rewardAmount = bundle.getInt("reward_extra_key_reward_amount");
        this.suggestedPercent = bundle.getFloat("reward_extra_key_reward_propose");
    }

    // Getters
    public int getRewardAmount() { return rewardAmount; }
    public String getRewardName() { return rewardName; }
    public float getSuggestedPercent() { return suggestedPercent; }
    public int getErrorCode() { return errorCode; }
    public String getErrorMessage() { return errorMessage; }
}
