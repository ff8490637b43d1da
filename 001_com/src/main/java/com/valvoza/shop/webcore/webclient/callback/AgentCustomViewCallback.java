package com.valvoza.shop.webcore.webclient.callback;

/**
 * The X5 side's form of {@link CustomViewCallback}. It is one with it, so an agent handles the
 * custom views of both engines in the same method.
 */
public interface AgentCustomViewCallback extends CustomViewCallback {

}
