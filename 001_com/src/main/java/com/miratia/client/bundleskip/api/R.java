package com.miratia.client.bundleskip.api;

 public final class R {
	 
 }
