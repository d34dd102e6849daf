// Stands in for the cloud SDK's class cn.bmob.v3.datatype.BmobFile.
package cn.bmob.v3.datatype;

import cn.bmob.v3.LocalStore;
import cn.bmob.v3.listener.UploadFileListener;

import java.io.File;
import java.io.Serializable;

/**
 * Stands in for the cloud SDK's BmobFile: upload keeps a copy of the file's bytes in the local
 * store, and getFileUrl is a file: URL to that copy.
 */
public class BmobFile implements Serializable {

    private String filename;
    private String url;
    private transient File file;

    public BmobFile(File file) {
        this.file = file;
        this.filename = file.getName();
    }

    public void upload(final UploadFileListener listener) {
        LocalStore.run(() -> url = LocalStore.keepFile(file), (r, e) -> listener.done(e));
    }

    public String getFileUrl() {
        return url;
    }

    public String getFilename() {
        return filename;
    }
}
