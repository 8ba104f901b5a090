/*
 * Holds a property description for a quick-liquidation request as plain get/set fields with no
 * validation. The city, building, construction and house identifiers are primitive ints, so an
 * unset one reads as 0 rather than null. The province identifier and all text fields are Strings,
 * so unset ones stay null. toString renders every field in declaration order.
 */
package cn.norvilix.fintech.cdcp.interf.req.shilian;

/**
 * @Description 快速变现
 **/
public class ShiLianReq {

    private String provinceId;

    /**
     * As a primitive int, a city that is never set reads as 0 and cannot be told apart from an
     * explicit 0. provinceId, by contrast, can be null.
     */
    private int cityId;

    private String cityName;

    /**
     * Defaults to 0.0 when unset. No unit, sign or range is checked here.
     */
    private double houseArea;

    private int buildId;

    private String buildName;

    private int constructionId;

    private String constructionName;

    private int houseId;

    /**
     * Unlike the int identifiers, caseId is a String, so it keeps its text exactly as given and
     * may be null.
     */
    private String caseId;

    private String nearRoad;

    private String landspace;

    private String address;

    private String forward;

    private String propertyTypeRate;

    /**
     * Both floor counts are stored as text. Nothing here checks that they are numeric or that
     * floor does not exceed totalFloor.
     */
    private String totalFloor;

    private String floor;

    private String houseType;




    /**
     * The accessors are not in field order. Each one only reads or assigns its field, with no
     * conversion or checking.
     */
    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getBuildId() {
        return buildId;
    }

    public void setBuildId(int buildId) {
        this.buildId = buildId;
    }

    public int getConstructionId() {
        return constructionId;
    }

    public void setConstructionId(int constructionId) {
        this.constructionId = constructionId;
    }

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public double getHouseArea() {
        return houseArea;
    }

    public void setHouseArea(double houseArea) {
        this.houseArea = houseArea;
    }

    public String getBuildName() {
        return buildName;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }

    public String getConstructionName() {
        return constructionName;
    }

    public void setConstructionName(String constructionName) {
        this.constructionName = constructionName;
    }

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getNearRoad() {
        return nearRoad;
    }

    public void setNearRoad(String nearRoad) {
        this.nearRoad = nearRoad;
    }

    public String getLandspace() {
        return landspace;
    }

    public void setLandspace(String landspace) {
        this.landspace = landspace;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getForward() {
        return forward;
    }

    public void setForward(String forward) {
        this.forward = forward;
    }

    public String getPropertyTypeRate() {
        return propertyTypeRate;
    }

    public void setPropertyTypeRate(String propertyTypeRate) {
        this.propertyTypeRate = propertyTypeRate;
    }

    public String getTotalFloor() {
        return totalFloor;
    }

    public void setTotalFloor(String totalFloor) {
        this.totalFloor = totalFloor;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    /**
     * Quotes string fields in single quotes and prints numbers bare, so an empty request renders
     * as ShiLianReq{provinceId='null', cityId=0, cityName='null', houseArea=0.0, ...}. Any field
     * added later must also be appended here to appear in the output.
     */
    @Override
    public String toString() {
        return "ShiLianReq{" +
                "provinceId='" + provinceId + '\'' +
                ", cityId=" + cityId +
                ", cityName='" + cityName + '\'' +
                ", houseArea=" + houseArea +
                ", buildId=" + buildId +
                ", buildName='" + buildName + '\'' +
                ", constructionId=" + constructionId +
                ", constructionName='" + constructionName + '\'' +
                ", houseId=" + houseId +
                ", caseId='" + caseId + '\'' +
                ", nearRoad='" + nearRoad + '\'' +
                ", landspace='" + landspace + '\'' +
                ", address='" + address + '\'' +
                ", forward='" + forward + '\'' +
                ", propertyTypeRate='" + propertyTypeRate + '\'' +
                ", totalFloor='" + totalFloor + '\'' +
                ", floor='" + floor + '\'' +
                ", houseType='" + houseType + '\'' +
                '}';
    }
}
