package com.lanveza.meet.common.bean;

import lombok.Data;

/**
 * Short-video list types. Only the nested VideoListBean carries data; the outer classes just give
 * it its qualified name.
 */
public class AliyunVideoListBean {

    public static class VideoDataBean {

        @Data
        public static class VideoListBean {
            private String id;
            private String videoId;
            /**
             * 视频地址
             */
            private String videoUrl;
            /**
             * 封面图地址
             */
            private String coverUrl;
            /**
             * 首帧图地址, preferred over coverUrl when not empty.
             */
            private String firstFrameUrl;
            /**
             * 视频状态, e.g. "success".
             */
            private String status;
            /**
             * 审核状态, e.g. "success".
             */
            private String censorStatus;
        }
    }
}
