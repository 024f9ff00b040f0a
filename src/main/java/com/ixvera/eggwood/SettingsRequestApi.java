/*
 * Gathers the relative endpoint paths for account, password, upload, feedback, agreement, logout
 * and update requests as string constants, each described by the comment above it, alongside
 * whatever BaseRequestApi declares. Because they are static final literals, they are compile-time
 * constants that javac copies into calling classes, so changing a value requires recompiling its
 * callers.
 */
package com.ixvera.eggwood;

import com.ixvera.eggwood.base.app.BaseRequestApi;

/**
 * Some constants share a path: URL_FILE_UPLOAD with URL_UPLOAD_IMG, and URL_CONTACT_US with
 * URL_OSS_ACCESS_TO_UPLOAD_DOCUMENTS, so editing one of a pair leaves the other unchanged.
 * Matching comments do not mean matching paths: URL_CODE and URL_CHECK, URL_MODIFY_PWD and
 * URL_CHANGE_PASSWORD, and URL_AGREEMENT_REGISTER and URL_AGREEMENT_REGISTER_ART each hold
 * different values.
 */
public class SettingsRequestApi extends BaseRequestApi {

    /** 文件上传 */
    public static final String URL_FILE_UPLOAD = "/api/v1/5d5fa8984f0c2";

    /** 获取版本更新配置 */
    public static final String URL_UP_GET_CONFIG = "/api/v1/5f802beb5cb06";


    /** 获取用户信息 */
    public static final String URL_USER_INFORMATION = "/api/v1/5c78c4772da97";

    /** 上传图片 */
    public static final String URL_UPLOAD_IMG = "/api/v1/5d5fa8984f0c2";

    /** 验证码 */
    public static final String URL_CODE = "/api/v1/5b5bdc44796e8";

    /** 注销协议 */
    public static final String URL_AGREEMENT_REGISTER = "/api/v1/5d63befcb25d9";

    /** 修改密码 */
    public static final String URL_MODIFY_PWD = "/api/v1/5f69dfd20a8c5";

    /** 修改支付 */
    public static final String URL_MODIFY_PWD_PAY = "/api/v1/5f69e1b6a9b68";

    /** 设置支付密码 */
    public static final String URL_SET_MODIFY_PWD_PAY = "/api/v1/5f69e0271835d";

    /** 忘记密码 */
    public static final String URL_FORGET_PWD = "/api/v1/5caeeba9866aa";

    /** 验证码 */
    public static final String URL_CHECK = "/api/v1/5f6db4db8abcf";

    /** 修改手机号 */
    public static final String URL_MODIFY_PHONE = "/api/v1/5f6c915d69d1f";

    /** 修改密码 */
    public static final String URL_CHANGE_PASSWORD = "/api/v1/5da9ab4c4c7af";

    /** 注销账户原因 */
    public static final String URL_AGREEMENT_REASON = "/api/v1/61e26f983fa59";

    /** 注销协议 */
    public static final String URL_AGREEMENT_REGISTER_ART = "/api/v1/61e26fd6879f1";

    /** 清空数据后注销账户 */
    public static final String URL_CLEAR_ACCOUNT_SUBMIT = "/api/v1/61e26ff18f767";

    /** 完成后注销账户 */
    public static final String URL_ACCOUNT_SUBMIT = "/api/v1/61e26fbce45f7";

    /** 登出 */
    public static final String URL_LOG_OUT = "/api/v1/6285a2ab0e42d";

    /** 社交登录 */
    public static final String URL_SOCIAL_LOGIN = "/api/v1/5d7757d28d076";

    /** 排序商品列表，id顺序是用户排序之后的id */
    public static final String URL_SORT_GOODS = "/api/v1/5db113922d297";

    /** 关于我们 */
    public static final String URL_ABOUT_US = "/api/v1/60d9aaf19f356";

    /** 联系我们 */
    public static final String URL_CONTACT_US = "/api/v1/60e02e247b18e";

    /** 协议汇总 */
    public static final String URL_GET_BASE = "/api/v1/60e561cd51d26";

    /** 检查更新 */
    public static final String URL_CHECK_UPDATE = "/api/v1/5f3de8d284639";

    /** 举报信息反馈 */
    public static final String URL_REPOTR_TO = "/api/v1/6177ca8142d1c";

    /** 消息反馈记录 */
    public static final String URL_FEEDBACK_RECORD = "/api/v1/5cb97ad30ea88";

    /** 意见反馈 */
    public static final String URL_FEEDBACK_TO = "/api/v1/5cc3f28296cf0";

    /** 消息类型 */
    public static final String URL_FEEDBACK_TYPE = "/api/v1/5d63ba953ee01";

    /** 举报类型 */
    public static final String URL_REPORT_TYPE = "/api/v1/5f69f1f763654";

    /** 开通OSS业务 */
    public static final String URL_OSS_ACCESS_TO_UPLOAD_DOCUMENTS = "/api/v1/60e02e247b18e";

    /** 获取国籍区号 */
    public static final String URL_GET_AREA_CODE = "/api/v1/60a8addfd0872";
}
