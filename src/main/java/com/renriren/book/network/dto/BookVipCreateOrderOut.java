/*
 * Response of createBookVipOrder, carrying the order number, the pay channel and a payment result
 * slot for each of two channels.
 */
package com.renriren.book.network.dto;

import com.renriren.dance.user.AliPayResultVO;
import com.renriren.dance.user.WxPayResultVO;

public class BookVipCreateOrderOut {
    private String orderNo;
    private Integer payChannel;
    /**
     * Both payment slots exist side by side, and the class ties neither of them to payChannel, so
     * either one may be null.
     */
    private WxPayResultVO wxPay;
    private AliPayResultVO aliPay;

    public String getOrderNo() {
        return orderNo;
    }

    public Integer getPayChannel() {
        return payChannel;
    }

    public WxPayResultVO getWxPay() {
        return wxPay;
    }

    public AliPayResultVO getAliPay() {
        return aliPay;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayChannel(Integer payChannel) {
        this.payChannel = payChannel;
    }

    public void setWxPay(WxPayResultVO wxPay) {
        this.wxPay = wxPay;
    }

    public void setAliPay(AliPayResultVO aliPay) {
        this.aliPay = aliPay;
    }
}
