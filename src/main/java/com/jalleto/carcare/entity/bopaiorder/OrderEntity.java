/*
 * Serializable bean for one order record. It holds identifiers, customer and car details, status
 * codes, times, service text and address, and several float amounts. Each getter returns its field
 * and each setter stores its argument, so nothing is derived or checked, and a change to one
 * amount never updates another. Lists of these records are carried by MaintainOrder.info.
 */
package com.jalleto.carcare.entity.bopaiorder;

import java.io.Serializable;

/**获取指定的订单管理的字段
 */
public class OrderEntity implements Serializable {

    /**
     * The numeric record id is an int, while orderNo is a separate String, and the class links
     * neither to the other.
     */
    private int id;
    private String serviceId;  //服务编号
    private String orderNo;
    /**
     * Int member id, 0 until set; nothing here ties it to userName or cellPhone.
     */
    private int memberId;
    /**
     * Same String type as TimeInfo.occupyId, so an id from a TimeOccupy response can be stored
     * here with no conversion.
     */
    private String occupyId;  //预约ID
    private String cellPhone;  //电话号码
    /**
     * Car type id is a String here but an int in CarJudgeEntity, so comparing the two needs a
     * parse.
     */
    private String carTypeId;
    private String carTypeName;
    private String userName;
    /**
     * Int code with no meanings defined in this class; it is separate from financialStatus, and
     * either can change without the other.
     */
    private int status;
    /**
     * Creation and service times are Strings, so no date format or ordering between them is
     * enforced.
     */
    private String createTime;
    private String serviceTime;  //服务时间
    private String service;   //具体的保养服务内容
    /**
     * Amounts use float, which keeps about seven significant digits. For example, 0.1f is stored
     * as about 0.100000001, so sums of many prices can drift by small amounts.
     */
    private float price;
    private String serviceAddress;  //详细的服务地址
    private String comment;
    private float pay;
    private int financialStatus;
    private String orderTitle; //订单描述
    /**
     * A float here, while bopaiorder.InfoEntity keeps pointNum as a String, so moving the value
     * needs a conversion.
     */
    private float pointNum; //优惠积分
    private String orderDetail;
    /**
     * A String here, while CarJudgeEntity keeps bopaiCityID as an int.
     */
    private String cityId;
    /**
     * type and source are plain ints whose values are not defined in this class.
     */
    private int type;
    private int source;
    /**
     * The three price parts are stored apart from price and never summed here. For example, parts
     * of 100, 50 and 30 give a price of 180 only if the sender set it that way.
     */
    private float priceMaintProduct;
    private float priceHomeService;
    private float priceHourService;

    public String getCarTypeId() {
        return carTypeId;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public String getCityId() {
        return cityId;
    }

    public String getComment() {
        return comment;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getFinancialStatus() {
        return financialStatus;
    }

    public int getId() {
        return id;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getOccupyId() {
        return occupyId;
    }

    public String getOrderDetail() {
        return orderDetail;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public float getPay() {
        return pay;
    }

    public float getPointNum() {
        return pointNum;
    }

    public float getPrice() {
        return price;
    }

    public float getPriceHomeService() {
        return priceHomeService;
    }

    public float getPriceHourService() {
        return priceHourService;
    }

    public float getPriceMaintProduct() {
        return priceMaintProduct;
    }

    public String getService() {
        return service;
    }

    public String getServiceAddress() {
        return serviceAddress;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public int getSource() {
        return source;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public void setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFinancialStatus(int financialStatus) {
        this.financialStatus = financialStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setOccupyId(String occupyId) {
        this.occupyId = occupyId;
    }

    public void setOrderDetail(String orderDetail) {
        this.orderDetail = orderDetail;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public void setPay(float pay) {
        this.pay = pay;
    }

    public void setPointNum(float pointNum) {
        this.pointNum = pointNum;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setPriceHomeService(float priceHomeService) {
        this.priceHomeService = priceHomeService;
    }

    public void setPriceHourService(float priceHourService) {
        this.priceHourService = priceHourService;
    }

    public void setPriceMaintProduct(float priceMaintProduct) {
        this.priceMaintProduct = priceMaintProduct;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setServiceAddress(String serviceAddress) {
        this.serviceAddress = serviceAddress;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
