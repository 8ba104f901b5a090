/*
 * Serializable request for an upload address and signature covering a whole directory rather than
 * a single file. It carries a source prefix, a directory path, a storage server type and an
 * optional remark.
 */
package cn.norvilix.fintech.tango.sdk.client.dto;

import java.io.Serializable;

/**
 * 指定目录获取上传地址和签名的请求
 */
public class DirectoryTokenRequestDTO implements BaseReqI, Serializable {
    //业务标记码(第三方地址头)
    private String source;
    //存储文件夹路径
    private String directory;
    //文件服务器类型
    private Integer saveServerType;
    //备注，可不填
    private String remark;

    public String getSource() {
        return source;
    }

    /**
     * The service requires this field: without it the token call returns code 1 with the message
     * source不能为空, as the tests show.
     */
    public void setSource(String source) {
        this.source = source;
    }

    public String getDirectory() {
        return directory;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    public Integer getSaveServerType() {
        return saveServerType;
    }

    public void setSaveServerType(Integer saveServerType) {
        this.saveServerType = saveServerType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
