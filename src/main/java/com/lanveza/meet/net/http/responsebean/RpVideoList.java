/*
 * videoData is a plain list of the nested AliyunVideoListBean.VideoDataBean.VideoListBean type,
 * wrapped in this envelope.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.AliyunVideoListBean;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpVideoList extends BaseResponse<RpVideoList.ResponseData> {

    @Data
    public class ResponseData {
        List<AliyunVideoListBean.VideoDataBean.VideoListBean> videoData;
    }
}
