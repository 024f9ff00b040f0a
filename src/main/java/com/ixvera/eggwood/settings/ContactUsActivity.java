/*
 * Reuses the AboutUsActivity screen, overriding only the title it returns and the URL constant
 * given by getPageUrl.
 */
package com.ixvera.eggwood.settings;

import com.ixvera.eggwood.SettingsRequestApi;

/**
 * 联系我们：显示服务端返回的内容（同关于我们）。
 */
public class ContactUsActivity extends AboutUsActivity {

    @Override
    protected String getPageTitle() {
        return "联系我们";
    }

    @Override
    protected String getPageUrl() {
        return SettingsRequestApi.URL_CONTACT_US;
    }
}
