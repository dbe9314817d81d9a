/*
 * Holds one cash-out option as four strings set by the constructor; amount, coin and detail have
 * getters, while planId is read only through its package-visible field.
 */
package com.app;

public class CashOutPlan {
    String planId,amount,coin, detail;

    public CashOutPlan(String planId, String amount, String coin, String detail) {
        this.planId=planId;
        this.amount=amount;
        this.coin=coin;
        this.detail=detail;
    }

    public String getAmount() {
        return amount;
    }

    public String getCoin() {
        return coin;
    }

    public String getDetail() {
        return detail;
    }
}
