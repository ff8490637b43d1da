package com.miratia.client.thusereventanalysis.api;

public final class R {
}
