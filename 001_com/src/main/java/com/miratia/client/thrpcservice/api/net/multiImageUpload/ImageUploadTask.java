/*
 * Holds what one queued upload needs, its request data, result subscriber, optional progress
 * listener and a tag, and starts it by handing them to the shared UploadFileTask instance.
 */
package com.miratia.client.thrpcservice.api.net.multiImageUpload;

import com.miratia.client.thrpcservice.api.net.OnUploadProcessListener;
import com.miratia.client.thrpcservice.api.net.UploadFileTask;

public class ImageUploadTask extends UploadFileTask{

    private PostDataStruct mPostDataStruct;

    private UploadFileSubscriber mUploadFileSubscriber;

    private OnUploadProcessListener mOnUploadProcessListener;

    /**
     * Compared with equals by the base task to find this task in its queue.
     */
    private Object mTag;

    public void setPostDataStruct(PostDataStruct postDataStruct) {
        mPostDataStruct = postDataStruct;
    }

    public void setUploadFileSubscriber(UploadFileSubscriber uploadFileSubscriber) {
        mUploadFileSubscriber = uploadFileSubscriber;
    }

    public void setOnUploadProcessListener(OnUploadProcessListener onUploadProcessListener) {
        mOnUploadProcessListener = onUploadProcessListener;
    }

    public PostDataStruct getPostDataStruct() {
        return mPostDataStruct;
    }

    /**
     * 获取上传任务的tag，用以标记该任务；用于从任务队列中查找并移除
     */
    public Object getTag() {
        return mTag;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }

    /**
     * The progress listener stays null unless setOnUploadProcessListener was called, and the base
     * task never calls it.
     */
    public void execute() {
        UploadFileTask.getInstance().execute(mPostDataStruct, mUploadFileSubscriber, mOnUploadProcessListener);
    }
}
