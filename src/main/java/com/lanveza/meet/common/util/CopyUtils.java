/*
 * Copies text to the system clipboard through the app-wide context from RuntimeData, then confirms
 * with a long toast.
 */
package com.lanveza.meet.common.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.lanveza.meet.common.constant.RuntimeData;

/**
 * description: 剪切复制
 */
public class CopyUtils {

    /**
     * The content string serves as both the clip's label and its text.
     */
    public static void copyToClipboard(String content) {
        //获取剪贴板管理器：
        ClipboardManager clip = (ClipboardManager) RuntimeData.getInstance().getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText(content, content);
        // 将ClipData内容放到系统剪贴板里。
        clip.setPrimaryClip(mClipData);
        ToastUtil.toastLongMessage("复制成功！");
    }

}
