/*
 * Holds the user's profile as strings, with getters and setters; DemoCasgOut reads the token and
 * balance and writes the balance back after a redeem. joinDate, avatarUrl, country and status can
 * only be written here, since they have no getter.
 */
package com.app.playandwin.playtowinn;

public class UserModel {
    /**
     * Sent as the token parameter of each request in DemoCasgOut.
     */
    String token;
    String userName;
    String userEmail;
    String userMobile;
    String userAddress;
    String country;
    /**
     * The balance is kept as the server's string, not a number, so callers display it as is and
     * any arithmetic must parse it first.
     */
    String balance;
    String referCode;
    String joinDate;
    String avatarUrl;
    String status;
    String otp;

    public String getPendingCoins() {
        return pendingCoins;
    }

    public void setPendingCoins(String pendingCoins) {
        this.pendingCoins = pendingCoins;
    }

    String pendingCoins;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }


    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getReferralLink() {
        return referralLink;
    }

    /**
     * referCode is written by setReferCode but read back through getReferralCode, while
     * getReferralLink returns the separate referralLink field.
     */
    public void setReferCode(String referCode) {
        this.referCode = referCode;
    }

    public String getReferralCode() {
        return referCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getLevel() {
        return level;
    }

    public void setJoinDate(String joinDate) {
        this.joinDate = joinDate;
    }

    public String getBankDetails() {
        return bankDetails;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    String referralLink;
    String level;
    String bankDetails;

    public void setReferralLink(String referralLink) {
        this.referralLink = referralLink;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setBankDetails(String bankDetails) {
        this.bankDetails = bankDetails;
    }
}
