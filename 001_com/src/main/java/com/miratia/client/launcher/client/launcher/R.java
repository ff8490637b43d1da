package com.miratia.client.launcher.client.launcher;

public final class R {
}
