package com.pelvolix.mira.net;

import com.pelvolix.mira.model.VersionInfo;

import rx.functions.Func1;

/**
 * Stateless Func1 shared as a single instance; casts each element to VersionInfo and hands it to
 * HttpRepository's getAnnounceMentDetail mapping step.
 */
final class HttpRepository$$Lambda$82 implements Func1 {
  private static final HttpRepository$$Lambda$82 instance = new HttpRepository$$Lambda$82();

  private HttpRepository$$Lambda$82() {}

  public static Func1 lambdaFactory$() {
    return instance;
  }

  @Override  // rx.functions.Func1
  public Object call(Object obj) {
    return HttpRepository._lambda$getAnnounceMentDetail$81((VersionInfo) obj);
  }
}
