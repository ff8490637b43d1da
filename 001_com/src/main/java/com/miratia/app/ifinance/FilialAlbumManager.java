package com.miratia.app.ifinance;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.filial.Album;
import com.miratia.app.ifinance.share.resp.FilialAlbumResp;

/**
 * 亲密账户相册管理
 */
public interface FilialAlbumManager {

     /**创建亲密账户相册
      * @param userId 登录用户ID
      * @param reqAlbum 亲密账户相册实体
      * @return 操作状态信息
      */
     @OperationType("com.miratia.app.ifinance.filialAlbum.createAlbum")
     @SignCheck
     public FilialAlbumResp createAlbum(String userId, Album reqAlbum);

     /**更新亲密账户相册
      * @param userId 登录用户ID
      * @param reqAlbum 亲密账户相册实体
      * @return 操作状态信息
      */
     @OperationType("com.miratia.app.ifinance.filialAlbum.updateAlbum")
     @SignCheck
     public Response updateAlbum(String userId, Album reqAlbum);

     /**查询相册
      * @param userId 登录用户ID
      * @param albumId 亲密账户相册ID
      * @return 操作状态信息
      */
     @OperationType("com.miratia.app.ifinance.filialAlbum.queryAlbumById")
     @SignCheck
     public FilialAlbumResp queryAlbumById(String userId, Integer albumId);

     /**查询亲密账户相册列表
      * @param userId 登录用户ID
     *  @param pageSize 每页显示记录数
     * @param pageNo  页码
      * @return 操作状态信息
      */
     @OperationType("com.miratia.app.ifinance.filialAlbum.queryAlbums")
     @SignCheck
     public FilialAlbumResp queryAlbums(String userId, int pageSize, int pageNo);
     /**删除亲密账户相册
      * @param userId 登录用户ID
 * @param albumId 亲密账户相册ID
      * @return 操作状态信息
      */
     @OperationType("com.miratia.app.ifinance.filialAlbum.deleteAlbum")
     @SignCheck
     public Response deleteAlbum(String userId, Integer albumId);

}
