/*
 * A plain holder: the outer object carries one nested aliyunData, whose seven string fields are
 * set and read back through get/set pairs with no checks.
 */
package com.ixvera.eggwood.base.utils.ossutils.bean;

/**
 * Signed fields of an OSS form upload (PostObject), as the server hands them out.
 */
public class OssInfoBean {
    /**
     * Null until set or filled from the server's answer, so a caller of getAliyunData must handle
     * null when the answer lacks it.
     */
    private AliyunData aliyunData;

    public AliyunData getAliyunData() {
        return aliyunData;
    }

    public void setAliyunData(AliyunData aliyunData) {
        this.aliyunData = aliyunData;
    }

    /**
     * Static and nested, so it can be created without an outer OssInfoBean; no field is checked or
     * defaulted, so any of them may be null and must be checked before use.
     */
    public static class AliyunData {
        private String key;
        private String policy;
        private String OSSAccessKeyId;
        private String success_action_status;
        private String signature;
        /**
         * Unlike the other six, host is not a form value but where the form is posted; the
         * remaining fields are sent as they come.
         */
        private String host;
        private String callback;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getPolicy() {
            return policy;
        }

        public void setPolicy(String policy) {
            this.policy = policy;
        }

        public String getOSSAccessKeyId() {
            return OSSAccessKeyId;
        }

        public void setOSSAccessKeyId(String OSSAccessKeyId) {
            this.OSSAccessKeyId = OSSAccessKeyId;
        }

        public String getSuccess_action_status() {
            return success_action_status;
        }

        public void setSuccess_action_status(String success_action_status) {
            this.success_action_status = success_action_status;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public String getCallback() {
            return callback;
        }

        public void setCallback(String callback) {
            this.callback = callback;
        }
    }
}
