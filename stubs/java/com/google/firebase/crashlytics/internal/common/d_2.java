// Stand-in for an obfuscated Crashlytics class (not served) that a constructor of the decompiled AppUtils takes.
package com.google.firebase.crashlytics.internal.common;

public class d_2 {
}
