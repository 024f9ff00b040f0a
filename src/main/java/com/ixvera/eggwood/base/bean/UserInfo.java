/*
 * Serializable holder for a user's profile. Every field is public, and most also have a getter and
 * setter that read and write that same field, so direct access and accessors agree. user_email and
 * is_set_paypwd have no accessors and can be reached only as fields. Field names keep snake_case
 * keys like those in the sample above. Nothing is validated or derived: unset ints read 0 and
 * unset strings read null. The default serial version changes if fields change, which breaks
 * reading older serialized copies.
 */
package com.ixvera.eggwood.base.bean;

import java.io.Serializable;

public class UserInfo implements  Serializable{

    /**
     * user_id : 1
     * tencent_id : ggg
     * empirical : 0
     * hand_password : 0
     * id : 6
     * user_nickname : uuu
     * user_name : 用户1
     * head_img : /uploads/demo/20180527/2f6fa9ae53cd0379b1a70c07b4723440.png
     * score : 0
     * user_money : 0.00
     * invoice_title :
     * invoice_company_title :
     * sell_name :
     * percent : 0
     * total_consumption_money : 0.00
     * sex : 0
     * phone :
     * online : 1
     * _mobile :
     * coupon : 0
     * age : 0
     * total_change_money :
     * is_login : 0
     * share_bonus : 0.00
     * self_untio : 0.00
     * collection_count : 0
     * browse_count : 0
     * user_vip_start_time : 0
     * vip_last_time : 0
     * level_name : 消费者
     * user_level : 0
     * is_bind_wx : 0
     */

    public int user_id;//用户id
    /**
     * tencent_id is a String; the sample holds text there, unlike the numeric user_id above it.
     */
    public String tencent_id;//腾讯id


    /**
     * is_pay is an int flag rather than a boolean, so it is compared as a number.
     */
    public int is_pay;//是否付费过
    /**
     * user_token has no key in the sample and stays null until set.
     */
    public String user_token;


    /**
     * id is a String and is separate from the int user_id. The sample gives user_id 1 and id 6, so
     * the two cannot be used interchangeably.
     */
    public String id;//用户userid
    public String user_nickname;//昵称
    public String user_name;//用户名
    public String user_email;
    public String head_img;//头像

    /**
     * birthday is an int, so it cannot carry separators or leading zeros.
     */
    public int birthday;//生日
    public String is_finger;//指纹

    /**
     * Money amounts are kept as text, such as "0.00" in the sample, which preserves two decimal
     * places exactly. Arithmetic needs parsing, for example new BigDecimal("0.00"); that
     * constructor throws NumberFormatException on empty or malformed text and NullPointerException
     * on null.
     */
    public String user_money;
    public int score;
    public int empirical;//经验

    public String invoice_title;//发票抬头
    public String invoice_company_title;//企业抬头
    public String sell_name;//销售个人
    /**
     * percent is a String even though the sample shows 0, so it must be parsed before it is used
     * in sums.
     */
    public String percent;//销支出售合计占比

    public String total_consumption_money;//消费金额

    public int sex;//性别
    /**
     * phone can hold an empty string, as in the sample, or null, so both cases need checking.
     */
    public String phone;//电话
    /**
     * online is a String here even though the sample shows 1.
     */
    public String online;//当前登录设备
    public String invite_code;//邀请码

    public String address;//地址
    public String address_code;//地址码
    /**
     * address_citycode is an int while address_code is a String, so the two codes cannot be
     * compared without converting one of them.
     */
    public int address_citycode;//地址城市码

    public String autograph;//自我介绍
    public String tags;//个人标签
    public String hobby;// 兴趣爱好


    /**
     * _mobile's accessors are named get_mobile and set_mobile, following the field name as it
     * stands.
     */
    public String _mobile;
    public int coupon;

    public int age;

    /**
     * total_change_money is empty text in the sample, which a numeric parse rejects, so check for
     * empty before converting.
     */
    public String total_change_money;//总入金


    /**
     * is_login is an int; the sample shows 0.
     */
    public int is_login;
    public String share_bonus;//分享奖金
    public String self_untio;//个人在线团队奖

    public int collection_count;//收藏数
    public int browse_count;//浏览数
    /**
     * Both VIP times are Strings although the sample shows 0, so they must be parsed before
     * comparing.
     */
    public String user_vip_start_time;//开始时间（会员）
    public String vip_last_time;//vip 有效期
    public String level_name;//等级名称
    public int user_level;//用户等级
    /**
     * is_bind_wx is an int flag; the sample shows 0.
     */
    public int is_bind_wx;//是否绑定微信


    public String background;//背景图片

    /**
     * is_set_paypwd has no getter or setter, so code reads and writes this field directly.
     */
    public int is_set_paypwd;

    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public String getTencent_id() {
        return tencent_id;
    }

    public void setTencent_id(String tencent_id) {
        this.tencent_id = tencent_id;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getAutograph() {
        return autograph;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress_code() {
        return address_code;
    }

    public void setAddress_code(String address_code) {
        this.address_code = address_code;
    }

    public int getAddress_citycode() {
        return address_citycode;
    }

    public void setAddress_citycode(int address_citycode) {
        this.address_citycode = address_citycode;
    }

    /**
     * updatetime is an int although the existing comment shows its value quoted. A quoted value
     * needs converting before it can be stored here, and values above 2147483647 do not fit.
     */
    public int updatetime;//"updatetime": "1529927574",
    /**
     * These ids are Strings that may be null, so check them before comparing or calling methods on
     * them.
     */
    public String wx_unionid;//"wx_unionid": null,
    public String wx_openid;//"wx_openid": null,
    public String qq_unionid;//"qq_unionid": null,

    public int getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(int updatetime) {
        this.updatetime = updatetime;
    }

    public String getWx_unionid() {
        return wx_unionid;
    }

    public void setWx_unionid(String wx_unionid) {
        this.wx_unionid = wx_unionid;
    }

    public String getWx_openid() {
        return wx_openid;
    }

    public void setWx_openid(String wx_openid) {
        this.wx_openid = wx_openid;
    }

    public String getQq_unionid() {
        return qq_unionid;
    }

    public void setQq_unionid(String qq_unionid) {
        this.qq_unionid = qq_unionid;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }


    public String xcx_openid;

    public String getXcx_openid() {
        return xcx_openid;
    }

    public void setXcx_openid(String xcx_openid) {
        this.xcx_openid = xcx_openid;
    }

    /**
     * xcx_qrcode and user_source have no key in the sample and stay null until set.
     */
    public String xcx_qrcode;//微信小程序的二维码

    public String getXcx_qrcode() {
        return xcx_qrcode;
    }

    public void setXcx_qrcode(String xcx_qrcode) {
        this.xcx_qrcode = xcx_qrcode;
    }

    public String user_source;

    public String getUser_source() {
        return user_source;
    }

    public void setUser_source(String user_source) {
        this.user_source = user_source;
    }

    public String getHand_password() {
        return hand_password;
    }

    public void setHand_password(String hand_password) {
        this.hand_password = hand_password;
    }

    /**
     * Declared after its accessors, which Java allows. It is a String although the sample shows 0.
     */
    public String hand_password;


    /**
     * Returns the String id field, not user_id; getUser_id returns the int one.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public int getBirthday() {
        return birthday;
    }

    public void setBirthday(int birthday) {
        this.birthday = birthday;
    }

    public String getIs_finger() {
        return is_finger;
    }

    public void setIs_finger(String is_finger) {
        this.is_finger = is_finger;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getEmpirical() {
        return empirical;
    }

    public void setEmpirical(int empirical) {
        this.empirical = empirical;
    }

    public String getInvoice_title() {
        return invoice_title;
    }

    public void setInvoice_title(String invoice_title) {
        this.invoice_title = invoice_title;
    }

    public String getInvoice_company_title() {
        return invoice_company_title;
    }

    public void setInvoice_company_title(String invoice_company_title) {
        this.invoice_company_title = invoice_company_title;
    }

    public String getSell_name() {
        return sell_name;
    }

    public void setSell_name(String sell_name) {
        this.sell_name = sell_name;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getTotal_consumption_money() {
        return total_consumption_money;
    }

    public void setTotal_consumption_money(String total_consumption_money) {
        this.total_consumption_money = total_consumption_money;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    /**
     * Reads _mobile, which, like phone, may be empty or null.
     */
    public String get_mobile() {
        return _mobile;
    }

    public void set_mobile(String _mobile) {
        this._mobile = _mobile;
    }

    public int getCoupon() {
        return coupon;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getTotal_change_money() {
        return total_change_money;
    }

    public void setTotal_change_money(String total_change_money) {
        this.total_change_money = total_change_money;
    }

    public int getIs_login() {
        return is_login;
    }

    public void setIs_login(int is_login) {
        this.is_login = is_login;
    }

    public String getShare_bonus() {
        return share_bonus;
    }

    public void setShare_bonus(String share_bonus) {
        this.share_bonus = share_bonus;
    }

    public String getSelf_untio() {
        return self_untio;
    }

    public void setSelf_untio(String self_untio) {
        this.self_untio = self_untio;
    }

    public int getCollection_count() {
        return collection_count;
    }

    public void setCollection_count(int collection_count) {
        this.collection_count = collection_count;
    }

    public int getBrowse_count() {
        return browse_count;
    }

    public void setBrowse_count(int browse_count) {
        this.browse_count = browse_count;
    }

    public String getUser_vip_start_time() {
        return user_vip_start_time;
    }

    public void setUser_vip_start_time(String user_vip_start_time) {
        this.user_vip_start_time = user_vip_start_time;
    }

    public String getVip_last_time() {
        return vip_last_time;
    }

    public void setVip_last_time(String vip_last_time) {
        this.vip_last_time = vip_last_time;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public int getUser_level() {
        return user_level;
    }

    public void setUser_level(int user_level) {
        this.user_level = user_level;
    }

    public int getIs_bind_wx() {
        return is_bind_wx;
    }

    public void setIs_bind_wx(int is_bind_wx) {
        this.is_bind_wx = is_bind_wx;
    }
}
