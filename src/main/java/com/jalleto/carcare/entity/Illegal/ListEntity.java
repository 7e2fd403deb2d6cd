/*
 * Describes one entry in InfoEntity's list: a name, a cid, an apikey, the needcap and requestdata
 * strings, a ParamsEntity, and a list of SubCitysEntity children. The children repeat every field
 * here except the child list, so the tree is two levels deep, and each level carries its own
 * params.
 */
package com.jalleto.carcare.entity.Illegal;

import java.util.List;

public class ListEntity {

    /**
     * Child entries; SubCitysEntity has no subcities field, so nesting ends one level below this.
     */
    private List<SubCitysEntity> subcities;
    private String name;
    private ParamsEntity params;
    /**
     * A String here, while InfoList.cid is an int.
     */
    private String cid;
    private String apikey;

    /**
     * needcap and requestdata are stored as raw strings with no parsing or defaults.
     */
    private String needcap;
    private String requestdata;

    public List<SubCitysEntity> getSubcities() {
        return subcities;
    }

    public void setSubcities(List<SubCitysEntity> subcities) {
        this.subcities = subcities;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ParamsEntity getParams() {
        return params;
    }

    public void setParams(ParamsEntity params) {
        this.params = params;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getApikey() {
        return apikey;
    }

    public void setApikey(String apikey) {
        this.apikey = apikey;
    }

    public String getNeedcap() {
        return needcap;
    }

    public void setNeedcap(String needcap) {
        this.needcap = needcap;
    }

    public String getRequestdata() {
        return requestdata;
    }

    public void setRequestdata(String requestdata) {
        this.requestdata = requestdata;
    }

    @Override
    public String toString() {
        // Prints every field, recursing into subcities and params, so the text holds apikey values
        // at both levels and every password field of each ParamsEntity.
        return "ListEntity{" +
                "needcap='" + needcap + '\'' +
                ", requestdata='" + requestdata + '\'' +
                ", subcities=" + subcities +
                ", name='" + name + '\'' +
                ", params=" + params +
                ", cid='" + cid + '\'' +
                ", apikey='" + apikey + '\'' +
                '}';
    }
}
