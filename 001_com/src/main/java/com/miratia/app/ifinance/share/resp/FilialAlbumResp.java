/*
 * A Response subtype that carries one album and a list of albums.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.filial.Album;

import java.io.Serializable;
import java.util.List;

public class FilialAlbumResp extends Response implements Serializable {

	/**
	 * 相册信息
	 */
	public Album album;
	
	/**
	 * 相册列表
	 */
	public List<Album> albumList;
}
