/*
 * Describes one file as separate fields: name, extension, byte size, directory flag, the File and
 * its path, plus a checked flag for selection. Fields are filled one by one through setters and
 * nothing derives one from another, so name, extension, path and File can disagree unless the code
 * that fills them keeps them in step. It is not Serializable, unlike the config beans.
 */
package com.yw.clean.model;

import java.io.File;

/*
 * 封装单个file的信息，进行过滤归类
 */

public class RealFileBean {

    private String fileName;        //文件名
    private String extName;         //后缀名
    private long fileSize;          //文件大小，byte
    private boolean isDirectory;    //是否是目录文件
    /**
     * absoluteFile and absolutePath are stored separately; setting one never updates the other.
     */
    private File absoluteFile;      //全名路径File
    private String absolutePath;    //全名路径
    /**
     * Starts false; isChecked() and setChecked(boolean) follow the bean naming for a boolean
     * property.
     */
    private boolean isChecked;


    public File getAbsoluteFile() {
        return absoluteFile;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public String getExtName() {
        return extName;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isDirectory() {
        return isDirectory;
    }

    public void setAbsoluteFile(File absoluteFile) {
        this.absoluteFile = absoluteFile;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDirectory(boolean directory) {
        isDirectory = directory;
    }

    public void setExtName(String extName) {
        this.extName = extName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * absoluteFile prints through File.toString, which gives its path, so the path appears twice
     * when both fields are set.
     */
    @Override
    public String toString() {
        return "RealFileBean{" +
                "fileName='" + fileName + '\'' +
                ", extName='" + extName + '\'' +
                ", fileSize=" + fileSize +
                ", isDirectory=" + isDirectory +
                ", absoluteFile=" + absoluteFile +
                ", absolutePath='" + absolutePath + '\'' +
                ", isChecked=" + isChecked +
                '}';
    }
}
