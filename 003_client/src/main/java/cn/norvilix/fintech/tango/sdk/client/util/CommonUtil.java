/*
 * Two static string helpers: one makes a random 32-character hex id, the other takes the suffix of
 * a file name.
 */
package cn.norvilix.fintech.tango.sdk.client.util;

import java.util.UUID;

/**
 * 通用工具类
 */
public class CommonUtil {

    /**
     * @return 不带"-"的随机id
     */
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 文件后缀(小写, 不带"."), 无"."时为整个文件名
     *
     * @param fileName 文件名
     */
    public static String getSuffix(String fileName) {
        // Report.PDF gives pdf. A name with no dot, such as README, gives readme, since
        // lastIndexOf returns -1 and substring(0) keeps the whole name; null input gives null.
        return fileName != null ? fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase() : null;
    }
}
