/*
 * Carries a nearby user's city, district, distance as text, meet content and a LittleVideo list.
 */
package com.lanveza.meet.common.bean;

import java.util.List;

import lombok.Data;

@Data
public class NearbyUserInfo {

    private String city;
    private String district;
    private String distance;
    private String meetContent;
    private List<LittleVideo> littleVideos;

}
