/*
 * Adapts an HttpRepository to an rx Func1: each call casts its argument to a Map and returns
 * HttpRepository.checkUpdateRequest applied to the stored repository and that map.
 */
package com.pelvolix.mira.net;

import java.util.Map;

import rx.functions.Func1;

final class CheckUpdateRequest implements Func1 {
  private final HttpRepository repository;

  private CheckUpdateRequest(HttpRepository repository) {
    this.repository = repository;
  }

  public static Func1 create(HttpRepository repository) {
    return new CheckUpdateRequest(repository);
  }

  @Override
  public Object call(Object o) {
    return HttpRepository.checkUpdateRequest(this.repository, (Map) o);
  }
}
