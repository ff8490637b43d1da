/*
 * Declares an empty interactor class with no fields or methods.
 */
package com.miratia.client.userlogin.userCenter.interactor;

public class LoginForgetPwdInteractor {
}
