package com.pelvolix.mira.net;

import com.pelvolix.mira.model.VersionInfo;

import rx.functions.Func1;

/**
 * Stateless Func1 shared as a single instance; casts the emitted VersionInfo and forwards it to
 * the second checkUpdate mapping step.
 */
final class HttpRepository$$Lambda$84 implements Func1 {
  private static final HttpRepository$$Lambda$84 instance = new HttpRepository$$Lambda$84();

  private HttpRepository$$Lambda$84() {}

  public static Func1 lambdaFactory$() {
    return instance;
  }

  @Override  // rx.functions.Func1
  public Object call(Object obj) {
    return HttpRepository._lambda$checkUpdate$83((VersionInfo) obj);
  }
}
