/*
 * Receives the outcome of AlipayAuthorUtils.auth: failure, or success with an AuthResult.
 */
package com.miratia.client.thrpcservice.api.alipayAuthor;

public interface OnAlipayAuthorListner {
    void onAuthorFail();
    void onAuthorSuccess(AuthResult authResult);
}
