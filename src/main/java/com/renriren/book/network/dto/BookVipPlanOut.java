/*
 * One membership plan from the list returned by getBookVipPlans. Every field is a wrapper type, so
 * a value the response leaves out stays null rather than 0. The class only stores and returns
 * values, without computing or checking any of them.
 */
package com.renriren.book.network.dto;

public class BookVipPlanOut {
    private Long id;
    private String name;
    private String description;
    private String discountDesc;
    private Integer durationMonths;
    /**
     * Unboxing a null price throws NullPointerException, for example int p = plan.getSalePrice()
     * when salePrice was never set.
     */
    private Integer salePrice;
    private Integer originalPrice;
    /**
     * sort is only a stored number; the class does not order plans by it.
     */
    private Integer sort;
    private Integer status;
    /**
     * bestFlag is an Integer with no boolean helper, so callers must compare it to a number and
     * handle null.
     */
    private Integer bestFlag;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscountDesc() {
        return discountDesc;
    }

    public Integer getDurationMonths() {
        return durationMonths;
    }

    public Integer getSalePrice() {
        return salePrice;
    }

    public Integer getOriginalPrice() {
        return originalPrice;
    }

    public Integer getSort() {
        return sort;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getBestFlag() {
        return bestFlag;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscountDesc(String discountDesc) {
        this.discountDesc = discountDesc;
    }

    public void setDurationMonths(Integer durationMonths) {
        this.durationMonths = durationMonths;
    }

    public void setSalePrice(Integer salePrice) {
        this.salePrice = salePrice;
    }

    public void setOriginalPrice(Integer originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setBestFlag(Integer bestFlag) {
        this.bestFlag = bestFlag;
    }
}
