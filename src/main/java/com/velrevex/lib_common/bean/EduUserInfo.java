/*
 * Holds a user profile parsed from JSON, with basic fields at the top level and a list of OrgRel
 * entries. Gson binds each field by its exact name, so renaming a field such as dafaultIdentity
 * changes the JSON key it reads. All values are Strings with no checks, and any key missing from
 * the JSON leaves its field null.
 */
package com.velrevex.lib_common.bean;

import java.util.List;

/**
 * Describe:教育云用户信息
 */

public class EduUserInfo {

    private String userId;
    private String name;
    private String gender;
    private String sysCode;
    private String platUserId;
    /**
     * The field name is the JSON key as written; correcting its spelling alone would stop it from
     * being filled.
     */
    private String dafaultIdentity;
    /**
     * Null when orgRelList is absent from the JSON, so callers iterating it need a null check.
     */
    private List<OrgRel> orgRelList;

    public String getDafaultIdentity() {
        return dafaultIdentity;
    }

    public String getGender() {
        return gender;
    }

    public String getName() {
        return name;
    }

    public List<OrgRel> getOrgRelList() {
        return orgRelList;
    }

    public String getPlatUserId() {
        return platUserId;
    }

    public String getSysCode() {
        return sysCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setDafaultIdentity(String dafaultIdentity) {
        this.dafaultIdentity = dafaultIdentity;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgRelList(List<OrgRel> orgRelList) {
        this.orgRelList = orgRelList;
    }

    public void setPlatUserId(String platUserId) {
        this.platUserId = platUserId;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Static nested, so entries can be created without an EduUserInfo instance; each holds
     * identifiers and codes as plain Strings.
     */
    public static class OrgRel {

        private String orgId;
        private String orgName;
        private String areaCode;
        private String cityCode;
        /**
         * The province, city and area codes are stored independently, so nothing here checks that
         * they agree.
         */
        private String provinceCode;
        private String orgIdentity;
        private String type;

        public String getAreaCode() {
            return areaCode;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getOrgId() {
            return orgId;
        }

        public String getOrgIdentity() {
            return orgIdentity;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getType() {
            return type;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public void setOrgIdentity(String orgIdentity) {
            this.orgIdentity = orgIdentity;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
