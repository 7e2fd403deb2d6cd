/*
 * Describes a child entry held in ListEntity.subcities, with the same needcap, requestdata, name,
 * params, cid and apikey fields as its parent but no child list. Each child holds its own
 * ParamsEntity, and nothing in this code copies parameters down from the parent entry.
 */
package com.jalleto.carcare.entity.Illegal;

public class SubCitysEntity {

    private String needcap;
    private String requestdata;
    private String name;
    private ParamsEntity params;
    /**
     * A String, matching ListEntity.cid rather than InfoList's int cid.
     */
    private String cid;
    private String apikey;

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

    @Override
    public String toString() {
        // Uses the same field order as ListEntity's output without subcities; params are printed
        // in full.
        return "SubCitysEntity{" +
                "needcap='" + needcap + '\'' +
                ", requestdata='" + requestdata + '\'' +
                ", name='" + name + '\'' +
                ", params=" + params +
                ", cid='" + cid + '\'' +
                ", apikey='" + apikey + '\'' +
                '}';
    }
}
