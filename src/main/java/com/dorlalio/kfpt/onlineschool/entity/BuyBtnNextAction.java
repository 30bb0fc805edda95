/*
 * Holds the outcome chosen for an item's buy button: a tip text, three flags for alert, watch and
 * buy, and an int action code. The four-argument constructor leaves action at 0, while the
 * five-argument one sets it. Every field also has a setter, so an instance can be changed after it
 * is built.
 */
package com.dorlalio.kfpt.onlineschool.entity;

/**
 * 物品购买按钮下一步的行为
 */
public class BuyBtnNextAction {
    /**
     * The initial empty string never survives construction, because both constructors overwrite it
     * with the tips argument, null included.
     */
    private String tips = "";
    private boolean isAlert = false;
    private boolean isWatch = false;
    private boolean isBuy = false;
    private int action = 0;

    public BuyBtnNextAction(boolean isWatch, boolean isBuy, boolean isAlert, String tips) {
        this.isWatch = isWatch;
        this.isBuy = isBuy;
        this.isAlert = isAlert;
        this.tips = tips;
    }

    public BuyBtnNextAction(boolean isWatch, boolean isBuy, boolean isAlert, String tips, int action) {
        this.isWatch = isWatch;
        this.isBuy = isBuy;
        this.isAlert = isAlert;
        this.tips = tips;
        this.action = action;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public boolean isAlert() {
        return isAlert;
    }

    public void setAlert(boolean alert) {
        isAlert = alert;
    }

    public boolean isWatch() {
        return isWatch;
    }

    public void setWatch(boolean watch) {
        isWatch = watch;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
