/*
 * Reads saved playback positions through the progress database that PolyvSDKClient holds. A
 * missing database or a missing record becomes 0 or an empty list, so callers need no null checks.
 */
package com.easefun.polyvsdk.util;

import android.support.annotation.NonNull;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.database.progress.VideoProgressDatabase;
import com.easefun.polyvsdk.vo.PolyvVideoProgressVO;

import java.util.ArrayList;

/**
 * 观看进度数据库查询工具
 */
public class PolyvVideoProgressDatabaseUtil {

    /**
     * 获取vid影片的记录的上次观看进度
     * @param vid 视频id
     * @return 观看进度，若没有记录则返回0
     */
    public static int getVideoProgress(@NonNull String vid) {
        VideoProgressDatabase videoProgressService = PolyvSDKClient.getInstance().getVideoProgressService();
        // Without a progress database the same 0 as for an unwatched video is returned, so callers
        // can't tell the two cases apart.
        if (videoProgressService == null) {
            return 0;
        }
        PolyvVideoProgressVO polyvVideoProgressVO = videoProgressService.findByVid(vid);
        if (polyvVideoProgressVO == null) {
            return 0;
        }
        return polyvVideoProgressVO.getProgress();
    }

    /**
     * 获取所有观看进度记录
     * @return  ArrayList<PolyvVideoProgressVO>
     */
    @NonNull
    public static ArrayList<PolyvVideoProgressVO> listVideoProgress() {
        VideoProgressDatabase videoProgressService = PolyvSDKClient.getInstance().getVideoProgressService();
        if (videoProgressService == null) {
            // An empty list stands in for the missing database. Otherwise the result is whatever
            // findAll returns.
            return new ArrayList<>(0);
        }
        return videoProgressService.findAll();
    }
}
