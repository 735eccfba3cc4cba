package com.pelvolix.mira.net;

import rx.functions.Func1;

/**
 * Stateless shared Func1; passes the raw getLockTime response object through uncast to the
 * repository step.
 */
final class HttpRepository$$Lambda$86 implements Func1 {
  private static final HttpRepository$$Lambda$86 instance = new HttpRepository$$Lambda$86();

  private HttpRepository$$Lambda$86() {}

  public static Func1 lambdaFactory$() {
    return instance;
  }

  @Override  // rx.functions.Func1
  public Object call(Object obj) {
    return HttpRepository._lambda$getLockTime$85(obj);
  }
}
