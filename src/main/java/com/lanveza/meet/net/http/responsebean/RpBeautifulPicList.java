/*
 * Response bean whose data is a list of BeautifulPic items under picList. Lombok generates
 * accessors, and equality includes the BaseResponse fields.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.BeautifulPic;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpBeautifulPicList extends BaseResponse<RpBeautifulPicList.ResponseData>{

    @Data
    public class ResponseData{
        List<BeautifulPic> picList;
    }

}
