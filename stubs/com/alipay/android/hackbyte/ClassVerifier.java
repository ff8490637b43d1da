// Stand-in for the mPaaS class com.alipay.android.hackbyte.ClassVerifier: only its class literal
// is referenced (dex verification hack of the build); it has no members.
package com.alipay.android.hackbyte;

public class ClassVerifier {
}
