// Stand-in for the Baidu Location SDK's BDLocation: one location result, as reported by LocationClient.
// The setters let a last-known position be configured (LocationClient.setLastKnownLocation).
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private double latitude, longitude, altitude;
    private float radius, speed, direction;
    private int locType = TypeCriteriaException;
    private int satelliteNumber, operators;
    private String time, coorType, addrStr, province, city, district, street, streetNumber, locationDescribe;

    public BDLocation() {
    }

    public BDLocation(BDLocation o) {
        latitude = o.latitude;
        longitude = o.longitude;
        altitude = o.altitude;
        radius = o.radius;
        speed = o.speed;
        direction = o.direction;
        locType = o.locType;
        satelliteNumber = o.satelliteNumber;
        operators = o.operators;
        time = o.time;
        coorType = o.coorType;
        addrStr = o.addrStr;
        province = o.province;
        city = o.city;
        district = o.district;
        street = o.street;
        streetNumber = o.streetNumber;
        locationDescribe = o.locationDescribe;
    }

    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public double getAltitude() { return altitude; }
    public void setAltitude(double altitude) { this.altitude = altitude; }
    /** Accuracy radius in metres. */
    public float getRadius() { return radius; }
    public void setRadius(float radius) { this.radius = radius; }
    /** Speed in km/h. */
    public float getSpeed() { return speed; }
    public void setSpeed(float speed) { this.speed = speed; }
    public float getDirection() { return direction; }
    public void setDirection(float direction) { this.direction = direction; }
    public int getLocType() { return locType; }
    public void setLocType(int locType) { this.locType = locType; }
    public int getSatelliteNumber() { return satelliteNumber; }
    public void setSatelliteNumber(int satelliteNumber) { this.satelliteNumber = satelliteNumber; }
    public int getOperators() { return operators; }
    public void setOperators(int operators) { this.operators = operators; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getCoorType() { return coorType; }
    public void setCoorType(String coorType) { this.coorType = coorType; }
    public String getAddrStr() { return addrStr; }
    public void setAddrStr(String addrStr) { this.addrStr = addrStr; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }
    public String getStreet() { return street; }
    public void setStreet(String street) { this.street = street; }
    public String getStreetNumber() { return streetNumber; }
    public void setStreetNumber(String streetNumber) { this.streetNumber = streetNumber; }
    public String getLocationDescribe() { return locationDescribe; }
    public void setLocationDescribe(String locationDescribe) { this.locationDescribe = locationDescribe; }
}
