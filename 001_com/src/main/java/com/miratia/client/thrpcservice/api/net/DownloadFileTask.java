/*
 * Keeps a source URL and a destination file so that execute can later pass both to
 * HttpPostClient.download.
 */
package com.miratia.client.thrpcservice.api.net;

import java.io.File;

public class DownloadFileTask {
    private String fileUrl;
    private File fileDest;

    public DownloadFileTask(String fileUrl, File fileDest) {
        this.fileUrl = fileUrl;
        this.fileDest = fileDest;
    }

    public void execute() {
        HttpPostClient.download(fileUrl, fileDest);
    }
}
