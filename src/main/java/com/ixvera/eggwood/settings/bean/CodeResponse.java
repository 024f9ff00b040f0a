package com.ixvera.eggwood.settings.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;

/**
 * Answer of the send-code endpoint.
 */
public class CodeResponse extends BaseResponse {

    public Object data;
}
