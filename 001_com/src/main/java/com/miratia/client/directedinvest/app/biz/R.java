package com.miratia.client.directedinvest.app.biz;

public final class R {
}
