/*
 * Marker interface with no methods; WebPageContainer.attach returns this type.
 */
package com.valvoza.shop.webcore.uicontroller;

public interface WebComponent {

}
