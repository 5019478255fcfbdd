package com.belvalin.smartcampus.teacher.model.service;

/**
 * A service entry of the service tab: name, icon address, function code (such as
 * "app_t_s_edu_resource"), section title (serviceType, "未开通" when not opened yet), and type
 * (2 and 3 open phoneUrl in the web screen, 3 with the account id appended).
 */
public class ServiceItemModel {

    private String name;
    private String code;
    private String serviceType;
    private int type;
    private String phoneUrl;
    private String iconNewurl;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getServiceType() {
        return serviceType;
    }

    public int getType() {
        return type;
    }

    public String getPhoneUrl() {
        return phoneUrl;
    }

    public String getIconNewurl() {
        return iconNewurl;
    }
}
