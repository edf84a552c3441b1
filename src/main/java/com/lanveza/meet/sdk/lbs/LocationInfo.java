package com.lanveza.meet.sdk.lbs;

import lombok.Data;

/**
 * 定位结果. RuntimeData starts with an empty one, so both coordinates start at 0.0, which callers
 * treat as "not located yet".
 */
@Data
public class LocationInfo {
    /**
     * 纬度
     */
    private Double latitude = 0.0;
    /**
     * 经度
     */
    private Double longitude = 0.0;
    /**
     * 经纬度解析出来的地址
     */
    private String address;
    /**
     * LocationSDK fills country through streetNum from the Geocoder's first address. Each of these
     * stays null when there is no address or the lookup fails.
     */
    private String country;
    private String province;
    private String city;
    /**
     * 县级名称
     */
    private String district;
    private String street;
    /**
     * 门牌号
     */
    private String streetNum;
    private String cityCode;
    /**
     * 区域代码
     */
    private String adCode;
}
