package com.pelvolix.mira.net;

import java.util.Map;

import rx.functions.Func1;

/**
 * Func1 bound to one HttpRepository; casts the Map parameter and forwards it to the checkUpdate
 * step on that repository.
 */
final class HttpRepository$$Lambda$83 implements Func1 {
  private final HttpRepository repository;

  private HttpRepository$$Lambda$83(HttpRepository repository) {
    this.repository = repository;
  }

  public static Func1 lambdaFactory$(HttpRepository repository) {
    return new HttpRepository$$Lambda$83(repository);
  }

  @Override  // rx.functions.Func1
  public Object call(Object obj) {
    return HttpRepository._lambda$checkUpdate$82(this.repository, (Map) obj);
  }
}
