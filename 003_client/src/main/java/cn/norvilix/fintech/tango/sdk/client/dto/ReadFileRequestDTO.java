/*
 * Plain holder for a read request: a file id, a download flag and an image size type. It has no
 * logic, and download is a boxed Boolean that stays null until it is set.
 */
package cn.norvilix.fintech.tango.sdk.client.dto;

public class ReadFileRequestDTO {

    private String fileId;

    private Boolean download;

    private String imageSizeType;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public Boolean getDownload() {
        return download;
    }

    public void setDownload(Boolean download) {
        this.download = download;
    }

    public String getImageSizeType() {
        return imageSizeType;
    }

    public void setImageSizeType(String imageSizeType) {
        this.imageSizeType = imageSizeType;
    }
}
