/*
 * Groups app configuration into public fields: switch settings with a modelType list of
 * PicConfigBean, service keys and delay values, and a version String. Nested holders and the list
 * stay null until assigned.
 */
package com.norrelor.cn.data.entity;

import java.util.ArrayList;

public class AppConfig {
    public SwitchConfDTO switchConf;
    public ServiceConfDTO serviceConf;
    public String version;

    public static class SwitchConfDTO {
        public int freePaintDynamic;
        public int adsViewOpen;
        public int paymentOpen;
        public ArrayList<PicConfigBean> modelType;
    }

    public static class ServiceConfDTO {
        public String codeUrl;
        public String wechatKey;
        public String qqKey;
        public int delayFirstTimeKey;
        public int delayTimeKey;
        public int delayCount;
    }
}
