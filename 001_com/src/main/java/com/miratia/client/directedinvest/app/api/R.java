package com.miratia.client.directedinvest.app.api;

public final class R {
}
