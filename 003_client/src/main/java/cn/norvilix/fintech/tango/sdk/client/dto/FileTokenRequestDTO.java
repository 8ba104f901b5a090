/*
 * Holds the parameters of a file request (source, name, directory, save flags, server type,
 * remark) and builds storage paths from them. getRealNameFullPath and getUUIDFullPath join source,
 * the directory wrapped in slashes by formatDir, and either the stored name or a uuid plus the
 * suffix that CommonUtil takes from name. The getters normalise in different ways: getName strips
 * one leading and one trailing slash and writes the result back into the field, while getDirectory
 * forces a leading slash and drops a trailing one. The is-methods read a null flag as false.
 */
package cn.norvilix.fintech.tango.sdk.client.dto;

import cn.norvilix.fintech.tango.sdk.client.util.CommonUtil;
import cn.norvilix.fintech.tango.sdk.client.util.Constants;

import java.io.Serializable;

public class FileTokenRequestDTO implements BaseReqI, Serializable {
    //业务标记码(第三方地址头)
    private String source;
    //原文件名称
    private String name;
    //存储文件夹路径
    private String directory;
    //是否保存真实文件名
    private Boolean saveAsRealName;
    //是否保存为虚拟目录地址
    private Boolean saveAsVirtualDirectory;
    //文件服务器类型
    private Integer saveServerType;
    //是否覆盖上传名称
    private Boolean override;
    //备注，可不填
    private String remark;

    @Override
    public String toString() {
        return "FileTokenRequestDTO{" +
                "source='" + source + '\'' +
                ", name='" + name + '\'' +
                ", directory='" + directory + '\'' +
                ", saveAsRealName=" + saveAsRealName +
                ", saveAsVirtualDirectory=" + saveAsVirtualDirectory +
                ", saveServerType=" + saveServerType +
                ", override=" + override +
                ", remark='" + remark + '\'' +
                '}';
    }

    public FileTokenRequestDTO() {
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Strips at most one slash at each end and stores the result back in the field, so the path
     * methods, which read name directly, see the trimmed value only after this has run; "/a.txt/"
     * becomes "a.txt".
     */
    public String getName() {
        if(name!=null&&name.startsWith("/")){
            name = name.substring(1,name.length());
        }
        if(name!=null&&name.endsWith("/")){
            name = name.substring(0,name.length()-1);
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The result always starts with a slash and loses one trailing slash: "docs/" gives "/docs",
     * and "/" alone gives an empty string. An unset directory throws NullPointerException.
     */
    public String getDirectory() {
        StringBuilder sb = new StringBuilder();
        if(!directory.startsWith(Constants.SP)){
            sb.append(Constants.SP).append(directory);
        }else{
            sb.append(directory);
        }
        if(sb.toString().endsWith(Constants.SP)){
            sb.deleteCharAt(sb.length()-1);
        }
        return sb.toString();
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    /**
     * Null and false both read as false.
     */
    public boolean isSaveAsRealName() {
        return Boolean.TRUE.equals(saveAsRealName);
    }

    public void setSaveAsRealName(boolean saveAsRealName) {
        this.saveAsRealName = saveAsRealName;
    }

    public void setSaveAsVirtualDirectory(boolean saveAsVirtualDirectory) {
        this.saveAsVirtualDirectory = saveAsVirtualDirectory;
    }

    public Boolean getSaveAsVirtualDirectory() {
        return saveAsVirtualDirectory;
    }

    public void setSaveAsVirtualDirectory(Boolean saveAsVirtualDirectory) {
        this.saveAsVirtualDirectory = saveAsVirtualDirectory;
    }

    public Integer getSaveServerType() {
        return saveServerType;
    }

    public void setSaveServerType(Integer saveServerType) {
        this.saveServerType = saveServerType;
    }

    public boolean isOverride() {
        return Boolean.TRUE.equals(override);
    }

    public void setOverride(boolean override) {
        this.override = override;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * "s", "docs" and "a.txt" give "s/docs/a.txt". A null source or name appears as the text
     * "null".
     */
    public String getRealNameFullPath() {
        return source + formatDir(directory) + name;
    }
    /**
     * Uses uuid in place of the name, keeping the suffix of name: uuid "u1" gives source, the
     * formatted directory, "u1", a dot, then whatever CommonUtil.getSuffix returns.
     */
    public String getUUIDFullPath(String uuid) {
        return source + formatDir(directory) + uuid + "." + getSuffix();
    }
    public String getSuffix() {
        return CommonUtil.getSuffix(name);
    }

    /**
     * Adds a slash at each end only when it is missing: "docs" becomes "/docs/", and "/docs/" is
     * unchanged. Unlike getDirectory, it keeps the trailing slash. A null dir throws
     * NullPointerException.
     */
    public static String formatDir(String dir) {
        if (!dir.startsWith(Constants.SP)) {
            dir = Constants.SP + dir;
        }
        if (!dir.endsWith(Constants.SP)) {
            dir = dir + Constants.SP;
        }
        return dir;
    }
}
