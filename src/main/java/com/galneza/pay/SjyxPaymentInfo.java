/*
 * Order details handed to IPayAdapter.pay, all strings with no checks. Per ChannelTest,
 * productname, subject, billNo and extraInfo become the request's productName, productDesc,
 * requestId and extReserved, and amount "6" is sent as "6.00"; left null, they become 游戏币, 扩展信息不存在
 * and 0.00.
 */
package com.galneza.pay;

public class SjyxPaymentInfo {
    private String amount;
    private String productname;
    private String subject;
    private String billNo;
    private String extraInfo;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }
}
