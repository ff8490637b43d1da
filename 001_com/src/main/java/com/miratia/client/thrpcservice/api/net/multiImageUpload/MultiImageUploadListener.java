package com.miratia.client.thrpcservice.api.net.multiImageUpload;

import java.util.ArrayList;

/**
 * 图片上传listener
 */
public interface MultiImageUploadListener<T> {
    /**
     * 上传成功（如果上传图片部分失败，allUploaded为false + T中的部分数据）
     *
     * @param images      上传成功的图片结构
     * @param allUploaded 上传图片是否全部成功
     */
    void onUploadSuccess(ArrayList<T> images, boolean allUploaded);

    /**
     * 上传失败
     *
     * @param e 异常内容
     * @param position 上传失败的position
     */
    void onUploadFail(Throwable e, int position);
}
