package com.nortanex.httpclient.model.response;

/**
 * The signed-in user's own profile, as /mytio/user/curr.tio_x gives it.
 */
public class UserCurrResp {
    public long id;
    public String loginname;
    public String nick;
    public String avatar;
    public String sign;
    public String email;
    public String phone;
    /** 1 male, 2 female, anything else not given. */
    public int sex;
    public String province;
    public String city;

    public String getSex() {
        return sex == 1 ? "男" : sex == 2 ? "女" : "";
    }

    public String getRegion() {
        String provinceName = province == null ? "" : province;
        String cityName = city == null ? "" : city;
        return provinceName.isEmpty() || cityName.isEmpty() ? provinceName + cityName : provinceName + " " + cityName;
    }
}
