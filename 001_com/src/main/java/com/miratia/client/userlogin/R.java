package com.miratia.client.userlogin;

public final class R {
}
