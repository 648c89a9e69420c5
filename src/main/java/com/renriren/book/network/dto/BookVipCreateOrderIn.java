/*
 * Request body for createBookVipOrder; the user id is sent separately as a query parameter, and
 * both fields here are wrappers that may be left null.
 */
package com.renriren.book.network.dto;

public class BookVipCreateOrderIn {
    private Long planId;
    private Integer payChannel;

    public Long getPlanId() {
        return planId;
    }

    public Integer getPayChannel() {
        return payChannel;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    public void setPayChannel(Integer payChannel) {
        this.payChannel = payChannel;
    }
}
