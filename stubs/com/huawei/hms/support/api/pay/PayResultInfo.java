// Stand-in for the HMS SDK's pay result, which no registry here serves: a paid result's fields and its sign.
package com.huawei.hms.support.api.pay;

public class PayResultInfo {
    public String orderID;
    public String requestId;
    public String amount;
    public String sign;
}
