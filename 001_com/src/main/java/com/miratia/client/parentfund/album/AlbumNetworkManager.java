/*
 * Sends album queries, creation, updates and deletion through ParentFundRpcService, from a single
 * shared instance. Each call reads the customer token from PreferencesUtils at call time and
 * passes it along with the caller's listener.
 */
package com.miratia.client.parentfund.album;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.filial.Album;
import com.miratia.app.ifinance.share.resp.FilialAlbumResp;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.RpcCallback;
import com.miratia.client.thrpcservice.api.parentFundRpcService.ParentFundRpcService;
import com.miratia.client.thutils.api.PreferencesUtils;

public class AlbumNetworkManager {
    public static AlbumNetworkManager getSingleton() {
        return HostNetworkHolder.SINGLETON;
    }

    public void queryAlbums(OnRpcListner<FilialAlbumResp> onRpcListner, int pageNumber) {
        String userName = PreferencesUtils.getUserInfo().getCustToken();
        // The page size is fixed at 10 per request.
        ParentFundRpcService.queryAlbums(onRpcListner, userName, pageNumber, 10);
    }

    public void queryAlbumById(OnRpcListner<FilialAlbumResp> onRpcListner, int albumId) {
        String userName = PreferencesUtils.getUserInfo().getCustToken();
        ParentFundRpcService.queryAlbumById(onRpcListner, userName, albumId);
    }

    /**
     * Unlike the other calls, creation takes an RpcCallback instead of an OnRpcListner.
     */
    public void createAlbum(RpcCallback<FilialAlbumResp> onRpcListner, Album album) {
        String userName = PreferencesUtils.getUserInfo().getCustToken();
        ParentFundRpcService.createAlbum(onRpcListner, userName, album);
    }

    public void updateAlbum(OnRpcListner<Response> onRpcListner, Album album) {
        String userName = PreferencesUtils.getUserInfo().getCustToken();
        ParentFundRpcService.updateAlbum(onRpcListner, userName, album);
    }

    public void deleteAlbum(OnRpcListner<Response> onRpcListner, int albumId) {
        String userName = PreferencesUtils.getUserInfo().getCustToken();
        ParentFundRpcService.deleteAlbum(onRpcListner, userName, albumId);
    }

    /**
     * The holder class is initialised on the first getSingleton call, which creates the instance
     * lazily and exactly once.
     */
    private static class HostNetworkHolder {
        private static final AlbumNetworkManager SINGLETON = new AlbumNetworkManager();
    }
}
