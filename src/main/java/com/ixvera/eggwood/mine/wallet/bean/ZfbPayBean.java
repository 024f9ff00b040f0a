package com.ixvera.eggwood.mine.wallet.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;

/**
 * The whole reply of the Alipay request: data is the order string the Alipay SDK takes.
 */
public class ZfbPayBean extends BaseResponse {
    public String data;

    public String getData() {
        return data;
    }
}
