package com.ixvera.eggwood.settings.presenter;

import com.ixvera.eggwood.settings.bean.CodeResponse;
import com.ixvera.network.noHttp.bean.BaseResponse;

/**
 * Implementers must be Activities: CodePresenter casts the view to one.
 */
public interface ICodeView {

    void getCodeResponse(CodeResponse codeResponse);

    void checkCodeResponse(BaseResponse response);
}
